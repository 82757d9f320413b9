/*
 * Message type with a bit field, a boolean and a label that starts empty. A shared default
 * instance is made and registered with zbuf.zbD at class load, and zbb answers numbered requests.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class TextElementMessage extends zbuf implements zbvn {
    private static final TextElementMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean isActive;
    private String label = "";

    static {
        TextElementMessage message = new TextElementMessage();
        DEFAULT_INSTANCE = message;
        zbuf.zbD(TextElementMessage.class, message);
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
                Object[] objects = {"", "", ""};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextElementMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
