// Stand-in for the ML Kit barcode scanner client (com.google.mlkit:barcode-scanning 17.3.0 is
// served, but BarcodeScanning.getClient() needs an initialised MlKitContext and its detector is
// native code that cannot run on this machine). It implements the real, served
// com.google.mlkit.vision.barcode.BarcodeScanner interface and returns real ML Kit Barcode objects,
// but decodes with ZXing (com.google.zxing:core) on the frame's pixels: the luminance (Y) plane of
// a YUV_420_888 media image, an NV21/YV12 byte buffer, or a bitmap's pixels.
// The app obtains it where it used to call BarcodeScanning.getClient() (BarcodeScannerActivity).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ZxingBarcodeScanner implements BarcodeScanner {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ZxingBarcodeScanner");
        t.setDaemon(true);
        return t;
    });

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.call(worker, () -> decode(luminance(image)));
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        return Tasks.forException(new UnsupportedOperationException("MlImage input is not supported by the ZXing stand-in"));
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        return process(InputImage.fromBitmap(bitmap, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        return process(InputImage.fromMediaImage(image, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
        return process(InputImage.fromMediaImage(image, rotationDegrees, matrix));
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
        worker.shutdown();
    }

    private static LuminanceSource luminance(InputImage image) {
        Image media = image.getMediaImage();
        if (media != null) {
            Image.Plane y = media.getPlanes()[0];
            int width = media.getWidth();
            int height = media.getHeight();
            int rowStride = y.getRowStride();
            ByteBuffer buffer = y.getBuffer().duplicate();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            if (y.getPixelStride() != 1) {
                byte[] packed = new byte[width * height];
                for (int row = 0; row < height; row++)
                    for (int col = 0; col < width; col++)
                        packed[row * width + col] = data[row * rowStride + col * y.getPixelStride()];
                return new PlanarYUVLuminanceSource(packed, width, height, 0, 0, width, height, false);
            }
            return new PlanarYUVLuminanceSource(data, rowStride, data.length / rowStride, 0, 0, width, height, false);
        }
        ByteBuffer bytes = image.getByteBuffer();
        if (bytes != null) {
            // NV21 and YV12 both start with the full-resolution Y plane.
            ByteBuffer buffer = bytes.duplicate();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return new PlanarYUVLuminanceSource(data, image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        }
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) throw new IllegalArgumentException("InputImage has no pixels");
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    private static List<Barcode> decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException none) {
            try {
                // Codes printed at a right angle: ZXing's 2D readers do not rotate by themselves.
                result = source.isRotateSupported()
                        ? reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.rotateCounterClockwise())))
                        : null;
            } catch (NotFoundException stillNone) {
                result = null;
            }
        }
        if (result == null) return Collections.emptyList();
        List<Barcode> list = new ArrayList<>(1);
        list.add(new Barcode(new ZxingSource(result)));
        return list;
    }

    /** A ZXing result in the shape ML Kit's Barcode reads it from. */
    private static final class ZxingSource implements BarcodeSource {
        private final Result result;

        ZxingSource(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case ITF: return Barcode.FORMAT_ITF;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            switch (result.getBarcodeFormat()) {
                case EAN_8: case EAN_13: case UPC_A: case UPC_E:
                    String v = result.getText();
                    return v.startsWith("978") || v.startsWith("979") ? Barcode.TYPE_ISBN : Barcode.TYPE_PRODUCT;
                default:
                    return Barcode.TYPE_TEXT;
            }
        }

        @Override
        public Rect getBoundingBox() {
            Point[] p = getCornerPoints();
            if (p == null || p.length == 0) return null;
            Rect r = new Rect(p[0].x, p[0].y, p[0].x, p[0].y);
            for (Point q : p) r.union(q.x, q.y);
            return r;
        }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            if (points == null) return null;
            Point[] out = new Point[points.length];
            for (int i = 0; i < points.length; i++) out[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            return out;
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public String getDisplayValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            byte[] raw = result.getRawBytes();
            return raw != null ? raw : result.getText().getBytes(StandardCharsets.UTF_8);
        }

        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
