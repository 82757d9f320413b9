// Stand-in for CameraX's SafeCloseImageReaderProxy (R8-renamed camera.ImageReaderWrapper); CameraX is not served.
// A type only: the image-available forwarder (CallbackAdapter kind 14) hands it to the listener as the reader.
package camera

import androidx.camera.core.impl.K_2

abstract class ImageReaderWrapper : K_2
