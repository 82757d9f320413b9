/*
 * Static helpers for InputImage frames: one estimates a frame's byte size from its format, one
 * builds a Matrix for a rotation given in quarter turns, and one wraps a frame's underlying
 * bitmap, buffer or media image in an IObjectWrapper. Each helper branches on the InputImage
 * format constants.
 */
package vision;

import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.mlkit.common.MlKitException;

import util.TextBuilder;

import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

public final class ImageUtils {
    public static final ImageUtils instance;

    static {
        new GmsLogger("MLKitImageUtils", "");
        instance = new ImageUtils();
    }

    /**
     * Returns the byte size according to the format: the bitmap's allocation size, the buffer
     * limit for NV21 and YV12, and an estimate based on plane 0 for YUV_420_888.
     */
    public static int getByteSize(InputImage frame) {
        int format = frame.getFormat();
        int size = 0;
        if (format == InputImage.IMAGE_FORMAT_BITMAP) {
            return Preconditions.checkNotNull(frame.getBitmapInternal()).getAllocationByteCount();
        }
        if (format == InputImage.IMAGE_FORMAT_NV21 || format == InputImage.IMAGE_FORMAT_YV12) {
            return ((ByteBuffer) Preconditions.checkNotNull(frame.getByteBuffer())).limit();
        }
        if (format == InputImage.IMAGE_FORMAT_YUV_420_888) {
            // YUV_420_888: the full frame is 1.5 times the luma plane
            return (Preconditions.checkNotNull(frame.getPlanes())[0].getBuffer().limit() * 3) / 2;
        }
        // Formats not handled above give 0.
        return size;
    }

    /**
     * rotationDegrees is treated as a count of quarter turns, since it is multiplied by 90 below.
     */
    public static Matrix getRotationMatrix(int width, int height, int rotationDegrees) {
        if (rotationDegrees == 0) {
            // No rotation means no matrix, so callers must handle null.
            return null;
        }
        // Rotates around the centre in quarter turns and moves the result back into view.
        Matrix matrix = new Matrix();
        float halfWidth = -width / 2.0f;
        float halfHeight = -height / 2.0f;
        matrix.postTranslate(halfWidth, halfHeight);
        matrix.postRotate(rotationDegrees * 90);
        // Odd quarter turns swap width and height; for example, 640x480 with one quarter turn is
        // shifted by (-320, -240), rotated 90 degrees, then shifted by (240, 320).
        matrix.postTranslate((rotationDegrees % 2 == 0 ? width : height) / 2.0f, (rotationDegrees % 2 == 0 ? height : width) / 2.0f);
        return matrix;
    }

    /**
     * Bitmap, NV21, YV12 and YUV_420_888 are accepted; any other format throws an MlKitException
     * with code INVALID_ARGUMENT.
     */
    public static IObjectWrapper wrapImage(InputImage frame) throws MlKitException {
        int format = frame.getFormat();
        if (format == InputImage.IMAGE_FORMAT_BITMAP) {
            return ObjectWrapper.wrap(Preconditions.checkNotNull(frame.getBitmapInternal()));
        }
        Image image = null;
        if (format != InputImage.IMAGE_FORMAT_NV21 && format != InputImage.IMAGE_FORMAT_YV12) {
            if (format == InputImage.IMAGE_FORMAT_YUV_420_888) {
                if (frame.getMediaImage() != null) {
                    image = (Image) frame.getMediaImage();
                }
                // If a YUV_420_888 frame has no media image, the wrapper holds null instead of
                // throwing.
                return ObjectWrapper.wrap(image);
            }
            format = frame.getFormat();
            throw new MlKitException(TextBuilder.concat(format, "Unsupported image format: "), MlKitException.INVALID_ARGUMENT);
        }
        return ObjectWrapper.wrap(Preconditions.checkNotNull(frame.getByteBuffer()));
    }
}
