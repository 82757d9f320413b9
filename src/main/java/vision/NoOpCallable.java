/*
 * Shared Callable whose call always returns null.
 */
package vision;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.logger;
        return null;
    }
}
