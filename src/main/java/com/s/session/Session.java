/*
 * Holds a session's mode, account object and list of entry rows on top of an encoded byte payload
 * given to EncodedString, and renders them as text. toString reads the account's raw bytes through
 * a reflectively resolved method and turns them into text through a class and method whose names
 * decodeString rebuilds from keyBytes; it then joins the entries. Its four labels and the entry
 * separator come from decryptChars. Reflected methods are looked up once and kept in
 * ClassResolver.cache under fixed int keys, and the static counters are shared by all instances.
 */
package com.s.session;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.l.LetterSlot;
import com.support.reflect.ClassResolver;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Session extends EncodedString {
    /**
     * Source table for decodeString; initKeys sets it from the static initializer, so it exists
     * before any instance is made.
     */
    private static byte[] keyBytes;
    private static int keyIndex;
    /**
     * stateHigh, stateLow, stateSlot and sdkSlot are step counters; every write reduces modulo
     * 128, so they stay in 0 to 127.
     */
    private static int stateHigh;
    private static int stateLow = 1;
    private static int stateSlot;
    private static int sdkSlot;
    /**
     * seed, mask and keyChar are each XORed with the same 64-bit constant inside decryptChars and
     * folded into every output char, so changing any of them changes all decrypted text.
     */
    private static long seed;
    private static int mask;
    private static char keyChar;
    @NotNull
    private final Enum mode;
    @NotNull
    private final Object account;
    @NotNull
    private final List<List<Object>> entries;

    static {
        // Runs first so that keyBytes is set before any toString call reaches decodeString.
        initKeys();
        stateSlot = 0;
        sdkSlot = 1;
        seed = 5888989419831375157L;
        mask = 387265845;
        keyChar = '\u9dd0';
    }

    /**
     * This keyBytes is the instance payload for EncodedString, not the static table read by
     * decodeString; the true flag is passed through unchanged.
     */
    public Session(@NotNull Enum mode, @NotNull Object account, @NotNull byte[] keyBytes, @NotNull List<? extends List<Object>> entries){
        super(keyBytes, true);
        this.mode = mode;
        this.account = account;
        // The double cast only changes the element type for storage; the caller's list reference
        // is kept, so later changes to that list show up in getEntries and toString.
        this.entries = (List<List<Object>>) (List) entries;
    }

    // Rebuilds a string from keyBytes, each byte derived from the previous one.
    private static void decodeString(int length, byte fillValue, int index, Object[] decodedOut) {
        int pos = 49 - index * 45;
        int keyByte1 = 98 + fillValue;
        byte[] source = keyBytes;
        byte[] buffer = new byte[19 + (length * 26) + 1];
        int i = -1;
        if (source == null) {
            keyByte1 = (-keyByte1 + pos) - 2;
            pos = pos + 1;
        }
        while (true) {
            i++;
            buffer[i] = (byte) keyByte1;
            // Stops after filling the last slot, so source is read one time fewer than the buffer
            // length.
            if (i == buffer.length - 1) {
                break;
            }
            int keyByte2 = source[pos];
            pos = pos + 1;
            keyByte1 = keyByte1 + (-keyByte2) - 2;
        }
        // The hibyte-0 String constructor maps each byte to the char with the same low 8 bits, so
        // negative bytes become chars 128 to 255.
        String decoded = new String(buffer, 0);
        decodedOut[0] = decoded;
    }

    // Decrypts a char cipher; the key schedule runs through reflectively loaded helpers.
    private static void decryptChars(String encrypted, int seed, char key, String swap1, String swap0, Object[] out) {
        try {
            char[] hashKey;
            // stateLow is stepped only when the matching argument is present; the counters do not
            // feed the cipher.
            if (swap0 != null) {
                hashKey = swap0.toCharArray();
                stateLow = (stateHigh + 43) % 128;
            } else {
                hashKey = null;
            }
            char[] counterArr = swap1 != null ? swap1.toCharArray() : null;
            char[] ciphertext;
            if (encrypted != null) {
                stateLow = (stateHigh + 1) % 128;
                ciphertext = encrypted.toCharArray();
            } else {
                ciphertext = null;
            }
            LetterSlot s = new LetterSlot();
            char[] hashKeyCopy = new char[hashKey.length];
            char[] counterArrCopy = new char[counterArr.length];
            System.arraycopy(hashKey, 0, hashKeyCopy, 0, hashKey.length);
            System.arraycopy(counterArr, 0, counterArrCopy, 0, counterArr.length);
            // The caller's key and seed enter only here, in the first hash-key char and the third
            // counter char.
            hashKeyCopy[0] = (char) (hashKeyCopy[0] ^ key);
            counterArrCopy[2] = (char) (counterArrCopy[2] + seed);
            char[] result = new char[ciphertext.length];
            // s.slot is the loop index. The helpers receive s itself, and s.letter is read back
            // after them, so the loop depends on what they do to s.
            s.slot = 0;
            while (s.slot < ciphertext.length) {
                try {
                    Map methodCache = ClassResolver.cache;
                    Object[] os1 = {s};
                    // Each helper is looked up once and cached under its own fixed key; later
                    // iterations and later calls reuse the cached Method.
                    Object readMethod = methodCache.get(-960220239);
                    if (readMethod == null) {
                        readMethod = ((Class) ClassResolver.resolve(28445 - TextUtils.lastIndexOf("", '0'),
                                (char) (-1 - MotionEvent.axisFromString("")),
                                (android.os.Process.myPid() >> 22) + 32)).getMethod("", Object.class);
                        methodCache.put(-960220239, readMethod);
                    }
                    // readIndex picks the counter char fed to the advance and mix steps;
                    // writeIndex picks the slots overwritten after them.
                    int readIndex = (Integer) ((Method) readMethod).invoke(null, os1);
                    Object[] os2 = {s};
                    Object writeMethod = methodCache.get(-935421739);
                    if (writeMethod == null) {
                        writeMethod = ((Class) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 15851, (char) Color.red(0),
                                View.MeasureSpec.getSize(0) + 37)).getMethod("", Object.class);
                        methodCache.put(-935421739, writeMethod);
                    }
                    int writeIndex = (Integer) ((Method) writeMethod).invoke(null, os2);

                    // The hash-key char cycles with period four over the slot index; for example,
                    // slot 5 uses hashKeyCopy[1].
                    int mixed = hashKeyCopy[s.slot % 4] * 32718;
                    char counterChar = counterArrCopy[readIndex];
                    Object[] os3 = {s, mixed, (int) counterChar};
                    Object advanceMethod = methodCache.get(627531266);
                    if (advanceMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ClassResolver.resolve((threadTime < -1L ? -1
                                : threadTime == -1L ? 0 : 1) + 38790,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                28 - ExpandableListView.getPackedPositionGroup(0L));
                        advanceMethod = owner.getMethod("", Object.class, int.class, int.class);
                        methodCache.put(627531266, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, os3);

                    int mixed2 = hashKeyCopy[writeIndex] * 32718;
                    char counterChar2 = counterArrCopy[readIndex];
                    Object[] os4 = {mixed2, (int) counterChar2};
                    Object mixMethod = methodCache.get(-1548294075);
                    if (mixMethod == null) {
                        int classId = TextUtils.lastIndexOf("", '0', 0) + 11671;
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) ClassResolver.resolve(classId,
                                (char) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                                39 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                        mixMethod = owner.getMethod("", int.class, int.class);
                        methodCache.put(-1548294075, mixMethod);
                    }
                    char mixedChar = (Character) ((Method) mixMethod).invoke(null, os4);

                    // Feeding the mixed char and s.letter back into both arrays makes each output
                    // char depend on all earlier ones, so chars must be decrypted in order.
                    counterArrCopy[writeIndex] = mixedChar;
                    char shuffled = hashKeyCopy[writeIndex] = s.letter;
                    int i11 = s.slot;
                    // XORs the updated hash-key char with the ciphertext char and the three static
                    // values, each first XORed with the same constant; the cast keeps the low 16
                    // bits.
                    result[i11] = (char) (int) (shuffled ^ ciphertext[i11] ^ (Session.seed ^ 0x51b9e4ad17153535L)
                            ^ (int) (mask ^ 0x51b9e4ad17153535L) ^ (char) (int) (keyChar ^ 0x51b9e4ad17153535L));
                    s.slot = i11 + 1;
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            String decrypted = new String(result);
            int parity = stateHigh + 75;
            stateLow = parity % 128;
            if (parity % 2 == 0) {
                int trap = 28 / 0;
                out[0] = decrypted;
                return;
            }
            out[0] = decrypted;
        } catch (Throwable th) {
            // rethrowUnchecked lets checked exceptions leave this void method without a throws
            // clause.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Public, so calling it at runtime replaces the table that every later decodeString call
     * reads.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keyIndex = 174;
    }

    @NotNull
    public final Object getAccount() {
        stateSlot = ((sdkSlot + 71) % 128);
        if (!(stateSlot % 2 != 0)) {
            return account;
        }
        int trap = 47 / 0;
        return account;
    }

    @NotNull
    public final List<List<Object>> getEntries() {
        // Returns the stored list itself, not a copy, after stepping both counters.
        sdkSlot = (((stateSlot + 63) % 128));
        List<List<Object>> result = entries;
        stateSlot = (((sdkSlot + 81) % 128));
        if (stateSlot % 2 != 0) {
            throw null;
        }
        return result;
    }

    @NotNull
    public final Enum getMode() {
        sdkSlot = (stateSlot + 89) % 128;
        return mode;
    }

    @Override
    @NotNull
    public String toString() {
        try {
            stateSlot = (sdkSlot + 121) % 128;
            Object target = account;
            Object rawAccount;
            try {
                Map methodCache = ClassResolver.cache;
                // The no-argument accessor is resolved once and invoked on the account; its result
                // is the byte[] argument for the encoder call below.
                Object method = methodCache.get(-1331839065);
                if (method == null) {
                    method = ((Class) ClassResolver.resolve((ViewConfiguration.getTouchSlop() >> 8) + 16205,
                            (char) Color.argb(0, 0, 0, 0), 22 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("", null);
                    methodCache.put(-1331839065, method);
                }
                rawAccount = ((Method) method).invoke(target, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            sdkSlot = (stateSlot + 75) % 128;
            String accountText;
            try {
                Object[] args = {rawAccount};
                byte[] source = keyBytes;
                // keyBytes[34] and keyBytes[5] each serve as length, fill value and start index
                // for decodeString, so the class and method names depend only on those two table
                // bytes.
                byte classArg = source[34];
                Object[] className = new Object[1];
                decodeString(classArg, classArg, classArg, className);
                Class<?> encoder = Class.forName((String) className[0]);
                byte methodArg = source[5];
                Object[] methodName = new Object[1];
                decodeString(methodArg, methodArg, methodArg, methodName);
                accountText = (String) encoder.getMethod((String) methodName[0], byte[].class).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String superText = super.toString();
            Iterable<List<Object>> data = entries;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Here and below, each seed and key is a base number plus a small term from a platform
            // call. Here that term is the sign of elapsedRealtime, which is 1 once the clock has
            // run.
            int separatorSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 777141686;
            char separatorKey = (char) (41850 - Color.green(0));
            Object[] separator = new Object[1];
            decryptChars("", separatorSeed, separatorKey, "\0\0\0\0", "", separator);
            // Prefix and postfix are empty, and a limit of -1 means no truncation. The transform
            // function applied to each row is read from a static field of a reflectively resolved
            // class.
            String joined = CollectionsKt.joinToString(data, ((String) separator[0]).intern(), "", "", -1, "...",
                    (Function1) ((Class) ClassResolver.resolve(16339 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (53093 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    25 - KeyEvent.normalizeMetaState(0))).getField("").get(null));
            // 111 is only the initial capacity; the builder grows if the parts are longer.
            StringBuilder builder = new StringBuilder(111);

            int accountSeed = 638533189 - Color.rgb(0, 0, 0);
            char accountKey = (char) (android.os.Process.getGidForName("") + 1);
            Object[] accountLabel = new Object[1];
            decryptChars("", accountSeed, accountKey, "\0\0\0\0", "", accountLabel);
            // Each decrypted label is interned, so repeated toString calls share one String
            // instance per label value.
            builder.append(((String) accountLabel[0]).intern()).append(accountText);

            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int modeSeed = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1;
            char modeKey = (char) (24263 - ExpandableListView.getPackedPositionType(0L));
            Object[] modeLabel = new Object[1];
            decryptChars("", modeSeed, modeKey, "\0\0\0\0", "", modeLabel);
            builder.append(((String) modeLabel[0]).intern()).append(mode);

            int superSeed = ViewConfiguration.getFadingEdgeLength() >> 16;
            char superKey = (char) (52282 - Gravity.getAbsoluteGravity(0, 0));
            Object[] superLabel = new Object[1];
            decryptChars("", superSeed, superKey, "\0\0\0\0", "", superLabel);
            // The parent's own text sits third, between the mode and the entries.
            builder.append(((String) superLabel[0]).intern()).append(superText);

            int entriesSeed = View.resolveSizeAndState(0, 0, 0);
            char entriesKey = (char) (KeyEvent.normalizeMetaState(0) + 34978);
            Object[] entriesLabel = new Object[1];
            decryptChars("", entriesSeed, entriesKey, "\0\0\0\0", "", entriesLabel);
            return builder.append(((String) entriesLabel[0]).intern()).append(joined).toString();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Relies on type erasure: the cast to T is not checked at runtime, so any Throwable, checked
     * or not, propagates. The RuntimeException return type only lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }
}
