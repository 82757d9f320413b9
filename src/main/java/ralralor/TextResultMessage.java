/*
 * Message type whose only field is a list of blocks, which starts as the value returned by
 * zbuf.zby(). A single default instance is registered with zbuf.zbD at class load. zbb handles the
 * superclass's numbered requests, using TextResultFields.class in the zbA call.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbun;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class TextResultMessage extends zbuf implements zbvn {
    private static final TextResultMessage DEFAULT_INSTANCE;
    private zbun blocks = zbuf.zby();

    static {
        TextResultMessage message = new TextResultMessage();
        DEFAULT_INSTANCE = message;
        zbuf.zbD(TextResultMessage.class, message);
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
                Object[] objects = {"", TextResultFields.class};
                return zbuf.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextResultMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
