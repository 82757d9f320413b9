/*
 * Options message with a bit field, a mode, a name that starts empty and a version that defaults
 * to 2. A shared default instance is registered with zbuf.zbD at class load. Builders are obtained
 * through newBuilder, and each builder writes the mode through the static setMode.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class TextOptions extends zbuf implements zbvn {
    private static final TextOptions DEFAULT_INSTANCE;
    private int bitField;
    private int mode;
    private String name = "";
    private int version = 2;

    static {
        TextOptions options = new TextOptions();
        DEFAULT_INSTANCE = options;
        zbuf.zbD(TextOptions.class, DEFAULT_INSTANCE);
    }

    public static TextOptionsBuilder newBuilder() {
        // The result of zbq is cast to TextOptionsBuilder, which matches request 5 in zbb below.
        return (TextOptionsBuilder) DEFAULT_INSTANCE.zbq();
    }

    // Stores the mode zero-based and marks it as set.
    public static void setMode(TextOptions options, int value) {
        // For example, setMode(options, 3) stores 2 and sets bit 0 of bitField.
        options.mode = value - 1;
        options.bitField |= 1;
    }

    @Override
    public final Object zbb(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", EnumVerifiers.optionsVerifier, "", ""};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextOptions();
            case 4:
                return new TextOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
