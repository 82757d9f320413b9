/*
 * Declares native entry points that mostly return an int, several of them taking a
 * Holders.SingleObjectHolder typed for the value the call deals with, such as an
 * OlaOutcomeParameter, an OlaUiRequest or a byte array. The one Java method, lookupChar, finds a
 * static method taking two ints on a class obtained from ClassResolver. It keeps that Method in
 * ClassResolver's shared cache map and invokes it, so later calls reuse the cached Method instead
 * of repeating the reflective lookup.
 */
package ca.dalrerix.agnos.impl.ola;

import android.view.ViewConfiguration;

import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OlaKernelNative {
    @JvmName(name = "a3")
    public static final native int a3(@NotNull byte[] tags, @Nullable BCD amount, @Nullable BCD amountOther, @Nullable BCD unused, boolean qVSDC, boolean kernelMask, int Ctool);

    @JvmName(name = "a8")
    public static final native int a8(@NotNull Holders.SingleObjectHolder<char[]> string);

    @JvmName(name = "a5")
    public static final native int a5(@NotNull Holders.SingleObjectHolder<Integer> intHolder);

    @JvmName(name = "a6")
    public static final native int a6(int i, int i2, @NotNull Holders.SingleObjectHolder<byte[]> bytesHolder);

    @JvmName(name = "a7")
    public static final native int a7(int i, @NotNull Holders.SingleObjectHolder<Byte> bGOE);

    @JvmName(name = "a9")
    public static final native int a9();

    @JvmName(name = "a15")
    public static final native int a15(@NotNull Holders.SingleObjectHolder<OlaErrorIndicator> holder);

    @JvmName(name = "a12")
    public static final native int a12(@NotNull Holders.SingleObjectHolder<OlaOutcomeParameter> param);

    @JvmName(name = "a13")
    public static final native int a13(@NotNull Holders.SingleObjectHolder<OlaUiRequest> param);

    @JvmName(name = "a14")
    public static final native int a14(@NotNull Holders.SingleObjectHolder<OlaUiRequest> param);

    @JvmName(name = "a1")
    public static final native void a1();

    @JvmName(name = "a4")
    public static final native void a4();

    @JvmName(name = "a10")
    public static final native int a10();

    @JvmName(name = "a2")
    public static final native int a2(@NotNull AID aid, boolean b1, byte par, @NotNull byte[] pars);

    @JvmName(name = "a11")
    public static final native void a11();

    // Resolves the helper method once, caches it and invokes it reflectively.
    public static char lookupChar(int first, int second) {
        try {
            try {
                // Arguments go into the array in parameter order, first at index 0 and second at
                // index 1, because invoke passes them positionally.
                Object[] args = new Object[2];
                args[1] = second;
                args[0] = first;
                Map cache = ClassResolver.cache;
                // The fixed key identifies this lookup in the map shared through ClassResolver;
                // OlaSessionNative uses a different key, so the two cached methods do not
                // overwrite each other.
                Object cached = cache.get(-539299562);
                if (cached == null) {
                    int classKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25455;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The nested ternary is a sign function, yielding -1, 0 or 1, which is added
                    // to 30060 before the narrowing cast to char.
                    Class target = (Class) ClassResolver.resolve(classKey,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30060),
                            27 - (android.os.Process.myTid() >> 22));
                    Class[] paramTypes = new Class[2];
                    // Both parameter types must be int to match the target's signature; otherwise
                    // getMethod throws NoSuchMethodException, which leaves through the catch
                    // below.
                    paramTypes[1] = paramTypes[0] = int.class;
                    cached = target.getMethod("y", paramTypes);
                    cache.put(-539299562, cached);
                }
                // The null receiver means the target must be static; the boxed Character result is
                // unboxed to the returned char.
                return (Character) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception; exceptions without a
                // cause are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Routing through sneakyThrow lets checked exceptions leave a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as it is; the RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }
}
