package com.stripe.cots.aidlservice;

import android.app.Service;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import com.support.loader.DynamicLoader;

import java.lang.reflect.Constructor;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;
import org.jetbrains.annotations.Nullable;

/**
 * Service base class whose onCreate drives an Interpreter over a token program read from the
 * static byte table; subclasses inherit the serviceName and pendingResult fields that the program
 * fills in.
 */
public abstract class AbstractCotsService extends Service {
    private static int accessoryKey;
    private static byte[] accountBytes;
    private static int state;
    private static int cursor;
    private static long counter;
    private static char[] chars;
    /**
     * Written only by the program's -12 step, from the interpreter's object register; it stays
     * null until that step runs.
     */
    private Deferred<ServiceResult> pendingResult;
    @Nullable
    private final String serviceName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();

    @Override
    public void onCreate() {
        try {
            Interpreter vm = new Interpreter(this);
            // Every string below is decoded from this one shared table, so the bytes at indices
            // 39, 119, 255, 489, 631, 668, 687, 1301, 1319, 1527 and 1548 must stay in place or
            // the later lookups fail.
            byte[] table = AbstractCotsService.accountBytes;
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            decodeTableString((short) 136, programKey, (short) (programKey | 0x462), programOut);
            String programText = (String) programOut[0];
            int mask = AbstractCotsService.accessoryKey;
            byte separatorKey = (byte) table[39];
            Object[] separatorOut = new Object[1];
            decodeTableString((short) (mask | 0x58), separatorKey, (short) (separatorKey | 0x659), separatorOut);
            String separator = (String) separatorOut[0];
            // Set on every path that leaves the prepare block; code after the block unwraps it and
            // throws it, so reaching that point always ends in a throw.
            Throwable error;
            // Breaking out of this block means a reflective step failed and error holds the cause.
            prepare: {
                short typeNameLength;
                short methodNameOffset;
                Object[] tokens;
                try {
                    // Splits the encoded program text into its tokens.
                    Object[] splitArgs = {separator};
                    byte classKey = (byte) table[668];
                    // The same length is used again to decode the parameter type for the split
                    // call and for each token parse, so it must stay in step with those calls.
                    typeNameLength = (short) 1625;
                    Object[] classOut = new Object[1];
                    decodeTableString((short) (mask | 0x49), classKey, typeNameLength, classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    // Also used by the -6 step to decode its method name, so changing it affects
                    // both lookups.
                    methodNameOffset = (short) 248;
                    byte methodKey = (byte) table[1319];
                    Object[] methodOut = new Object[1];
                    decodeTableString(methodNameOffset, methodKey, (short) 1610, methodOut);
                    String methodName = (String) methodOut[0];
                    byte paramKey = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeTableString((short) (mask | 0x49), paramKey, typeNameLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // Invoked on programText with separator as its single argument; the result is
                    // cast to Object[], so the call must return an array.
                    tokens = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break prepare;
                }
                // One opcode per token, in the same order; an empty token array gives an empty
                // opcode array.
                int[] opcodes = new int[tokens.length];
                int index = 0;
                run: while (true) {
                    // Every token is converted before any opcode runs, so a bad token stops
                    // onCreate without the program having run.
                    if (index < tokens.length) {
                        // Parses each token into an opcode.
                        Object token = tokens[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            int tokenMask = AbstractCotsService.accessoryKey;
                            byte[] tokenTable = AbstractCotsService.accountBytes;
                            byte parserClassKey = (byte) tokenTable[668];
                            short parserClassLength = (short) 1606;
                            Object[] parserClassOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x48), parserClassKey, parserClassLength, parserClassOut);
                            Class<?> parserClass = Class.forName((String) parserClassOut[0]);
                            byte parseMethodKey = (byte) (tokenTable[255] + 1);
                            Object[] parseMethodOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x52), parseMethodKey, (short) 1590, parseMethodOut);
                            String parseMethodName = (String) parseMethodOut[0];
                            byte parseParamKey = (byte) tokenTable[668];
                            Class[] parseParamTypes = new Class[1];
                            Object[] parseParamOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x49), parseParamKey, typeNameLength, parseParamOut);
                            parseParamTypes[0] = Class.forName((String) parseParamOut[0]);
                            // A static call with the token as its only argument; its result is
                            // then unboxed through a no-argument instance method.
                            Object parsed = parserClass.getMethod(parseMethodName, parseParamTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) tokenTable[668];
                            Object[] valueClassOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x48), valueClassKey, parserClassLength, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueMethodKey = (byte) tokenTable[1301];
                            Object[] valueMethodOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x51), valueMethodKey, (short) 1584, valueMethodOut);
                            // The cast to Integer throws if the call returns another type, and
                            // that exception ends the run through the catch below.
                            intValue = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // This break leaves the token loop with error set, and control falls
                            // to the throw after the prepare block.
                            break;
                        }
                        opcodes[index] = intValue;
                        index++;
                        continue;
                    }
                    // Runs the opcodes; negative results of dispatch are handled here.
                    int pc = 0;
                    // Nothing in the loop checks pc against the opcode count, so the program must
                    // reach -15 or hit an error; running past the end throws
                    // ArrayIndexOutOfBoundsException.
                    while (true) {
                        // Captured before dispatch, so a jump case that sets pc and continues
                        // skips the fall-through increment.
                        int next = pc + 1;
                        advance: {
                            Object pushed;
                            push: {
                                Integer integer;
                                // Negative results are handled here and non-negative ones need no
                                // action. Jump cases set pc to a fixed index in the opcode array,
                                // so inserting or removing tokens changes their targets.
                                switch (vm.dispatch(opcodes[pc])) {
                                    case -20:
                                        pc = 28;
                                        continue;
                                    case -19:
                                        pc = 38;
                                        continue;
                                    // Runs opcode 44 as a test: a zero intRegister jumps to index
                                    // 37, and any other value moves on to the next opcode.
                                    case -18:
                                        {
                                            vm.dispatch(44);
                                            if (vm.intRegister == 0) {
                                                pc = 37;
                                                continue;
                                            }
                                            break advance;
                                        }
                                    // Reads one int argument and keeps it in the static state
                                    // field, which all instances share.
                                    case -17:
                                        {
                                            vm.argCount = 1;
                                            vm.dispatch(1);
                                            vm.dispatch(15);
                                            state = vm.intRegister;
                                            break advance;
                                        }
                                    // The static cursor field is used as the argument count, so
                                    // its value must match what opcode 13 expects.
                                    case -16:
                                        {
                                            vm.argCount = cursor;
                                            vm.dispatch(13);
                                            break advance;
                                        }
                                    // The only normal exit; onCreate returns without throwing only
                                    // through this case.
                                    case -15:
                                        return;
                                    case -14:
                                        pc = 1;
                                        continue;
                                    case -13:
                                        pc = 30;
                                        continue;
                                    // Reads the target service and then a Deferred from two
                                    // argument slots, in that order, and stores the Deferred on
                                    // that service rather than on this one.
                                    case -12:
                                        {
                                            vm.argCount = 2;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            AbstractCotsService service = (AbstractCotsService) vm.objectRegister;
                                            vm.dispatch(2);
                                            service.pendingResult = (Deferred) vm.objectRegister;
                                            break advance;
                                        }
                                    // Reads six arguments in slot order: four objects, one int,
                                    // then one object. The argument array must match the six
                                    // parameter types decoded below, including int at index 4.
                                    case -11:
                                        {
                                            vm.argCount = 6;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            Object first = vm.objectRegister;
                                            vm.dispatch(2);
                                            Object second = vm.objectRegister;
                                            vm.dispatch(2);
                                            Object third = vm.objectRegister;
                                            vm.dispatch(2);
                                            Object fourth = vm.objectRegister;
                                            vm.dispatch(15);
                                            int number = vm.intRegister;
                                            vm.dispatch(2);
                                            Object last = vm.objectRegister;
                                            Object returned;
                                            try {
                                                Object[] callArgs = new Object[6];
                                                callArgs[5] = last;
                                                callArgs[4] = number;
                                                callArgs[3] = fourth;
                                                callArgs[2] = third;
                                                callArgs[1] = second;
                                                callArgs[0] = first;
                                                byte[] callTable = AbstractCotsService.accountBytes;
                                                byte classKey = (byte) callTable[631];
                                                Object[] classOut = new Object[1];
                                                decodeTableString((short) 224, classKey, (short) 1246, classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                byte methodKey = (byte) callTable[489];
                                                Object[] methodOut = new Object[1];
                                                decodeTableString((short) 240, methodKey, (short) 905, methodOut);
                                                String methodName = (String) methodOut[0];
                                                short typeOffset = (short) 220;
                                                byte firstTypeKey = (byte) callTable[631];
                                                Class[] paramTypes = new Class[6];
                                                Object[] firstTypeOut = new Object[1];
                                                decodeTableString(typeOffset, firstTypeKey, (short) 893, firstTypeOut);
                                                paramTypes[0] = Class.forName((String) firstTypeOut[0]);
                                                byte secondTypeKey = (byte) callTable[631];
                                                Object[] secondTypeOut = new Object[1];
                                                decodeTableString((short) 219, secondTypeKey, (short) 1200, secondTypeOut);
                                                paramTypes[1] = Class.forName((String) secondTypeOut[0]);
                                                byte thirdTypeKey = (byte) callTable[631];
                                                Object[] thirdTypeOut = new Object[1];
                                                decodeTableString(typeOffset, thirdTypeKey, (short) 861, thirdTypeOut);
                                                paramTypes[2] = Class.forName((String) thirdTypeOut[0]);
                                                byte fourthTypeKey = (byte) callTable[631];
                                                Object[] fourthTypeOut = new Object[1];
                                                decodeTableString((short) 223, fourthTypeKey, (short) 1167, fourthTypeOut);
                                                paramTypes[3] = Class.forName((String) fourthTypeOut[0]);
                                                paramTypes[4] = int.class;
                                                short lastTypeOffset = (short) (AbstractCotsService.accessoryKey | 0x49);
                                                byte lastTypeKey = (byte) callTable[668];
                                                Object[] lastTypeOut = new Object[1];
                                                decodeTableString(lastTypeOffset, lastTypeKey, (short) 1138, lastTypeOut);
                                                paramTypes[5] = Class.forName((String) lastTypeOut[0]);
                                                // A static call (null receiver). Its return value is
                                                // handed back to the interpreter through result and
                                                // opcode 3.
                                                returned = targetClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break run;
                                            }
                                            vm.result = returned;
                                            vm.dispatch(3);
                                            break advance;
                                        }
                                    // Both opcodes read one argument and push it back unchanged.
                                    case -10:
                                    case -7:
                                        {
                                            vm.argCount = 1;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            pushed = vm.objectRegister;
                                            break push;
                                        }
                                    // Builds an object from a constructor taking
                                    // (AbstractCotsService, Continuation) and pushes it; the two
                                    // arguments are read in that order.
                                    case -9:
                                        {
                                            vm.argCount = 2;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            AbstractCotsService service = (AbstractCotsService) vm.objectRegister;
                                            vm.dispatch(2);
                                            Continuation continuation = (Continuation) vm.objectRegister;
                                            try {
                                                Object[] constructorArgs = new Object[2];
                                                constructorArgs[1] = continuation;
                                                constructorArgs[0] = service;
                                                // Constructors are looked up once and cached.
                                                Map cache = DynamicLoader.cache;
                                                // The key is a fixed number shared through
                                                // DynamicLoader.cache, so it must stay unique among
                                                // the entries stored there.
                                                Object constructor = cache.get(-1417927468);
                                                if (constructor == null) {
                                                    // With all-zero inputs this is 0.0, so the signum
                                                    // term below adds nothing to 8545.
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    // MeasureSpec.makeMeasureSpec(0, 0) gives 0 as the
                                                    // char argument, and the edge slop shifted right by
                                                    // 16 is 0 for any slop under 65536, which leaves 55.
                                                    constructor = ((Class) DynamicLoader.loadClass(8545 - (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1),
                                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                            55 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                            .getDeclaredConstructor(AbstractCotsService.class,
                                                            Continuation.class);
                                                    cache.put(-1417927468, constructor);
                                                }
                                                pushed = ((Constructor) constructor).newInstance(constructorArgs);
                                                break push;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        }
                                    // Passes one argument to a static method and pushes the
                                    // result.
                                    case -8:
                                        {
                                            vm.argCount = 1;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            Object argument = vm.objectRegister;
                                            try {
                                                Object[] callArgs = {argument};
                                                byte[] callTable = AbstractCotsService.accountBytes;
                                                byte classKey = (byte) callTable[631];
                                                Object[] classOut = new Object[1];
                                                decodeTableString((short) 218, classKey, (short) 952, classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                short methodOffset = (short) (AbstractCotsService.accessoryKey | 0x4b);
                                                byte methodKey = (byte) callTable[1548];
                                                Object[] methodOut = new Object[1];
                                                decodeTableString(methodOffset, methodKey, (short) 918, methodOut);
                                                String methodName = (String) methodOut[0];
                                                byte paramKey = (byte) callTable[631];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramOut = new Object[1];
                                                decodeTableString((short) 219, paramKey, (short) 1200, paramOut);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                pushed = targetClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                break push;
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break run;
                                            }
                                        }
                                    // Calls a static method with no arguments and pushes its
                                    // result.
                                    case -6:
                                        try {
                                            byte[] callTable = AbstractCotsService.accountBytes;
                                            byte classKey = (byte) callTable[631];
                                            Object[] classOut = new Object[1];
                                            decodeTableString((short) 223, classKey, (short) 985, classOut);
                                            Class<?> targetClass = Class.forName((String) classOut[0]);
                                            byte methodKey = (byte) callTable[687];
                                            short methodLength = (short) (AbstractCotsService.accessoryKey | 0x318);
                                            Object[] methodOut = new Object[1];
                                            decodeTableString(methodNameOffset, methodKey, methodLength, methodOut);
                                            pushed = targetClass.getMethod((String) methodOut[0], null).invoke(null, null);
                                            break push;
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break run;
                                        }
                                    // Calls a static method with no arguments and expects an
                                    // Integer. The plain break leaves the switch with integer set,
                                    // and that value becomes the argument count for opcode 13.
                                    case -5:
                                        {
                                            short classOffset = (short) 223;
                                            try {
                                                byte[] callTable = AbstractCotsService.accountBytes;
                                                byte classKey = (byte) callTable[489];
                                                Object[] classOut = new Object[1];
                                                decodeTableString(classOffset, classKey, (short) (classKey | 0x50a), classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                int callMask = AbstractCotsService.accessoryKey;
                                                byte methodKey = (byte) callTable[687];
                                                Object[] methodOut = new Object[1];
                                                decodeTableString((short) (callMask | 0x42), methodKey, (short) (callMask | 0x34b),
                                                        methodOut);
                                                integer = (Integer) targetClass.getMethod((String) methodOut[0], null)
                                                        .invoke(null, null);
                                                break;
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break run;
                                            }
                                        }
                                    // Reads an object and an int that is narrowed to char (only
                                    // the low 16 bits are kept), then calls a static two-argument
                                    // method whose Integer result becomes the argument count for
                                    // opcode 13.
                                    case -4:
                                        {
                                            vm.argCount = 2;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            Object argument = vm.objectRegister;
                                            vm.dispatch(15);
                                            char character = (char) vm.intRegister;
                                            try {
                                                Object[] callArgs = new Object[2];
                                                callArgs[1] = character;
                                                callArgs[0] = argument;
                                                int callMask = AbstractCotsService.accessoryKey;
                                                byte[] callTable = AbstractCotsService.accountBytes;
                                                byte classKey = (byte) callTable[489];
                                                Object[] classOut = new Object[1];
                                                decodeTableString((short) (callMask | 0x43), classKey, (short) 1298, classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                byte methodKey = (byte) -callTable[1527];
                                                Object[] methodOut = new Object[1];
                                                decodeTableString((short) 242, methodKey, (short) (methodKey | 0x4bd), methodOut);
                                                String methodName = (String) methodOut[0];
                                                byte paramKey = (byte) callTable[668];
                                                Class[] paramTypes = new Class[2];
                                                Object[] paramOut = new Object[1];
                                                decodeTableString((short) (callMask | 0x43), paramKey, (short) 1267, paramOut);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                paramTypes[1] = char.class;
                                                integer = (Integer) targetClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                break;
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break run;
                                            }
                                        }
                                    // Pushes the empty string literal.
                                    case -3:
                                        pushed = "";
                                        break push;
                                    // Pushes the simple Kotlin class name of the service read from
                                    // the argument; this may be null, for example for an anonymous
                                    // class.
                                    case -2:
                                        {
                                            vm.argCount = 1;
                                            vm.dispatch(1);
                                            vm.dispatch(2);
                                            pushed = ((AbstractCotsService) vm.objectRegister).serviceName;
                                            break push;
                                        }
                                    case -1:
                                        pc = 25;
                                        continue;
                                    default:
                                        break advance;
                                }
                                // Only -5 and -4 reach this point, and both assign integer first.
                                // Unboxing a null throws, and that leaves the run with error set.
                                int intValue;
                                try {
                                    intValue = integer;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                vm.argCount = intValue;
                                vm.dispatch(13);
                                break advance;
                            }
                            // Hands the value produced by the push cases to the interpreter;
                            // opcode 3 consumes vm.result.
                            vm.result = pushed;
                            vm.dispatch(3);
                        }
                        pc = next;
                    }
                    break;
                }
            }
            // When a reflective call wrapped the failure, its cause is thrown instead of the
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            // rethrow$ is expected to throw the Throwable without onCreate declaring it; the throw
            // keyword here only satisfies the compiler's flow analysis.
            throw rethrow$(undeclared$);
        }
    }
}
