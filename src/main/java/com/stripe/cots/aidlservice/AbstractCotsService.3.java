package com.stripe.cots.aidlservice;

import android.app.Service;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.shield.runtime.ReflectiveLoader;
import com.shield.cipher.CipherState;
import java.lang.reflect.Method;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCotsService extends Service {
    private static int stateCounterA;
    private static int stateCounterB = 1;
    private static int decodeSeed;
    private static byte[] encodedTable;
    private static int interpreterSeed;
    private static int lastIntResult;
    private static long xorMaskLong;
    private static int xorMaskInt;
    private static char xorMaskChar;
    private static char[] cipherChars;
    private Deferred<RawMessageHandler> handlerDeferred;
    @Nullable
    private final String simpleClassName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();

    // Decrypts the given characters with the key and table, resolving the cipher steps reflectively.
    private static void decryptString(String data, int tableShift, char keyMask, String table, String key, Object[] out) {
        try {
            int counter = stateCounterA;
            stateCounterB = (counter + 113) % 128;
            Object keyValue;
            if (key != null) {
                counter += 55;
                stateCounterB = counter % 128;
                keyValue = key.toCharArray();
            } else {
                keyValue = key;
            }
            char[] keyChars = (char[]) keyValue;
            char[] tableChars = (char[]) (table != null ? table.toCharArray() : table);
            Object dataValue;
            if (data != null) {
                int branch = stateCounterB + 73;
                stateCounterA = branch % 128;
                if (branch % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                dataValue = data.toCharArray();
            } else {
                dataValue = data;
            }
            char[] dataChars = (char[]) dataValue;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;
            stateCounterB = (stateCounterA + 89) % 128;
            while (state.index < dataLength) {
                stateCounterB = (stateCounterA + 55) % 128;
                Throwable failure;
                step: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] indexArgs = {state};
                        methodCache = ReflectiveLoader.methodCache;
                        Object method = methodCache.get(-960220239);
                        if (method == null) {
                            int classId = 28446 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectiveLoader.loadClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.getSize(0) + 32)).getMethod("", Object.class);
                            methodCache.put(-960220239, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        Object[] secondIndexArgs = {state};
                        Object secondMethod = methodCache.get(-935421739);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectiveLoader.loadClass(Color.green(0) + 15851, (char) TextUtils.getTrimmedLength(""),
                                    TextUtils.indexOf("", '0', 0) + 38)).getMethod("", Object.class);
                            methodCache.put(-935421739, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondIndexArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = keyProduct;
                        mixArgs[0] = state;
                        Object method = methodCache.get(627531266);
                        if (method == null) {
                            int classId = ExpandableListView.getPackedPositionType(0L) + 38791;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class mixClass = (Class) ReflectiveLoader.loadClass(classId,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    28 - Color.alpha(0));
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            method = mixClass.getMethod("", paramTypes);
                            methodCache.put(627531266, method);
                        }
                        ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) secondTableChar;
                        combineArgs[0] = secondProduct;
                        Object method = methodCache.get(-1548294075);
                        if (method == null) {
                            Class combineClass = (Class) ReflectiveLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 11670,
                                    (char) TextUtils.getTrimmedLength(""), TextUtils.lastIndexOf("", '0', 0) + 40);
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = combineClass.getMethod("", paramTypes);
                            methodCache.put(-1548294075, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, combineArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    tableCopy[secondIndex] = charValue;
                    char current = keyCopy[secondIndex] = state.currentChar;
                    int position = state.index;
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (xorMaskLong ^ 0x51b9e4ad17153535L)
                            ^ (int) (xorMaskInt ^ 0x51b9e4ad17153535L) ^ (char) (int) (xorMaskChar ^ 0x51b9e4ad17153535L));
                    state.index = position + 1;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Builds a string from running differences stored in the shift table.
    private static void decodeBytes(byte valueSeed, short indexSeed, int lengthSeed, Object[] out) {
        int value = 68 - valueSeed * 2;
        int index = 16 - indexSeed * 4;
        int length = lengthSeed * 2 + 5;
        byte[] source = shiftTable;
        byte[] result = new byte[length];
        decode: {
            int delta;
            int written;
            if (source == null) {
                value = index;
                delta = length;
                written = 0;
            } else {
                int position = 0;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break decode;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                value = value + -delta + 18;
                int position = written;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = source[index];
            }
        }
        out[0] = new String(result, 0);
    }

    private final RawMessageHandler getAidlRpcRawMessageHandler() {
        try {
            CommandReader reader = new CommandReader(this);
            byte[] table = AbstractCotsService.encodedTable;
            short programOffset = (short) (table[209] - 1);
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            lookupString(programOffset, programKey, (short) 1822, programOut);
            String programText = (String) programOut[0];
            int seed = AbstractCotsService.decodeSeed;
            byte argumentKey = (byte) table[39];
            Object[] argumentOut = new Object[1];
            lookupString((short) (seed | 0x58), argumentKey, (short) (argumentKey | 0x659), argumentOut);
            String argumentText = (String) argumentOut[0];
            Throwable failure;
            decode: {
                short typeIndex;
                Object[] pieces;
                try {
                    Object[] splitArgs = {argumentText};
                    byte typeKey = (byte) table[668];
                    typeIndex = (short) 1625;
                    Object[] typeOut = new Object[1];
                    lookupString((short) (seed | 0x49), typeKey, typeIndex, typeOut);
                    Class<?> textClass = Class.forName((String) typeOut[0]);
                    byte nameKey = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    lookupString((short) 248, nameKey, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKey = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    lookupString((short) (seed | 0x49), paramKey, typeIndex, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    pieces = (Object[]) textClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                int[] opcodes = new int[pieces.length];
                int i = 0;
                while (true) {
                    if (i < pieces.length) {
                        Object piece = pieces[i];
                        int opcode;
                        try {
                            Object[] parseArgs = {piece};
                            int currentSeed = AbstractCotsService.decodeSeed;
                            byte[] currentTable = AbstractCotsService.encodedTable;
                            byte parserKey = (byte) currentTable[668];
                            short parserIndex = (short) 1606;
                            Object[] parserOut = new Object[1];
                            lookupString((short) (currentSeed | 0x48), parserKey, parserIndex, parserOut);
                            Class<?> parserClass = Class.forName((String) parserOut[0]);
                            byte parseKey = (byte) (currentTable[255] + 1);
                            Object[] parseNameOut = new Object[1];
                            lookupString((short) (currentSeed | 0x52), parseKey, (short) 1590, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            byte argTypeKey = (byte) currentTable[668];
                            Class[] argTypes = new Class[1];
                            Object[] argTypeOut = new Object[1];
                            lookupString((short) (currentSeed | 0x49), argTypeKey, typeIndex, argTypeOut);
                            argTypes[0] = Class.forName((String) argTypeOut[0]);
                            Object parsed = parserClass.getMethod(parseName, argTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) currentTable[668];
                            Object[] valueClassOut = new Object[1];
                            lookupString((short) (currentSeed | 0x48), valueClassKey, parserIndex, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueNameKey = (byte) currentTable[1301];
                            Object[] valueNameOut = new Object[1];
                            lookupString((short) (currentSeed | 0x51), valueNameKey, (short) 1584, valueNameOut);
                            opcode = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        opcodes[i] = opcode;
                        i++;
                        continue;
                    }
                    // Runs the decoded opcodes on the reader until one of them returns or throws.
                    int pc = 0;
                    while (true) {
                        int next = pc + 1;
                        Throwable caught;
                        handleFailure: {
                            handleInnerFailure: {
                                advance: {
                                    finishStore: {
                                        readProperty: {
                                            int check;
                                            try {
                                                switch (reader.execute(opcodes[pc])) {
                                                    case -27:
                                                        pc = 56;
                                                        continue;
                                                    case -26:
                                                        {
                                                            reader.execute(26);
                                                            int value = reader.intResult;
                                                            if (value != 0 && value == 1) {
                                                                pc = 7;
                                                                continue;
                                                            }
                                                            pc = 10;
                                                            continue;
                                                        }
                                                    case -25:
                                                        pc = 51;
                                                        continue;
                                                    case -24:
                                                        {
                                                            reader.execute(26);
                                                            if (reader.intResult != 26) {
                                                                pc = 10;
                                                                continue;
                                                            }
                                                            pc = 7;
                                                            continue;
                                                        }
                                                    case -23:
                                                        pc = 17;
                                                        continue;
                                                    case -22:
                                                        pc = 47;
                                                        continue;
                                                    case -21:
                                                        {
                                                            reader.execute(17);
                                                            if (reader.intResult == 0) {
                                                                pc = 46;
                                                                continue;
                                                            }
                                                            break advance;
                                                        }
                                                    case -20:
                                                        pc = 52;
                                                        continue;
                                                    case -19:
                                                        pc = 54;
                                                        continue;
                                                    case -18:
                                                        {
                                                            reader.execute(6);
                                                            if (reader.intResult == 0) {
                                                                pc = 37;
                                                                continue;
                                                            }
                                                            break advance;
                                                        }
                                                    case -17:
                                                        {
                                                            reader.execute(9);
                                                            throw (Throwable) reader.objectResult;
                                                        }
                                                    case -16:
                                                        pc = 1;
                                                        continue;
                                                    case -15:
                                                        pc = 30;
                                                        continue;
                                                    case -14:
                                                        {
                                                            reader.execute(17);
                                                            if (reader.intResult == 0) {
                                                                pc = 28;
                                                                continue;
                                                            }
                                                            break advance;
                                                        }
                                                    case -13:
                                                        {
                                                            reader.intArg = 1;
                                                            reader.execute(1);
                                                            reader.execute(15);
                                                            lastIntResult = reader.intResult;
                                                            break advance;
                                                        }
                                                    case -12:
                                                        {
                                                            reader.intArg = interpreterSeed;
                                                            reader.execute(13);
                                                            break advance;
                                                        }
                                                    case -11:
                                                        pc = 10;
                                                        continue;
                                                    case -10:
                                                        pc = 21;
                                                        continue;
                                                    case -9:
                                                        {
                                                            reader.execute(9);
                                                            return (RawMessageHandler) reader.objectResult;
                                                        }
                                                    case -8:
                                                        {
                                                            reader.intArg = 1;
                                                            reader.execute(1);
                                                            reader.execute(2);
                                                            reader.objectArg = (RawMessageHandler) reader.objectResult;
                                                            break finishStore;
                                                        }
                                                    case -7:
                                                        break readProperty;
                                                    case -6:
                                                        pc = 38;
                                                        continue;
                                                    case -5:
                                                        pc = 57;
                                                        continue;
                                                    case -4:
                                                        pc = 59;
                                                        continue;
                                                    case -3:
                                                        {
                                                            reader.execute(6);
                                                            check = reader.intResult;
                                                            break;
                                                        }
                                                    case -2:
                                                        {
                                                            reader.intArg = 1;
                                                            reader.execute(1);
                                                            reader.execute(2);
                                                            reader.objectArg = ((AbstractCotsService) reader.objectResult).handlerDeferred;
                                                            reader.execute(3);
                                                            break advance;
                                                        }
                                                    case -1:
                                                        pc = 13;
                                                        continue;
                                                    default:
                                                        break advance;
                                                }
                                            } catch (Throwable e2) {
                                                caught = e2;
                                                break handleInnerFailure;
                                            }
                                            if (check == 0) {
                                                pc = 6;
                                                continue;
                                            }
                                            break advance;
                                        }
                                        Object target;
                                        short propertyOffset;
                                        try {
                                            reader.intArg = 1;
                                            reader.execute(1);
                                            reader.execute(2);
                                            target = reader.objectResult;
                                            propertyOffset = (short) 226;
                                        } catch (Throwable e2) {
                                            caught = e2;
                                            break handleFailure;
                                        }
                                        Object propertyValue;
                                        try {
                                            byte[] currentTable = AbstractCotsService.encodedTable;
                                            byte classKey = (byte) currentTable[631];
                                            Object[] classOut = new Object[1];
                                            lookupString(propertyOffset, classKey, (short) 1577, classOut);
                                            Class<?> targetClass = Class.forName((String) classOut[0]);
                                            byte getterKey = (byte) currentTable[687];
                                            Object[] getterOut = new Object[1];
                                            lookupString((short) 241, getterKey, (short) 1551, getterOut);
                                            propertyValue = targetClass.getMethod((String) getterOut[0], null).invoke(target, null);
                                        } catch (Throwable e2) {
                                            try {
                                                Throwable cause = e2.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e2;
                                            } catch (Throwable e3) {
                                                caught = e3;
                                                break handleInnerFailure;
                                            }
                                        }
                                        try {
                                            reader.objectArg = propertyValue;
                                        } catch (Throwable e2) {
                                            caught = e2;
                                            break handleInnerFailure;
                                        }
                                    }
                                    try {
                                        reader.execute(3);
                                    } catch (Throwable e2) {
                                        caught = e2;
                                        break handleInnerFailure;
                                    }
                                }
                                try {
                                    pc = next;
                                    continue;
                                } catch (Throwable e2) {
                                    caught = e2;
                                }
                            }
                        }
                        // Only failures of the opcodes 32 to 37 are handed back to the reader.
                        if (next < 33 || next > 38) {
                            throw caught;
                        }
                        reader.objectArg = caught;
                        reader.execute(31);
                        pc = 29;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static void getAidlRpcRawMessageHandler$annotations() {
        try {
            CommandReader reader = new CommandReader();
            byte[] table = AbstractCotsService.encodedTable;
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            lookupString((short) 170, programKey, (short) 1540, programOut);
            int pc = 0;
            String programText = (String) programOut[0];
            int seed = AbstractCotsService.decodeSeed;
            byte argumentKey = (byte) table[39];
            Object[] argumentOut = new Object[1];
            lookupString((short) (seed | 0x58), argumentKey, (short) (argumentKey | 0x659), argumentOut);
            String argumentText = (String) argumentOut[0];
            Throwable failure;
            decode: {
                short typeIndex;
                Object[] pieces;
                try {
                    Object[] splitArgs = {argumentText};
                    byte typeKey = (byte) table[668];
                    typeIndex = (short) 1625;
                    Object[] typeOut = new Object[1];
                    lookupString((short) (seed | 0x49), typeKey, typeIndex, typeOut);
                    Class<?> textClass = Class.forName((String) typeOut[0]);
                    byte nameKey = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    lookupString((short) 248, nameKey, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKey = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    lookupString((short) (seed | 0x49), paramKey, typeIndex, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    pieces = (Object[]) textClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                int[] opcodes = new int[pieces.length];
                int i = 0;
                while (true) {
                    if (i < pieces.length) {
                        Object piece = pieces[i];
                        int opcode;
                        try {
                            Object[] parseArgs = {piece};
                            int currentSeed = AbstractCotsService.decodeSeed;
                            byte[] currentTable = AbstractCotsService.encodedTable;
                            byte parserKey = (byte) currentTable[668];
                            short parserIndex = (short) 1606;
                            Object[] parserOut = new Object[1];
                            lookupString((short) (currentSeed | 0x48), parserKey, parserIndex, parserOut);
                            Class<?> parserClass = Class.forName((String) parserOut[0]);
                            byte parseKey = (byte) (currentTable[255] + 1);
                            Object[] parseNameOut = new Object[1];
                            lookupString((short) (currentSeed | 0x52), parseKey, (short) 1590, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            byte argTypeKey = (byte) currentTable[668];
                            Class[] argTypes = new Class[1];
                            Object[] argTypeOut = new Object[1];
                            lookupString((short) (currentSeed | 0x49), argTypeKey, typeIndex, argTypeOut);
                            argTypes[0] = Class.forName((String) argTypeOut[0]);
                            Object parsed = parserClass.getMethod(parseName, argTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) currentTable[668];
                            Object[] valueClassOut = new Object[1];
                            lookupString((short) (currentSeed | 0x48), valueClassKey, parserIndex, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueNameKey = (byte) currentTable[1301];
                            Object[] valueNameOut = new Object[1];
                            lookupString((short) (currentSeed | 0x51), valueNameKey, (short) 1584, valueNameOut);
                            opcode = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(parsed, null);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        opcodes[i] = opcode;
                        i++;
                        continue;
                    }
                    // Runs the decoded opcodes on the reader until one of them returns or throws.
                    while (true) {
                        int next = pc + 1;
                        int jumpTarget = 22;
                        try {
                            switch (reader.execute(opcodes[pc])) {
                                case -12:
                                    break;
                                case -11:
                                    {
                                        reader.execute(26);
                                        int value = reader.intResult;
                                        jumpTarget = 6;
                                        if (value != 28 && value == 71) {
                                            pc = 18;
                                            continue;
                                        }
                                        break;
                                    }
                                case -10:
                                    {
                                        reader.execute(9);
                                        throw (Throwable) reader.objectResult;
                                    }
                                case -9:
                                    pc = 23;
                                    continue;
                                case -8:
                                    pc = 25;
                                    continue;
                                case -7:
                                    {
                                        reader.execute(17);
                                        if (reader.intResult == 0) {
                                            pc = 16;
                                            continue;
                                        }
                                        pc = next;
                                        continue;
                                    }
                                case -6:
                                    {
                                        reader.intArg = 1;
                                        reader.execute(1);
                                        reader.execute(15);
                                        lastIntResult = reader.intResult;
                                        pc = next;
                                        continue;
                                    }
                                case -5:
                                    {
                                        reader.intArg = interpreterSeed;
                                        reader.execute(13);
                                        pc = next;
                                        continue;
                                    }
                                case -4:
                                    return;
                                case -3:
                                    pc = 1;
                                    continue;
                                case -2:
                                    pc = 8;
                                    continue;
                                case -1:
                                    pc = 2;
                                    continue;
                                default:
                                    pc = next;
                                    continue;
                            }
                            pc = jumpTarget;
                        } catch (Throwable e1) {
                            // Only failures of the opcodes 18 to 21 are handed back to the reader.
                            if (next < 19 || next > 22) {
                                throw e1;
                            }
                            reader.objectArg = e1;
                            reader.execute(31);
                            pc = 17;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
