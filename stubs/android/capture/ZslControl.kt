// Stand-in for Camera2's ZslControlImpl (R8-renamed capture.ZslControl); CameraX is not served. imageBuffer
// is its ring buffer of recent images: enqueue keeps the newest RING_BUFFER_CAPACITY and closes the oldest.
package capture

import androidx.camera.core.ImageProxy

open class ZslControl {
    class ImageBuffer(private val capacity: Int) {
        private val images = ArrayDeque<ImageProxy>()

        fun enqueue(image: ImageProxy) {
            val evicted: ImageProxy?
            synchronized(images) {
                evicted = if (images.size >= capacity) images.removeFirst() else null
                images.addLast(image)
            }
            evicted?.close()
        }
    }

    @JvmField val imageBuffer = ImageBuffer(RING_BUFFER_CAPACITY)

    companion object {
        const val RING_BUFFER_CAPACITY = 3
    }
}
