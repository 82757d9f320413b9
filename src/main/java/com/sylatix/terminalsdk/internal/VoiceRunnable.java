/*
 * Static helpers that run a 16-round Feistel block routine over a shared set of four substitution
 * boxes and rebuild Strings from packed chars or bytes. The string routines hand their result back
 * through out[0] of a caller-supplied array. Their per-character mapping and index bookkeeping
 * happen in methods found by reflection through ClassResolver and cached in ClassResolver.cache
 * under fixed integer keys. Every method also steps the static counters stateA/stateB or
 * scratchIndexA/scratchIndexB modulo 128, so all callers share that state with no synchronization.
 * Any failure inside a reflected call is unwrapped to its cause and rethrown unchecked.
 */
package com.sylatix.terminalsdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.l.FeistelKey;
import com.s.l.IndexTriple;
import com.s.l.SegmentState;
import com.support.reflect.ClassResolver;
import java.lang.reflect.Method;
import java.util.Map;

public class VoiceRunnable {
    /**
     * Source bytes for decodeBytes, which reads them from offset+4 onward; initStatics sets the
     * array.
     */
    private static byte[] encodedStrings = null;
    private static int initialOffset = 0;
    /**
     * Scratch counters kept in 0..127 by the string routines; each step sets one from the other
     * plus a constant, mod 128.
     */
    private static int scratchIndexA = 0;
    private static int scratchIndexB = 1;
    /**
     * Counters stepped modulo 128 by roundFunction, processBlock and reverseInPlace; the static
     * block sets them to 0 and 1.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed as the second int argument to the reflected char-mapping method in decryptChars.
     */
    private static int keyConstant;
    /**
     * Raw substitution table for decryptString, which maps every entry through a reflected call
     * into a fresh copy on each call; this array itself is never written after this block.
     */
    private static char[] cipherTable;
    /**
     * Start value that decryptString maps through the same reflected call to get keyValue, the row
     * width used when indexing the table.
     */
    private static char marker;

    static {
        // Runs first so encodedStrings exists before any decode; the counters assigned next are
        // not touched by initStatics.
        initStatics();
        stateA = 0;
        stateB = 1;
        keyConstant = 749053548;
        cipherTable = new char[]{
            0xD45A, 0xD455, 0xD7AE, 0xD41D, 0xD443, 0xD45C, 0xD449, 0xD7A9,
            0xD445, 0xD448, 0xD46F, 0xD457, 0xD464, 0xD456, 0xD446, 0xD7AA,
            0xD451, 0xD444, 0xD458, 0xD41E, 0xD450, 0xD45B, 0xD454, 0xD442,
            0xD45D, 0xD7A8, 0xD45F, 0xD452, 0xD41F, 0xD453, 0xD406, 0xD440,
            0xD7AB, 0xD459, 0xD447, 0xD45E
        };
        marker = 0xE1AC;
    }

    // Round function: mixes the four bytes of the block through the four substitution boxes.
    public static int roundFunction(int block) {
        // With the initial stateB of 1, stateA becomes 114, then next is 209 and stateB becomes
        // 81.
        stateA = (stateB + 113) % 128;
        // The unsigned shift already yields 0..255 for the top byte, so no mask is needed; for
        // block 0x11223344 the four indexes are 0x11, 0x22, 0x33 and 0x44.
        int a = FeistelKey.shared.sBoxes[0][block >>> 24];
        int b = FeistelKey.shared.sBoxes[1][(block >>> 16) & 0x000000ff];
        int c = FeistelKey.shared.sBoxes[2][(block >>> 8) & 0x000000ff];
        int d = FeistelKey.shared.sBoxes[3][block & 0x000000ff];
        // The result is ((S0[a] + S1[b]) ^ S2[c]) + S3[d], with int additions wrapping on
        // overflow.
        int result = (a + b) ^ c;
        result += d;
        int next = stateA + 95;
        stateB = next % 128;
        if ((next % 2) == 0) { int i = 0; int z = 2 / i; }
        return result;
    }

    // Runs 16 Feistel rounds over the block held in pt; the key schedule is reversed around the
    // rounds when forward is false.
    public static int[] processBlock(char[] pt, int[] key, boolean forward) {
        // Steps the shared counters the same way as roundFunction, so calls interleave on one
        // state.
        int step = stateA + 9;
        stateB = step % 128;
        int r;
        int l;
        if ((step % 2) == 0) {
            l = ((int) pt[0]) >>> 88 >> pt[0];
            r = ((int) pt[3] * 97) >>> pt[4];
            if (!forward) { reverseInPlace(key); }
        } else {
            // Packs the four 16-bit chars into two 32-bit halves; pt {0x0001, 0x0002, 0x0003,
            // 0x0004} gives l = 0x00010002 and r = 0x00030004.
            l = (pt[0] << 16) + pt[1];
            r = (pt[2] << 16) + pt[3];
            // Reversing the schedule turns key[i] into the original entry 17 - i for an 18-entry
            // key, so the rounds use entries 17 down to 2 and the final step uses 0 and 1, running
            // the cipher backwards.
            if (!forward) { reverseInPlace(key); }
        }
        // Each round whitens the left half with key[i], feeds it to roundFunction, and swaps
        // halves; the key therefore needs at least 18 entries, 0..15 here and 16 and 17 below.
        for (int i = 0; i < 16; i++) {
            int temp = l ^ key[i];
            l = r ^ roundFunction(temp);
            r = temp;
        }
        int[] result = new int[2];
        // Undoes the last swap and whitens with the two final entries; result[0] takes the right
        // half.
        result[0] = r ^ key[17];
        result[1] = l ^ key[16];
        // Overwrites pt in place with the output block, high chars first, so callers see the
        // result both here and in the returned pair.
        pt[0] = (char) (result[0] >>> 16);
        pt[1] = (char) (result[0]);
        pt[2] = (char) (result[1] >>> 16);
        pt[3] = (char) (result[1]);
        // Reverses the schedule again so the caller's key array is left in its original order
        // after decrypting.
        if (!forward) {
            int tail = stateA + 41;
            stateB = tail % 128;
            int parity = tail % 2;
            reverseInPlace(key);
            if (parity == 0) { throw null; }
        }
        stateB = (stateA + 29) % 128;
        return result;
    }

    // Rebuilds a short string from the packed byte table.
    private static void decodeBytes(short shift, int offset, byte length, Object[] out) {
        // The first output byte is shift + 65, truncated to a byte when stored.
        int value = shift + 65;
        byte[] encoded = encodedStrings;
        // Each later byte reads encodedStrings starting at offset + 4, so offset + 4 plus 8 -
        // length bytes must lie within the array.
        int encodedIndex = offset + 4;
        // Produces 9 - length bytes; length 8 gives one byte, and with shift 0 that byte is 65.
        byte[] buffer = new byte[9 - length];
        int last = 8 - length;
        int index;
        if (encoded == null) {
            value = last + encodedIndex + 18;
            encodedIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor widens each byte unsigned into a char 0..255 with a zero
                // high byte.
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            // Each byte is the previous value plus the next source byte plus 18, so the source
            // holds deltas, not characters.
            value = value + encoded[encodedIndex] + 18;
            encodedIndex++;
        }
    }

    /**
     * Reverses the array in place and steps stateA/stateB; processBlock calls it before and after
     * decrypting so the key schedule is turned around and restored.
     */
    public static void reverseInPlace(int[] values) {
        int seed = stateA + 55;
        stateB = seed % 128;
        int i = seed % 2 == 0 ? 1 : 0;
        while (i < (values.length / 2)) {
            int step = stateB + 89;
            stateA = step % 128;
            if (step % 2 != 0) {
                int i2 = values[i];
                values[i] = values[values.length - i >> 1];
                values[values.length * i] = i2;
                i += 68;
                continue;
            }
            int i3 = values[i];
            // Swaps values[i] with its mirror; for 18 entries the pairs run 0↔17, 1↔16 … 8↔9, and
            // a middle element of an odd-length array stays put.
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = i3;
            i++;
        }
    }

    // Shifts each char by the key through reflected helpers, then optionally rotates and reverses the result.
    private static void decryptChars(boolean reverse, String input, int key, int length, int shift, Object[] out) {
        try {
            // A null input stays null here and only gets past the loop when length is 0 and shift
            // is 0.
            scratchIndexA = (scratchIndexB + 27) % 128;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            IndexTriple indexes = new IndexTriple();
            char[] result = new char[length];
            indexes.first = 0;
            Throwable failure;
            // The loop moves on only through indexes.first, which this method sets to 0 but never
            // advances, so the reflected call keyed 450743241 must change it for the loop to end.
            decode: while (true) {
                int pos = indexes.first;
                if (pos >= length) {
                    // Rotates left by shift; "abcde" with shift 2 becomes "cdeab", and shift must
                    // not exceed length or arraycopy throws.
                    if (shift > 0) {
                        indexes.shift = shift;
                        char[] tmpChar = new char[length];
                        System.arraycopy(result, 0, tmpChar, 0, length);
                        int tail = indexes.shift;
                        System.arraycopy(tmpChar, 0, result, length - tail, tail);
                        int head = indexes.shift;
                        System.arraycopy(tmpChar, head, result, 0, length - head);
                    }
                    // Reverses the rotated text, so "cdeab" becomes "baedc"; the same reflected
                    // call keyed 450743241 must advance indexes.first here too.
                    if (reverse) {
                        scratchIndexB = (scratchIndexA + 91) % 128;
                        char[] reversed = new char[length];
                        indexes.first = 0;
                        while (true) {
                            int pos2 = indexes.first;
                            if (pos2 >= length) {
                                result = reversed;
                                break;
                            }
                            scratchIndexA = (scratchIndexB + 23) % 128;
                            reversed[pos2] = result[(length - pos2) - 1];
                            try {
                                Object[] objArr = new Object[2];
                                objArr[1] = indexes;
                                objArr[0] = indexes;
                                Map map = ClassResolver.cache;
                                // This key is shared with the lookup in the main loop below, so
                                // whichever site runs first caches the (Object, Object) method for
                                // both.
                                Object obj = map.get(450743241);
                                if (obj == null) {
                                    obj = ((Class) ClassResolver.resolve(31150 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) Color.argb(0, 0, 0, 0), 25 - ImageFormat.getBitsPerPixel(0)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(450743241, obj);
                                }
                                ((Method) obj).invoke(null, objArr);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                scratchIndexB = (scratchIndexA + 67) % 128;
                // Adds key to the input char with char wraparound; indexes.current keeps the
                // original char for the reflected helpers.
                char shifted = result[pos] = (char) (key + (indexes.current = inputChars[pos]));
                int offset = keyConstant;
                Map map;
                char mapped;
                try {
                    Object[] objArr = new Object[2];
                    // The reflected method takes (shifted char as int, keyConstant) and returns
                    // the final char.
                    objArr[1] = offset;
                    objArr[0] = (int) shifted;
                    map = ClassResolver.cache;
                    Object obj = map.get(1278664714);
                    if (obj == null) {
                        Class resolved = (Class) ClassResolver.resolve(21276 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 26);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        obj = resolved.getMethod("", types);
                        map.put(1278664714, obj);
                    }
                    // The boxed return is unboxed to char; a non-Character result fails with
                    // ClassCastException and leaves through the outer catch.
                    mapped = (Character) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                result[pos] = mapped;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = indexes;
                    objArr2[0] = indexes;
                    Object obj2 = map.get(450743241);
                    if (obj2 == null) {
                        obj2 = ((Class) ClassResolver.resolve(31150 - KeyEvent.getDeadChar(0, 0),
                                (char) (Color.rgb(0, 0, 0) + 16777216),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26))
                                .getMethod("", Object.class, Object.class);
                        map.put(450743241, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr2);
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Reflective invoke wraps errors from the target, so the cause, when present, is
            // rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // The inner throws land here too and leave unchanged, unchecked, so the method needs
            // no throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // Decodes char pairs against the substitution table, then removes the XOR mask.
    private static void decryptString(String input, byte shift, int length, Object[] out) {
        try {
            Object source;
            if (input != null) {
                // A null input is carried through as null and fails on first indexing unless
                // length is 0.
                source = input.toCharArray();
                scratchIndexA = (scratchIndexB + 61) % 128;
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            SegmentState state = new SegmentState();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Maps each table entry through the reflected int-to-char method keyed 2069523230
                // into a new array, leaving cipherTable as it was.
                if (table != null) {
                    int tableLength = table.length;
                    char[] copy = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char orig = table[i];
                        char mapped;
                        try {
                            Object[] objArr = {(int) orig};
                            Map map = ClassResolver.cache;
                            Object obj = map.get(2069523230);
                            if (obj == null) {
                                obj = ((Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 32824,
                                        (char) (Drawable.resolveOpacity(0, 0) + 3326),
                                        36 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                map.put(2069523230, obj);
                            }
                            mapped = (Character) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        copy[i] = mapped;
                    }
                    table = copy;
                }
                // The same cached method maps marker into keyValue, which serves as the row width
                // in every table index below.
                char startKey = marker;
                char keyValue;
                try {
                    Object[] objArr = {(int) startKey};
                    Map map = ClassResolver.cache;
                    Object obj = map.get(2069523230);
                    if (obj == null) {
                        obj = ((Class) ClassResolver.resolve((ViewConfiguration.getTouchSlop() >> 8) + 32824,
                                (char) (android.os.Process.getGidForName("") + 3327),
                                Gravity.getAbsoluteGravity(0, 0) + 36)).getMethod("", int.class);
                        map.put(2069523230, obj);
                    }
                    keyValue = (Character) ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                char[] result = new char[length];
                int pairedLength;
                // Odd lengths decode the last char alone by subtracting shift; length 5 leaves
                // pairs (0,1) and (2,3) and sets result[4] from chars[4].
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Length 0 or 1 skips pair decoding, leaving only the trailing char and the XOR
                // step.
                if (pairedLength > 1) {
                    state.begin = 0;
                    scratchIndexA = (scratchIndexB + 93) % 128;
                    while (true) {
                        int pos = state.begin;
                        if (pos >= pairedLength) {
                            break;
                        }
                        char first = chars[pos];
                        state.tag = first;
                        char second = chars[pos + 1];
                        state.rightChar = second;
                        // A pair of equal chars skips the table and only has shift subtracted from
                        // each; a negative byte shift adds instead.
                        if (first == second) {
                            scratchIndexB = (scratchIndexA + 99) % 128;
                            result[pos] = (char) (first - shift);
                            pos++;
                            result[pos] = (char) (second - shift);
                        } else {
                            Map map;
                            int row;
                            try {
                                // state.mid, count, end and total are read below but are filled
                                // only by the reflected calls, which get state and keyValue in
                                // these slots.
                                Object[] objArr = new Object[13];
                                objArr[12] = state;
                                objArr[11] = (int) keyValue;
                                objArr[10] = state;
                                objArr[9] = state;
                                objArr[8] = (int) keyValue;
                                objArr[7] = state;
                                objArr[6] = state;
                                objArr[5] = (int) keyValue;
                                objArr[4] = state;
                                objArr[3] = state;
                                objArr[2] = (int) keyValue;
                                objArr[1] = state;
                                objArr[0] = state;
                                map = ClassResolver.cache;
                                Object obj = map.get(1750855978);
                                if (obj == null) {
                                    Class resolved = (Class) ClassResolver.resolve(20199 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (16163 - TextUtils.getOffsetAfter("", 0)),
                                            20 - ExpandableListView.getPackedPositionType(0L));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    obj = resolved.getMethod("", types);
                                    map.put(1750855978, obj);
                                }
                                row = (Integer) ((Method) obj).invoke(null, objArr);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            int total = state.total;
                            // When the returned value matches state.total, a second reflected call
                            // supplies the first column and the second char comes from row
                            // state.count at column state.total.
                            if (row == total) {
                                scratchIndexA = (scratchIndexB + 27) % 128;
                                int column;
                                try {
                                    Object[] objArr = new Object[11];
                                    objArr[10] = state;
                                    objArr[9] = (int) keyValue;
                                    objArr[8] = state;
                                    objArr[7] = (int) keyValue;
                                    objArr[6] = (int) keyValue;
                                    objArr[5] = state;
                                    objArr[4] = state;
                                    objArr[3] = (int) keyValue;
                                    objArr[2] = (int) keyValue;
                                    objArr[1] = state;
                                    objArr[0] = state;
                                    Object obj = map.get(469708387);
                                    if (obj == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class resolved = (Class) ClassResolver.resolve((packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1) + 10561,
                                                (char) ((android.os.Process.myTid() >> 22) + 48050),
                                                KeyEvent.normalizeMetaState(0) + 16);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        obj = resolved.getMethod("", types);
                                        map.put(469708387, obj);
                                    }
                                    column = (Integer) ((Method) obj).invoke(null, objArr);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                int op = state.count * keyValue + state.total;
                                int position = state.begin;
                                // Every index has the form row * keyValue + column, so the mapped
                                // table is read as rows of keyValue entries and each must stay in
                                // range.
                                result[position] = table[column];
                                result[position + 1] = table[op];
                            } else {
                                int side = state.mid;
                                int size = state.count;
                                // When mid equals count, end and total are both replaced through
                                // a_2.A before indexing, and the new values are kept in state.
                                if (side == size) {
                                    int extra = state.end = com.fasterxml.jackson.databind.util.a_2.A(state.end,
                                            keyValue, 1, keyValue);
                                    int newTotal = state.total = com.fasterxml.jackson.databind.util.a_2.A(total, keyValue,
                                            1, keyValue);
                                    int position = state.begin;
                                    result[position] = table[side * keyValue + extra];
                                    result[position + 1] = table[size * keyValue + newTotal];
                                } else {
                                    // Otherwise the second char is taken from row count at column
                                    // end and the first from row mid at column total.
                                    int op = size * keyValue + state.end;
                                    int position = state.begin;
                                    result[position] = table[side * keyValue + total];
                                    result[position + 1] = table[op];
                                }
                            }
                        }
                        state.begin += 2;
                    }
                }
                // Removes the 0x359a mask from every char, including the trailing and equal-pair
                // ones; 0x3599 becomes 0x0003.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                String decoded = new String(result);
                int check = scratchIndexB + 105;
                scratchIndexA = check % 128;
                if (check % 2 != 0) {
                    throw null;
                }
                out[0] = decoded;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Called from the static block before anything else; sets the source array to empty and
     * initialOffset to 193.
     */
    public static void initStatics() {
        encodedStrings = new byte[]{};
        initialOffset = 193;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Erasure makes the cast unchecked, so any Throwable, checked or not, escapes undeclared;
        // the RuntimeException return type only lets callers write throw rethrowUnchecked(th),
        // since this method never returns.
        throw (T) throwable;
    }
}
