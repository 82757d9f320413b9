/*
 * Immutable wrapper around one long, whose equals and hashCode depend only on that long. toString
 * builds its text from a decoded prefix, the value and a decoded suffix. The static decode method
 * makes each piece by passing every character through two helper methods. It finds those helpers
 * by reflection through ClassResolver and caches them in ClassResolver.cache under fixed integer
 * keys. The static counters are shared by all instances; getValue, equals, hashCode, toString and
 * decode all rewrite them.
 */
package com.s.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.l.DecodeState;
import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongValue {
    /**
     * These counters are kept below 128 with % 128; decode writes decodeToggle and decodeCounter,
     * and the instance methods write accessToggle.
     */
    private static int decodeToggle;
    private static int decodeCounter = 1;
    private static int accessToggle = 1;
    private static int accessCounter;
    /**
     * A constant mixed into every decoded character value; the formula used depends on the parity
     * of decodeCounter + 27.
     */
    private static long decodeKey = -4419373079358807697L;
    /**
     * Set once in the constructor and never changed.
     */
    private final long value;

    public LongValue(long amount) {
        this.value = amount;
    }

    // decodes an obfuscated string through reflectively loaded helpers; result[0] receives the text
    private static void decode(String encoded, int key, Object[] result) {
        try {
            int counter = decodeCounter + 87;
            decodeToggle = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // Carries the key and position into the reflected helpers; each of the two phases
            // resets state.pos to 0 before it starts.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // Holds one computed long per input character; the second phase narrows each one to a
            // char.
            long[] values = new long[length];
            state.pos = 0;
            Throwable failure;
            // Phase one: the loop body never advances state.pos itself, so the loop only moves on
            // because the helper cached under -3681338 changes it.
            while (true) {
                int pos = state.pos;
                if (pos >= chars.length) {
                    // Phase two turns the collected values into characters, calls the same
                    // advancing helper, and builds the String put into result[0].
                    char[] decoded = new char[length];
                    state.pos = 0;
                    while (true) {
                        int index = state.pos;
                        if (index >= chars.length) {
                            String text = new String(decoded);
                            decodeCounter = (decodeToggle + 49) % 128;
                            result[0] = text;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each value.
                        decoded[index] = (char) values[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Helpers are looked up in ClassResolver.cache. On a miss, the class
                            // is resolved from three numbers computed from platform calls, the
                            // method is found by its parameter types, and the result is stored so
                            // later calls skip the lookup.
                            Map methodCache = ClassResolver.cache;
                            Object method = methodCache.get(-3681338);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ClassResolver.resolve(35577
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        18 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                                methodCache.put(-3681338, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflection failure leaves the loops with failure set; it is
                            // unwrapped after the loops end.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Both branches make the same two helper calls; they differ in how the first
                // helper's result is combined with decodeKey and in which platform calls feed the
                // class lookup.
                int step = decodeCounter + 27;
                decodeToggle = step % 128;
                if (step % 2 != 0) {
                    char c = chars[pos];
                    Map methodCache;
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        methodCache = ClassResolver.cache;
                        Object method = methodCache.get(200054332);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ClassResolver.resolve((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                    + 24103, (char) (48936 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    android.os.Process.getGidForName("") + 35))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(200054332, method);
                        }
                        // The first helper gets the character code plus the state and returns the
                        // long that is then combined with decodeKey.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Odd branch: adds the helper's result to the integer quotient of decodeKey
                    // divided by a constant.
                    values[pos] = decodeKey / 1489834474994282125L + mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-3681338);
                        if (method == null) {
                            int classKey = TextUtils.getOffsetAfter("", 0) + 35577;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassResolver.resolve(classKey,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    18 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-3681338, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success, continue skips the break below and moves to the next
                        // character.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    char c = chars[pos];
                    Map methodCache;
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        methodCache = ClassResolver.cache;
                        Object method = methodCache.get(200054332);
                        if (method == null) {
                            int classKey = 24104 - KeyEvent.getDeadChar(0, 0);
                            char classTag = (char) (48936 - (ViewConfiguration.getTapTimeout() >> 16));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassResolver.resolve(classKey, classTag,
                                    35 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(200054332, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Even branch: XORs the helper's result with decodeKey XORed by a constant.
                    values[pos] = mixed ^ (decodeKey ^ 0x14acf48fc02a2e8dL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-3681338);
                        if (method == null) {
                            int classKey = 35577 - TextUtils.getOffsetAfter("", 0);
                            char classTag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassResolver.resolve(classKey, classTag,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-3681338, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown instead of the wrapper when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method even though it
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    public final long getValue() {
        int seed = accessCounter;
        int next = seed + 57;
        accessToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Returns the stored long unchanged.
        long current = this.value;
        seed += 31;
        accessToggle = seed % 128;
        return current;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        int seed = accessCounter;
        accessToggle = (seed + 91) % 128;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongValue)) {
            seed += 45;
            accessToggle = seed % 128;
            return seed % 2 == 0;
        }
        // Two LongValue objects are equal exactly when their longs are equal.
        return this.value == ((LongValue) other).value;
    }

    @Override
    public int hashCode() {
        int seed = accessCounter + 19;
        accessToggle = seed % 128;
        if (seed % 2 == 0) {
            Long.hashCode(this.value);
            throw null;
        }
        // Long.hashCode folds the high and low 32 bits together, so equal values give equal hash
        // codes, which keeps it consistent with equals.
        return Long.hashCode(this.value);
    }

    @Override
    @NotNull
    public String toString() {
        long current = this.value;
        // 61 is only the starting capacity; the builder grows if the pieces are longer.
        StringBuilder sb = new StringBuilder(61);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int prefixKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 46768;
        Object[] prefix = new Object[1];
        // Each decode call gets a one-element array that decode fills with the resulting String;
        // its key is a fixed base plus the result of a platform call.
        decode("",
                prefixKey, prefix);
        // intern makes equal decoded pieces share one String instance.
        StringBuilder append = sb.append(((String) prefix[0]).intern()).append(current);
        int suffixKey = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6367;
        Object[] suffix = new Object[1];
        decode("", suffixKey, suffix);
        String text = append.append(((String) suffix[0]).intern()).toString();
        accessToggle = (accessCounter + 59) % 128;
        return text;
    }

    /**
     * Type erasure makes the cast to T a no-op, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
