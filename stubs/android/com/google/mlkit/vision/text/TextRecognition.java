// Stand-in for ML Kit text recognition's entry point com.google.mlkit.vision.text.TextRecognition
// (com.google.mlkit:text-recognition is not served by the registry, and its recogniser is native).
// The client it returns runs Debian's Tesseract OCR (`tesseract`, apt package tesseract-ocr; it
// must be on PATH, or named by the system property mlkit.standin.tesseract) on the image's pixels:
// the InputImage's bitmap (or its decoded JPEG media image) is written as a PNG to a temporary
// file, `tesseract <png> stdout -l eng --psm 4` is run, and its output becomes the Text; blocks
// are the runs of lines between blank lines. The task fails when tesseract fails or is missing.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractRecognizer();
    }

    private static final class TesseractRecognizer implements TextRecognizer {
        private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "TesseractRecognizer");
            t.setDaemon(true);
            return t;
        });

        @Override
        public Task<Text> process(InputImage image) {
            Bitmap bitmap = upright(image);
            return Tasks.call(worker, () -> recognize(bitmap));
        }

        @Override
        public void close() {
            worker.shutdown();
        }

        private static Bitmap upright(InputImage image) {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                Image media = image.getMediaImage();
                if (media != null && media.getFormat() == ImageFormat.JPEG) {
                    ByteBuffer buffer = media.getPlanes()[0].getBuffer().duplicate();
                    buffer.rewind();
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            }
            if (bitmap == null) throw new IllegalArgumentException("InputImage has no bitmap or JPEG pixels");
            int rotation = image.getRotationDegrees();
            if (rotation == 0) return bitmap;
            Matrix m = new Matrix();
            m.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }

        private static Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
            File png = File.createTempFile("ocr_", ".png");
            try {
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                String tesseract = System.getProperty("mlkit.standin.tesseract", "tesseract");
                Process p = new ProcessBuilder(tesseract, png.getAbsolutePath(), "stdout", "-l", "eng", "--psm", "4")
                        .redirectError(ProcessBuilder.Redirect.DISCARD)
                        .start();
                String out;
                try (InputStream in = p.getInputStream()) {
                    out = readAll(in);
                }
                if (!p.waitFor(120, TimeUnit.SECONDS)) {
                    p.destroyForcibly();
                    throw new IOException("tesseract timed out");
                }
                if (p.exitValue() != 0) throw new IOException("tesseract exited with " + p.exitValue());
                return toText(out);
            } finally {
                png.delete();
            }
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
            return buf.toString(StandardCharsets.UTF_8.name());
        }

        private static Text toText(String raw) {
            List<Text.TextBlock> blocks = new ArrayList<>();
            StringBuilder block = new StringBuilder();
            for (String line : raw.replace("\f", "").split("\n", -1)) {
                if (line.trim().isEmpty()) {
                    if (block.length() > 0) blocks.add(new Text.TextBlock(block.toString()));
                    block.setLength(0);
                } else {
                    if (block.length() > 0) block.append('\n');
                    block.append(line);
                }
            }
            if (block.length() > 0) blocks.add(new Text.TextBlock(block.toString()));
            StringBuilder text = new StringBuilder();
            for (Text.TextBlock b : blocks) {
                if (text.length() > 0) text.append('\n');
                text.append(b.getText());
            }
            return new Text(text.toString(), blocks);
        }
    }
}
