// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition is not served by the
// registry): the Latin-script options. The stand-in recognizer reads them as Tesseract's "eng".
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public final class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
