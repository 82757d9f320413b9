/*
 * Runs each Android service callback, and the accessors for the message handler, by decoding a
 * token program from a shared static byte table and turning every token into an int opcode through
 * reflectively resolved methods. An Interpreter then steps over those opcodes. Negative values
 * returned by Interpreter.execute select switch cases that move objects and ints between the
 * interpreter and this class: reading rpcStub, simpleName or deferredHandler, calling reflectively
 * named static methods and constructors, storing registers, jumping, returning or throwing. The
 * static tables, counters and registers are set up by the static initializer and shared by every
 * instance and every callback. attachBaseContext instead runs two cached, time-stamped reflective
 * check phases. Every method that uses reflection sends its failures out through rethrowUnchecked.
 */
package com.stripe.cots.aidlservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.fasterxml.jackson.databind.util.a_2;
import com.s.l.LetterSlot;
import com.s.l.SegmentState;
import com.support.reflect.ClassResolver;
import com.stripe.core.aidlrpc.AidlRpc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for bound services whose onBind runs an encoded opcode program. Subclasses supply the
 * message handler through createMessageHandler.
 * <p>
 * Its onCreate drives an Interpreter over a token program read from the static byte table; the
 * program fills in the simpleName and deferredHandler fields that subclasses inherit.
 * <p>
 * Its onDestroy and onStartCommand callbacks run an encoded opcode program on an Interpreter instead
 * of plain Java statements. The static fields are shared by every instance and by both callbacks,
 * so a register written in one call is still visible in the next.
 */
public abstract class AbstractCotsService extends Service {

    /**
     * decodeDataString reads its bytes from this array. With a non-null array the first read is at
     * index start + 5, because the index is bumped before each read.
     */
    private static byte[] encodedBlobA = null;
    private static final int encodedLengthB = 0;
    private static byte[] encodedBlobG = null;
    private static final int encodedLengthH = 0;
    private static int flowIndex;
    private static int flowStep = 1;
    /**
     * Every decodeTableString call in the callbacks derives its start from this value, and a start
     * s yields a string of 253 - s chars. Once loadEncodedData sets it to 164, keyBase | 0x58 is
     * 252, so the program separator decodes to a single char. keyBase | 0x49 is 237, which gives
     * 16 chars.
     */
    private static int keyBase;
    /**
     * Shared table behind every program text, class name and method name that decodeTableString
     * produces. The callbacks also read single bytes at fixed positions, for example 39, 119 and
     * 668, as decode seeds. Changing one table byte can therefore change several decoded names at
     * once, in every callback.
     */
    private static byte[] dataBytes;
    private static int cursor;
    private static int step;
    /**
     * counter, seed and saasKey are folded into the per-character mask of decryptString(String,
     * int, char, String, String, Object[]). Only their low 16 bits survive the final char cast
     * there.
     */
    private static long counter;
    private static int seed;
    private static char saasKey;
    /**
     * Square character table for decryptString(byte, String, int, Object[]). Each entry is
     * remapped through a reflectively resolved one-int method before use, and the remapped
     * saasSignature is the side length in the row * side + column indexing.
     */
    private static char[] charTable;
    private static char saasSignature;
    private static byte[] keyTable;
    private static int keyTableBase;
    private static byte[] shiftTable;
    private static int shiftTableBase;
    /**
     * Rolling counters kept modulo 128 by decryptString(byte, String, int, Object[]). They do not
     * enter the output except in the equal-pair branch, where the parity of the updated counter
     * decides which branch runs.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Written by the int-read case of onBind, onCreate and the handler accessors. As a static
     * field, the last writer on any instance wins.
     */
    private static int lastResult;
    /**
     * Handed to the interpreter as intArgument before execute(13) by one case in onBind, onCreate
     * and each handler accessor.
     */
    private static int registerSeed;
    /**
     * Counters modulo 128 advanced by decryptString(String, int, char, String, String, Object[]).
     * The parity of stateCounterB + 73 chooses which path converts the data string.
     */
    private static int stateCounterA;
    private static int stateCounterB = 1;
    /**
     * attachBaseContext reads positions 10, 17, 18 and 21 of this array as seeds for
     * decodeDataString, so the array needs at least 22 entries by the time that method runs.
     */
    private static byte[] fieldNameKey = null;
    /**
     * Positions 5 and 10 seed decodeBytes in attachBaseContext, so at least 11 entries are needed.
     */
    private static byte[] methodNameKey = null;
    /**
     * attachBaseContext recomputes these modulo 128 as it goes. In its second phase the parity of
     * flowState + 37 picks which result slots supply the follow-up indices.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Written by onStartCommand's -14 case and onDestroy's -25 case, and read back by
     * onStartCommand -8 and onDestroy -16. Because it is static, a value stored during one
     * callback on one instance is what the other callback later reads, even on another instance.
     */
    private static int primaryRegister;
    /**
     * The second register follows the same arrangement. It is written by onStartCommand -9 and
     * onDestroy -17, and read by onStartCommand -13 and onDestroy -24.
     */
    private static int secondaryRegister;
    /**
     * Written only by onCreate's -12 step, from the interpreter's object register; it stays
     * null until that step runs. onDestroy's program reads it (opcode -6) by casting the popped
     * object back to this class.
     */
    private Deferred<AidlRpcRawMessageHandler> deferredHandler;

    /** Class name */
    @Nullable
    private final String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
    /**
     * Created once per instance by the constructor. It reaches the onBind program only through
     * that method's -9 case, which reads it from a service object and hands it to the interpreter
     * with execute(3).
     */
    @NotNull
    private final AidlRpc.Stub rpcStub;

    static {
        // These assignments must stay before loadEncodedData, which overwrites both. Placed after
        // the call, they would erase the loaded table and the base of 164.
        keyBase = 0;
        dataBytes = null;
        // initKeyTable and initShiftTable only set arrays and bases, and none of the three init
        // methods reads another's fields, so their order relative to loadEncodedData does not
        // matter.
        initKeyTable();
        initShiftTable();
        // After this call dataBytes and keyBase hold the values that every decode in the class
        // depends on. Any static code that decodes a string must run after this line.
        loadEncodedData();
        cursor = 0;
        step = 1;
        // These constants are read by decryptString(String, int, char, String, String, Object[])
        // for every char it produces.
        counter = 5165820083511667841L;
        seed = 387265845;
        saasKey = '\u3535';
        // charTable and saasSignature are the two inputs that decryptString(byte, String, int,
        // Object[]) remaps before decoding.
        charTable = new char[]{};
        saasSignature = '\ue1af';
    }

    /**
     * Builds the per-instance rpcStub by loading its class reflectively and calling the
     * constructor that takes an AbstractCotsService, passing this. simpleName is already set here,
     * because field initializers run before the constructor body. A subclass's own fields are not
     * initialized yet when the stub receives this.
     */
    public AbstractCotsService() {
        try {
            AidlRpc.Stub stub;
            try {
                Object[] args = {this};
                // The stub constructor is resolved reflectively once and cached
                Map cache = ClassResolver.cache;
                // The constructor object is cached in the shared ClassResolver.cache under a fixed
                // key, so only the first instance resolves it. The map also holds every other
                // cached lookup in this class, so the keys must not collide.
                Object constructor = cache.get(1364379517);
                if (constructor == null) {
                    // Each resolve argument is a constant adjusted by a framework call with fixed
                    // inputs, so the same class is resolved on every run.
                    constructor = ((Class) ClassResolver.resolve(8196 - ExpandableListView.getPackedPositionType(0L),
                            (char) (41536 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            TextUtils.getTrimmedLength("") + 62)).getDeclaredConstructor(AbstractCotsService.class);
                    cache.put(1364379517, constructor);
                }
                // Constructor.newInstance wraps anything the stub constructor throws in
                // InvocationTargetException. The handler below unwraps it so callers see the
                // original exception.
                stub = (AidlRpc.Stub) ((Constructor) constructor).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The final field is assigned only after construction succeeds. Any failure leaves
            // through rethrowUnchecked, so no instance is ever returned with rpcStub unset.
            rpcStub = stub;
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * Fills dataBytes with 1918 bytes taken from a string literal and sets keyBase to 164.
     * ISO-8859-1 turns each char below 256 into exactly one byte, so string position and table
     * index line up one to one.
     */
    public static void loadEncodedData() {
        try {
            byte[] bs = new byte[1918];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bs, 0, 1918);
            dataBytes = bs;
            // 164 is the value that callbacks OR with constants to get decode starts. For example,
            // 164 | 0x52 = 246 gives 7-char names and 164 | 0x48 = 236 gives 17 chars.
            keyBase = 164;
        } catch (Throwable undeclared$) {
            // getBytes declares UnsupportedEncodingException. Routing it through rethrowUnchecked
            // keeps this method free of a throws clause.
            throw rethrowUnchecked(undeclared$);
        }
    }

    public static void initKeyTable() {
        keyTable = new byte[]{};
        keyTableBase = 240;
    }

    /**
     * decodeBytes reads its bytes from shiftTable, so this assignment decides what
     * attachBaseContext's decodeBytes calls yield.
     */
    public static void initShiftTable() {
        shiftTable = new byte[]{};
        shiftTableBase = 43;
    }

    // Builds a string from the shared byte table, each byte stepping the running key.
    private static void decodeTableString(short start, byte seed, int offset, Object[] out) {
        // The output has 253 - start bytes, and the table is read from index 1826 - offset onward.
        // The first byte is seed + 44, and each later byte is the previous one minus the next
        // table entry minus one. For start 248 and offset 1610, five bytes come out from entries
        // 216 to 219; with seed 10 and a first entry of 3, the first two bytes are 54 and 50.
        int idx = 1826 - offset;
        byte[] table = dataBytes;
        int key = seed + 44;
        byte[] result = new byte[253 - start];
        int limit = 252 - start;
        decode: {
            int entry;
            int pos;
            // With a null table the loop starts at position 0 with the key lowered by limit + 1
            // before the first write, so the seed + 44 byte is not written in that case.
            if (table == null) {
                entry = limit;
                pos = 0;
            } else {
                int current = 0;
                result[current] = (byte) key;
                pos = current + 1;
                // Start 252 makes limit 0, so the method stops after the single seed byte without
                // touching the table. This is how the one-char separator comes out with keyBase
                // 164.
                if (current == limit) {
                    break decode;
                }
                entry = table[idx];
            }
            while (true) {
                // Bytes are truncated when stored, so only the low eight bits of the running int
                // key reach the output, however far it drifts.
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
        // The hibyte constructor with 0 turns each byte into a char from 0 to 255. Negative bytes
        // become chars 128 to 255 instead of going through a charset decoder.
        out[0] = new String(result, 0);
    }

    /**
     * Static accessor that gets the service's handler by running its own token program. An
     * Interpreter built around service executes the opcodes. Case -2 calls the private
     * getAidlRpcRawMessageHandler on the service object it reads back, and case -5 returns
     * whatever execute(9) leaves in objectResult. Failures raised while next lies between 22 and
     * 26 go to the interpreter through execute(31) and resume at opcode 19; any other failure
     * escapes through rethrowUnchecked.
     */
    public static final AidlRpcRawMessageHandler access$getAidlRpcRawMessageHandler(AbstractCotsService service) {
        try {
            // A new Interpreter is built for every call, so no interpreter state carries over
            // between calls; only the static fields do.
            Interpreter interpreter = new Interpreter(service);
            int base = AbstractCotsService.keyBase;
            byte[] table = AbstractCotsService.dataBytes;
            // The program text is decoded from start keyBase - 4, which is 160 with keyBase 164
            // and gives a 93-char token string. Its seed and offset are table bytes, so the text
            // follows the table contents.
            byte seed = (byte) table[119];
            short offset = (short) table[39];
            Object[] out = new Object[1];
            decodeTableString((short) (base - 4), seed, offset, out);
            int pc = 0;
            String text = (String) out[0];
            byte seed1 = (byte) table[39];
            Object[] out1 = new Object[1];
            // This is the same separator decode as in every other program method: start keyBase |
            // 0x58 is 252, so it yields a single char.
            decodeTableString((short) (base | 0x58), seed1, (short) (seed1 | 0x659), out1);
            String argument = (String) out1[0];
            Throwable failure;
            decode: {
                short classOffset;
                Object[] parts;
                try {
                    // The token split is a reflective call. The class is named by the table, and
                    // the method name is decoded from start 248, which gives five chars. The
                    // method takes one parameter of that same class and is invoked on the program
                    // text with the separator; its result is cast to Object[].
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
                            // Each token goes through a static one-argument parse method and then
                            // through a no-argument method on the parse result that returns an
                            // Integer. The parse result's class is decoded with the same arguments
                            // as the parser class, so both steps use the same class.
                            Object[] args = {part};
                            int base1 = AbstractCotsService.keyBase;
                            byte[] table1 = AbstractCotsService.dataBytes;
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
                            // The parameter type reuses classOffset from the split step, so the
                            // parse method takes the same type that the split method did.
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
                    // Dispatch loop: next is taken before execute, so jump cases can set pc and
                    // continue, while break and default fall through to pc = next.
                    while (true) {
                        int next = pc + 1;
                        try {
                            switch (interpreter.execute(opcodes[pc])) {
                                // Plain jump cases assign an absolute opcode index. The targets
                                // must be below opcodes.length, or the next array read fails.
                                case -14:
                                    pc = 26;
                                    continue;
                                // -13 runs opcode 26 as a test: an intResult of 5 continues at
                                // index 20, and any other value restarts at index 1.
                                case -13:
                                    {
                                        interpreter.execute(26);
                                        if (interpreter.intResult != 5) {
                                            pc = 1;
                                            continue;
                                        }
                                        pc = 20;
                                        continue;
                                    }
                                // -12 reads one object and hands back its hashCode as an int
                                // through execute(13), so the program sees only the hash, not the
                                // object.
                                case -12:
                                    {
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
                                        interpreter.intArgument = interpreter.objectResult.hashCode();
                                        interpreter.execute(13);
                                        break;
                                    }
                                // -11 throws whatever execute(9) produced. If that is not a
                                // Throwable the cast throws ClassCastException instead, and either
                                // exception goes through the guarded-range check below.
                                case -11:
                                    {
                                        interpreter.execute(9);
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
                                        // -8 tests opcode 44: zero jumps to index 18, and any
                                        // other value continues with the next opcode.
                                        interpreter.execute(44);
                                        if (interpreter.intResult == 0) {
                                            pc = 18;
                                            continue;
                                        }
                                        break;
                                    }
                                case -7:
                                    {
                                        // -7 reads one int and stores it in the static lastResult.
                                        // Nothing is handed back to the interpreter.
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(15);
                                        lastResult = interpreter.intResult;
                                        break;
                                    }
                                case -6:
                                    {
                                        // -6 hands the static registerSeed to the interpreter as
                                        // an int.
                                        interpreter.intArgument = registerSeed;
                                        interpreter.execute(13);
                                        break;
                                    }
                                case -5:
                                    {
                                        // -5 is the only normal exit here. The object left by
                                        // execute(9) must be an AidlRpcRawMessageHandler, or the
                                        // cast throws.
                                        interpreter.execute(9);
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
                                        // -2 reads one object, which must be an
                                        // AbstractCotsService, calls its private
                                        // getAidlRpcRawMessageHandler and passes the result back
                                        // through execute(3). That method runs its own separate
                                        // program on another new Interpreter.
                                        interpreter.intArgument = 1;
                                        interpreter.execute(1);
                                        interpreter.execute(2);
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
                            // The caught throwable becomes objectArgument before execute(31), and
                            // execution resumes at index 19, which lies before the guarded range
                            // of 22 to 26.
                            interpreter.objectArgument = e;
                            interpreter.execute(31);
                            pc = 19;
                        }
                    }
                }
            }
            // Reached only when the split or a token parse failed. A reflective
            // InvocationTargetException is unwrapped here, so its cause is rethrown instead of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is passed through rethrowUnchecked, so this method declares
            // no checked exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Uses the same scheme as access$getAidlRpcRawMessageHandler, with three differences. Case -2
     * reads the private deferredHandler field directly instead of calling a method, and case -5
     * returns a Deferred. The guarded range is 23 to 27 and resumes at 20. Most jump targets are
     * one or two higher than in the other accessor.
     */
    public static final Deferred access$getDeferredHandler$p(AbstractCotsService service) {
        try {
            Interpreter interpreter = new Interpreter(service);
            byte[] table = AbstractCotsService.dataBytes;
            byte seed = (byte) table[119];
            Object[] out = new Object[1];
            // Program start 157 gives a 96-char token string. The offset mixes a table byte with
            // 0x5e, so where the read starts also follows the table.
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
                            byte[] table1 = AbstractCotsService.dataBytes;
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
                                        // -13 branches on zero here: a non-zero intResult jumps to
                                        // 21, and zero restarts at 1. The other accessor tests
                                        // against 5 instead.
                                        interpreter.execute(26);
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
                                        // -5 returns the object left by execute(9). It must be a
                                        // Deferred, or the cast throws ClassCastException, which
                                        // then goes through the range check.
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
                                        // deferredHandler is null until onCreate's -12 step has
                                        // stored a value. A null is handed to the interpreter as
                                        // is.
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
                            // The failure is handed to the interpreter, and the run resumes at
                            // index 20.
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
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a string from the second byte blob, each byte stepping the running key.
    private static void decodeDataString(short start, short length, int seed, Object[] out) {
        // Produces length + 2 bytes. The first is seed + 65, and each later byte adds the next
        // blob entry plus 18. For start 2, length 3 and seed 0, five bytes come out, starting at
        // 65, using entries 7 to 10; in general the entries used are start + 5 through start +
        // length + 5. A length below -2 makes the array size negative, so the allocation throws.
        byte[] data = encodedBlobA;
        int idx = start + 4;
        int key = seed + 65;
        byte[] result = new byte[length + 2];
        int limit = length + 1;
        int pos;
        // With a null blob the first byte becomes limit + idx + 18 instead of seed + 65.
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
                // limit is length + 1, the last index of the array, so the final byte is written
                // before the method returns.
                out[0] = new String(result, 0);
                return;
            }
            byte entry = data[idx];
            pos = next;
            key = key + entry + 18;
        }
    }

    // Decodes character pairs against a square character table, then unmasks every character.
    private static void decryptString(byte key, String encrypted, int length, Object[] out) {
        // Decodes length chars of encrypted in pairs against a square table and then XORs every
        // output char with one constant. A pair of equal chars is shifted by key, and an odd
        // trailing char is reduced by key. An unequal pair is handled by reflectively resolved
        // helpers that receive the SegmentState holder; the values they leave in it are multiplied
        // by the side length and added to form table indices.
        try {
            char[] chars = encrypted != null ? encrypted.toCharArray() : null;
            SegmentState holder = new SegmentState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // The table is remapped into a fresh buffer, not in place, so charTable keeps its
                // stored values and every call remaps it again.
                if (table != null) {
                    int tableLength = table.length;
                    char[] buffer = new char[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        cursorB = (cursorA + 11) % 128;
                        char c = table[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = ClassResolver.cache;
                            // The one-int helper is cached under 2069523230. The saasSignature
                            // remap below uses the same key, so both use the same cached method.
                            Object method = methodCache.get(2069523230);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 32825,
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
                // saasSignature goes through the same mapping, and the result is the table side used in
                // all index arithmetic.
                char extra = saasSignature;
                char extraDecoded;
                try {
                    Object[] args = {(int) extra};
                    Map methodCache = ClassResolver.cache;
                    Object method = methodCache.get(2069523230);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolve(32824 - KeyEvent.getDeadChar(0, 0),
                                (char) (3326 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                84 - AndroidCharacter.getMirror('0'))).getMethod("o", int.class);
                        methodCache.put(2069523230, method);
                    }
                    extraDecoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // buffer has exactly length chars. chars must hold at least length entries, since
                // the pair loop reads pos + 1.
                char[] buffer = new char[length];
                int len;
                // An odd length handles the last char on its own. For length 5, index 4 becomes
                // chars[4] - key, and only indices 0 to 3 go through the pair loop.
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
                        // holder.begin carries the start of the current pair. The next pair starts
                        // two past holder.begin as read back from the holder at the end of the
                        // pass.
                        holder.begin = i;
                        int pos = holder.begin;
                        if (pos >= len) {
                            break;
                        }
                        int cursor = (cursorB + 91) % 128;
                        cursorA = cursor;
                        char c1 = chars[pos];
                        holder.tag = c1;
                        char c2 = chars[pos + 1];
                        holder.rightChar = c2;
                        // Equal chars skip the table and are shifted by key. The parity of the
                        // updated counter decides which branch runs.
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
                                // The 13-argument helper gets the holder in nine slots and the
                                // side length in four. Its int result is compared with
                                // holder.total below to choose how the two output chars are
                                // indexed.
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
                                methodCache = ClassResolver.cache;
                                Object method = methodCache.get(1750855978);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) ClassResolver.resolve(20201 - (threadTime < -1L ? -1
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
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = holder.total;
                            // When the helper's result equals holder.total, a second helper
                            // supplies the first index, and the second index is holder.mid * side
                            // + holder.total.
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
                                        Class loaded = (Class) ClassResolver.resolve(loaderKey, loaderChar,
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
                                // Indices are row value times side plus column value. With side 5,
                                // mid 2 and total 3, the second char is table[13].
                                int secondIndex = holder.mid * extraDecoded + holder.total;
                                int index = holder.begin;
                                buffer[index] = table[firstIndex];
                                buffer[index + 1] = table[secondIndex];
                            } else {
                                int firstRow = holder.end;
                                int secondRow = holder.mid;
                                // When holder.end equals holder.mid, both column values pass
                                // through a_2.A before indexing and are stored back into the
                                // holder.
                                if (firstRow == secondRow) {
                                    int firstColumn = holder.count = a_2.A(holder.count, extraDecoded, 1, extraDecoded);
                                    int shiftedColumn = holder.total = a_2.A(secondColumn, extraDecoded, 1, extraDecoded);
                                    int index = holder.begin;
                                    buffer[index] = table[firstRow * extraDecoded + firstColumn];
                                    buffer[index + 1] = table[secondRow * extraDecoded + shiftedColumn];
                                } else {
                                    // In the remaining case the first char is table[holder.end *
                                    // side + holder.total] and the second is table[holder.mid *
                                    // side + holder.count].
                                    int secondIndex = secondRow * extraDecoded + holder.count;
                                    int index = holder.begin;
                                    buffer[index] = table[firstRow * extraDecoded + secondColumn];
                                    buffer[index + 1] = table[secondIndex];
                                }
                            }
                        }
                        i = holder.begin + 2;
                    }
                }
                cursorA = (cursorB + 29) % 128;
                // The XOR covers all length chars, including the odd trailing one. Applying the
                // same constant twice restores the input, so the mask is its own inverse.
                for (int k = 0; k < length; k++) {
                    buffer[k] ^= 0x359a;
                }
                out[0] = new String(buffer);
                return;
            }
            // A reflective failure ends up here, and its cause, if it has one, is rethrown in
            // place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decrypts the given characters with the key and table, resolving the cipher steps reflectively.
    private static void decryptString(String data, int tableShift, char keyMask, String table, String key, Object[] out) {
        // Decodes data char by char using working copies of key and table. The first key char is
        // XORed with keyMask, and the third table char is raised by tableShift. For each position,
        // reflective helpers that receive the shared LetterSlot produce two indices and update the
        // table copy. The output char is state.letter XOR the data char XOR a mask built from
        // counter, seed and saasKey.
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
            // key and table must be non-null, with at least four and three chars: keyCopy is
            // indexed by slot % 4, and tableCopy[2] is adjusted below.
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
            LetterSlot state = new LetterSlot();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // Both copies are changed during decoding, so each call starts from the caller's
            // unmodified key and table.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // keyMask touches only keyCopy[0], and tableShift touches only tableCopy[2]. For
            // example, a keyMask of 1 flips the lowest bit of the first key char.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.slot = 0;
            stateCounterB = (stateCounterA + 89) % 128;
            // state.slot is both the loop index and part of the object the index helpers receive,
            // so they can read the position being decoded.
            while (state.slot < dataLength) {
                stateCounterB = (stateCounterA + 55) % 128;
                Throwable failure;
                step: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] indexArgs = {state};
                        methodCache = ClassResolver.cache;
                        Object method = methodCache.get(-960220239);
                        if (method == null) {
                            int classId = 28446 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ClassResolver.resolve(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.getSize(0) + 32)).getMethod("", Object.class);
                            methodCache.put(-960220239, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        Object[] secondIndexArgs = {state};
                        Object secondMethod = methodCache.get(-935421739);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ClassResolver.resolve(Color.green(0) + 15851, (char) TextUtils.getTrimmedLength(""),
                                    TextUtils.indexOf("", '0', 0) + 38)).getMethod("", Object.class);
                            methodCache.put(-935421739, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondIndexArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break step;
                    }
                    // keyCopy[slot % 4] cycles through the first four key chars, so slot 5 uses
                    // keyCopy[1]. The key char is multiplied by 32718 before it goes to the mix
                    // helper.
                    int keyProduct = keyCopy[state.slot % 4] * 32718;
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
                            Class mixClass = (Class) ClassResolver.resolve(classId,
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
                    // The combine helper gets the same table char, the one at firstIndex, that the
                    // mix helper got. Its char result replaces tableCopy[secondIndex], so later
                    // positions see the updated table.
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) secondTableChar;
                        combineArgs[0] = secondProduct;
                        Object method = methodCache.get(-1548294075);
                        if (method == null) {
                            Class combineClass = (Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 11670,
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
                    // state.letter is read after the three helper calls and also written to
                    // keyCopy[secondIndex], so the key copy changes as output is produced.
                    char current = keyCopy[secondIndex] = state.letter;
                    int position = state.slot;
                    // Because of the final char cast, only the low 16 bits of each term count.
                    // counter, seed and saasKey are not written inside the loop, so the three
                    // constant terms act as one fixed mask for the whole string.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (AbstractCotsService.counter ^ 0x51b9e4ad17153535L)
                            ^ (int) (seed ^ 0x51b9e4ad17153535L) ^ (char) (int) (saasKey ^ 0x51b9e4ad17153535L));
                    state.slot = position + 1;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // result has exactly data.length chars, one for each input char.
            out[0] = new String(result);
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    // Builds a string from running differences stored in the shift table.
    private static void decodeBytes(byte valueSeed, short indexSeed, int lengthSeed, Object[] out) {
        // The start value is 68 - 2 * valueSeed, the table index is 16 - 4 * indexSeed, and the
        // length is 2 * lengthSeed + 5. Each later byte is the previous one minus the next
        // shiftTable entry plus 18. For valueSeed 3, indexSeed 2 and lengthSeed 1, the string has
        // seven bytes, starts at 62 and uses entries 8 to 13.
        int value = 68 - valueSeed * 2;
        int index = 16 - indexSeed * 4;
        // A lengthSeed of -3 or less gives a negative size, so allocating result throws
        // NegativeArraySizeException.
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
                // A lengthSeed of -2 gives length 1, so the method returns after the first byte
                // without reading the table.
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

    /**
     * Gets the message handler by running a third program on an Interpreter built around this
     * service. Case -2 passes deferredHandler in. Case -7 reads a value from an object through a
     * reflectively named no-argument getter and passes it back. Case -8 passes an object back
     * after casting it to AidlRpcRawMessageHandler, and case -9 returns the object execute(9)
     * leaves. Failures with next from 33 to 38 go to execute(31) and resume at 29.
     */
    private final AidlRpcRawMessageHandler getAidlRpcRawMessageHandler() {
        try {
            // A fresh interpreter per call means nothing from an earlier handler lookup survives
            // except the static fields.
            Interpreter reader = new Interpreter(this);
            byte[] table = AbstractCotsService.dataBytes;
            // The program start is table byte 209 minus one, so the program's length, 253 minus
            // that value, is set by the table.
            short programOffset = (short) (table[209] - 1);
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            decodeTableString(programOffset, programKey, (short) 1822, programOut);
            String programText = (String) programOut[0];
            int seed = AbstractCotsService.keyBase;
            byte argumentKey = (byte) table[39];
            Object[] argumentOut = new Object[1];
            decodeTableString((short) (seed | 0x58), argumentKey, (short) (argumentKey | 0x659), argumentOut);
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
                    decodeTableString((short) (seed | 0x49), typeKey, typeIndex, typeOut);
                    Class<?> textClass = Class.forName((String) typeOut[0]);
                    byte nameKey = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decodeTableString((short) 248, nameKey, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKey = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeTableString((short) (seed | 0x49), paramKey, typeIndex, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    pieces = (Object[]) textClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                // All pieces are parsed into opcodes before the first one runs, so a parse failure
                // aborts before any program step.
                int[] opcodes = new int[pieces.length];
                int i = 0;
                while (true) {
                    if (i < pieces.length) {
                        Object piece = pieces[i];
                        int opcode;
                        try {
                            Object[] parseArgs = {piece};
                            int currentSeed = AbstractCotsService.keyBase;
                            byte[] currentTable = AbstractCotsService.dataBytes;
                            byte parserKey = (byte) currentTable[668];
                            short parserIndex = (short) 1606;
                            Object[] parserOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x48), parserKey, parserIndex, parserOut);
                            Class<?> parserClass = Class.forName((String) parserOut[0]);
                            byte parseKey = (byte) (currentTable[255] + 1);
                            Object[] parseNameOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x52), parseKey, (short) 1590, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            byte argTypeKey = (byte) currentTable[668];
                            Class[] argTypes = new Class[1];
                            Object[] argTypeOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x49), argTypeKey, typeIndex, argTypeOut);
                            argTypes[0] = Class.forName((String) argTypeOut[0]);
                            Object parsed = parserClass.getMethod(parseName, argTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) currentTable[668];
                            Object[] valueClassOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x48), valueClassKey, parserIndex, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueNameKey = (byte) currentTable[1301];
                            Object[] valueNameOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x51), valueNameKey, (short) 1584, valueNameOut);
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
                        // The nested labels route each case. break readProperty runs the getter
                        // block, break finishStore runs only execute(3), and break advance moves
                        // on to the next opcode. Both failure labels end at the same range check
                        // below.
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
                                                            // value != 0 && value == 1 reduces to value == 1.
                                                            // That value jumps to 7, and every other value jumps
                                                            // to 10.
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
                                                            // -24 is the mirror test: an intResult of 26 jumps
                                                            // to 7, and anything else jumps to 10.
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
                                                            // -21 and -14 both test opcode 17 for zero but jump
                                                            // to different indices, 46 and 28.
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
                                                            // -18 tests opcode 6: zero jumps to 37, and any
                                                            // other value moves to the next opcode.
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
                                                            reader.intArgument = 1;
                                                            reader.execute(1);
                                                            reader.execute(15);
                                                            lastResult = reader.intResult;
                                                            break advance;
                                                        }
                                                    case -12:
                                                        {
                                                            reader.intArgument = registerSeed;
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
                                                            return (AidlRpcRawMessageHandler) reader.objectResult;
                                                        }
                                                    case -8:
                                                        {
                                                            reader.intArgument = 1;
                                                            reader.execute(1);
                                                            reader.execute(2);
                                                            // The cast checks the object's type before it is
                                                            // handed back. A wrong type throws
                                                            // ClassCastException, which is then treated like any
                                                            // other caught failure.
                                                            reader.objectArgument = (AidlRpcRawMessageHandler) reader.objectResult;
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
                                                            // -3 stores opcode 6's intResult in check. The test
                                                            // after the switch sends zero to index 6 and any
                                                            // other value to the next opcode.
                                                            reader.execute(6);
                                                            check = reader.intResult;
                                                            break;
                                                        }
                                                    case -2:
                                                        {
                                                            reader.intArgument = 1;
                                                            reader.execute(1);
                                                            reader.execute(2);
                                                            reader.objectArgument = ((AbstractCotsService) reader.objectResult).deferredHandler;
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
                                            // The getter's target is read inside its own try, so a
                                            // failure here goes to handleFailure rather than
                                            // handleInnerFailure; both lead to the same handler.
                                            reader.intArgument = 1;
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
                                            byte[] currentTable = AbstractCotsService.dataBytes;
                                            byte classKey = (byte) currentTable[631];
                                            Object[] classOut = new Object[1];
                                            // Class start 226 gives a 27-char class name, and
                                            // getter start 241 gives a 12-char method name. The
                                            // getter takes no arguments and is invoked on target.
                                            decodeTableString(propertyOffset, classKey, (short) 1577, classOut);
                                            Class<?> targetClass = Class.forName((String) classOut[0]);
                                            byte getterKey = (byte) currentTable[687];
                                            Object[] getterOut = new Object[1];
                                            decodeTableString((short) 241, getterKey, (short) 1551, getterOut);
                                            propertyValue = targetClass.getMethod((String) getterOut[0], null).invoke(target, null);
                                        } catch (Throwable e2) {
                                            try {
                                                // An InvocationTargetException is unwrapped before
                                                // it joins the other failures, so the range check
                                                // sees the getter's own exception.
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
                                            reader.objectArgument = propertyValue;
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
                        // The throwable goes to the interpreter as objectArgument, and the run
                        // resumes at index 29.
                        reader.objectArgument = caught;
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
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * Runs a fourth program on an Interpreter created without a service and returns nothing; case
     * -4 is the normal exit. Cases -12 and -11 leave through the shared jumpTarget, which is 22 by
     * default and 6 once -11 has set it, unless -11 sees an intResult of 71, which jumps to 18.
     * Failures with next from 19 to 22 are handed to the interpreter and resume at 17.
     */
    private static void getAidlRpcRawMessageHandler$annotations() {
        try {
            // No service is passed to this interpreter, and no case here casts an object back to
            // the service.
            Interpreter reader = new Interpreter();
            byte[] table = AbstractCotsService.dataBytes;
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            // Program start 170 gives 83 chars, read from table index 286 onward.
            decodeTableString((short) 170, programKey, (short) 1540, programOut);
            int pc = 0;
            String programText = (String) programOut[0];
            int seed = AbstractCotsService.keyBase;
            byte argumentKey = (byte) table[39];
            Object[] argumentOut = new Object[1];
            decodeTableString((short) (seed | 0x58), argumentKey, (short) (argumentKey | 0x659), argumentOut);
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
                    decodeTableString((short) (seed | 0x49), typeKey, typeIndex, typeOut);
                    Class<?> textClass = Class.forName((String) typeOut[0]);
                    byte nameKey = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decodeTableString((short) 248, nameKey, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKey = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeTableString((short) (seed | 0x49), paramKey, typeIndex, paramOut);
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
                            int currentSeed = AbstractCotsService.keyBase;
                            byte[] currentTable = AbstractCotsService.dataBytes;
                            byte parserKey = (byte) currentTable[668];
                            short parserIndex = (short) 1606;
                            Object[] parserOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x48), parserKey, parserIndex, parserOut);
                            Class<?> parserClass = Class.forName((String) parserOut[0]);
                            byte parseKey = (byte) (currentTable[255] + 1);
                            Object[] parseNameOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x52), parseKey, (short) 1590, parseNameOut);
                            String parseName = (String) parseNameOut[0];
                            byte argTypeKey = (byte) currentTable[668];
                            Class[] argTypes = new Class[1];
                            Object[] argTypeOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x49), argTypeKey, typeIndex, argTypeOut);
                            argTypes[0] = Class.forName((String) argTypeOut[0]);
                            Object parsed = parserClass.getMethod(parseName, argTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) currentTable[668];
                            Object[] valueClassOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x48), valueClassKey, parserIndex, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueNameKey = (byte) currentTable[1301];
                            Object[] valueNameOut = new Object[1];
                            decodeTableString((short) (currentSeed | 0x51), valueNameKey, (short) 1584, valueNameOut);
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
                        // jumpTarget is reset to 22 at every step, so the 6 set by -11 lasts only
                        // for that step.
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
                                        // value != 28 && value == 71 holds only for 71.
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
                                        reader.intArgument = 1;
                                        reader.execute(1);
                                        reader.execute(15);
                                        lastResult = reader.intResult;
                                        pc = next;
                                        continue;
                                    }
                                case -5:
                                    {
                                        reader.intArgument = registerSeed;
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
                            reader.objectArgument = e1;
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
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * After attaching the base context, runs two phases. Each phase either reuses a cached
     * Object[] from a static field, when a stored timestamp is set and still within a window of a
     * clock reading, or computes a fresh one from a hash of this service and stores it along with
     * a new timestamp. Each phase then compares the int in slot 0 with the one in slot 1 and makes
     * follow-up calls with indices taken from the result. The first phase continues on either
     * outcome, while the second returns only when the two ints match.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            // super.attachBaseContext runs first, so the service already has its base context when
            // the helpers below receive this.
            super.attachBaseContext(context);
            int firstId = 1024 - TextUtils.lastIndexOf("", '0');
            float maxVolume = AudioTrack.getMaxVolume();
            // The holder classes here and below are found through ClassResolver.resolve, and their
            // fields are named by decodeDataString using seeds from fieldNameKey.
            Class firstHolder = (Class) ClassResolver.resolve(firstId,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21);
            byte[] key = fieldNameKey;
            byte key10 = key[10];
            byte key18 = key[18];
            Object[] fieldName = new Object[1];
            decodeDataString(key10, key18, key18, fieldName);
            // A stored value of -1 skips the reuse check and forces a fresh computation; any other
            // value is compared with the clock.
            long timestamp = firstHolder.getField((String) fieldName[0]).getLong(null);
            Throwable failure;
            invokeFailed: {
                Throwable timeFailure;
                clockFailed: {
                    Object[] result;
                    firstResultReady: {
                        // Reuse the cached result while the stored timestamp is still recent
                        if (timestamp != -1L) {
                            byte classKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 67);
                            int classLength = 22 - Color.blue(0);
                            Object[] className = new Object[1];
                            // The class and method names for the clock call come from the two
                            // decryptString overloads. The method is static, takes no arguments
                            // and must return a Long.
                            decryptString(classKey, "",
                                    classLength, className);
                            Class<?> clockClass = Class.forName(((String) className[0]).intern());
                            int methodSeed = 1108715053 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char methodKey = (char) (6701 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            decryptString("",
                                    methodSeed, methodKey, "", "", methodName);
                            // The cached array is reused only while timestamp + 2042 is at least
                            // the clock value. For a stamp of 10000, that holds up to a reading of
                            // 12042.
                            if (timestamp + 2042L
                                    >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                                int holderId = 1025 - TextUtils.getCapsMode("", 0, 0);
                                char holderKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                float minVolume = AudioTrack.getMinVolume();
                                Class cacheHolder = (Class) ClassResolver.resolve(holderId, holderKey,
                                        21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte cacheKeyA = key[18];
                                byte cacheKeyB = (byte) -key[21];
                                Object[] cacheField = new Object[1];
                                decodeDataString(cacheKeyA, cacheKeyB, (byte) (cacheKeyB - 3), cacheField);
                                // The cached array is not used directly. It is passed, together
                                // with 631796821 and 0, to a three-argument helper whose Object[]
                                // result becomes result.
                                Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = 631796821;
                                    args[0] = cached;
                                    Map cache = ClassResolver.cache;
                                    Object method = cache.get(-1093004578);
                                    if (method == null) {
                                        Class target = (Class) ClassResolver.resolve(2166 - (android.os.Process.myTid() >> 22),
                                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                                Color.argb(0, 0, 0, 0) + 19);
                                        Class[] types = new Class[3];
                                        types[0] = Object[].class;
                                        types[2] = types[1] = int.class;
                                        method = target.getMethod("", types);
                                        cache.put(-1093004578, method);
                                    }
                                    // break firstResultReady skips the fresh computation and the
                                    // timestamp update, so reusing the cached array never extends
                                    // the window.
                                    result = (Object[]) ((Method) method).invoke(null, args);
                                    break firstResultReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invokeFailed;
                                }
                            }
                        }
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int helperSeed = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 1;
                        char helperKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 56154);
                        Object[] helperName = new Object[1];
                        decryptString("",
                                helperSeed, helperKey, "", "", helperName);
                        Class<?> helperClass = Class.forName(((String) helperName[0]).intern());
                        byte hashKey = (byte) (Color.blue(0) + 55);
                        int hashLength = ImageFormat.getBitsPerPixel(0) + 17;
                        Object[] hashName = new Object[1];
                        decryptString(hashKey, "",
                                hashLength, hashName);
                        // The helper receives this and returns an Integer. That hash is the first
                        // of the three int arguments for the computation below.
                        Integer hash = (Integer) helperClass.getMethod(((String) hashName[0]).intern(), Object.class)
                                .invoke(null, this);
                        hash.intValue();
                        try {
                            Object[] args = new Object[3];
                            args[2] = 631796821;
                            args[1] = 0;
                            args[0] = hash;
                            Map cache = ClassResolver.cache;
                            Object method = cache.get(-1466989482);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve(1024 - TextUtils.lastIndexOf("", '0'),
                                        (char) KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 21);
                                byte nameKeyA = (byte) -key[21];
                                byte nameKeyB = (byte) -key[10];
                                Object[] name = new Object[1];
                                decodeDataString((byte) 6, nameKeyA, nameKeyB, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[3];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                // The Method found here is cached under -1466989482, so later
                                // calls skip the decodeDataString name lookup.
                                method = target.getMethod(methodName, types);
                                cache.put(-1466989482, method);
                            }
                            result = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        Class resultHolder = (Class) ClassResolver.resolve((ViewConfiguration.getTouchSlop() >> 8) + 1025,
                                (char) TextUtils.getCapsMode("", 0, 0), KeyEvent.getDeadChar(0, 0) + 21);
                        byte resultKeyA = key[18];
                        byte resultKeyB = (byte) -key[21];
                        Object[] resultField = new Object[1];
                        decodeDataString(resultKeyA, resultKeyB, (byte) (resultKeyB - 3), resultField);
                        // The fresh result is stored before the clock is read. If the clock call
                        // then fails, the stored array and the old timestamp remain.
                        resultHolder.getField((String) resultField[0]).set(null, result);
                        Long now;
                        try {
                            byte clockKey = (byte) (66 - View.resolveSize(0, 0));
                            int clockLength = MotionEvent.axisFromString("") + 23;
                            Object[] clockName = new Object[1];
                            decryptString(clockKey, "",
                                    clockLength, clockName);
                            Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                            int timeSeed = 1108715101 - AndroidCharacter.getMirror('0');
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char timeKey = (char) (6700
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            Object[] timeName = new Object[1];
                            decryptString("",
                                    timeSeed, timeKey, "", "", timeName);
                            now = (Long) clockClass.getDeclaredMethod(((String) timeName[0]).intern(), null).invoke(null, null);
                            now.longValue();
                        } catch (Exception ignored) {
                            try {
                                throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable thrown) {
                                timeFailure = thrown;
                                break clockFailed;
                            }
                        }
                        int stampId = 1025 - View.resolveSize(0, 0);
                        char stampKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        float maxVolumeAgain = AudioTrack.getMaxVolume();
                        Class stampHolder = (Class) ClassResolver.resolve(stampId, stampKey,
                                (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 20);
                        byte stampKeyA = key[10];
                        byte stampKeyB = key[18];
                        Object[] stampField = new Object[1];
                        decodeDataString(stampKeyA, stampKeyB, stampKeyB, stampField);
                        // The new clock reading becomes the stored timestamp and starts a new
                        // 2042-unit window.
                        stampHolder.getField((String) stampField[0]).set(null, now);
                    }
                    // Slots 0 and 1 each hold an int[] whose first element is compared. The first
                    // element of slot 9 supplies the index for the follow-up call.
                    int expected = ((int[]) result[1])[0];
                    int actual = ((int[]) result[0])[0];
                    if (actual == expected) {
                        // On a match, the index from slot 9 feeds one helper call. Slot 9 of that
                        // call's result then feeds a second call, whose result is discarded.
                        int nextIndex = ((int[]) result[9])[0];
                        Map cache;
                        Object[] nextResult;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = nextIndex;
                            args[0] = result;
                            cache = ClassResolver.cache;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                        + 2166, (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                        19 - TextUtils.indexOf("", "", 0));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            nextResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int finalIndex = ((int[]) nextResult[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = finalIndex;
                            args[0] = nextResult;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 2166,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19);
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    } else {
                        // On a mismatch, slots 2 to 8 are collected as strings, and a helper
                        // taking two longs is called before the same two follow-up calls as the
                        // match path.
                        ArrayList<String> details = new ArrayList<>();
                        details.add((String) result[2]);
                        details.add((String) result[3]);
                        details.add((String) result[4]);
                        details.add((String) result[5]);
                        details.add((String) result[6]);
                        details.add((String) result[7]);
                        details.add((String) result[8]);
                        Map cache;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (long) 486729936;
                            // Shift binds tighter than XOR, so 486729937 lands in the high 32 bits
                            // and the int XOR, sign-extended, in the low bits. For expected ^
                            // actual = 5, the low word is 5 and the high word is 486729937.
                            args[0] = expected ^ actual ^ (long) 486729937 << 32;
                            cache = ClassResolver.cache;
                            Object method = cache.get(-1717606268);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 13065,
                                        (char) (View.MeasureSpec.getMode(0) + 16178),
                                        25 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameKeyA = methodNameKey[5];
                                byte nameKeyB = (byte) (nameKeyA + 3);
                                Object[] name = new Object[1];
                                // The method name comes from decodeBytes with methodNameKey[5] and
                                // two seeds derived from it, so that one byte fixes all three
                                // arguments.
                                decodeBytes(nameKeyA, nameKeyB, (byte) (nameKeyB - 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = long.class;
                                method = target.getMethod(methodName, types);
                                cache.put(-1717606268, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int nextIndex = ((int[]) result[9])[0];
                        Object[] nextResult;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = nextIndex;
                            args[0] = result;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2166,
                                        (char) TextUtils.indexOf("", "", 0, 0), 19 - (KeyEvent.getMaxKeyCode() >> 16));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            nextResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        // The computed index is always -1, so this line never returns normally
                        int[] trap = new int[actual];
                        int last = actual - 1;
                        trap[last] = 1;
                        Toast.makeText(null, trap[actual * last % 2 - 1], 1).show();
                        int finalIndex = ((int[]) nextResult[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = finalIndex;
                            args[0] = nextResult;
                            Object method = cache.get(-1093004578);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ClassResolver.resolve(2166
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.myTid() >> 22), 19 - Color.alpha(0));
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(-1093004578, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        // flowState is recomputed from flowCounter at several points, and the last
                        // assignment before the second comparison decides the parity test there.
                        flowState = (flowCounter + 59) % 128;
                    }
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class secondHolder = (Class) ClassResolver.resolve(1164
                            - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (android.os.Process.myTid() >> 22) + 16);
                    byte secondKeyA = (byte) (key[17] + 1);
                    byte secondKeyB = (byte) (secondKeyA - 5);
                    Object[] secondField = new Object[1];
                    decodeDataString(secondKeyA, secondKeyB, (byte) (secondKeyB - 4), secondField);
                    // The second phase repeats the pattern with its own holder, its own timestamp
                    // field seeded from fieldNameKey[17], and its own helper keys.
                    long secondStamp = secondHolder.getField((String) secondField[0]).getLong(null);
                    Object[] secondResult;
                    secondResultReady: {
                        if (secondStamp != -1L) {
                            flowState = (flowCounter + 65) % 128;
                            float volume = AudioTrack.getMaxVolume();
                            byte classKey = (byte) (67 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1));
                            int classLength = View.combineMeasuredStates(0, 0) + 22;
                            Object[] className = new Object[1];
                            decryptString(classKey, "",
                                    classLength, className);
                            Class<?> clockClass = Class.forName(((String) className[0]).intern());
                            int methodSeed = 1108715052 - TextUtils.indexOf("", '0', 0);
                            char methodKey = (char) (6700 - Color.green(0));
                            Object[] methodName = new Object[1];
                            decryptString("",
                                    methodSeed, methodKey, "", "", methodName);
                            // The window constant here is 4611686018427387837, far larger than the
                            // 2042 of the first phase, so a stored second stamp stays reusable
                            // much longer.
                            if (secondStamp + 4611686018427387837L
                                    >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                                flowState = (flowCounter + 87) % 128;
                                Class cacheHolder = (Class) ClassResolver.resolve(1163 - TextUtils.getOffsetBefore("", 0),
                                        (char) Color.blue(0), (android.os.Process.myPid() >> 22) + 16);
                                byte cacheKeyA = key[18];
                                byte cacheKeyB = (byte) -key[21];
                                Object[] cacheField = new Object[1];
                                decodeDataString(cacheKeyA, cacheKeyB, (byte) (cacheKeyB - 3), cacheField);
                                Object cached = cacheHolder.getField((String) cacheField[0]).get(null);
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = 0;
                                    args[1] = -1279439587;
                                    args[0] = cached;
                                    Map cache = ClassResolver.cache;
                                    Object method = cache.get(1136515169);
                                    if (method == null) {
                                        int targetId = TextUtils.getOffsetAfter("", 0) + 2185;
                                        char targetKey = (char) (MotionEvent.axisFromString("") + 1);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class target = (Class) ClassResolver.resolve(targetId, targetKey,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19);
                                        Class[] types = new Class[3];
                                        types[0] = Object[].class;
                                        types[2] = types[1] = int.class;
                                        method = target.getMethod("", types);
                                        cache.put(1136515169, method);
                                    }
                                    secondResult = (Object[]) ((Method) method).invoke(null, args);
                                    break secondResultReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break invokeFailed;
                                }
                            }
                        }
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        char helperKey = (char) (Color.argb(0, 0, 0, 0) + 56154);
                        Object[] helperName = new Object[1];
                        decryptString("",
                                packedPositionType, helperKey, "", "", helperName);
                        Class<?> helperClass = Class.forName(((String) helperName[0]).intern());
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte hashKey = (byte) (56 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int hashLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
                        Object[] hashName = new Object[1];
                        decryptString(hashKey, "",
                                hashLength, hashName);
                        Integer hash = (Integer) helperClass.getMethod(((String) hashName[0]).intern(), Object.class)
                                .invoke(null, this);
                        hash.intValue();
                        try {
                            // The fresh second result comes from a four-argument helper. Its
                            // arguments are the hash, 16777216, an instance built by a one-int
                            // constructor given -179603084, and -1279439587.
                            Object[] constructorArgs = {-179603084};
                            Map cache = ClassResolver.cache;
                            Object constructor = cache.get(1047703756);
                            if (constructor == null) {
                                constructor = ((Class) ClassResolver.resolve(1139 - KeyEvent.keyCodeFromString(""),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        24 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getDeclaredConstructor(int.class);
                                cache.put(1047703756, constructor);
                            }
                            Object instance = ((Constructor) constructor).newInstance(constructorArgs);
                            Object[] args = new Object[4];
                            args[3] = -1279439587;
                            args[2] = instance;
                            args[1] = 16777216;
                            args[0] = hash;
                            Object method = cache.get(435170301);
                            if (method == null) {
                                Class target = (Class) ClassResolver.resolve(28609 - Color.argb(0, 0, 0, 0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 32742),
                                        TextUtils.indexOf("", '0', 0, 0) + 34);
                                byte[] nameKey = methodNameKey;
                                byte nameKeyA = nameKey[10];
                                byte nameKeyB = nameKey[5];
                                Object[] name = new Object[1];
                                // decodeBytes receives methodNameKey[10] as both valueSeed and
                                // indexSeed here, with methodNameKey[5] as lengthSeed.
                                decodeBytes(nameKeyA, nameKeyA, nameKeyB, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                float volume = AudioTrack.getMaxVolume();
                                types[2] = (Class) ClassResolver.resolve((volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 2062,
                                        (char) (3208 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        21 - TextUtils.indexOf("", '0'));
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                cache.put(435170301, method);
                            }
                            secondResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        Class resultHolder = (Class) ClassResolver.resolve(1163 - KeyEvent.getDeadChar(0, 0),
                                (char) ExpandableListView.getPackedPositionType(0L),
                                AndroidCharacter.getMirror('0') - 32);
                        byte resultKeyA = key[18];
                        byte resultKeyB = (byte) -key[21];
                        Object[] resultField = new Object[1];
                        decodeDataString(resultKeyA, resultKeyB, (byte) (resultKeyB - 3), resultField);
                        resultHolder.getField((String) resultField[0]).set(null, secondResult);
                        Long now;
                        try {
                            byte clockKey = (byte) (65 - TextUtils.indexOf("", '0', 0, 0));
                            int clockLength = 22 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] clockName = new Object[1];
                            decryptString(clockKey, "",
                                    clockLength, clockName);
                            Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                            int timeSeed = MotionEvent.axisFromString("") + 1108715054;
                            char timeKey = (char) (View.resolveSizeAndState(0, 0, 0) + 6700);
                            Object[] timeName = new Object[1];
                            decryptString("",
                                    timeSeed, timeKey, "", "", timeName);
                            now = (Long) clockClass.getDeclaredMethod(((String) timeName[0]).intern(), null).invoke(null, null);
                            now.longValue();
                        } catch (Exception ignored) {
                            try {
                                throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable thrown) {
                                timeFailure = thrown;
                                break clockFailed;
                            }
                        }
                        Class stampHolder = (Class) ClassResolver.resolve(1163 - TextUtils.getCapsMode("", 0, 0), (char) Color.green(0),
                                16 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte stampKeyA = (byte) (key[17] + 1);
                        byte stampKeyB = (byte) (stampKeyA - 5);
                        Object[] stampField = new Object[1];
                        decodeDataString(stampKeyA, stampKeyB, (byte) (stampKeyB - 4), stampField);
                        stampHolder.getField((String) stampField[0]).set(null, now);
                    }
                    int secondExpected = ((int[]) secondResult[1])[0];
                    int secondActual = ((int[]) secondResult[0])[0];
                    if (secondActual == secondExpected) {
                        // On a match, flowCounter is updated from flowState + 37, and its parity
                        // picks the follow-up chain. An odd sum reads the second element of slot 5
                        // and then of slot 2, passing flag 1 on the last call; an even sum reads
                        // the first element of slot 3 twice. For flowState 0 the sum is 37, which
                        // is odd, so the first chain runs.
                        int counter = flowState + 37;
                        flowCounter = counter % 128;
                        if (counter % 2 != 0) {
                            int nextIndex = ((int[]) secondResult[5])[1];
                            Map cache;
                            Object[] nextResult;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = nextIndex;
                                args[0] = secondResult;
                                cache = ClassResolver.cache;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    Class target = (Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16)
                                            + 2185, (char) Color.blue(0), View.MeasureSpec.getSize(0) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                nextResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            int finalIndex = ((int[]) nextResult[2])[1];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 1;
                                args[1] = finalIndex;
                                args[0] = nextResult;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) ClassResolver.resolve(2185
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                            Gravity.getAbsoluteGravity(0, 0) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                        } else {
                            int nextIndex = ((int[]) secondResult[3])[0];
                            Map cache;
                            Object[] nextResult;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = nextIndex;
                                args[0] = secondResult;
                                cache = ClassResolver.cache;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    int targetId = (byte) KeyEvent.getModifierMetaStateMask() + 2186;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ClassResolver.resolve(targetId,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            20 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                nextResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                            int finalIndex = ((int[]) nextResult[3])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = finalIndex;
                                args[0] = nextResult;
                                Object method = cache.get(1136515169);
                                if (method == null) {
                                    Class target = (Class) ClassResolver.resolve(TextUtils.indexOf("", "") + 2185,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            ExpandableListView.getPackedPositionGroup(0L) + 20);
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1136515169, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break invokeFailed;
                            }
                        }
                        // This is the only normal return of the method; a second-phase mismatch
                        // never reaches it.
                        return;
                    }
                    new ArrayList<>().add((String) secondResult[2]);
                    Map cache;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (long) 1997346911;
                        // This uses the same packing as in the first phase: the high word is
                        // 1997346909, and the second long is 1997346911.
                        args[0] = secondExpected ^ secondActual ^ (long) 1997346909 << 32;
                        cache = ClassResolver.cache;
                        Object method = cache.get(620754019);
                        if (method == null) {
                            Class target = (Class) ClassResolver.resolve(19993 - TextUtils.lastIndexOf("", '0'),
                                    (char) (34403 - ExpandableListView.getPackedPositionChild(0L)),
                                    TextUtils.getTrimmedLength("") + 23);
                            byte[] nameKey = methodNameKey;
                            byte nameKeyA = nameKey[10];
                            byte nameKeyB = nameKey[5];
                            Object[] name = new Object[1];
                            // Here methodNameKey[10] is both valueSeed and lengthSeed, and
                            // methodNameKey[5] is indexSeed.
                            decodeBytes(nameKeyA, nameKeyB, nameKeyA, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[2];
                            types[1] = types[0] = long.class;
                            method = target.getMethod(methodName, types);
                            cache.put(620754019, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    int finalIndex = ((int[]) secondResult[3])[0];
                    try {
                        Object[] args = new Object[3];
                        args[2] = 0;
                        args[1] = finalIndex;
                        args[0] = secondResult;
                        Object method = cache.get(1136515169);
                        if (method == null) {
                            int targetId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2185;
                            char targetKey = (char) ExpandableListView.getPackedPositionType(0L);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) ClassResolver.resolve(targetId, targetKey,
                                    20 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            Class[] types = new Class[3];
                            types[0] = Object[].class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod("", types);
                            cache.put(1136515169, method);
                        }
                        Object[] lastResult = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    // No path after a second-phase mismatch returns normally. throw null raises
                    // NullPointerException, which the outer catch rethrows.
                    throw null;
                }
                // Only the clock-failure path reaches this point. The replacement RuntimeException
                // has no cause, so it is thrown itself.
                Throwable cause = timeFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw timeFailure;
            }
            // Failures from the reflective helper calls reach this point and are unwrapped to
            // their cause when one is set.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * This is a Kotlin suspend function as seen from Java: continuation is the caller's coroutine,
     * and the returned Object is either the handler or the coroutine suspension marker. Subclasses
     * implement it.
     */
    @Nullable
    public abstract Object createMessageHandler(@NotNull Continuation<? super AidlRpcRawMessageHandler> continuation);

    /**
     * Answers a bind request by running the bind program until its -13 case returns the binder.
     * Cases read rpcStub and simpleName from service objects the interpreter hands back, build a
     * handler object from a service and a Continuation, and feed the results of reflective static
     * calls back as objects or ints. Unlike the handler accessors, there is no guarded range:
     * every failure leaves through rethrowUnchecked.
     */
    @Override
    @NotNull
    public IBinder onBind(@Nullable Intent intent) {
        try {
            // The interpreter receives both the service and the bind intent. A null intent is
            // passed through unchanged.
            Interpreter interpreter = new Interpreter(this, intent);
            byte[] table = dataBytes;
            Object[] ops = new Object[1];
            // Program start 137 gives a 116-char token string, read from table index 368 onward.
            decodeTableString((short) 137, (byte) table[119], (short) 1458, ops);
            String program = (String) ops[0];
            int base = keyBase;
            byte separatorKey = (byte) table[39];
            ops = new Object[1];
            decodeTableString((short) (base | 0x58), separatorKey, (short) (separatorKey | 0x659), ops);
            String separator = (String) ops[0];

            // Split the encoded program into its opcode tokens
            Object[] tokens;
            // Unlike the other callbacks, a split or parse failure here is unwrapped and thrown at
            // once instead of being stored first; both styles end in rethrowUnchecked.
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
                tokens = (Object[]) receiverClass.getMethod(methodName, parameterTypes)
                        .invoke(program, new Object[]{separator});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Turn every token into its numeric opcode
            int[] codes = new int[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                Object token = tokens[i];
                int code;
                try {
                    int loopBase = keyBase;
                    byte[] loopTable = dataBytes;
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x48), (byte) loopTable[668], (short) 1606, ops);
                    Class<?> parserClass = Class.forName((String) ops[0]);
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x52), (byte) (loopTable[255] + 1), (short) 1590, ops);
                    String parseName = (String) ops[0];
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x49), (byte) loopTable[668], (short) 1625, ops);
                    Class<?>[] parameterTypes = {Class.forName((String) ops[0])};
                    Object boxed = parserClass.getMethod(parseName, parameterTypes).invoke(null, new Object[]{token});
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x48), (byte) loopTable[668], (short) 1606, ops);
                    Class<?> boxedClass = Class.forName((String) ops[0]);
                    ops = new Object[1];
                    decodeTableString((short) (loopBase | 0x51), (byte) loopTable[1301], (short) 1584, ops);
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
            // throws and the error goes to rethrowUnchecked.
            while (true) {
                int next = pc + 1;
                // execute maps each stored code to the case to run. Values not listed fall to
                // default and just advance to the next opcode.
                switch (interpreter.execute(codes[pc])) {
                    case -18:
                        pc = 26;
                        continue;
                    case -17:
                        pc = 37;
                        continue;
                    case -16:
                        interpreter.execute(44);
                        // A zero intResult branches to index 36. Any other value falls through to the
                        // following opcode.
                        if (interpreter.intResult == 0) {
                            pc = 36;
                            continue;
                        }
                        break;
                    case -15:
                        interpreter.intArgument = 1;
                        interpreter.execute(1);
                        interpreter.execute(15);
                        // lastResult is static, so every instance of the service shares this value.
                        lastResult = interpreter.intResult;
                        break;
                    case -14:
                        interpreter.intArgument = registerSeed;
                        interpreter.execute(13);
                        break;
                    case -13:
                        interpreter.execute(9);
                        // The interpreter's objectResult must hold an IBinder at this point, or the cast
                        // throws.
                        return (IBinder) interpreter.objectResult;
                    case -12:
                        pc = 1;
                        continue;
                    case -11:
                        pc = 28;
                        continue;
                    case -10:
                        interpreter.intArgument = 1;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        interpreter.objectArgument = interpreter.objectResult;
                        interpreter.execute(3);
                        break;
                    case -9:
                        interpreter.intArgument = 1;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        // The top of the stack must be an AbstractCotsService, because only then
                        // can its private rpcStub be read.
                        interpreter.objectArgument = ((AbstractCotsService) interpreter.objectResult).rpcStub;
                        interpreter.execute(3);
                        break;
                    case -8: {
                        // -8 reads four values in this order: object, object, int, object. That
                        // order must match the parameter list built below, where index 2 is
                        // int.class.
                        interpreter.intArgument = 4;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        Object first = interpreter.objectResult;
                        interpreter.execute(2);
                        Object second = interpreter.objectResult;
                        interpreter.execute(15);
                        int third = interpreter.intResult;
                        interpreter.execute(2);
                        Object fourth = interpreter.objectResult;
                        Object result;
                        try {
                            Object[] args = {first, second, third, fourth};
                            byte[] caseTable = dataBytes;
                            ops = new Object[1];
                            // The owner class start 224 gives 29 chars, and the method name start
                            // 234 gives 19. The last parameter type uses keyBase | 0x49 = 237, so
                            // 16 chars, but from offset 1138 rather than the split class's 1625.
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
                            // This is a static call whose only arguments are the four values read
                            // from the interpreter. Its result is passed back through execute(3).
                            result = ownerClass.getMethod(methodName, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.objectArgument = result;
                        interpreter.execute(3);
                        break;
                    }
                    case -7:
                        interpreter.intArgument = 1;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        interpreter.objectArgument = interpreter.objectResult;
                        interpreter.execute(3);
                        break;
                    case -6: {
                        // -6 reads a service and then a Continuation, constructs the handler
                        // object from both and passes it back. This block does not call
                        // createMessageHandler itself.
                        interpreter.intArgument = 2;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        AbstractCotsService service = (AbstractCotsService) interpreter.objectResult;
                        interpreter.execute(2);
                        Continuation continuation = (Continuation) interpreter.objectResult;
                        Object handler;
                        try {
                            Object[] args = {service, continuation};
                            Map cache = ClassResolver.cache;
                            // The constructor is looked up once and kept in the shared ClassResolver
                            // map under a fixed key. Check and put are not atomic, so two threads
                            // may both resolve it, and the last put wins.
                            Object constructor = cache.get(-1929956888);
                            if (constructor == null) {
                                // The TextUtils calls on empty strings only produce constant
                                // integer and char arguments for loadClass.
                                constructor = ((Class) ClassResolver.resolve(8486
                                        - TextUtils.getOffsetAfter("", 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        TextUtils.lastIndexOf("", '0') + 60))
                                        .getDeclaredConstructor(AbstractCotsService.class,
                                        Continuation.class);
                                cache.put(-1929956888, constructor);
                            }
                            handler = ((Constructor) constructor).newInstance(args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.objectArgument = handler;
                        interpreter.execute(3);
                        break;
                    }
                    case -5: {
                        // -5 reads one object and three ints. The first int becomes the char
                        // parameter, and the other two fill the two int parameters.
                        interpreter.intArgument = 4;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        Object subject = interpreter.objectResult;
                        interpreter.execute(15);
                        // The interpreter's intResult is narrowed to char here, so only its low 16 bits
                        // reach the call.
                        char ch = (char) interpreter.intResult;
                        interpreter.execute(15);
                        int firstInt = interpreter.intResult;
                        interpreter.execute(15);
                        int secondInt = interpreter.intResult;
                        Integer result;
                        try {
                            Object[] args = {subject, ch, firstInt, secondInt};
                            int caseBase = keyBase;
                            byte[] caseTable = dataBytes;
                            ops = new Object[1];
                            // The owner class start keyBase | 0x43 = 231 gives 22 chars. The
                            // method name starts at 242 and is 11 chars long, seeded with the
                            // negated table byte 1527.
                            decodeTableString((short) (caseBase | 0x43), (byte) caseTable[489], (short) 1298, ops);
                            Class<?> ownerClass = Class.forName((String) ops[0]);
                            byte methodKey = (byte) -caseTable[1527];
                            ops = new Object[1];
                            decodeTableString((short) 242, methodKey, (short) (methodKey | 0x4bd), ops);
                            String methodName = (String) ops[0];
                            Class<?>[] parameterTypes = new Class<?>[4];
                            ops = new Object[1];
                            decodeTableString((short) (caseBase | 0x43), (byte) caseTable[668], (short) 1267, ops);
                            parameterTypes[0] = Class.forName((String) ops[0]);
                            parameterTypes[1] = char.class;
                            parameterTypes[3] = parameterTypes[2] = int.class;
                            result = (Integer) ownerClass.getMethod(methodName, parameterTypes).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Unboxing a null result throws here. A non-null result becomes the intArgument
                        // consumed by execute(13).
                        interpreter.intArgument = result;
                        interpreter.execute(13);
                        break;
                    }
                    case -4:
                        // An empty string is stored as the objectArgument value, not null.
                        interpreter.objectArgument = "";
                        interpreter.execute(3);
                        break;
                    // -3 reads nothing from the interpreter. Its class name starts at 223 (30
                    // chars), and its method name at keyBase | 0x48 = 236 (17 chars).
                    case -3: {
                        Integer result;
                        try {
                            byte[] caseTable = dataBytes;
                            byte classKey = (byte) caseTable[489];
                            ops = new Object[1];
                            decodeTableString((short) 223, classKey, (short) (classKey | 0x50a), ops);
                            Class<?> ownerClass = Class.forName((String) ops[0]);
                            short methodKey = (short) (keyBase | 0x48);
                            ops = new Object[1];
                            decodeTableString(methodKey, (byte) caseTable[687], (short) 1314, ops);
                            // Static, no-argument call whose Integer result becomes the next intArgument.
                            result = (Integer) ownerClass.getMethod((String) ops[0], null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        interpreter.intArgument = result;
                        interpreter.execute(13);
                        break;
                    }
                    // -2 passes on simpleName, the Kotlin simple name of the runtime subclass,
                    // which is computed once per instance and may be null; a null is passed on as
                    // is.
                    case -2:
                        interpreter.intArgument = 1;
                        interpreter.execute(1);
                        interpreter.execute(2);
                        interpreter.objectArgument = ((AbstractCotsService) interpreter.objectResult).simpleName;
                        interpreter.execute(3);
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
            // Every Throwable, including checked ones rethrown from reflective causes, is thrown
            // unchanged by rethrowUnchecked itself, which never returns; the throw keyword here only
            // satisfies the compiler. onBind therefore never returns normally on failure.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs the creation program on an Interpreter built around this service, and -15 is its normal
     * exit. Cases move objects and ints between the interpreter and the service, call reflectively
     * resolved static methods, and construct a handler object from a service and a Continuation.
     * Case -12 stores a Deferred into a service's deferredHandler, which the handler accessors and
     * onDestroy read.
     */
    @Override
    public void onCreate() {
        try {
            Interpreter vm = new Interpreter(this);
            byte[] table = AbstractCotsService.dataBytes;
            byte programKey = (byte) table[119];
            Object[] programOut = new Object[1];
            // Program start 136 gives 117 chars. The offset mixes a table byte with 0x462, so
            // where the read starts also follows the table.
            decodeTableString((short) 136, programKey, (short) (programKey | 0x462), programOut);
            String programText = (String) programOut[0];
            int mask = AbstractCotsService.keyBase;
            byte separatorKey = (byte) table[39];
            Object[] separatorOut = new Object[1];
            decodeTableString((short) (mask | 0x58), separatorKey, (short) (separatorKey | 0x659), separatorOut);
            String separator = (String) separatorOut[0];
            Throwable error;
            prepare: {
                short typeNameLength;
                short methodNameOffset;
                Object[] tokens;
                try {
                    // Splits the encoded program text into its tokens.
                    Object[] splitArgs = {separator};
                    byte classKey = (byte) table[668];
                    typeNameLength = (short) 1625;
                    Object[] classOut = new Object[1];
                    decodeTableString((short) (mask | 0x49), classKey, typeNameLength, classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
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
                    tokens = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break prepare;
                }
                int[] opcodes = new int[tokens.length];
                int index = 0;
                run: while (true) {
                    if (index < tokens.length) {
                        // Parses each token into an opcode.
                        Object token = tokens[index];
                        int intValue;
                        try {
                            Object[] parseArgs = {token};
                            int tokenMask = AbstractCotsService.keyBase;
                            byte[] tokenTable = AbstractCotsService.dataBytes;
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
                            Object parsed = parserClass.getMethod(parseMethodName, parseParamTypes).invoke(null, parseArgs);
                            byte valueClassKey = (byte) tokenTable[668];
                            Object[] valueClassOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x48), valueClassKey, parserClassLength, valueClassOut);
                            Class<?> valueClass = Class.forName((String) valueClassOut[0]);
                            byte valueMethodKey = (byte) tokenTable[1301];
                            Object[] valueMethodOut = new Object[1];
                            decodeTableString((short) (tokenMask | 0x51), valueMethodKey, (short) 1584, valueMethodOut);
                            intValue = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        opcodes[index] = intValue;
                        index++;
                        continue;
                    }
                    // Runs the opcodes; negative results of execute are handled here.
                    int pc = 0;
                    while (true) {
                        // Captured before execute, so a jump case that sets pc and continues
                        // skips the fall-through increment.
                        int next = pc + 1;
                        // Labels: break push hands pushed back through execute(3). A plain break
                        // from -5 or -4 unboxes integer and hands it back through execute(13).
                        // break advance skips both.
                        advance: {
                            Object pushed;
                            push: {
                                Integer integer;
                                switch (vm.execute(opcodes[pc])) {
                                    case -20:
                                        pc = 28;
                                        continue;
                                    case -19:
                                        pc = 38;
                                        continue;
                                    // Runs opcode 44 as a test: a zero intResult jumps to index
                                    // 37, and any other value moves on to the next opcode.
                                    case -18:
                                        {
                                            vm.execute(44);
                                            if (vm.intResult == 0) {
                                                pc = 37;
                                                continue;
                                            }
                                            break advance;
                                        }
                                    // Reads one int argument and keeps it in the static lastResult
                                    // field, which all instances share.
                                    case -17:
                                        {
                                            vm.intArgument = 1;
                                            vm.execute(1);
                                            vm.execute(15);
                                            lastResult = vm.intResult;
                                            break advance;
                                        }
                                    // The static registerSeed field is used as the argument count, so
                                    // its value must match what opcode 13 expects.
                                    case -16:
                                        {
                                            vm.intArgument = registerSeed;
                                            vm.execute(13);
                                            break advance;
                                        }
                                    case -15:
                                        return;
                                    case -14:
                                        pc = 1;
                                        continue;
                                    case -13:
                                        pc = 30;
                                        continue;
                                    case -12:
                                        {
                                            vm.intArgument = 2;
                                            vm.execute(1);
                                            vm.execute(2);
                                            // -12 reads the target service first and the Deferred
                                            // second. The stored value comes from the interpreter
                                            // and replaces any earlier one.
                                            AbstractCotsService service = (AbstractCotsService) vm.objectResult;
                                            vm.execute(2);
                                            service.deferredHandler = (Deferred) vm.objectResult;
                                            break advance;
                                        }
                                    case -11:
                                        {
                                            // -11 reads six values, four objects, then an int,
                                            // then an object, in the same order as the six
                                            // parameter types decoded below.
                                            vm.intArgument = 6;
                                            vm.execute(1);
                                            vm.execute(2);
                                            Object first = vm.objectResult;
                                            vm.execute(2);
                                            Object second = vm.objectResult;
                                            vm.execute(2);
                                            Object third = vm.objectResult;
                                            vm.execute(2);
                                            Object fourth = vm.objectResult;
                                            vm.execute(15);
                                            int number = vm.intResult;
                                            vm.execute(2);
                                            Object last = vm.objectResult;
                                            Object returned;
                                            try {
                                                Object[] callArgs = new Object[6];
                                                callArgs[5] = last;
                                                callArgs[4] = number;
                                                callArgs[3] = fourth;
                                                callArgs[2] = third;
                                                callArgs[1] = second;
                                                callArgs[0] = first;
                                                byte[] callTable = AbstractCotsService.dataBytes;
                                                byte classKey = (byte) callTable[631];
                                                Object[] classOut = new Object[1];
                                                decodeTableString((short) 224, classKey, (short) 1246, classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                byte methodKey = (byte) callTable[489];
                                                Object[] methodOut = new Object[1];
                                                // The method name start 240 gives 13 chars. The type
                                                // at index 2 uses start 220 (33 chars), the same
                                                // start as the type at index 0, but a different
                                                // offset.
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
                                                short lastTypeOffset = (short) (AbstractCotsService.keyBase | 0x49);
                                                byte lastTypeKey = (byte) callTable[668];
                                                Object[] lastTypeOut = new Object[1];
                                                decodeTableString(lastTypeOffset, lastTypeKey, (short) 1138, lastTypeOut);
                                                paramTypes[5] = Class.forName((String) lastTypeOut[0]);
                                                // A static call (null receiver). Its return value is
                                                // handed back to the interpreter through objectArgument and
                                                // opcode 3.
                                                returned = targetClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                            } catch (Throwable thrown) {
                                                error = thrown;
                                                break run;
                                            }
                                            vm.objectArgument = returned;
                                            vm.execute(3);
                                            break advance;
                                        }
                                    // -10 and -7 share one body: one object is read and pushed
                                    // straight back unchanged.
                                    case -10:
                                    case -7:
                                        {
                                            vm.intArgument = 1;
                                            vm.execute(1);
                                            vm.execute(2);
                                            pushed = vm.objectResult;
                                            break push;
                                        }
                                    case -9:
                                        {
                                            vm.intArgument = 2;
                                            vm.execute(1);
                                            vm.execute(2);
                                            // -9 constructs from (service, continuation) like
                                            // onBind's -6 case, but under its own cache key and
                                            // class id.
                                            AbstractCotsService service = (AbstractCotsService) vm.objectResult;
                                            vm.execute(2);
                                            Continuation continuation = (Continuation) vm.objectResult;
                                            try {
                                                Object[] constructorArgs = new Object[2];
                                                constructorArgs[1] = continuation;
                                                constructorArgs[0] = service;
                                                // Constructors are looked up once and cached.
                                                Map cache = ClassResolver.cache;
                                                // The key is a fixed number shared through
                                                // ClassResolver.cache, so it must stay unique among
                                                // the entries stored there.
                                                Object constructor = cache.get(-1417927468);
                                                if (constructor == null) {
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    constructor = ((Class) ClassResolver.resolve(8545 - (complexToFraction > 0.0F ? 1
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
                                                // Unlike the other cases, a constructor failure is
                                                // thrown at once instead of being stored in error;
                                                // the outer catch still handles it.
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        }
                                    case -8:
                                        {
                                            vm.intArgument = 1;
                                            vm.execute(1);
                                            vm.execute(2);
                                            Object argument = vm.objectResult;
                                            try {
                                                Object[] callArgs = {argument};
                                                byte[] callTable = AbstractCotsService.dataBytes;
                                                byte classKey = (byte) callTable[631];
                                                Object[] classOut = new Object[1];
                                                // -8 passes one object to a static method whose
                                                // class name starts at 218 (35 chars) and whose name
                                                // starts at keyBase | 0x4b = 239 (14 chars). The
                                                // method's result is pushed.
                                                decodeTableString((short) 218, classKey, (short) 952, classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                short methodOffset = (short) (AbstractCotsService.keyBase | 0x4b);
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
                                    case -6:
                                        try {
                                            byte[] callTable = AbstractCotsService.dataBytes;
                                            byte classKey = (byte) callTable[631];
                                            Object[] classOut = new Object[1];
                                            decodeTableString((short) 223, classKey, (short) 985, classOut);
                                            Class<?> targetClass = Class.forName((String) classOut[0]);
                                            byte methodKey = (byte) callTable[687];
                                            short methodLength = (short) (AbstractCotsService.keyBase | 0x318);
                                            Object[] methodOut = new Object[1];
                                            // The third decodeTableString argument is the table
                                            // offset, so keyBase | 0x318 = 956 starts the read at
                                            // index 870. methodNameOffset 248 keeps the name at
                                            // five chars.
                                            decodeTableString(methodNameOffset, methodKey, methodLength, methodOut);
                                            pushed = targetClass.getMethod((String) methodOut[0], null).invoke(null, null);
                                            break push;
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break run;
                                        }
                                    case -5:
                                        {
                                            short classOffset = (short) 223;
                                            try {
                                                byte[] callTable = AbstractCotsService.dataBytes;
                                                byte classKey = (byte) callTable[489];
                                                Object[] classOut = new Object[1];
                                                decodeTableString(classOffset, classKey, (short) (classKey | 0x50a), classOut);
                                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                                int callMask = AbstractCotsService.keyBase;
                                                byte methodKey = (byte) callTable[687];
                                                Object[] methodOut = new Object[1];
                                                // The name start keyBase | 0x42 = 230 gives 23
                                                // chars. The offset is keyBase | 0x34b = 1007, so
                                                // the read starts at index 819.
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
                                    case -4:
                                        {
                                            vm.intArgument = 2;
                                            vm.execute(1);
                                            vm.execute(2);
                                            Object argument = vm.objectResult;
                                            vm.execute(15);
                                            // Only the low 16 bits of the int that was read
                                            // survive the narrowing to char.
                                            char character = (char) vm.intResult;
                                            try {
                                                Object[] callArgs = new Object[2];
                                                callArgs[1] = character;
                                                callArgs[0] = argument;
                                                int callMask = AbstractCotsService.keyBase;
                                                byte[] callTable = AbstractCotsService.dataBytes;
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
                                    case -3:
                                        // -3 pushes a constant string through the same execute(3)
                                        // path as the other push cases.
                                        pushed = "";
                                        break push;
                                    case -2:
                                        {
                                            vm.intArgument = 1;
                                            vm.execute(1);
                                            vm.execute(2);
                                            pushed = ((AbstractCotsService) vm.objectResult).simpleName;
                                            break push;
                                        }
                                    case -1:
                                        pc = 25;
                                        continue;
                                    default:
                                        break advance;
                                }
                                int intValue;
                                try {
                                    // A null integer fails the unboxing. The plain break then
                                    // leaves the dispatch loop, the break after that loop leaves
                                    // run, and the failure is rethrown through error.
                                    intValue = integer;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                vm.intArgument = intValue;
                                vm.execute(13);
                                break advance;
                            }
                            // Hands the value produced by the push cases to the interpreter;
                            // opcode 3 consumes vm.objectArgument.
                            vm.objectArgument = pushed;
                            vm.execute(3);
                        }
                        pc = next;
                    }
                    break;
                }
            }
            // error holds the first failure from splitting, parsing or a stored reflective call.
            // Its cause, if present, is rethrown instead of the InvocationTargetException wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            // rethrowUnchecked is expected to throw the Throwable without onCreate declaring it; the throw
            // keyword here only satisfies the compiler's flow analysis.
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * The whole body runs inside one catch-all that passes any throwable to rethrowUnchecked. Checked
     * exceptions from reflection therefore leave through a method that declares none.
     */
    @Override
    public void onDestroy() {
        try {
            // The interpreter gets only this service. The -6 and -2 cases read deferredHandler and
            // simpleName from whatever service object the interpreter hands back.
            Interpreter vm = new Interpreter(this);
            byte[] table = AbstractCotsService.dataBytes;
            short programKey = (short) table[39];
            byte programSeed = (byte) table[119];
            Object[] programOut = new Object[1];
            // The program text and its separator are decoded fresh on every call. Nothing is
            // cached, so a change to dataBytes or keyBase between calls changes what runs.
            decodeTableString(programKey, programSeed, (short) (programSeed | 0x33c), programOut);
            String program = (String) programOut[0];
            int offset = AbstractCotsService.keyBase;
            byte separatorSeed = (byte) table[39];
            Object[] separatorOut = new Object[1];
            // The separator key is built from keyBase, so both callbacks must agree on the same
            // keyBase to split their programs the same way.
            decodeTableString((short) (offset | 0x58), separatorSeed, (short) (separatorSeed | 0x659), separatorOut);
            String separator = (String) separatorOut[0];
            Throwable failure;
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
                    decodeTableString((short) (offset | 0x49), ownerSeed, typeKey, ownerOut);
                    Class<?> owner = Class.forName((String) ownerOut[0]);
                    sharedKey = (short) 248;
                    byte nameSeed = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decodeTableString(sharedKey, nameSeed, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramSeed = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeTableString((short) (offset | 0x49), paramSeed, typeKey, paramOut);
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
                            int currentOffset = AbstractCotsService.keyBase;
                            byte[] currentTable = AbstractCotsService.dataBytes;
                            byte converterSeed = (byte) currentTable[668];
                            short converterKey = (short) 1606;
                            Object[] converterOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x48), converterSeed, converterKey, converterOut);
                            Class<?> converter = Class.forName((String) converterOut[0]);
                            byte nameSeed = (byte) (currentTable[255] + 1);
                            Object[] nameOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x52), nameSeed, (short) 1590, nameOut);
                            String methodName = (String) nameOut[0];
                            byte paramSeed = (byte) currentTable[668];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x49), paramSeed, typeKey, paramOut);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            Object converted = converter.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                            byte readerSeed = (byte) currentTable[668];
                            Object[] readerOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x48), readerSeed, converterKey, readerOut);
                            Class<?> readerClass = Class.forName((String) readerOut[0]);
                            byte valueSeed = (byte) currentTable[1301];
                            Object[] valueOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x51), valueSeed, (short) 1584, valueOut);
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
                        String text;
                        Object value;
                        int saved;
                        // execute both performs a step on the interpreter and returns the
                        // selector for this switch. Negative selectors are the cases handled here,
                        // and any other value just advances to the next opcode.
                        switch (vm.execute(opcodes[pc])) {
                            // Pure jump cases set an absolute index and continue, which skips
                            // nextPc.
                            case -33:
                                pc = 74;
                                continue;
                            case -32:
                                pc = 69;
                                continue;
                            case -31:
                                {
                                    vm.execute(26);
                                    int result = vm.intResult;
                                    // The result != 0 test adds nothing, because a value equal to
                                    // 59 is already non-zero. The branch is taken only when
                                    // intResult is 59.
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
                                    vm.execute(26);
                                    int result = vm.intResult;
                                    // Only intResult == 1 leaves the switch. Control then falls to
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
                                    vm.execute(44);
                                    if (vm.intResult == 0) {
                                        pc = 62;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            // Pattern used by every register opcode: set the intArgument, make one read,
                            // then a 15-unit read whose intResult becomes the stored value.
                            case -25:
                                {
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(15);
                                    primaryRegister = vm.intResult;
                                    pc = nextPc;
                                    continue;
                                }
                            case -24:
                                {
                                    // Copies the other register into the interpreter intArgument before
                                    // a 13-unit read. The -24 and -16 pair read back values stored
                                    // by -17 and -25.
                                    saved = secondaryRegister;
                                    vm.intArgument = saved;
                                    vm.execute(13);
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
                                    // -21 and -7 both test opcode 6 for zero, jumping to 54 and 15
                                    // respectively.
                                    vm.execute(6);
                                    if (vm.intResult == 0) {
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
                                    // -18 tests opcode 17: zero jumps to 39, and any other value
                                    // moves to the next opcode.
                                    vm.execute(17);
                                    if (vm.intResult == 0) {
                                        pc = 39;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -17:
                                {
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(15);
                                    secondaryRegister = vm.intResult;
                                    pc = nextPc;
                                    continue;
                                }
                            case -16:
                                {
                                    saved = primaryRegister;
                                    vm.intArgument = saved;
                                    vm.execute(13);
                                    pc = nextPc;
                                    continue;
                                }
                            // -15 is the only normal exit of onDestroy.
                            case -15:
                                return;
                            case -14:
                                pc = 29;
                                continue;
                            case -13:
                                pc = 55;
                                continue;
                            case -12:
                                {
                                    // -12 reads object, object, int, object and passes them to a
                                    // static method whose result is dropped. Nothing is handed
                                    // back to the interpreter.
                                    vm.intArgument = 4;
                                    vm.execute(1);
                                    vm.execute(2);
                                    Object first = vm.objectResult;
                                    vm.execute(2);
                                    Object second = vm.objectResult;
                                    vm.execute(15);
                                    int number = vm.intResult;
                                    vm.execute(2);
                                    Object fourth = vm.objectResult;
                                    try {
                                        Object[] callArgs = new Object[4];
                                        callArgs[3] = fourth;
                                        callArgs[2] = number;
                                        callArgs[1] = second;
                                        callArgs[0] = first;
                                        byte[] currentTable = AbstractCotsService.dataBytes;
                                        byte ownerSeed = (byte) currentTable[631];
                                        Object[] ownerOut = new Object[1];
                                        // The class start 218 gives 35 chars. The method name uses
                                        // keyBase | 0x4b = 239 (14 chars), and the first parameter
                                        // type uses keyBase | 0x43 = 231 (22 chars).
                                        decodeTableString((short) 218, ownerSeed, (short) 546, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        int currentOffset = AbstractCotsService.keyBase;
                                        byte nameSeed = (byte) (currentTable[209] - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x4b), nameSeed, (short) 512, nameOut);
                                        String methodName = (String) nameOut[0];
                                        byte firstTypeSeed = (byte) currentTable[631];
                                        Class[] paramTypes = new Class[4];
                                        Object[] firstTypeOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x43), firstTypeSeed, (short) 499, firstTypeOut);
                                        paramTypes[0] = Class.forName((String) firstTypeOut[0]);
                                        byte secondTypeSeed = (byte) currentTable[668];
                                        Object[] secondTypeOut = new Object[1];
                                        decodeTableString((short) 211, secondTypeSeed, (short) 478, secondTypeOut);
                                        paramTypes[1] = Class.forName((String) secondTypeOut[0]);
                                        paramTypes[2] = int.class;
                                        byte fourthTypeSeed = (byte) currentTable[668];
                                        Object[] fourthTypeOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x49), fourthTypeSeed, (short) 1138, fourthTypeOut);
                                        paramTypes[3] = Class.forName((String) fourthTypeOut[0]);
                                        owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                        pc = nextPc;
                                        continue;
                                    } catch (Throwable t) {
                                        failure = t;
                                        break execute;
                                    }
                                }
                            case -11:
                                {
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(2);
                                    // -11 reads one object and hands the same object back.
                                    value = vm.objectResult;
                                    vm.objectArgument = value;
                                    vm.execute(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -10:
                                break;
                            case -9:
                                pc = 65;
                                continue;
                            case -8:
                                pc = 67;
                                continue;
                            case -7:
                                {
                                    vm.execute(6);
                                    if (vm.intResult == 0) {
                                        pc = 15;
                                        continue;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -6:
                                {
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(2);
                                    // The cast throws ClassCastException, uncaught inside the
                                    // loop, if the popped object is not one of these services. The
                                    // outer catch still routes it through rethrowUnchecked.
                                    value = ((AbstractCotsService) vm.objectResult).deferredHandler;
                                    vm.objectArgument = value;
                                    vm.execute(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -5:
                                {
                                    // -5 reads an object and an int narrowed to char, and hands
                                    // back the Integer from a static two-argument call. The method
                                    // name start keyBase | 0x52 = 246 gives seven chars.
                                    vm.intArgument = 2;
                                    vm.execute(1);
                                    vm.execute(2);
                                    Object receiver = vm.objectResult;
                                    vm.execute(15);
                                    char ch = (char) vm.intResult;
                                    int intValue;
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = ch;
                                        callArgs[0] = receiver;
                                        int currentOffset = AbstractCotsService.keyBase;
                                        byte[] currentTable = AbstractCotsService.dataBytes;
                                        byte ownerSeed = (byte) currentTable[489];
                                        Object[] ownerOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x43), ownerSeed, (short) 1298, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        byte nameSeed = (byte) currentTable[1301];
                                        Object[] nameOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x52), nameSeed, (short) 552, nameOut);
                                        String methodName = (String) nameOut[0];
                                        byte paramSeed = (byte) currentTable[668];
                                        Class[] paramTypes = new Class[2];
                                        Object[] paramOut = new Object[1];
                                        decodeTableString((short) (currentOffset | 0x43), paramSeed, (short) 1267, paramOut);
                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                        paramTypes[1] = char.class;
                                        intValue = (Integer) owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break execute;
                                    }
                                    // The Integer returned by the reflective call becomes the
                                    // interpreter intArgument before the following 13-unit read.
                                    vm.intArgument = intValue;
                                    vm.execute(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -4:
                                {
                                    text = "";
                                    vm.objectArgument = text;
                                    vm.execute(3);
                                    pc = nextPc;
                                    continue;
                                }
                            case -3:
                                {
                                    // -3 reads one int and passes it to a static one-int method,
                                    // whose name start sharedKey (248) gives five chars. The
                                    // Integer result is handed back.
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(15);
                                    int number = vm.intResult;
                                    int intValue;
                                    try {
                                        Object[] callArgs = {number};
                                        short ownerKey = (short) (AbstractCotsService.keyBase | 0x43);
                                        byte[] currentTable = AbstractCotsService.dataBytes;
                                        byte ownerSeed = (byte) currentTable[489];
                                        Object[] ownerOut = new Object[1];
                                        decodeTableString(ownerKey, ownerSeed, (short) 577, ownerOut);
                                        Class<?> owner = Class.forName((String) ownerOut[0]);
                                        byte nameSeed = (byte) currentTable[489];
                                        Object[] nameOut = new Object[1];
                                        decodeTableString(sharedKey, nameSeed, (short) 556, nameOut);
                                        intValue = (Integer) owner.getMethod((String) nameOut[0], int.class).invoke(null, callArgs);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break execute;
                                    }
                                    vm.intArgument = intValue;
                                    vm.execute(13);
                                    pc = nextPc;
                                    continue;
                                }
                            case -2:
                                {
                                    vm.intArgument = 1;
                                    vm.execute(1);
                                    vm.execute(2);
                                    // -2 hands back the simpleName of the service object that was
                                    // read.
                                    text = ((AbstractCotsService) vm.objectResult).simpleName;
                                    vm.objectArgument = text;
                                    vm.execute(3);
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
                        // Reached only after break from -29 (intResult 1) or -10. Both resume at
                        // opcode 19.
                        pc = 19;
                    }
                }
            }
            // Only split and parse failures, and the reflective failures stored by -12, -5 and -3,
            // reach this point.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Runs the start program until its -7 case returns an int to the system. Cases store ints in
     * the shared registers, hand register values and the results of reflective static calls back
     * to the interpreter, and read simpleName from a service object. Failures leave through
     * rethrowUnchecked.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        try {
            // Besides the service, the interpreter is built with all three callback arguments.
            Interpreter vm = new Interpreter(this, intent, flags, startId);
            byte[] table = AbstractCotsService.dataBytes;
            byte programSeed = (byte) table[119];
            Object[] programOut = new Object[1];
            // Program start 135 gives 118 chars, read from table index 1556 onward.
            decodeTableString((short) 135, programSeed, (short) 270, programOut);
            String program = (String) programOut[0];
            int offset = AbstractCotsService.keyBase;
            byte separatorSeed = (byte) table[39];
            Object[] separatorOut = new Object[1];
            decodeTableString((short) (offset | 0x58), separatorSeed, (short) (separatorSeed | 0x659), separatorOut);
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
                    decodeTableString((short) (offset | 0x49), ownerSeed, typeKey, ownerOut);
                    Class<?> owner = Class.forName((String) ownerOut[0]);
                    byte nameSeed = (byte) table[1319];
                    Object[] nameOut = new Object[1];
                    decodeTableString((short) 248, nameSeed, (short) 1610, nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramSeed = (byte) table[668];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeTableString((short) (offset | 0x49), paramSeed, typeKey, paramOut);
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
                            int currentOffset = AbstractCotsService.keyBase;
                            byte[] currentTable = AbstractCotsService.dataBytes;
                            byte converterSeed = (byte) currentTable[668];
                            short converterKey = (short) 1606;
                            Object[] converterOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x48), converterSeed, converterKey, converterOut);
                            Class<?> converter = Class.forName((String) converterOut[0]);
                            byte nameSeed = (byte) (currentTable[255] + 1);
                            Object[] nameOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x52), nameSeed, (short) 1590, nameOut);
                            String methodName = (String) nameOut[0];
                            byte paramSeed = (byte) currentTable[668];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x49), paramSeed, typeKey, paramOut);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            Object converted = converter.getMethod(methodName, paramTypes).invoke(null, parseArgs);
                            byte readerSeed = (byte) currentTable[668];
                            Object[] readerOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x48), readerSeed, converterKey, readerOut);
                            Class<?> readerClass = Class.forName((String) readerOut[0]);
                            byte valueSeed = (byte) currentTable[1301];
                            Object[] valueOut = new Object[1];
                            decodeTableString((short) (currentOffset | 0x51), valueSeed, (short) 1584, valueOut);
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
                        // intArgument and make a 13-unit read. Opcodes that break out of step skip that
                        // and only advance pc.
                        step: {
                            int result;
                            switch (vm.execute(opcodes[pc])) {
                                case -17:
                                    pc = 12;
                                    continue;
                                case -16:
                                    pc = 36;
                                    continue;
                                case -15:
                                    {
                                        // -15 and -10 test opcodes 44 and 17 for zero, jumping to
                                        // 35 and 24.
                                        vm.execute(44);
                                        if (vm.intResult == 0) {
                                            pc = 35;
                                            continue;
                                        }
                                        break step;
                                    }
                                case -14:
                                    {
                                        // -14 stores an int it reads in primaryRegister, and -9
                                        // stores one in secondaryRegister. onDestroy's -16 and -24
                                        // cases can read them back later, as can -8 and -13 here.
                                        vm.intArgument = 1;
                                        vm.execute(1);
                                        vm.execute(15);
                                        primaryRegister = vm.intResult;
                                        break step;
                                    }
                                case -13:
                                    // -13 and -8 return a register through the intArgument. The value is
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
                                        vm.execute(17);
                                        if (vm.intResult == 0) {
                                            pc = 24;
                                            continue;
                                        }
                                        break step;
                                    }
                                case -9:
                                    {
                                        vm.intArgument = 1;
                                        vm.execute(1);
                                        vm.execute(15);
                                        secondaryRegister = vm.intResult;
                                        break step;
                                    }
                                case -8:
                                    result = primaryRegister;
                                    break;
                                case -7:
                                    {
                                        vm.execute(56);
                                        // The only normal return. Its value is intResult after a
                                        // 56-unit read, so the program decides the start mode the
                                        // system sees.
                                        return vm.intResult;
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
                                            byte[] currentTable = AbstractCotsService.dataBytes;
                                            byte ownerSeed = (byte) currentTable[489];
                                            Object[] ownerOut = new Object[1];
                                            decodeTableString(ownerKey, ownerSeed, (short) (ownerSeed | 0x50a), ownerOut);
                                            Class<?> owner = Class.forName((String) ownerOut[0]);
                                            short nameKey = (short) (AbstractCotsService.keyBase | 0x42);
                                            byte nameSeed = (byte) currentTable[687];
                                            Object[] nameOut = new Object[1];
                                            // The name start keyBase | 0x42 = 230 gives 23 chars,
                                            // read from offset 117, which is index 1709. The class
                                            // start 223 gives 30 chars.
                                            decodeTableString(nameKey, nameSeed, (short) 117, nameOut);
                                            // The result of a no-argument static call flows
                                            // through the shared intArgument step below the switch.
                                            result = (Integer) owner.getMethod((String) nameOut[0], null).invoke(null, null);
                                            break;
                                        } catch (Throwable t) {
                                            failure = t;
                                            break execute;
                                        }
                                    }
                                case -3:
                                    {
                                        vm.intArgument = 1;
                                        vm.execute(1);
                                        vm.execute(15);
                                        // -3 reads one int, narrows it to char and passes it to a
                                        // static char method. The class name has 29 chars (start
                                        // 224), and the method name has 9 (start keyBase | 0x50 =
                                        // 244).
                                        char ch = (char) vm.intResult;
                                        char charValue;
                                        try {
                                            Object[] callArgs = {ch};
                                            byte[] currentTable = AbstractCotsService.dataBytes;
                                            byte ownerSeed = (byte) currentTable[489];
                                            Object[] ownerOut = new Object[1];
                                            decodeTableString((short) 224, ownerSeed, (short) 153, ownerOut);
                                            Class<?> owner = Class.forName((String) ownerOut[0]);
                                            short nameKey = (short) (AbstractCotsService.keyBase | 0x50);
                                            byte nameSeed = (byte) currentTable[687];
                                            Object[] nameOut = new Object[1];
                                            decodeTableString(nameKey, nameSeed, (short) 125, nameOut);
                                            charValue = (Character) owner.getMethod((String) nameOut[0], char.class)
                                                    .invoke(null, callArgs);
                                        } catch (Throwable t) {
                                            failure = t;
                                            break execute;
                                        }
                                        // The char from the static call widens to an int intArgument, so
                                        // values stay within 0 to 65535.
                                        vm.intArgument = charValue;
                                        vm.execute(13);
                                        break step;
                                    }
                                case -2:
                                    {
                                        vm.intArgument = 1;
                                        vm.execute(1);
                                        vm.execute(2);
                                        vm.objectArgument = ((AbstractCotsService) vm.objectResult).simpleName;
                                        vm.execute(3);
                                        break step;
                                    }
                                case -1:
                                    pc = 9;
                                    continue;
                                default:
                                    break step;
                            }
                            // Reached only by -13, -8 and -4, whose break leaves the switch but
                            // not step.
                            vm.intArgument = result;
                            vm.execute(13);
                        }
                        pc = nextPc;
                    }
                }
            }
            // Only split and parse failures and the reflective failures of -4 and -3 reach this
            // point. A set cause is rethrown instead of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Generic rethrow. T is inferred as RuntimeException at each call site, and a cast to a type
     * variable is unchecked, so any Throwable, checked or not, is thrown unchanged. The declared
     * RuntimeException return type lets callers write throw rethrowUnchecked(...), which tells the
     * compiler that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
