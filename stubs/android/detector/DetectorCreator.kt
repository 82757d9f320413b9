// Stand-in for an ML Kit detector factory component (R8-renamed detector.DetectorCreator); not served. It keeps
// the executor provider it is built with.
package detector

import com.google.mlkit.common.sdkinternal.ExecutorSelector

class DetectorCreator(@JvmField val executorProvider: ExecutorSelector?)
