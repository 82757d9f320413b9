package vision

import android.graphics.Bitmap
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** vision.ImageUtils (ML Kit ImageUtils) on the served InputImage: byte sizes of bitmap and NV21 frames. */
@RunWith(RobolectricTestRunner::class)
class ImageUtilsTest {
    // InputImage's factories log through ML Kit's context.
    @Before
    fun initMlKit() {
        MlKitContext.initializeIfNeeded(org.robolectric.RuntimeEnvironment.getApplication())
    }

    @Test
    fun byteSizes() {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        assertEquals(bitmap.allocationByteCount, ImageUtils.getByteSize(InputImage.fromBitmap(bitmap, 0)))
        val nv21 = ByteArray(4 * 2 * 3 / 2)
        assertEquals(nv21.size, ImageUtils.getByteSize(InputImage.fromByteArray(nv21, 4, 2, 0, InputImage.IMAGE_FORMAT_NV21)))
    }
}
