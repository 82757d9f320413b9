// Stand-in for CameraX's androidx.camera.core.ProcessingException, not served.
package androidx.camera.core

class ProcessingException : Exception()
