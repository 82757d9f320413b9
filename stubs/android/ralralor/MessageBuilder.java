// Stand-in for the generated builder the ralralor/* text-recognition messages share (missing from the first
// commit; TextOptions has its own TextOptionsBuilder). A builder over the given default message.
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtz;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class MessageBuilder extends zbtz implements zbvn {
    public MessageBuilder(zbuf message) {
        super(message);
    }
}
