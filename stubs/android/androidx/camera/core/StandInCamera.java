// Stand-in for the camera device behind CameraX (camera-core/-lifecycle are not served by the
// registry, and this machine has no camera). Not a CameraX class: the CameraX stand-ins in this
// package take their frames from here.
//
// THE FRAME: every frame the stand-in camera "sees" is one image file, named by a run:
//   - StandInCamera.framePath (static, settable from a test), else
//   - the system property  camerax.standin.frame  (e.g. -Dcamerax.standin.frame=/path/receipt.png).
// Optional rotation the camera reports with each frame: StandInCamera.rotationDegrees, else the
// system property camerax.standin.rotation (default 0).
// The file is read and decoded with android.graphics.BitmapFactory (under Robolectric use
// @GraphicsMode(NATIVE) so the pixels are real). ImageCapture delivers it as a JPEG ImageProxy
// (the file's own bytes when it is a JPEG, else the decoded bitmap re-encoded as JPEG);
// ImageAnalysis delivers it as a YUV_420_888 ImageProxy whose planes are computed from the pixels.
// With no frame file set, capture fails with ImageCaptureException and analysis delivers nothing.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class StandInCamera {
    public static volatile String framePath;
    public static volatile Integer rotationDegrees;

    private StandInCamera() {
    }

    static String path() {
        String p = framePath;
        if (p == null) p = System.getProperty("camerax.standin.frame");
        return p;
    }

    static int rotation() {
        Integer r = rotationDegrees;
        if (r != null) return r;
        return Integer.parseInt(System.getProperty("camerax.standin.rotation", "0"));
    }

    /** The current frame decoded, or null when no frame file is set or it does not decode. */
    static Bitmap frameBitmap() {
        String p = path();
        if (p == null) return null;
        // Read as bytes, not decodeFile: Robolectric's decodeFile needs java.io opened to it.
        try {
            byte[] bytes = Files.readAllBytes(new File(p).toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            return null;
        }
    }

    /** The frame as ImageCapture delivers it: one plane holding JPEG bytes. */
    static ImageProxy jpegFrame() throws IOException {
        String p = path();
        if (p == null) throw new IOException("no camera frame: set StandInCamera.framePath or -Dcamerax.standin.frame");
        byte[] bytes = Files.readAllBytes(new File(p).toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        boolean isJpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (!isJpeg) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) throw new IOException("camera frame does not decode: " + p);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            bytes = out.toByteArray();
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new FrameProxy(new FrameImage(ImageFormat.JPEG, width, height,
                new FramePlane[]{new FramePlane(buffer, 0, 0)}), rotation());
    }

    /** The frame as ImageAnalysis delivers it: YUV_420_888 (I420 layout), or null with no frame. */
    static FrameProxy yuvFrame() {
        Bitmap bitmap = frameBitmap();
        if (bitmap == null) return null;
        int w = bitmap.getWidth() & ~1;
        int h = bitmap.getHeight() & ~1;
        if (w == 0 || h == 0) return null;
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        byte[] u = new byte[(w / 2) * (h / 2)];
        byte[] v = new byte[(w / 2) * (h / 2)];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = argb[row * w + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // BT.601 studio-swing RGB -> YUV.
                y[row * w + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * (w / 2) + col / 2;
                    u[i] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    v[i] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return new FrameProxy(new FrameImage(ImageFormat.YUV_420_888, w, h, new FramePlane[]{
                new FramePlane(ByteBuffer.wrap(y), w, 1),
                new FramePlane(ByteBuffer.wrap(u), w / 2, 1),
                new FramePlane(ByteBuffer.wrap(v), w / 2, 1)}), rotation());
    }

    static final class FramePlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    static final class FrameImage extends Image {
        private final int format;
        private final int width;
        private final int height;
        private final FramePlane[] planes;
        private final long timestamp = System.nanoTime();

        FrameImage(int format, int width, int height, FramePlane[] planes) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    static final class FrameProxy implements ImageProxy, ImageInfo {
        private final FrameImage image;
        private final int rotation;
        volatile boolean closed;

        FrameProxy(FrameImage image, int rotation) {
            this.image = image;
            this.rotation = rotation;
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return image.planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public int getRotationDegrees() {
            return rotation;
        }
    }
}
