/*
 * Final subclass of zbua whose one job is to pass the given zbub callback unchanged to the
 * superclass constructor.
 */
package ralralor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbua;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbub;

public final class ResultWrapper extends zbua {
    public ResultWrapper(zbub callback) {
        super(callback);
    }
}
