package com.stripe.cots.aidlservice;

import android.app.Service;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fasterxml.jackson.databind.util.a_2;
import com.shared.loader.DynamicLoader;
import com.shared.cipher.CipherState;
import java.lang.reflect.Method;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCotsService extends Service {
    private static byte[] encodedBlobA = null;
    private static int cursorA;
    private static int cursorB = 1;
    private static int keyBase;
    private static byte[] dataTable;
    private static int lastResult;
    private static int registerSeed;
    private static long storedLong;
    private static char[] charTable;
    private static char keyChar;

    @Nullable
    private final String tag = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();

    private Deferred<AidlRpcRawMessageHandler> deferredHandler;

    // Builds a string from the shared byte table, each byte stepping the running key.
    private static void decodeTableString(short start, byte seed, int offset, Object[] out) {
        // The read index counts up from 1826 minus offset, so a larger offset starts the walk
        // earlier in the table.
        int idx = 1826 - offset;
        byte[] table = dataTable;
        int key = seed + 44;
        // The output holds 253 minus start bytes. For example, start 248 gives 5 bytes, and the
        // loop stops once the byte at position 252 minus start has been written.
        byte[] result = new byte[253 - start];
        int limit = 252 - start;
        decode: {
            int entry;
            int pos;
            // With no table, the loop still runs and fills every position by subtracting the same
            // step each time, because entry stays at limit.
            if (table == null) {
                entry = limit;
                pos = 0;
            } else {
                int current = 0;
                // The first output byte is the seed plus 44 itself. Table bytes only affect the
                // bytes after it.
                result[current] = (byte) key;
                pos = current + 1;
                if (current == limit) {
                    break decode;
                }
                entry = table[idx];
            }
            while (true) {
                // Each step subtracts the table byte plus one from the key. The key is an int, so
                // only its low eight bits reach the output.
                key = key + -entry - 1;
                idx++;
                int current = pos;
                result[current] = (byte) key;
                pos = current + 1;
                if (current == limit) {
                    break;
                }
                entry = table[idx];
            }
        }
        // The high byte of every char is set to 0, so each output char is one byte from the result
        // array.
        out[0] = new String(result, 0);
    }

    /**
     * Runs a small interpreter over an opcode list decoded from the table. The result is whatever
     * object it holds when it reaches the return case.
     */
    public static final AidlRpcRawMessageHandler access$getAidlRpcRawMessageHandler(AbstractCotsService service) {
        try {
            Interpreter interpreter = new Interpreter(service);
            int base = AbstractCotsService.keyBase;
            byte[] table = AbstractCotsService.dataTable;
            byte seed = (byte) table[119];
            short offset = (short) table[39];
            Object[] out = new Object[1];
            // Both strings must be decoded before the reflective split below, because one is the
            // receiver and the other is the argument.
            decodeTableString((short) (base - 4), seed, offset, out);
            int pc = 0;
            String text = (String) out[0];
            byte seed1 = (byte) table[39];
            Object[] out1 = new Object[1];
            decodeTableString((short) (base | 0x58), seed1, (short) (seed1 | 0x659), out1);
            String argument = (String) out1[0];
            Throwable failure;
            decode: {
                short classOffset;
                Object[] parts;
                try {
                    Object[] args = {argument};
                    byte seed2 = (byte) table[668];
                    classOffset = (short) 1625;
                    Object[] out2 = new Object[1];
                    decodeTableString((short) (base | 0x49), seed2, classOffset, out2);
                    // The same class is loaded again below as the parameter type, so the two
                    // decodes must stay identical.
                    Class<?> targetClass = Class.forName((String) out2[0]);
                    byte seed3 = (byte) table[1319];
                    Object[] out3 = new Object[1];
                    decodeTableString((short) 248, seed3, (short) 1610, out3);
                    String methodName = (String) out3[0];
                    byte seed4 = (byte) table[668];
                    Class[] parameterTypes = new Class[1];
                    Object[] out4 = new Object[1];
                    decodeTableString((short) (base | 0x49), seed4, classOffset, out4);
                    parameterTypes[0] = Class.forName((String) out4[0]);
                    // Any reflection failure here is saved, and then its cause is rethrown in its
                    // place after the block.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(text, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Each part is converted to an opcode for the interpreter.
                int[] opcodes = new int[parts.length];
                int n = 0;
                while (true) {
                    if (n < parts.length) {
                        Object part = parts[n];
                        int opcode;
                        try {
                            Object[] args = {part};
                            int base1 = AbstractCotsService.keyBase;
                            byte[] table1 = AbstractCotsService.dataTable;
                            byte seed2 = (byte) table1[668];
                            short converterOffset = (short) 1606;
                            Object[] out2 = new Object[1];
                            decodeTableString((short) (base1 | 0x48), seed2, converterOffset, out2);
                            Class<?> converterClass = Class.forName((String) out2[0]);
                            byte seed3 = (byte) (table1[255] + 1);
                            Object[] out3 = new Object[1];
                            decodeTableString((short) (base1 | 0x52), seed3, (short) 1590, out3);
                            String converterName = (String) out3[0];
                            byte seed4 = (byte) table1[668];
                            Class[] parameterTypes = new Class[1];
                            Object[] out4 = new Object[1];
                            decodeTableString((short) (base1 | 0x49), seed4, classOffset, out4);
                            parameterTypes[0] = Class.forName((String) out4[0]);
                            // The converter is invoked as a static method, which is why the
                            // receiver is null.
                            Object converted = converterClass.getMethod(converterName, parameterTypes).invoke(null, args);
                            byte seed5 = (byte) table1[668];
                            Object[] out5 = new Object[1];
                            decodeTableString((short) (base1 | 0x48), seed5, converterOffset, out5);
                            Class<?> convertedClass = Class.forName((String) out5[0]);
                            byte seed6 = (byte) table1[1301];
                            Object[] out6 = new Object[1];
                            decodeTableString((short) (base1 | 0x51), seed6, (short) 1584, out6);
                            // The unboxing cast assumes the converted object reports an Integer.
                            // Any other type goes to the failure path.
                            opcode = (Integer) convertedClass.getMethod((String) out6[0], null).invoke(converted, null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        opcodes[n] = opcode;
                        n++;
                        continue;
                    }
                    // Each pass runs one opcode. A negative result selects the host action, and
                    // every other result just moves to the next slot.
                    while (true) {
                        int next = pc + 1;
                        try {
                            // Jump cases set pc directly and continue, which skips the usual pc =
                            // next step.
                            switch (interpreter.execute(opcodes[pc])) {
                                case -14:
                                    pc = 26;
                                    continue;
                                case -13:
                                    {
                                        // Opcode 26 leaves a value in intResult, and the branch
                                        // taken depends on it.
                                        interpreter.execute(26);
                                        if (interpreter.intResult != 5) {
                                            pc = 1;
                                            continue;
                                        }
                                        pc = 20;
                                        continue;
                                    }
                                case -12:
                                    {
                                        // Setting intArgument to 1 before opcodes 1 and 2 puts the
                                        // service object in objectResult.
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
                                        // The service's hash code is passed on as the next integer
                                        // argument.
                                        interpreter.intArgument = interpreter.objectResult.hashCode();
                                        interpreter.execute(13);
                                        break;
                                    }
                                case -11:
                                    {
                                        interpreter.execute(9);
                                        // The interpreter supplies the throwable itself, so this
                                        // case ends the method by throwing it.
                                        throw (Throwable) interpreter.objectResult;
                                    }
                                case -10:
                                    pc = 27;
                                    continue;
                                case -9:
                                    pc = 29;
                                    continue;
                                case -8:
                                    {
                                        interpreter.execute(44);
                                        if (interpreter.intResult == 0) {
                                            pc = 18;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(15);
                                        // The value is stored in a static field, so later calls on
                                        // any instance see the most recent one.
                                        lastResult = interpreter.intResult;
                                        break;
                                    }
                                case -6:
                                    {
                                        interpreter.intArgument = registerSeed;
                                        interpreter.execute(13);
                                        break;
                                    }
                                case -5:
                                    {
                                        interpreter.execute(9);
                                        // Returning here is the only normal exit from the loop.
                                        return (AidlRpcRawMessageHandler) interpreter.objectResult;
                                    }
                                case -4:
                                    pc = 9;
                                    continue;
                                case -3:
                                    pc = 7;
                                    continue;
                                case -2:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
                                        // The service's own getter supplies the handler that the
                                        // interpreter stores through opcode 3.
                                        interpreter.objectArgument = ((AbstractCotsService) interpreter.objectResult).getAidlRpcRawMessageHandler();
                                        interpreter.execute(3);
                                        break;
                                    }
                                case -1:
                                    pc = 4;
                                    continue;
                                default:
                                    break;
                            }
                            pc = next;
                        } catch (Throwable e) {
                            // Only failures inside the guarded range are handed back to the interpreter.
                            if (next < 22 || next > 26) {
                                throw e;
                            }
                            interpreter.objectArgument = e;
                            interpreter.execute(31);
                            pc = 19;
                        }
                    }
                }
            }
            // Unwraps reflection wrappers so callers see the underlying throwable whenever one is
            // present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is passed through rethrow$, so this method declares
            // no checked exceptions.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Has the same structure as the handler accessor, but its jump targets are shifted by one and
     * it returns the stored Deferred field.
     */
    public static final Deferred access$getDeferredHandler$p(AbstractCotsService service) {
        try {
            Interpreter interpreter = new Interpreter(service);
            byte[] table = AbstractCotsService.dataTable;
            byte seed = (byte) table[119];
            Object[] out = new Object[1];
            // The fixed start 157 gives a 96-byte program string, which is longer than the one
            // used by the handler accessor.
            decodeTableString((short) 157, seed, (short) (seed | 0x5e), out);
            int pc = 0;
            String text = (String) out[0];
            int base = AbstractCotsService.keyBase;
            byte seed1 = (byte) table[39];
            Object[] out1 = new Object[1];
            decodeTableString((short) (base | 0x58), seed1, (short) (seed1 | 0x659), out1);
            String argument = (String) out1[0];
            Throwable failure;
            decode: {
                short classOffset;
                Object[] parts;
                try {
                    Object[] args = {argument};
                    byte seed2 = (byte) table[668];
                    classOffset = (short) 1625;
                    Object[] out2 = new Object[1];
                    decodeTableString((short) (base | 0x49), seed2, classOffset, out2);
                    Class<?> targetClass = Class.forName((String) out2[0]);
                    byte seed3 = (byte) table[1319];
                    Object[] out3 = new Object[1];
                    decodeTableString((short) 248, seed3, (short) 1610, out3);
                    String methodName = (String) out3[0];
                    byte seed4 = (byte) table[668];
                    Class[] parameterTypes = new Class[1];
                    Object[] out4 = new Object[1];
                    decodeTableString((short) (base | 0x49), seed4, classOffset, out4);
                    parameterTypes[0] = Class.forName((String) out4[0]);
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(text, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Each part is converted to an opcode for the interpreter.
                int[] opcodes = new int[parts.length];
                int n = 0;
                while (true) {
                    if (n < parts.length) {
                        Object part = parts[n];
                        int opcode;
                        try {
                            Object[] args = {part};
                            int base1 = AbstractCotsService.keyBase;
                            byte[] table1 = AbstractCotsService.dataTable;
                            byte seed2 = (byte) table1[668];
                            short converterOffset = (short) 1606;
                            Object[] out2 = new Object[1];
                            decodeTableString((short) (base1 | 0x48), seed2, converterOffset, out2);
                            Class<?> converterClass = Class.forName((String) out2[0]);
                            byte seed3 = (byte) (table1[255] + 1);
                            Object[] out3 = new Object[1];
                            decodeTableString((short) (base1 | 0x52), seed3, (short) 1590, out3);
                            String converterName = (String) out3[0];
                            byte seed4 = (byte) table1[668];
                            Class[] parameterTypes = new Class[1];
                            Object[] out4 = new Object[1];
                            decodeTableString((short) (base1 | 0x49), seed4, classOffset, out4);
                            parameterTypes[0] = Class.forName((String) out4[0]);
                            Object converted = converterClass.getMethod(converterName, parameterTypes).invoke(null, args);
                            byte seed5 = (byte) table1[668];
                            Object[] out5 = new Object[1];
                            decodeTableString((short) (base1 | 0x48), seed5, converterOffset, out5);
                            Class<?> convertedClass = Class.forName((String) out5[0]);
                            byte seed6 = (byte) table1[1301];
                            Object[] out6 = new Object[1];
                            decodeTableString((short) (base1 | 0x51), seed6, (short) 1584, out6);
                            opcode = (Integer) convertedClass.getMethod((String) out6[0], null).invoke(converted, null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        opcodes[n] = opcode;
                        n++;
                        continue;
                    }
                    while (true) {
                        int next = pc + 1;
                        try {
                            switch (interpreter.execute(opcodes[pc])) {
                                case -14:
                                    pc = 27;
                                    continue;
                                case -13:
                                    {
                                        interpreter.execute(26);
                                        // This branch tests for zero, while the handler accessor
                                        // tests for 5. Changing the program string means both
                                        // checks need updating.
                                        if (interpreter.intResult != 0) {
                                            pc = 21;
                                            continue;
                                        }
                                        pc = 1;
                                        continue;
                                    }
                                case -12:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
                                        interpreter.intArgument = interpreter.objectResult.hashCode();
                                        interpreter.execute(13);
                                        break;
                                    }
                                case -11:
                                    {
                                        interpreter.execute(9);
                                        throw (Throwable) interpreter.objectResult;
                                    }
                                case -10:
                                    pc = 28;
                                    continue;
                                case -9:
                                    pc = 30;
                                    continue;
                                case -8:
                                    {
                                        interpreter.execute(44);
                                        if (interpreter.intResult == 0) {
                                            pc = 19;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(15);
                                        lastResult = interpreter.intResult;
                                        break;
                                    }
                                case -6:
                                    {
                                        interpreter.intArgument = registerSeed;
                                        interpreter.execute(13);
                                        break;
                                    }
                                case -5:
                                    {
                                        interpreter.execute(9);
                                        return (Deferred) interpreter.objectResult;
                                    }
                                case -4:
                                    pc = 11;
                                    continue;
                                case -3:
                                    pc = 9;
                                    continue;
                                case -2:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
                                        // Reads the private field directly instead of calling a
                                        // getter, so the interpreter receives the raw field value,
                                        // which may be null.
                                        interpreter.objectArgument = ((AbstractCotsService) interpreter.objectResult).deferredHandler;
                                        interpreter.execute(3);
                                        break;
                                    }
                                case -1:
                                    pc = 4;
                                    continue;
                                default:
                                    break;
                            }
                            pc = next;
                        } catch (Throwable e) {
                            // Only failures inside the guarded range are handed back to the interpreter.
                            if (next < 23 || next > 27) {
                                throw e;
                            }
                            interpreter.objectArgument = e;
                            interpreter.execute(31);
                            pc = 20;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Builds a string from the second byte blob, each byte stepping the running key.
    private static void decodeDataString(short start, short length, int seed, Object[] out) {
        byte[] data = encodedBlobA;
        int idx = start + 4;
        // For example, seed 0 makes the first output byte 65.
        int key = seed + 65;
        byte[] result = new byte[length + 2];
        int limit = length + 1;
        int pos;
        // With no blob, the key is derived from limit and idx instead. Any read from the blob
        // would then fail on the second step, unless length is -1.
        if (data == null) {
            pos = 0;
            key = limit + idx + 18;
        } else {
            pos = 0;
        }
        while (true) {
            idx++;
            result[pos] = (byte) key;
            int next = pos + 1;
            if (pos == limit) {
                out[0] = new String(result, 0);
                return;
            }
            byte entry = data[idx];
            pos = next;
            // Each blob byte is added together with a fixed 18.
            key = key + entry + 18;
        }
    }

    // Decodes character pairs against a square character table, then unmasks every character.
    private static void decryptString(byte key, String encrypted, int length, Object[] out) {
        try {
            // A null input is only tolerated when length is zero. Otherwise the reads below fail.
            char[] chars = encrypted != null ? encrypted.toCharArray() : null;
            CipherState holder = new CipherState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] buffer = new char[tableLength];
                    int i = 0;
                    // Every table char is mapped through the cached loaded method before use, so
                    // the stored table is never used in its raw form.
                    while (i < tableLength) {
                        cursorB = (cursorA + 11) % 128;
                        char c = table[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = DynamicLoader.methodCache;
                            // The method is looked up once and cached under a fixed key. Later
                            // calls reuse it from the shared cache.
                            Object method = methodCache.get(2069523230);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(TextUtils.indexOf("", '0', 0) + 32825,
                                        (char) (3325 - ImageFormat.getBitsPerPixel(0)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 36)).getMethod("o", int.class);
                                methodCache.put(2069523230, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        buffer[i] = decoded;
                        i++;
                        cursorA = (cursorB + 109) % 128;
                    }
                    table = buffer;
                }
                // keyChar goes through the same mapping, and the result is the table side used in
                // all index arithmetic.
                char extra = keyChar;
                char extraDecoded;
                try {
                    Object[] args = {(int) extra};
                    Map methodCache = DynamicLoader.methodCache;
                    Object method = methodCache.get(2069523230);
                    if (method == null) {
                        method = ((Class) DynamicLoader.loadClass(32824 - KeyEvent.getDeadChar(0, 0),
                                (char) (3326 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                84 - AndroidCharacter.getMirror('0'))).getMethod("o", int.class);
                        methodCache.put(2069523230, method);
                    }
                    extraDecoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] buffer = new char[length];
                int len;
                // For an odd length, the last char has no partner, so it is shifted back by key on
                // its own.
                if (length % 2 != 0) {
                    cursorA = (cursorB + 45) % 128;
                    len = length - 1;
                    buffer[len] = (char) (chars[len] - key);
                } else {
                    len = length;
                }
                if (len > 1) {
                    int i = 0;
                    while (true) {
                        // The holder carries the pair position, the two chars and their rows and
                        // columns between the reflective helpers.
                        holder.index = i;
                        int pos = holder.index;
                        if (pos >= len) {
                            break;
                        }
                        int cursor = (cursorB + 91) % 128;
                        cursorA = cursor;
                        char c1 = chars[pos];
                        holder.tag = c1;
                        char c2 = chars[pos + 1];
                        holder.second = c2;
                        // Equal pairs skip the table lookup and are only shifted by key.
                        if (c1 == c2) {
                            cursor += 83;
                            cursorB = cursor % 128;
                            if (cursor % 2 == 0) {
                                buffer[pos] = (char) (c1 + key);
                                buffer[pos / 0] = (char) (c2 + key);
                            } else {
                                buffer[pos] = (char) (c1 - key);
                                pos++;
                                buffer[pos] = (char) (c2 - key);
                            }
                        } else {
                            Map methodCache;
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = holder;
                                args[11] = (int) extraDecoded;
                                args[10] = holder;
                                args[9] = holder;
                                args[8] = (int) extraDecoded;
                                args[7] = holder;
                                args[6] = holder;
                                args[5] = (int) extraDecoded;
                                args[4] = holder;
                                args[3] = holder;
                                args[2] = (int) extraDecoded;
                                args[1] = holder;
                                args[0] = holder;
                                methodCache = DynamicLoader.methodCache;
                                Object method = methodCache.get(1750855978);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) DynamicLoader.loadClass(20201 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1),
                                            (char) (View.MeasureSpec.getMode(0) + 16163),
                                            KeyEvent.normalizeMetaState(0) + 20);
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
                                    method = loaded.getMethod("m", types);
                                    methodCache.put(1750855978, method);
                                }
                                // The helper fills in rows and columns for both chars in the
                                // holder and returns the first char's column.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = holder.total;
                            // Same column: the replacement chars are found through the second
                            // helper and the second row.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = holder;
                                    args[9] = (int) extraDecoded;
                                    args[8] = holder;
                                    args[7] = (int) extraDecoded;
                                    args[6] = (int) extraDecoded;
                                    args[5] = holder;
                                    args[4] = holder;
                                    args[3] = (int) extraDecoded;
                                    args[2] = (int) extraDecoded;
                                    args[1] = holder;
                                    args[0] = holder;
                                    Object method = methodCache.get(469708387);
                                    if (method == null) {
                                        int loaderKey = TextUtils.getOffsetAfter("", 0) + 10561;
                                        char loaderChar = (char) (48098 - AndroidCharacter.getMirror('0'));
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class loaded = (Class) DynamicLoader.loadClass(loaderKey, loaderChar,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15);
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
                                        method = loaded.getMethod("n", types);
                                        methodCache.put(469708387, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = holder.secondRow * extraDecoded + holder.total;
                                int index = holder.index;
                                buffer[index] = table[firstIndex];
                                buffer[index + 1] = table[secondIndex];
                            } else {
                                int firstRow = holder.firstRow;
                                int secondRow = holder.secondRow;
                                // Same row: both columns are shifted by one through a_2.A, modulo
                                // the table side.
                                if (firstRow == secondRow) {
                                    int firstColumn = holder.firstColumn = a_2.A(holder.firstColumn, extraDecoded, 1, extraDecoded);
                                    int shiftedColumn = holder.total = a_2.A(secondColumn, extraDecoded, 1, extraDecoded);
                                    int index = holder.index;
                                    buffer[index] = table[firstRow * extraDecoded + firstColumn];
                                    buffer[index + 1] = table[secondRow * extraDecoded + shiftedColumn];
                                } else {
                                    // Different row and column: each char takes the other's
                                    // column, in the rectangle manner.
                                    int secondIndex = secondRow * extraDecoded + holder.firstColumn;
                                    int index = holder.index;
                                    buffer[index] = table[firstRow * extraDecoded + secondColumn];
                                    buffer[index + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The next pair starts two past the current index, so any index change in
                        // the holder moves the loop.
                        i = holder.index + 2;
                    }
                }
                cursorA = (cursorB + 29) % 128;
                for (int k = 0; k < length; k++) {
                    // The final XOR covers every position, including an odd trailing char.
                    buffer[k] ^= 0x359a;
                }
                out[0] = new String(buffer);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

}
