/*
 * Holds one nullable value that callers replace through a(...) and read through get(). The static
 * h(index) finds a method named u on a class that ClassResolver resolves, caches that Method in
 * ClassResolver.cache, and returns the char it gives back for the index. Failures come back out
 * through rethrow without being wrapped.
 */
package ca.dalrerix.agnos.sdk.ola.utils;

import android.view.View;
import android.view.ViewConfiguration;

import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class _SingleObjectHolder<T> {
    @Nullable
    private T al;

    public _SingleObjectHolder(@Nullable T value) {
        this.al = value;
    }

    public static char h(int index) {
        try {
            try {
                Object[] args = {index};
                // The resolving method is looked up reflectively once and cached under a fixed key.
                Map cache = ClassResolver.cache;
                Object cached = cache.get(1537573807);
                if (cached == null) {
                    cached = ((Class) ClassResolver.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 818,
                            (char) View.MeasureSpec.getSize(0), 15 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("u", int.class);
                    cache.put(1537573807, cached);
                }
                return (Character) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException,
                // so its cause is thrown instead to surface the target's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void a(T t) {
        this.al = t;
    }

    @Nullable
    public T get() {
        return this.al;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes undeclared; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
