package com.stripe.cots.aidlservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import com.runtime.loader.ClassCache;
import com.stripe.core.aidlrpc.AidlRpc;

import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for bound services whose onBind runs an encoded opcode program. Subclasses supply the
 * message handler through createMessageHandler.
 */
public abstract class AbstractCotsService extends Service {
    @Nullable
    private final String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    @NotNull
    private final AidlRpc.Stub stub;
    private static int cursor;
    private static long counter;
    private static int keyBase;
    private static byte[] stringTable;
    private static char[] charBuffer;
    private static int pending;

    /**
     * Suspending entry point: it may return the handler directly or a suspension marker and resume
     * through the continuation.
     */
    @Nullable
    public abstract Object createMessageHandler(@NotNull Continuation<? super MessageHandler> continuation);

    @Override
    @NotNull
    public IBinder onBind(@Nullable Intent intent) {
        try {
            ByteCodeInterpreter interpreter = new ByteCodeInterpreter(this, intent);
            byte[] table = stringTable;
            Object[] ops = new Object[1];
            // decodeTableString hands its result back through ops[0]. A fresh one-element array is
            // used for every call so a stale value is never read back.
            decodeTableString((short) 137, (byte) table[119], (short) 1458, ops);
            String program = (String) ops[0];
            int base = keyBase;
            byte separatorKey = (byte) table[39];
            ops = new Object[1];
            decodeTableString((short) (base | 0x58), separatorKey, (short) (separatorKey | 0x659), ops);
            String separator = (String) ops[0];

            // Split the encoded program into its opcode tokens
            Object[] tokens;
            // Any reflective failure here aborts onBind before any opcode runs.
            try {
                ops = new Object[1];
                decodeTableString((short) (base | 0x49), (byte) table[668], (short) 1625, ops);
                Class<?> receiverClass = Class.forName((String) ops[0]);
                ops = new Object[1];
                decodeTableString((short) 248, (byte) table[1319], (short) 1610, ops);
                String methodName = (String) ops[0];
                ops = new Object[1];
                decodeTableString((short) (base | 0x49), (byte) table[668], (short) 1625, ops);
                Class<?>[] parameterTypes = {Class.forName((String) ops[0])};
                // The call runs on the decoded program string with the separator as its only
                // argument. Its result must be an Object[], or the cast fails.
                tokens = (Object[]) receiverClass.getMethod(methodName, parameterTypes)
                        .invoke(program, new Object[]{separator});
            } catch (Throwable e) {
                // Reflection wraps the real exception. Throwing the cause makes the underlying
                // failure surface; an exception with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Turn every token into its numeric opcode
            int[] codes = new int[tokens.length];
            // Every token must parse. One bad token fails the whole bind, and codes keeps the same
            // length and order as tokens.
            for (int i = 0; i < tokens.length; i++) {
                Object token = tokens[i];
                int code;
                try {
                    int loopBase = keyBase;
                    byte[] loopTable = stringTable;
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x48), (byte) loopTable[668], (short) 1606, ops);
                    Class<?> parserClass = Class.forName((String) ops[0]);
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x52), (byte) (loopTable[255] + 1), (short) 1590, ops);
                    String parseName = (String) ops[0];
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x49), (byte) loopTable[668], (short) 1625, ops);
                    Class<?>[] parameterTypes = {Class.forName((String) ops[0])};
                    // Static call with the raw token as its only argument. The boxed result is
                    // unboxed just below.
                    Object boxed = parserClass.getMethod(parseName, parameterTypes).invoke(null, new Object[]{token});
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x48), (byte) loopTable[668], (short) 1606, ops);
                    Class<?> boxedClass = Class.forName((String) ops[0]);
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x51), (byte) loopTable[1301], (short) 1584, ops);
                    // Unboxing the returned Integer throws if the call yields null.
                    code = (Integer) boxedClass.getMethod((String) ops[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[i] = code;
            }

            // Run the opcodes until one of them returns the binder
            int pc = 0;
            // The only normal exit is case -13. If pc ever reaches codes.length, the array read
            // throws and the error goes to rethrow.
            while (true) {
                int next = pc + 1;
                // readOp maps each stored code to the case to run. Values not listed fall to
                // default and just advance to the next opcode.
                switch (interpreter.readOp(codes[pc])) {
                    // Jump cases set pc and continue, skipping the pc = next step at the bottom of
                    // the loop.
                    case -18:
                        pc = 26;
                        continue;
                    case -17:
                        pc = 37;
                        continue;
                    case -16:
                        interpreter.readOp(44);
                        // A zero count branches to index 36. Any other value falls through to the
                        // following opcode.
                        if (interpreter.count == 0) {
                            pc = 36;
                            continue;
                        }
                        break;
                    case -15:
                        interpreter.mode = 1;
                        interpreter.readOp(1);
                        interpreter.readOp(15);
                        // cursor is static, so every instance of the service shares this value.
                        cursor = interpreter.count;
                        break;
                    case -14:
                        interpreter.mode = pending;
                        interpreter.readOp(13);
                        break;
                    case -13:
                        interpreter.readOp(9);
                        // The interpreter stack must hold an IBinder at this point, or the cast
                        // throws.
                        return (IBinder) interpreter.stack;
                    case -12:
                        pc = 1;
                        continue;
                    case -11:
                        pc = 28;
                        continue;
                    case -10:
                        interpreter.mode = 1;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        interpreter.slot = interpreter.stack;
                        interpreter.readOp(3);
                        break;
                    case -9:
                        interpreter.mode = 1;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        // The top of the stack must be an AbstractCotsService, because only then
                        // can its private stub be read.
                        interpreter.slot = ((AbstractCotsService) interpreter.stack).stub;
                        interpreter.readOp(3);
                        break;
                    case -8: {
                        interpreter.mode = 4;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        Object first = interpreter.stack;
                        interpreter.readOp(2);
                        Object second = interpreter.stack;
                        interpreter.readOp(15);
                        // The third argument goes in as a primitive int and is boxed into args;
                        // the reflective signature below declares int.class for it.
                        int third = interpreter.count;
                        interpreter.readOp(2);
                        Object fourth = interpreter.stack;
                        Object result;
                        try {
                            // Argument order must match parameterTypes, because getMethod and
                            // invoke both depend on position.
                            Object[] args = {first, second, third, fourth};
                            byte[] caseTable = stringTable;
                            ops = new Object[1];
                            decodeTableString((short) 224, (byte) caseTable[631], (short) 1246, ops);
                            Class<?> ownerClass = Class.forName((String) ops[0]);
                            ops = new Object[1];
                            decodeTableString((short) 234, (byte) (caseTable[1319] - 1), (short) 1218, ops);
                            String methodName = (String) ops[0];
                            Class<?>[] parameterTypes = new Class<?>[4];
                            ops = new Object[1];
                            decodeTableString((short) 219, (byte) caseTable[631], (short) 1200, ops);
                            parameterTypes[0] = Class.forName((String) ops[0]);
                            ops = new Object[1];
                            decodeTableString((short) 223, (byte) caseTable[631], (short) 1167, ops);
                            parameterTypes[1] = Class.forName((String) ops[0]);
                            parameterTypes[2] = int.class;
                            short typeKey = (short) (keyBase | 0x49);
                            ops = new Object[1];
                            decodeTableString(typeKey, (byte) caseTable[668], (short) 1138, ops);
                            parameterTypes[3] = Class.forName((String) ops[0]);
                            result = ownerClass.getMethod(methodName, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.slot = result;
                        interpreter.readOp(3);
                        break;
                    }
                    case -7:
                        interpreter.mode = 1;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        interpreter.slot = interpreter.stack;
                        interpreter.readOp(3);
                        break;
                    case -6: {
                        interpreter.mode = 2;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        // Both operands are cast before the call, so a wrong stack layout fails
                        // here and not inside the constructor.
                        AbstractCotsService service = (AbstractCotsService) interpreter.stack;
                        interpreter.readOp(2);
                        Continuation continuation = (Continuation) interpreter.stack;
                        Object handler;
                        try {
                            Object[] args = {service, continuation};
                            Map cache = ClassCache.cache;
                            // The constructor is looked up once and kept in the shared ClassCache
                            // map under a fixed key. Check and put are not atomic, so two threads
                            // may both resolve it, and the last put wins.
                            Object constructor = cache.get(-1929956888);
                            if (constructor == null) {
                                // The TextUtils calls on empty strings only produce constant
                                // integer and char arguments for resolveClass.
                                constructor = ((Class) ClassCache.resolveClass(8486
                                        - TextUtils.getOffsetAfter("", 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        TextUtils.lastIndexOf("", '0') + 60))
                                        .getDeclaredConstructor(AbstractCotsService.class,
                                        Continuation.class);
                                cache.put(-1929956888, constructor);
                            }
                            // The result is the handler object, built with the service and
                            // continuation in the same order as the declared constructor.
                            handler = ((Constructor) constructor).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.slot = handler;
                        interpreter.readOp(3);
                        break;
                    }
                    case -5: {
                        interpreter.mode = 4;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        Object subject = interpreter.stack;
                        interpreter.readOp(15);
                        // The interpreter count is narrowed to char here, so only its low 16 bits
                        // reach the call.
                        char ch = (char) interpreter.count;
                        interpreter.readOp(15);
                        int firstInt = interpreter.count;
                        interpreter.readOp(15);
                        int secondInt = interpreter.count;
                        Integer result;
                        try {
                            Object[] args = {subject, ch, firstInt, secondInt};
                            int caseBase = keyBase;
                            byte[] caseTable = stringTable;
                            ops = new Object[1];
                            decodeTableString((short) (caseBase | 0x43), (byte) caseTable[489], (short) 1298, ops);
                            Class<?> ownerClass = Class.forName((String) ops[0]);
                            // The negated table byte is used both as the decode key and in the
                            // third argument, so both values move together.
                            byte methodKey = (byte) -caseTable[1527];
                            ops = new Object[1];
                            decodeTableString((short) 242, methodKey, (short) (methodKey | 0x4bd), ops);
                            String methodName = (String) ops[0];
                            Class<?>[] parameterTypes = new Class<?>[4];
                            ops = new Object[1];
                            decodeTableString((short) (caseBase | 0x43), (byte) caseTable[668], (short) 1267, ops);
                            parameterTypes[0] = Class.forName((String) ops[0]);
                            parameterTypes[1] = char.class;
                            // The two trailing parameters are both int, matching firstInt and
                            // secondInt in args.
                            parameterTypes[3] = parameterTypes[2] = int.class;
                            result = (Integer) ownerClass.getMethod(methodName, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Unboxing a null result throws here. A non-null result becomes the mode
                        // consumed by readOp(13).
                        interpreter.mode = result;
                        interpreter.readOp(13);
                        break;
                    }
                    case -4:
                        // An empty string is stored as the slot value, not null.
                        interpreter.slot = "";
                        interpreter.readOp(3);
                        break;
                    case -3: {
                        Integer result;
                        try {
                            byte[] caseTable = stringTable;
                            byte classKey = (byte) caseTable[489];
                            ops = new Object[1];
                            decodeTableString((short) 223, classKey, (short) (classKey | 0x50a), ops);
                            Class<?> ownerClass = Class.forName((String) ops[0]);
                            short methodKey = (short) (keyBase | 0x48);
                            ops = new Object[1];
                            decodeTableString(methodKey, (byte) caseTable[687], (short) 1314, ops);
                            // Static, no-argument call whose Integer result becomes the next mode.
                            result = (Integer) ownerClass.getMethod((String) ops[0], null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.mode = result;
                        interpreter.readOp(13);
                        break;
                    }
                    case -2:
                        interpreter.mode = 1;
                        interpreter.readOp(1);
                        interpreter.readOp(2);
                        // Pushes the cached simple name, which may be null.
                        interpreter.slot = ((AbstractCotsService) interpreter.stack).simpleName;
                        interpreter.readOp(3);
                        break;
                    case -1:
                        pc = 22;
                        continue;
                    default:
                        break;
                }
                pc = next;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones rethrown from reflective causes, passes
            // through rethrow, whose return value is thrown. onBind therefore never returns
            // normally on failure.
            throw rethrow(thrown);
        }
    }
}
