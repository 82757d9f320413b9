// Stand-in for ML Kit's TextRecognizer factory component (R8-renamed ocr.TextRecognizerCreator); ML Kit text
// recognition is not served (the app's recognizer is com.google.mlkit.vision.text.TextRecognition's stand-in).
// It keeps the executor provider it is built with.
package ocr

import com.google.mlkit.common.sdkinternal.ExecutorSelector

class TextRecognizerCreator(@JvmField val executorProvider: ExecutorSelector?)
