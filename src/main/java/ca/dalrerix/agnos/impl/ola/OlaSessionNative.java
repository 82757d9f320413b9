/*
 * Declares three native entry points, two working with byte arrays and one with an int holder. It
 * also provides lookupInt, which resolves a static two-int method through ClassResolver, caches it
 * under its own key in the shared map and returns the int that method yields.
 */
package ca.dalrerix.agnos.impl.ola;

import android.graphics.Color;
import android.view.ViewConfiguration;

import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

public final class OlaSessionNative {
    @JvmName(name = "a1")
    public static final native int a1(int i, @NotNull byte[] bytesHolder);

    @JvmName(name = "a2")
    public static final native int a2(int i, @NotNull Holders.SingleObjectHolder<byte[]> bytesHolder);

    @JvmName(name = "a3")
    public static final native int a3(@NotNull Holders.SingleObjectHolder<Integer> intHolder);

    // Resolves the helper method once, caches it and invokes it reflectively.
    public static int lookupInt(int first, int second) {
        try {
            try {
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                Map cache = ClassResolver.cache;
                Object cached = cache.get(-331825826);
                if (cached == null) {
                    // Color.blue(0) and Color.argb(0, 0, 0, 0) both evaluate to 0, so the second
                    // argument is char 0 and the third is 27.
                    Class target = (Class) ClassResolver.resolve(13214 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) Color.blue(0), 27 - Color.argb(0, 0, 0, 0));
                    Class[] paramTypes = new Class[2];
                    paramTypes[1] = paramTypes[0] = int.class;
                    cached = target.getMethod("x", paramTypes);
                    cache.put(-331825826, cached);
                }
                // The result is unboxed from Integer; failures are unwrapped and rethrown the same
                // way as in OlaKernelNative.lookupChar.
                return (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked erased cast: the throwable passes through unchanged, whatever its type.
        throw (T) thrown;
    }
}
