/*
 * Pairs an integer code with a text value. An entry is built directly, left empty, or read from an
 * enum constant through two no-argument getters that ClassResolver resolves and its shared map
 * caches. check stores its argument as the code before running an arithmetic test that can throw.
 */
package com.s.entry;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

public class CodedEntry {
    private int code;
    private String text;

    // Rolling counters; some parities deliberately abort with an exception.
    private static int sCounterA = 1;
    private static int sCounterB = 0;

    public CodedEntry() {
    }

    /**
     * The source must be an instance of the resolved class, since each cached Method is invoked on
     * it; a failed lookup or invocation propagates out of the constructor.
     */
    public CodedEntry(Enum<?> source) {
        try {
            try {
                Map methodCache = ClassResolver.cache;
                // Methods are cached under fixed integer keys, so resolve and getMethod run only
                // when a key is absent, and later instances reuse the stored Method.
                Object codeGetter = methodCache.get(-1981135186);
                if (codeGetter == null) {
                    codeGetter = ((Class) ClassResolver.resolve(View.getDefaultSize(0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), (AndroidCharacter.getMirror('0') - 27))).getMethod("Connect", (Class[]) null);
                    methodCache.put(-1981135186, codeGetter);
                }
                this.code = (Integer) ((Method) codeGetter).invoke(source, (Object[]) null);
                Object textGetter = methodCache.get(-601275048);
                if (textGetter == null) {
                    textGetter = ((Class) ClassResolver.resolve(Drawable.resolveOpacity(0, 0), (char) View.combineMeasuredStates(0, 0), ((ViewConfiguration.getFadingEdgeLength() >> 16) + 21))).getMethod("Dashboard", (Class[]) null);
                    methodCache.put(-601275048, textGetter);
                }
                this.text = (String) ((Method) textGetter).invoke(source, (Object[]) null);
            } catch (Throwable e) {
                // Any throwable that has a cause is replaced by it, so an
                // InvocationTargetException from Method.invoke surfaces as the getter's own
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public CodedEntry(int code, String text) {
        this.code = code;
        this.text = text;
    }

    // Stores the code, then fails on an opaque arithmetic condition.
    public void check(int i) {
        int norA = ~(0x6a32d1a0 & i | 0x6a32d1a0 ^ i);
        int termA = -1510139294 - ~-(-((0x808d2e54 | norA) * 992));
        int inverted = ~i;
        int orB = 0x95cd2e5f & inverted | inverted ^ 0x95cd2e5f;
        int termB = -(-((norA & 0x808d2e54 | 0x808d2e54 ^ norA | ~(orB & 0xc0bf7ed4 | orB ^ 0xc0bf7ed4)) * -496));
        int complement = ~i;
        int norC = ~(0x6103db6d & complement | complement ^ 0x6103db6d);
        int scaledC = (norC & 0xc082012 | 0xc082012 ^ norC) * -1188;
        int termC = (0xd75b032e ^ scaledC) + ((scaledC & 0xd75b032e) << 1);
        int orD = 0xc082012 | ~(0x9efc2492 ^ i | 0x9efc2492 & i);
        int norE = ~(inverted & 0x2d092377 | inverted ^ 0x2d092377);
        int termD = -(-((norE & orD | orD ^ norE) * 594));
        int norF = ~(0x9efc2492 ^ complement | 0x9efc2492 & complement);
        this.code = i;
        if (((termA | termB) << 1) - (termB ^ termA) - ~((0xc0bf7ed4 ^ i | 0xc0bf7ed4 & i) * 496) - 1 <= (~(complement & 0x2d092377
                | complement ^ 0x2d092377) | (norF & 0x4002d808 | norF ^ 0x4002d808)) * 594 + ((termC & termD) + (termD | termC))) {
            throw null;
        }
    }

    public void setText(String value) {
        // sCounterA moves to (A + 73 + 61) mod 128, that is A + 6, which keeps its parity;
        // starting from 1 it stays odd, so next here is odd and the throw is not reached.
        int counter = sCounterA;
        sCounterB = (((counter | 73) << 1) - (counter ^ 73)) % 128;
        this.text = value;
        int next = sCounterB + 61;
        sCounterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public int getCode() {
        int value = this.code;
        // With sCounterA odd, next is even (1 + 95 = 96), so the value is returned; only sCounterB
        // changes.
        int next = sCounterA + 95;
        sCounterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    public String getText() {
        int counter = sCounterA;
        String value = this.text;
        // This equals sCounterA + 3, for example 1 + 3 = 4, which is even while sCounterA stays
        // odd.
        int next = ((counter | 3) << 1) - (counter ^ 3);
        sCounterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
