// Stand-in for ML Kit text recognition's TextRecognizer client (text-recognition is not served by
// the registry). See TextRecognition for how it recognises.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(InputImage image);

    @Override
    void close();
}
