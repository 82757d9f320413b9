// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition is not served by the
// registry): the options type TextRecognition.getClient takes.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
