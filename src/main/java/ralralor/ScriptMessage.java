/*
 * Message type holding a bit field, a boolean and a string that starts empty. A single default
 * instance is built and registered with zbuf.zbD while the class loads, and zbb answers numbered
 * requests from the superclass using that instance.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ScriptMessage extends zbuf implements zbvn {
    private static final ScriptMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String code = "";

    static {
        ScriptMessage message = new ScriptMessage();
        DEFAULT_INSTANCE = message;
        zbuf.zbD(ScriptMessage.class, message);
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
                return new ScriptMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
