/*
 * Message type with a bit field and two ints whose defaults are 1 and 5. One default instance is
 * created and registered through zbuf.zbD at class load, and zbb serves the superclass's numbered
 * requests from it.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class SettingsMessage extends zbuf implements zbvn {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int priority = 1;
    private int threshold = 5;

    static {
        SettingsMessage message = new SettingsMessage();
        DEFAULT_INSTANCE = message;
        zbuf.zbD(SettingsMessage.class, message);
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
                // Unlike the plain string entries, the third entry is
                // EnumVerifiers.settingsVerifier, which goes to zbA along with the default
                // instance.
                Object[] objects = {"", "", EnumVerifiers.settingsVerifier, ""};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
