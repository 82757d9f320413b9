/*
 * Turns the qualified names of the SDK's outcome, status, error, key and value types into
 * JNI-style slash names, maps an enum class and an index to that enum's constant, and holds
 * private routines that rebuild strings from encoded byte, char and int data. toJniName feeds c().
 * The decoders share mutable static fields (encodedBytes, blockKeys, the stream masks and the
 * mod-128 counters) and the ClassResolver.cache map, where each reflected Method is resolved once
 * under its int key and then reused. Each decoder hands its string back through a one-element out
 * array rather than a return value, and any failure leaves through rethrow.
 */
package ca.dalrerix.agnos.impl.ola.utils.jni_helpers;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ca.dalrerix.agnos.sdk.ola.OlaPublicKey;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.BCD_6B;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL2;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL3;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaStatus;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.types.OlaValueQualifier;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import ca.dalrerix.agnos.impl.ConnectBridge;
import com.s.l.WordState;
import com.s.l.LetterSlot;
import com.support.reflect.ClassResolver;
import java.lang.reflect.Method;
import java.util.Map;

import kotlin.jvm.JvmName;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ReflectiveInvoker {
    /**
     * Stays null until initEncodedData runs. decodeBytes reads it starting at index start + 4 and
     * checks for null only once, before the loop.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed;
    /**
     * Each of the four counters is only ever assigned (counter + constant) % 128 from non-negative
     * values, so it stays in 0..127. The parity of those sums picks branches in b, c and
     * decodeString.
     */
    private static int stringCounter;
    private static int stringState;
    private static int callCounter;
    private static int callState;
    /**
     * Each mask is XORed with the same 64-bit constant and folded into every char decodeString
     * produces, so changing any of them changes all decoded text.
     */
    private static long streamMaskLong;
    private static int streamMaskInt;
    private static char streamMaskChar;
    /**
     * decodeBlocks passes each entry through a reflected int-to-int method and reads up to
     * roundKeys[17], so this array needs at least 18 entries. If it is null, keys.length throws.
     */
    private static int[] blockKeys;

    // Turns a qualified class name into its JNI form; nested classes get '$' before their simple name.
    private static final String toJniName(String className, boolean nested) {
        callCounter = (callState + 67) % 128;
        // Example: "a.b.Outer.Inner" becomes "a/b/Outer/Inner", and with nested set it becomes
        // "a/b/Outer$Inner".
        String path = StringsKt.replace(className, ".", "/", false);
        if (nested) {
            // Only the last slash is replaced, so just one nesting level gets a '$'. If nested is
            // set and the name has no dot, lastSlash is -1 and substring(0, -1) throws.
            int lastSlash = StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false);
            path = path.substring(0, lastSlash) + "$" + path.substring(lastSlash + 1);
        }
        callCounter = (callState + 15) % 128;
        return path;
    }

    @JvmName(name = "b")
    @NotNull
    public static final Object b(@NotNull Class<?> enumClass, int index) {
        try {
            int next = callCounter + 33;
            callState = next % 128;
            try {
                if (next % 2 != 0) {
                    // A negative or too-large index throws ArrayIndexOutOfBoundsException. A
                    // non-enum class makes getEnumConstants return null, so the indexing throws
                    // NullPointerException. Both are Exceptions and are caught below.
                    return enumClass.getEnumConstants()[index];
                }
                Object value = enumClass.getEnumConstants()[index];
                throw null;
            } catch (Exception ignored) {
                // no such constant: fall through to the error value below
            }
            String message = "Undefined Enum (" + enumClass + ")value for " + index;
            try {
                Object[] arguments = {message};
                Class[] parameterTypes = {String.class};
                // the error is handed back as the result
                return IllegalArgumentException.class.getDeclaredConstructor(parameterTypes).newInstance(arguments);
            } catch (Throwable e) {
                // Reflective construction wraps constructor failures in InvocationTargetException,
                // so the underlying cause is thrown in its place when present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any checked or unchecked throwable leaves unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    @JvmName(name = "c")
    @NotNull
    public static final String[] c() {
        callState = (callCounter + 109) % 128;
        // Builds 19 names in a fixed order, so an entry's position is the only thing tying it to a
        // type. The flag is true for the five OlaOutcomeParameter members and
        // Holders.SingleObjectHolder. String.valueOf turns a null qualified name into the text
        // "null".
        String[] names = {toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.class).getQualifiedName()),
                false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.Outcome.class).getQualifiedName()),
                true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.StartingPoint.class)
                .getQualifiedName()), true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.OnlineResponseData.class)
                .getQualifiedName()), true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.CVMethodContactless.class)
                .getQualifiedName()), true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaOutcomeParameter.AlternateInterfacePreference.class)
                .getQualifiedName()), true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaUiRequest.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaErrorIndicator.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaErrorL2.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaValueQualifier.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaStatus.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(BCD_6B.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaPublicKey.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(PublicKeyData.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(BCD.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(AID.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(Holders.SingleObjectHolder.class).getQualifiedName()),
                true),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(ConnectBridge.class).getQualifiedName()), false),
                toJniName(String.valueOf(Reflection.getOrCreateKotlinClass(OlaErrorL3.class).getQualifiedName()), false)};
        int next = callState + 95;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return names;
    }

    private static void decodeBytes(short base, int lengthOffset, short start, Object[] out) {
        // Each output byte is the previous value plus the next data byte plus 18, starting from 89
        // - base. Example: base 80, lengthOffset 7, data[start + 4] = 3 gives bytes {9, 30}.
        int value = 89 - base;
        byte[] data = encodedBytes;
        int position = start + 4;
        // The output has 9 - lengthOffset bytes. A lengthOffset of 9 or more leaves no room for
        // the first store at index 0 and throws.
        byte[] result = new byte[9 - lengthOffset];
        int last = 8 - lengthOffset;
        int index = 0;
        // A null table shifts the start value by last + 18 and skips one position. With
        // lengthOffset 8, no table byte is read, so a one-byte result is still produced.
        if (data == null) {
            value = value + last + 18;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte form of the String constructor maps each byte to a char in 0..255,
                // with no charset involved.
                out[0] = new String(result, 0);
                return;
            }
            byte step = data[position];
            index++;
            value = value + step + 18;
            position++;
        }
    }

    private static void decodeString(String table, String encoded, String key, char seed, int offset, Object[] out) {
        try {
            // A null key or table passes this step but throws NullPointerException at the length
            // reads below. A null encoded string throws the same way at encodedChars.length.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] encodedChars;
            if (encoded != null) {
                stringCounter = (stringState + 121) % 128;
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = null;
            }
            char[] tableChars;
            if (table != null) {
                tableChars = table.toCharArray();
                stringState = (stringCounter + 77) % 128;
            } else {
                tableChars = null;
            }
            LetterSlot state = new LetterSlot();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The seed and offset change only the copies, so the caller's key and table stay
            // untouched.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            // state.slot is both the loop index and the input the reflected calls read, so it
            // advances only at the end of each pass.
            state.slot = 0;
            while (state.slot < length) {
                stringState = (stringCounter + 89) % 128;
                char mixed;
                int second;
                try {
                    // Each Method is looked up in the shared cache first. On a miss,
                    // ClassResolver.resolve gets arguments built from platform calls on constant
                    // inputs, and the result is stored under the same key so later passes skip
                    // resolution.
                    Map methods = ClassResolver.cache;
                    Object firstIndexMethod = methods.get(-960220239);
                    if (firstIndexMethod == null) {
                        firstIndexMethod = ((Class) ClassResolver.resolve(28494 - AndroidCharacter.getMirror('0'),
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                32 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", Object.class);
                        methods.put(-960220239, firstIndexMethod);
                    }
                    // The reflected calls compute first and second from state. first indexes
                    // tableCopy, and second indexes both keyCopy and tableCopy, so both must fall
                    // inside those arrays.
                    int first = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});
                    Object secondIndexMethod = methods.get(-935421739);
                    if (secondIndexMethod == null) {
                        secondIndexMethod = ((Class) ClassResolver.resolve(15851 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                37 - TextUtils.getOffsetBefore("", 0))).getMethod("", Object.class);
                        methods.put(-935421739, secondIndexMethod);
                    }
                    second = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});

                    // slot % 4 reads keyCopy[0..3], so the key needs at least four chars.
                    int keyProduct = keyCopy[state.slot % 4] * 32718;
                    char tableChar = tableCopy[first];
                    Object stepMethod = methods.get(627531266);
                    if (stepMethod == null) {
                        Class stepClass = (Class) ClassResolver.resolve(MotionEvent.axisFromString("") + 38792,
                                (char) TextUtils.getTrimmedLength(""), (ViewConfiguration.getEdgeSlop() >> 16) + 28);
                        stepMethod = stepClass.getMethod("", Object.class, int.class, int.class);
                        methods.put(627531266, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{state, keyProduct, (int) tableChar});

                    int secondProduct = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    Object mixMethod = methods.get(-1548294075);
                    if (mixMethod == null) {
                        int classId = 11670 - TextUtils.getOffsetAfter("", 0);
                        char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class mixClass = (Class) ClassResolver.resolve(classId, classKey,
                                38 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        mixMethod = mixClass.getMethod("", int.class, int.class);
                        methods.put(-1548294075, mixMethod);
                    }
                    // The mix result is written back into tableCopy[second], so the table changes
                    // from one position to the next. Each char depends on all earlier passes, so
                    // decoding must run in order from position 0.
                    tableCopy[second] = (Character) ((Method) mixMethod).invoke(null,
                            new Object[]{secondProduct, (int) secondTableChar});
                    // Whatever char is left in state.letter after these calls becomes both the new
                    // key entry and the stream char for this position.
                    mixed = keyCopy[second] = state.letter;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int position = state.slot;
                // The result is the stream char XOR the encoded char XOR the three masks, cut to
                // 16 bits. An empty encoded string skips the loop and yields "".
                decoded[position] = (char) (int) (mixed ^ encodedChars[position] ^ (streamMaskLong ^ 0x51b9e4ad17153535L)
                        ^ (int) (streamMaskInt ^ 0x51b9e4ad17153535L) ^ (char) (int) (streamMaskChar ^ 0x51b9e4ad17153535L));
                state.slot = position + 1;
            }
            String result = new String(decoded);
            int next = stringCounter + 67;
            stringState = next % 128;
            if (next % 2 == 0) {
                int trap = 69 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes pairs of ints as 64-bit blocks in a 16-round Feistel network keyed by blockKeys.
    private static void decodeBlocks(int[] data, int length, Object[] out) {
        try {
            // result holds two chars per input int, but only the first length chars are returned
            // at the end.
            WordState state = new WordState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] keys = blockKeys;
            // This first pass only supplies keyCount. The second pass below repeats the same
            // reflected transform, and its output is what gets copied into roundKeys.
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                stringState = (stringCounter + 23) % 128;
                for (int i = 0; i < count; i++) {
                    int key = keys[i];
                    try {
                        Map methods = ClassResolver.cache;
                        Object method = methods.get(-778833248);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 723,
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13201),
                                    KeyEvent.normalizeMetaState(0) + 33)).getMethod("", int.class);
                            methods.put(-778833248, method);
                        }
                        transformed[i] = (Integer) ((Method) method).invoke(null, new Object[]{key});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                keys = transformed;
            }
            // A null blockKeys skips both passes and throws NullPointerException here.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = blockKeys;
            if (source != null) {
                int count = source.length;
                int[] transformed = new int[count];
                for (int i = 0; i < count; i++) {
                    stringState = (stringCounter + 103) % 128;
                    int key = source[i];
                    try {
                        Map methods = ClassResolver.cache;
                        Object method = methods.get(-778833248);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ClassResolver.resolve(724
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    (char) (13202 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0') + 34)).getMethod("", int.class);
                            methods.put(-778833248, method);
                        }
                        transformed[i] = (Integer) ((Method) method).invoke(null, new Object[]{key});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.word0 = 0;
            while (state.word0 < data.length) {
                int index = state.word0;
                int word = data[index];
                // low is an unsigned 16-bit char, so (high << 16) + low rebuilds the original int.
                // Example: 0x00010002 splits into 1 and 2 and rejoins as 0x00010002.
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                // Reads data[index + 1], so a data array of odd length throws on its last word.
                char nextHigh = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char nextLow = block[3] = (char) data[index];
                state.left = (high << 16) + low;
                state.right = (nextHigh << 16) + nextLow;
                // permuteKeys runs on the persistent roundKeys array before and after every block,
                // so its effect carries over from one block to the next.
                WordState.permuteKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with roundKeys[round] and passes the result
                    // through mixWord. The reflected call then derives the new right half, and the
                    // old right half moves to the left.
                    int mixed = WordState.mixWord(state.left ^= roundKeys[round]);
                    int output;
                    try {
                        Map methods = ClassResolver.cache;
                        Object method = methods.get(756478215);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ClassResolver.resolve((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 10937,
                                    (char) (33776 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    32 - Color.alpha(0)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            methods.put(756478215, method);
                        }
                        output = (Integer) ((Method) method).invoke(null, new Object[]{state, mixed, state, state});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = output;
                }
                // After 16 rounds, the last swap is undone and the halves are XORed with
                // roundKeys[16] and roundKeys[17].
                int left = state.left;
                int right = state.left = state.right;
                state.right = left;
                int finalRight = left ^ roundKeys[16];
                state.right = finalRight;
                int finalLeft = right ^ roundKeys[17];
                state.left = finalLeft;
                // Each 32-bit half is split back into two chars, high part first.
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                WordState.permuteKeys(roundKeys);
                // The four chars of the block at word0 land in result[2 * word0] through result[2
                // * word0 + 3].
                int position = state.word0;
                result[position * 2] = block[0];
                result[position * 2 + 1] = block[1];
                result[position * 2 + 2] = block[2];
                result[position * 2 + 3] = block[3];
                try {
                    Map methods = ClassResolver.cache;
                    Object method = methods.get(-756737430);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0) + 3938,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 59 - Color.alpha(0)))
                                .getMethod("", Object.class, Object.class);
                        methods.put(-756737430, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, state});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length must not exceed result's size, or the String constructor throws.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces encodedBytes with an empty, non-null array, so decodeBytes no longer takes its null
     * branch.
     */
    public static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedSeed = 221;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked exceptions pass as they are. The
        // RuntimeException return type lets callers write "throw rethrow(x)" to end the path,
        // although the method never returns normally.
        throw (T) thrown;
    }
}
