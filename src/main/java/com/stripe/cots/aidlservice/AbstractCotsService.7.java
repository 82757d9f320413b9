package com.stripe.cots.aidlservice;

import android.app.Service;
import android.content.Intent;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;
import org.jetbrains.annotations.Nullable;

/**
 * Base service whose lifecycle callbacks run an encoded opcode program on an Interpreter instead
 * of plain Java statements. The static fields are shared by every instance and by both callbacks,
 * so a register written in one call is still visible in the next.
 */
public abstract class AbstractCotsService extends Service {
    private static int keyOffset;
    private static byte[] tableData;
    /**
     * Written only by the opcode that sets it (-25 in onDestroy, -14 in onStartCommand) and read
     * back by another opcode. A run that reads it before any write sees the default 0.
     */
    private static int primaryRegister;
    /**
     * Same rule as primaryRegister, written by opcode -17 or -9. The static field outlives a
     * single callback, so values carry across services and calls.
     */
    private static int secondaryRegister;
    private static long seed;
    private static char[] charPool;
    /**
     * Read only through the interpreter (opcode -6), which casts the popped object back to this
     * class to reach it.
     */
    private Deferred<Dashboard> deferred;

    /** Class name */
    @Nullable
    private final String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();

    /**
     * The whole body runs inside one catch-all that passes any throwable to rethrow. Checked
     * exceptions from reflection therefore leave through a method that declares none.
     */
    @Override
    public void onDestroy() {
        try {
            // The interpreter is built around this service so the program can pop it and read its
            // fields.
            Interpreter vm = new Interpreter(this);
            byte[] table = AbstractCotsService.tableData;
            short programKey = (short) table[39];
            byte programSeed = (byte) table[119];
            Object[] programOut = new Object[1];
            // The program text and its separator are decoded fresh on every call. Nothing is
            // cached, so a change to tableData or keyOffset between calls changes what runs.
            decryptString(programKey, programSeed, (short) (programSeed | 0x33c), programOut);
            String program = (String) programOut[0];
            int offset = AbstractCotsService.keyOffset;
            byte separatorSeed = (byte) table[39];
            Object[] separatorOut = new Object[1];
            // The separator key is built from keyOffset, so both callbacks must agree on the same
            // keyOffset to split their programs the same way.
            decryptString((short) (offset | 0x58), separatorSeed, (short) (separatorSeed | 0x659), separatorOut);
            String separator = (String) separatorOut[0];
            Throwable failure;
            // Every way out of this block, other than a normal return, leaves a throwable in
            // failure. That is why the code after the block can dereference it without a null
            // check.
            decode: {
                short typeKey;
                short sharedKey;
                Object[] tokens;
                // Break the encoded program into its tokens
                try {
                    Object[] splitArgs = {separator};
                    byte ownerSeed = (byte) table[668];
                    typeKey = (short) 1625;
                    Object[] ownerOut = new Object[1];
                    decryptString((short) (offset | 0x49), ownerSeed, typeKey, ownerOut);
                    Class<?> owner = Class.forName((String) ownerOut[0]);
                    sharedKey = (short) 248;
                    byte nameSeed = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decryptString(sharedKey, nameSeed, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramSeed = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decryptString((short) (offset | 0x49), paramSeed, typeKey, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // The split is a reflective call on the program string. If it throws, the
                    // loops never run and the error is rethrown below.
                    tokens = (Object[]) owner.getMethod(methodName, paramTypes).invoke(program, splitArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // One int slot per token. An empty token array gives an empty opcode array, and
                // the first dispatch at pc 0 then fails with an index exception.
                int[] opcodes = new int[tokens.length];
                int index = 0;
                // The outer loop has two phases. While index < tokens.length it converts one token
                // per pass. After that it falls through once into the dispatch loop.
                execute: while (true) {
                    // Turn every token into an opcode first
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            int currentOffset = AbstractCotsService.keyOffset;
                            byte[] currentTable = AbstractCotsService.tableData;
                            byte converterSeed = (byte) currentTable[668];
                            short converterKey = (short) 1606;
                            Object[] converterOut = new Object[1];
                            decryptString((short) (currentOffset | 0x48), converterSeed, converterKey, converterOut);
                            Class<?> converter = Class.forName((String) converterOut[0]);
                            byte nameSeed = (byte) (currentTable[255] + 1);
                            Object[] nameOut = new Object[1];
                            decryptString((short) (currentOffset | 0x52), nameSeed, (short) 1590, nameOut);
                            String methodName = (String) nameOut[0];
                            byte paramSeed = (byte) currentTable[668];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut = new Object[1];
                            decryptString((short) (currentOffset | 0x49), paramSeed, typeKey, paramOut);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            // Conversion is two reflective steps: a static call on the token, then
                            // an instance call on the result that yields an Integer. A token that
                            // fails to convert stops the run through failure.
                            Object converted = converter.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                            byte readerSeed = (byte) currentTable[668];
                            Object[] readerOut = new Object[1];
                            decryptString((short) (currentOffset | 0x48), readerSeed, converterKey, readerOut);
                            Class<?> readerClass = Class.forName((String) readerOut[0]);
                            byte valueSeed = (byte) currentTable[1301];
                            Object[] valueOut = new Object[1];
                            decryptString((short) (currentOffset | 0x51), valueSeed, (short) 1584, valueOut);
                            intValue = (Integer) readerClass.getMethod((String) valueOut[0], null).invoke(converted, null);
                        } catch (Throwable t) {
                            failure = t;
                            // This plain break leaves the execute loop, not only the if, so a
                            // single bad token aborts the whole program.
                            break;
                        }
                        opcodes[index] = intValue;
                        index++;
                        continue;
                    }
                    // Run the opcodes on the interpreter until one of them returns
                    int pc = 0;
                    while (true) {
                        int nextPc = pc + 1;
                        String text;
                        Object value;
                        int saved;
                        // readBits both performs a step on the interpreter and returns the
                        // selector for this switch. Negative selectors are the cases handled here,
                        // and any other value just advances to the next opcode.
                        switch (vm.readBits(opcodes[pc])) {
                            case -33:
                                pc = 74;
                                continue;
                            case -32:
                                pc = 69;
                                continue;
                            case -31:
                                {
                                    vm.readBits(26);
                                    int result = vm.lastRead;
                                    // The result != 0 test adds nothing, because a value equal to
                                    // 59 is already non-zero. The branch is taken only when
                                    // lastRead is 59.
                                    if (result != 0 && result == 59) {
                                        pc = 1;
                                        continue;
                                    }
                                    pc = 40;
                                    continue;
                                }
                            case -30:
                                pc = 64;
                                continue;
                            case -29:
                                {
                                    vm.readBits(26);
                                    int result = vm.lastRead;
                                    // Only lastRead == 1 leaves the switch. Control then falls to
                                    // the shared pc = 19 jump after it.
                                    if (result != 0 && result == 1) {
                                        break;
                                    }
                                    pc = 16;
                                    continue;
                                }
                            case -28:
                                pc = 27;
                                continue;
                            case -27:
                                pc = 63;
                                continue;
                            case -26:
                                {
                                    vm.readBits(44);
                                    if (vm.lastRead == 0) {
                                        pc = 62;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            // Pattern used by every register opcode: set the width, make one read,
                            // then a 15-unit read whose lastRead becomes the stored value.
                            case -25:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(15);
                                    primaryRegister = vm.lastRead;
                                    pc = nextPc;
                                    continue;
                                }
                            case -24:
                                {
                                    // Copies the other register into the interpreter width before
                                    // a 13-unit read. The -24 and -16 pair read back values stored
                                    // by -17 and -25.
                                    saved = secondaryRegister;
                                    vm.width = saved;
                                    vm.readBits(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -23:
                                pc = 75;
                                continue;
                            case -22:
                                pc = 77;
                                continue;
                            case -21:
                                {
                                    vm.readBits(6);
                                    if (vm.lastRead == 0) {
                                        pc = 54;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -20:
                                pc = 70;
                                continue;
                            case -19:
                                pc = 72;
                                continue;
                            case -18:
                                {
                                    vm.readBits(17);
                                    if (vm.lastRead == 0) {
                                        pc = 39;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -17:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(15);
                                    secondaryRegister = vm.lastRead;
                                    pc = nextPc;
                                    continue;
                                }
                            case -16:
                                {
                                    saved = primaryRegister;
                                    vm.width = saved;
                                    vm.readBits(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -15:
                                // The only normal exit from onDestroy. Every other path either
                                // loops or ends in a thrown failure.
                                return;
                            case -14:
                                pc = 29;
                                continue;
                            case -13:
                                pc = 55;
                                continue;
                            // Pops two objects, reads one int and pops a fourth, then calls a
                            // static method with those four arguments. The argument order is
                            // first, second, number, fourth, and the third parameter type is fixed
                            // to int to match.
                            case -12:
                                {
                                    vm.width = 4;
                                    vm.readBits(1);
                                    vm.readBits(2);
                                    Object first = vm.popped;
                                    vm.readBits(2);
                                    Object second = vm.popped;
                                    vm.readBits(15);
                                    int number = vm.lastRead;
                                    vm.readBits(2);
                                    Object fourth = vm.popped;
                                    try {
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = fourth;
                                        callArgs[2] = number;
                                        callArgs[1] = second;
                                        callArgs[0] = first;
                                        byte[] currentTable = AbstractCotsService.tableData;
                                        byte ownerSeed = (byte) currentTable[631];
                                        Object[] ownerOut = new Object[1];
                                        decryptString((short) 218, ownerSeed, (short) 546, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        int currentOffset = AbstractCotsService.keyOffset;
                                        byte nameSeed = (byte) (currentTable[209] - 1);
                                        Object[] nameOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x4b), nameSeed, (short) 512, nameOut);
                                        String methodName = (String) nameOut[0];
                                        byte firstTypeSeed = (byte) currentTable[631];
                                        Class[] paramTypes = new Class[4];
                                        Object[] firstTypeOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x43), firstTypeSeed, (short) 499, firstTypeOut);
                                        paramTypes[0] = Class.forName((String) firstTypeOut[0]);
                                        byte secondTypeSeed = (byte) currentTable[668];
                                        Object[] secondTypeOut = new Object[1];
                                        decryptString((short) 211, secondTypeSeed, (short) 478, secondTypeOut);
                                        paramTypes[1] = Class.forName((String) secondTypeOut[0]);
                                        paramTypes[2] = int.class;
                                        byte fourthTypeSeed = (byte) currentTable[668];
                                        Object[] fourthTypeOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x49), fourthTypeSeed, (short) 1138, fourthTypeOut);
                                        paramTypes[3] = Class.forName((String) fourthTypeOut[0]);
                                        owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                        pc = nextPc;
                                        continue;
                                    } catch (Throwable t) {
                                        failure = t;
                                        // Leaves both loops at once, so a failed call is rethrown
                                        // without running any further opcodes.
                                        break execute;
                                    }
                                }
                            case -11:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(2);
                                    value = vm.popped;
                                    vm.pushed = value;
                                    vm.readBits(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -10:
                                // Falls out of the switch to the shared pc = 19 jump, the same
                                // landing point as the -29 match.
                                break;
                            case -9:
                                pc = 65;
                                continue;
                            case -8:
                                pc = 67;
                                continue;
                            case -7:
                                {
                                    vm.readBits(6);
                                    if (vm.lastRead == 0) {
                                        pc = 15;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -6:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(2);
                                    // The cast throws ClassCastException, uncaught inside the
                                    // loop, if the popped object is not one of these services. The
                                    // outer catch still routes it through rethrow.
                                    value = ((AbstractCotsService) vm.popped).deferred;
                                    vm.pushed = value;
                                    vm.readBits(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -5:
                                {
                                    vm.width = 2;
                                    vm.readBits(1);
                                    vm.readBits(2);
                                    Object receiver = vm.popped;
                                    vm.readBits(15);
                                    // The 15-unit read is narrowed to a char. This drops only sign
                                    // and high bits, so values stay within 0 to 65535.
                                    char ch = (char) vm.lastRead;
                                    int intValue;
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = ch;
                                        callArgs[0] = receiver;
                                        int currentOffset = AbstractCotsService.keyOffset;
                                        byte[] currentTable = AbstractCotsService.tableData;
                                        byte ownerSeed = (byte) currentTable[489];
                                        Object[] ownerOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x43), ownerSeed, (short) 1298, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        byte nameSeed = (byte) currentTable[1301];
                                        Object[] nameOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x52), nameSeed, (short) 552, nameOut);
                                        String methodName = (String) nameOut[0];
                                        byte paramSeed = (byte) currentTable[668];
                                        Class[] paramTypes = new Class[2];
                                        Object[] paramOut = new Object[1];
                                        decryptString((short) (currentOffset | 0x43), paramSeed, (short) 1267, paramOut);
                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                        paramTypes[1] = char.class;
                                        intValue = (Integer) owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break execute;
                                    }
                                    // The Integer returned by the reflective call becomes the
                                    // interpreter width before the following 13-unit read.
                                    vm.width = intValue;
                                    vm.readBits(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -4:
                                {
                                    // Pushes an empty string literal. Nothing reads its contents
                                    // here.
                                    text = "";
                                    vm.pushed = text;
                                    vm.readBits(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -3:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(15);
                                    int number = vm.lastRead;
                                    int intValue;
                                    try {
                                        Object[] callArgs = {number};
                                        short ownerKey = (short) (AbstractCotsService.keyOffset | 0x43);
                                        byte[] currentTable = AbstractCotsService.tableData;
                                        byte ownerSeed = (byte) currentTable[489];
                                        Object[] ownerOut = new Object[1];
                                        decryptString(ownerKey, ownerSeed, (short) 577, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        byte nameSeed = (byte) currentTable[489];
                                        Object[] nameOut = new Object[1];
                                        // sharedKey was set during the split step, and Java
                                        // definite assignment guarantees it is set before this
                                        // opcode can run.
                                        decryptString(sharedKey, nameSeed, (short) 556, nameOut);
                                        intValue = (Integer) owner.getMethod((String) nameOut[0], int.class).invoke(null, callArgs);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break execute;
                                    }
                                    vm.width = intValue;
                                    vm.readBits(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -2:
                                {
                                    vm.width = 1;
                                    vm.readBits(1);
                                    vm.readBits(2);
                                    // Pushes the simpleName of the popped service, which may be
                                    // null if the class has no simple name.
                                    text = ((AbstractCotsService) vm.popped).simpleName;
                                    vm.pushed = text;
                                    vm.readBits(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -1:
                                pc = 24;
                                continue;
                            default:
                                pc = nextPc;
                                continue;
                        }
                        // Reached only after break from -29 (lastRead 1) or -10. Both resume at
                        // opcode 19.
                        pc = 19;
                    }
                }
            }
            // Reflective calls wrap their errors in InvocationTargetException, so the underlying
            // cause is thrown when one exists. Otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same two-phase scheme as onDestroy, with a different program string. The Integer from opcode
     * -7 is the value returned to the system.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        try {
            // The interpreter is also given the intent, flags and startId so the program can reach
            // the call arguments. The intent may be null.
            Interpreter vm = new Interpreter(this, intent, flags, startId);
            byte[] table = AbstractCotsService.tableData;
            byte programSeed = (byte) table[119];
            Object[] programOut = new Object[1];
            // Decoded with fixed keys rather than the table-derived key onDestroy uses. The
            // separator is decoded exactly as in onDestroy.
            decryptString((short) 135, programSeed, (short) 270, programOut);
            String program = (String) programOut[0];
            int offset = AbstractCotsService.keyOffset;
            byte separatorSeed = (byte) table[39];
            Object[] separatorOut = new Object[1];
            decryptString((short) (offset | 0x58), separatorSeed, (short) (separatorSeed | 0x659), separatorOut);
            String separator = (String) separatorOut[0];
            Throwable failure;
            decode: {
                short typeKey;
                Object[] tokens;
                // Break the encoded program into its tokens
                try {
                    Object[] splitArgs = {separator};
                    byte ownerSeed = (byte) table[668];
                    typeKey = (short) 1625;
                    Object[] ownerOut = new Object[1];
                    decryptString((short) (offset | 0x49), ownerSeed, typeKey, ownerOut);
                    Class<?> owner = Class.forName((String) ownerOut[0]);
                    byte nameSeed = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decryptString((short) 248, nameSeed, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramSeed = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decryptString((short) (offset | 0x49), paramSeed, typeKey, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) owner.getMethod(methodName, paramTypes).invoke(program, splitArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int[] opcodes = new int[tokens.length];
                int index = 0;
                execute: while (true) {
                    // Turn every token into an opcode first
                    if (index < tokens.length) {
                        Object token = tokens[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            int currentOffset = AbstractCotsService.keyOffset;
                            byte[] currentTable = AbstractCotsService.tableData;
                            byte converterSeed = (byte) currentTable[668];
                            short converterKey = (short) 1606;
                            Object[] converterOut = new Object[1];
                            decryptString((short) (currentOffset | 0x48), converterSeed, converterKey, converterOut);
                            Class<?> converter = Class.forName((String) converterOut[0]);
                            byte nameSeed = (byte) (currentTable[255] + 1);
                            Object[] nameOut = new Object[1];
                            decryptString((short) (currentOffset | 0x52), nameSeed, (short) 1590, nameOut);
                            String methodName = (String) nameOut[0];
                            byte paramSeed = (byte) currentTable[668];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut = new Object[1];
                            decryptString((short) (currentOffset | 0x49), paramSeed, typeKey, paramOut);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            Object converted = converter.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                            byte readerSeed = (byte) currentTable[668];
                            Object[] readerOut = new Object[1];
                            decryptString((short) (currentOffset | 0x48), readerSeed, converterKey, readerOut);
                            Class<?> readerClass = Class.forName((String) readerOut[0]);
                            byte valueSeed = (byte) currentTable[1301];
                            Object[] valueOut = new Object[1];
                            decryptString((short) (currentOffset | 0x51), valueSeed, (short) 1584, valueOut);
                            intValue = (Integer) readerClass.getMethod((String) valueOut[0], null).invoke(converted, null);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        opcodes[index] = intValue;
                        index++;
                        continue;
                    }
                    // Run the opcodes on the interpreter until one of them returns
                    int pc = 0;
                    while (true) {
                        int nextPc = pc + 1;
                        // Opcodes that break out of the switch normally store result into the
                        // width and make a 13-unit read. Opcodes that break out of step skip that
                        // and only advance pc.
                        step: {
                            int result;
                            switch (vm.readBits(opcodes[pc])) {
                                case -17:
                                    pc = 12;
                                    continue;
                                case -16:
                                    pc = 36;
                                    continue;
                                case -15:
                                    {
                                        vm.readBits(44);
                                        if (vm.lastRead == 0) {
                                            pc = 35;
                                            continue;
                                        }
                                        break step;
                                    }
                                case -14:
                                    {
                                        vm.width = 1;
                                        vm.readBits(1);
                                        vm.readBits(15);
                                        primaryRegister = vm.lastRead;
                                        break step;
                                    }
                                case -13:
                                    // -13 and -8 return a register through the width. The value is
                                    // written to the interpreter, not to the caller.
                                    result = secondaryRegister;
                                    break;
                                case -12:
                                    pc = 1;
                                    continue;
                                case -11:
                                    pc = 25;
                                    continue;
                                case -10:
                                    {
                                        vm.readBits(17);
                                        if (vm.lastRead == 0) {
                                            pc = 24;
                                            continue;
                                        }
                                        break step;
                                    }
                                case -9:
                                    {
                                        vm.width = 1;
                                        vm.readBits(1);
                                        vm.readBits(15);
                                        secondaryRegister = vm.lastRead;
                                        break step;
                                    }
                                case -8:
                                    result = primaryRegister;
                                    break;
                                case -7:
                                    {
                                        vm.readBits(56);
                                        // The only normal return. Its value is lastRead after a
                                        // 56-unit read, so the program decides the start mode the
                                        // system sees.
                                        return vm.lastRead;
                                    }
                                case -6:
                                    pc = 14;
                                    continue;
                                case -5:
                                    pc = 26;
                                    continue;
                                case -4:
                                    {
                                        short ownerKey = (short) 223;
                                        try {
                                            byte[] currentTable = AbstractCotsService.tableData;
                                            byte ownerSeed = (byte) currentTable[489];
                                            Object[] ownerOut = new Object[1];
                                            // The second key depends on the seed byte, so a change
                                            // at table[489] changes both the class name and the
                                            // key.
                                            decryptString(ownerKey, ownerSeed, (short) (ownerSeed | 0x50a), ownerOut);
                                            Class<?> owner = Class.forName((String) ownerOut[0]);
                                            short nameKey = (short) (AbstractCotsService.keyOffset | 0x42);
                                            byte nameSeed = (byte) currentTable[687];
                                            Object[] nameOut = new Object[1];
                                            decryptString(nameKey, nameSeed, (short) 117, nameOut);
                                            // The result of a no-argument static call flows
                                            // through the shared width step below the switch.
                                            result = (Integer) owner.getMethod((String) nameOut[0], null).invoke(null, null);
                                            break;
                                        } catch (Throwable t) {
                                            failure = t;
                                            break execute;
                                        }
                                    }
                                case -3:
                                    {
                                        vm.width = 1;
                                        vm.readBits(1);
                                        vm.readBits(15);
                                        char ch = (char) vm.lastRead;
                                        char charValue;
                                        try {
                                            Object[] callArgs = {ch};
                                            byte[] currentTable = AbstractCotsService.tableData;
                                            byte ownerSeed = (byte) currentTable[489];
                                            Object[] ownerOut = new Object[1];
                                            decryptString((short) 224, ownerSeed, (short) 153, ownerOut);
                                            Class<?> owner = Class.forName((String) ownerOut[0]);
                                            short nameKey = (short) (AbstractCotsService.keyOffset | 0x50);
                                            byte nameSeed = (byte) currentTable[687];
                                            Object[] nameOut = new Object[1];
                                            decryptString(nameKey, nameSeed, (short) 125, nameOut);
                                            charValue = (Character) owner.getMethod((String) nameOut[0], char.class)
                                                    .invoke(null, callArgs);
                                        } catch (Throwable t) {
                                            failure = t;
                                            break execute;
                                        }
                                        // The char from the static call widens to an int width, so
                                        // values stay within 0 to 65535.
                                        vm.width = charValue;
                                        vm.readBits(13);
                                        break step;
                                    }
                                case -2:
                                    {
                                        vm.width = 1;
                                        vm.readBits(1);
                                        vm.readBits(2);
                                        vm.pushed = ((AbstractCotsService) vm.popped).simpleName;
                                        vm.readBits(3);
                                        break step;
                                    }
                                case -1:
                                    pc = 9;
                                    continue;
                                default:
                                    // Non-negative selectors do nothing but advance, the same as
                                    // the default case in onDestroy.
                                    break step;
                            }
                            vm.width = result;
                            vm.readBits(13);
                        }
                        pc = nextPc;
                    }
                }
            }
            // Same unwrapping as onDestroy. The cause is thrown first, then the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
