package com.s.crypto

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.l.DecodeState
import com.s.l.IntHolder
import com.s.l.LetterSlot
import com.support.reflect.ClassResolver
import com.squareup.wire.Message
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.security.Key
import java.security.cert.Certificate
import javax.crypto.Cipher
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Subclasses supply the keys, the policy object, the config and the certificates; the only
 * per-instance state is cipherLazy, while counters, masks and helpers live in the companion and
 * are shared by every instance.
 */
abstract class CryptoCodec {

    /**
     * The factory runs on the first read of value and its result is reused afterwards; with
     * Kotlin's default lazy mode the factory runs at most once even if several threads read it,
     * and getCipher is the only reader shown.
     */
    private val cipherLazy: Lazy<Any?>

    init {
        // The cipher factory is created reflectively and evaluated lazily on first use.
        val factory = try {
            // The constructor is looked up in the shared cache under 1686820197 first; the class
            // is resolved and the constructor stored only on a miss, so later codec instances skip
            // resolution.
            val cache = ClassResolver.cache
            var constructor = cache[1686820197]
            if (constructor == null) {
                // Each compareTo(0L) yields -1, 0 or 1, so the three resolve arguments can differ
                // from their base constants by at most one.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                constructor = (ClassResolver.resolve(
                    21479 - elapsedRealtimeNanos.compareTo(0L),
                    (51907 - elapsedCpuTime.compareTo(0L)).toChar(),
                    29 - KeyEvent.normalizeMetaState(0)
                ) as Class<*>).getDeclaredConstructor(CryptoCodec::class.java)
                cache[1686820197] = constructor
            }
            (constructor as Constructor<*>).newInstance(this)
        } catch (e: Throwable) {
            // newInstance wraps exceptions thrown by the constructor in InvocationTargetException;
            // rethrowing the cause hands the caller the original exception, and a failure with no
            // cause is rethrown unchanged.
            throw e.cause ?: e
        }
        // The unchecked cast only holds if the constructed object is a Kotlin function of no
        // arguments; anything else fails with ClassCastException during construction of the codec.
        cipherLazy = lazy(factory as () -> Any?)
    }

    /**
     * Read by encrypt only.
     */
    abstract fun getEncryptKey(): Key
    /**
     * Read by decrypt and decryptString.
     */
    abstract fun getDecryptKey(): Key

    /**
     * Runs the policy check, then invokes a resolved method on the cipher with the int 1 and the
     * encryption key, then a second resolved method with data, and returns that call's ByteArray
     * result.
     */
    open fun encrypt(data: ByteArray): ByteArray {
        // The parity of flowTick + 65 chooses which flag is checked: flowTick 3 gives 68, even, so
        // hasFlag(0) runs, while flowTick 4 gives 69, odd, so hasFlag(1) runs.
        val tick = flowTick + 65
        flowTock = tick % 128
        if (if (tick % 2 == 0) hasFlag(0) else hasFlag(1)) {
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            unscrambleChars(false, ints, "", out)
            // The message text is read from out[0], which unscrambleChars fills, and interned
            // before it is passed to the exception constructor.
            val message = (out[0] as String).intern()
            val error = try {
                val cache = ClassResolver.cache
                // decrypt and decryptString use the same cache key, so whichever of the three
                // sites runs first stores the constructor and the others reuse it regardless of
                // their own resolve arguments.
                var constructor = cache[-244387479]
                if (constructor == null) {
                    // The parameter list (String, Throwable, int, DefaultConstructorMarker) is the
                    // form Kotlin generates for a constructor with default arguments; passing 2 as
                    // the int sets the bit for the second parameter, so the Throwable cause takes
                    // its default value instead of the null passed here.
                    constructor = (ClassResolver.resolve(
                        Color.rgb(0, 0, 0) + 16798567,
                        (45794 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        Color.red(0) + 16
                    ) as Class<*>).getDeclaredConstructor(
                        String::class.java, Throwable::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                    cache[-244387479] = constructor
                }
                (constructor as Constructor<*>).newInstance(message, null, 2, null) as Throwable
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The created Throwable is thrown directly, so callers receive that exception type
            // itself, not a reflection wrapper.
            throw error
        }

        // getCipher ignores its three int arguments and returns the lazily built cipher of the
        // codec in params[0].
        val cipher = getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
        val key = getEncryptKey()
        try {
            // The argument order must match types below: the primitive int first, then the key for
            // the parameter typed by typeOut.
            val args = arrayOf<Any?>(1, key)
            val classOut = arrayOfNulls<Any>(1)
            // resolveName writes the class name into classOut[0]; a name that Class.forName cannot
            // load fails with ClassNotFoundException, which has no cause and is rethrown as it is.
            resolveName("", KeyEvent.keyCodeFromString("") + 21059, classOut)
            val cipherClass = Class.forName(classOut[0] as String)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val nameOut = arrayOfNulls<Any>(1)
            // getGlobalActionKeyTimeout() is a positive timeout, so compareTo(0L) adds one to the
            // base before it becomes the DecodeState key inside resolveName.
            resolveName("", globalActionKeyTimeout.compareTo(0L) + 54468, nameOut)
            val methodName = nameOut[0] as String
            val types = arrayOfNulls<Class<*>>(2)
            types[0] = Int::class.javaPrimitiveType
            val typeOut = arrayOfNulls<Any>(1)
            // transformChars writes the name of the second parameter's class into typeOut[0].
            transformChars(
                665869628 - Color.blue(0), "", "",
                (55972 - (Process.myTid() shr 22)).toChar(), "", typeOut
            )
            types[1] = Class.forName(typeOut[0] as String)
            // getMethod finds public methods only, inherited ones included, so the resolved name
            // must be public on the loaded class with exactly these parameter types.
            cipherClass.getMethod(methodName, *types).invoke(cipher, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // cipher1 is the same object as cipher because lazy returns its stored value, so the call
        // below acts on the object just set up with the key.
        val cipher1 = getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
        // Counter updates take (x + constant) % 128, which keeps the counters in 0..127 while they
        // start non-negative.
        flowTick = (flowTock + 43) % 128
        flowTock = (flowTick + 101) % 128
        return try {
            val args = arrayOf<Any?>(data)
            val classOut = arrayOfNulls<Any>(1)
            // Color.green(0) is 0, so the key is 21059.
            resolveName("", 21059 - Color.green(0), classOut)
            val cipherClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", 25348 - ExpandableListView.getPackedPositionChild(0L), nameOut)
            // A null or non-ByteArray return fails the cast, and that failure is rethrown as it
            // is.
            cipherClass.getMethod(nameOut[0] as String, ByteArray::class.java).invoke(cipher1, *args) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Checks flag 2, reads a value from the cipher through a resolved no-arg method, passes 2, the
     * decryption key and that value to another resolved method, then returns the ByteArray result
     * of a final call with data.
     */
    open fun decrypt(data: ByteArray): ByteArray {
        flowTock = (flowTick + 81) % 128
        // Unlike encrypt, the flag checked here does not depend on counter parity; the error path
        // is taken whenever hasFlag(2) returns true.
        if (hasFlag(2)) {
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            unscrambleChars(false, ints, "", out)
            val message = (out[0] as String).intern()
            val error = try {
                val cache = ClassResolver.cache
                var constructor = cache[-244387479]
                if (constructor == null) {
                    // elapsedRealtime() counts from boot and is positive, so compareTo(0L) shifts
                    // the base by one.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    constructor = (ClassResolver.resolve(
                        21352 - elapsedRealtime.compareTo(0L),
                        (floatSign(complexToFraction) + 45794).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16
                    ) as Class<*>).getDeclaredConstructor(
                        String::class.java, Throwable::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                    cache[-244387479] = constructor
                }
                (constructor as Constructor<*>).newInstance(message, null, 2, null) as Throwable
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw error
        }

        // cipher, cipher1 and cipher2 all refer to the one cached Cipher, so the value read
        // through cipher1 comes from the same object that then receives the key.
        val cipher = getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
        val key = getDecryptKey()
        val cipher1 = getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
        try {
            val classOut = arrayOfNulls<Any>(1)
            resolveName("", 21059 - Color.blue(0), classOut)
            val cipherClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", 3919 - (ViewConfiguration.getScrollDefaultDelay() shr 16), nameOut)
            // The no-arg method is invoked on cipher1 and its result, possibly null, becomes the
            // third argument of the following call.
            val parameters = cipherClass.getMethod(nameOut[0] as String).invoke(cipher1)
            // Order must match types: the primitive int, the key's class and the class named in
            // paramTypeOut.
            val args = arrayOf<Any?>(2, key, parameters)
            val initClassOut = arrayOfNulls<Any>(1)
            resolveName("", TextUtils.indexOf("", '0') + 21060, initClassOut)
            val initClass = Class.forName(initClassOut[0] as String)
            val initNameOut = arrayOfNulls<Any>(1)
            resolveName("", (ViewConfiguration.getPressedStateDuration() shr 16) + 54469, initNameOut)
            val methodName = initNameOut[0] as String
            val types = arrayOfNulls<Class<*>>(3)
            types[0] = Int::class.javaPrimitiveType
            val typeOut = arrayOfNulls<Any>(1)
            transformChars(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 665869628, "", "",
                (55972 - TextUtils.indexOf("", "", 0, 0)).toChar(), "", typeOut
            )
            types[1] = Class.forName(typeOut[0] as String)
            // AudioTrack.getMinVolume() returns 0.0f, so floatSign gives 0 and the key stays at
            // 35897.
            val minVolume = AudioTrack.getMinVolume()
            val paramTypeOut = arrayOfNulls<Any>(1)
            resolveName("", floatSign(minVolume) + 35897, paramTypeOut)
            types[2] = Class.forName(paramTypeOut[0] as String)
            // The method is found on initClass but invoked on cipher, so cipher must be an
            // instance of that class or invoke throws IllegalArgumentException.
            initClass.getMethod(methodName, *types).invoke(cipher, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val cipher2 = getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
        flowTick = (flowTock + 5) % 128
        return try {
            val args = arrayOf<Any?>(data)
            val classOut = arrayOfNulls<Any>(1)
            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shifting right
            // by 6 always yields 0, leaving 21059, the same key encrypt uses for its final call.
            resolveName("", 21059 - ((Process.getThreadPriority(0) + 20) shr 6), classOut)
            val cipherClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", 25349 - ExpandableListView.getPackedPositionGroup(0L), nameOut)
            // Same result cast rules as the final call in encrypt.
            cipherClass.getMethod(nameOut[0] as String, ByteArray::class.java).invoke(cipher2, *args) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Encrypts data first, then gets an encoder object from a resolved static no-arg method and
     * calls a resolved method on it that turns the ciphertext into a String; any policy error
     * comes from encrypt.
     */
    open fun encryptToString(data: ByteArray): String {
        val all = encrypt(data)
        val encoder = try {
            val i = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
            val c = (TextUtils.indexOf("", '0') + 3234).toChar()
            val classOut = arrayOfNulls<Any>(1)
            transformChars(i, "", "", c, "", classOut)
            val encoderClass = Class.forName(classOut[0] as String)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", elapsedRealtime.compareTo(0L) + 52360, nameOut)
            // invoke(null) has no receiver, so the resolved method must be static.
            encoderClass.getMethod(nameOut[0] as String).invoke(null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        flowTick = (flowTock + 93) % 128
        // The ciphertext is the only argument; the method must accept a ByteArray and return a
        // String or the cast fails.
        val result = try {
            val args = arrayOf<Any?>(all)
            val classOut = arrayOfNulls<Any>(1)
            resolveName("", 34212 - TextUtils.indexOf("", '0', 0), classOut)
            val encoderClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            transformChars(
                View.resolveSize(0, 0), "", "",
                (2122 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), "", nameOut
            )
            encoderClass.getMethod(nameOut[0] as String, ByteArray::class.java).invoke(encoder, *args) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        flowTock = (flowTick + 49) % 128
        return result
    }

    /**
     * Reads the message's bytes through a resolved public no-arg method and returns what
     * decryptString produces for them, so the policy checks of decryptString apply here.
     */
    fun encryptMessage(message: Message<*, *>): String {
        flowTick = (flowTock + 11) % 128
        val bytes = try {
            val indexOf = TextUtils.indexOf("", "", 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val c = (elapsedRealtimeNanos.compareTo(0L) + 6133).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            transformChars(indexOf, "", "", c, "", nameOut)
            // The method is looked up on Wire's Message class, so it must be public on Message or
            // a supertype; it is then invoked on the given message.
            Message::class.java.getMethod(nameOut[0] as String).invoke(message) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return decryptString(bytes)
    }

    /**
     * Returns true when flag shares no bits with complianceInfo().flags(); with flags 6 (binary
     * 110), flag 1 gives 0 and true, while flag 4 gives 4 and false.
     */
    fun hasFlag(flag: Int): Boolean {
        // Parity of flowTock + 123 picks the branch: with the initial flowTock of 1 the sum is
        // 124, even, so the else branch runs.
        val tick = flowTock + 123
        flowTick = tick % 128
        if (tick % 2 != 0) {
            val masked = flag and complianceInfo().flags()
            // Always throws ArithmeticException on this path.
            val trap = 5 / 0
            if (masked == 0) {
                flowTock = (flowTick + 31) % 128
                return true
            }
        } else if ((flag and complianceInfo().flags()) == 0) {
            flowTock = (flowTick + 31) % 128
            return true
        }
        // Reached whenever the masked value is non-zero; the counter update differs from the true
        // path only by its constant.
        flowTock = (flowTick + 23) % 128
        return false
    }

    /**
     * Always returns true; the only side effect is advancing both shared counters.
     */
    open fun isReady(): Boolean {
        flowTock = (flowTick + 23) % 128
        flowTick = (flowTock + 89) % 128
        return true
    }

    /**
     * Checks flag 4 and that this object's class fits a resolved class, then builds an engine from
     * the config's spec name, passes it the decryption key, feeds it data, takes the result of a
     * no-arg call as digest and returns that digest turned into a String by an encoder.
     */
    fun decryptString(data: ByteArray): String {
        val byteArrayClass = ByteArray::class.java
        val flagged = hasFlag(4)
        val i = (ViewConfiguration.getScrollBarSize() shr 8) + 20959
        val c1 = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val notAssignable: Boolean
        // isAssignableFrom(javaClass) is true when the resolved class is this object's runtime
        // class or one of its supertypes; any other subclass takes the error path.
        if (!(ClassResolver.resolve(i, c1, floatSign(scrollFriction) + 20) as Class<*>).isAssignableFrom(javaClass)) {
            flowTock = (flowTick + 55) % 128
            notAssignable = true
        } else {
            notAssignable = false
        }
        // Both values are already computed, so the non-short-circuit or only merges them: either
        // condition alone throws.
        if (flagged or notAssignable) {
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            // Passing true makes unscrambleChars reverse its characters before the final
            // subtraction, unlike the calls in encrypt and decrypt.
            unscrambleChars(true, ints, "", out)
            val message = (out[0] as String).intern()
            val error = try {
                val cache = ClassResolver.cache
                var constructor = cache[-244387479]
                if (constructor == null) {
                    val i1 = (ViewConfiguration.getLongPressTimeout() shr 16) + 21351
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    constructor = (ClassResolver.resolve(
                        i1,
                        (45795 - elapsedRealtime.compareTo(0L)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16
                    ) as Class<*>).getDeclaredConstructor(
                        String::class.java, Throwable::class.java, Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                    cache[-244387479] = constructor
                }
                (constructor as Constructor<*>).newInstance(message, null, 2, null) as Throwable
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw error
        }

        // The spec name is the single String argument of a static factory method, since the invoke
        // receiver is null.
        val spec = accountInfo().specName()
        val engine = try {
            val args = arrayOf<Any?>(spec)
            val classOut = arrayOfNulls<Any>(1)
            resolveName("", 42139 - KeyEvent.getDeadChar(0, 0), classOut)
            val engineClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", View.resolveSize(0, 0) + 58109, nameOut)
            engineClass.getMethod(nameOut[0] as String, String::class.java).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key is the only argument; its declared parameter type comes from a class name
        // produced by resolveName.
        val key = getDecryptKey()
        try {
            val args = arrayOf<Any?>(key)
            val classOut = arrayOfNulls<Any>(1)
            resolveName("", AndroidCharacter.getMirror('0').code + 42091, classOut)
            val engineClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", KeyEvent.normalizeMetaState(0) + 15629, nameOut)
            val methodName = nameOut[0] as String
            val maxVolume = AudioTrack.getMaxVolume()
            val i3 = floatSign(maxVolume) + 10242
            val types = arrayOfNulls<Class<*>>(1)
            val typeOut = arrayOfNulls<Any>(1)
            resolveName("", i3, typeOut)
            types[0] = Class.forName(typeOut[0] as String)
            engineClass.getMethod(methodName, *types).invoke(engine, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The counter changes between key setup and data input only affect later parity checks,
        // not this method's result.
        flowTick = (flowTock + 85) % 128
        val digest = try {
            val args = arrayOf<Any?>(data)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val classOut = arrayOfNulls<Any>(1)
            resolveName("", 42140 - zoomControlsTimeout.compareTo(0L), classOut)
            val engineClass = Class.forName(classOut[0] as String)
            val nameOut = arrayOfNulls<Any>(1)
            transformChars(
                ViewConfiguration.getEdgeSlop() shr 16, "", "",
                (41066 - Color.green(0)).toChar(), "", nameOut
            )
            // The return value of the data call is discarded; only its effect on engine matters
            // for the call after it.
            engineClass.getMethod(nameOut[0] as String, byteArrayClass).invoke(engine, *args)
            val finishClassOut = arrayOfNulls<Any>(1)
            resolveName("", View.combineMeasuredStates(0, 0) + 42139, finishClassOut)
            val finishClass = Class.forName(finishClassOut[0] as String)
            val finishNameOut = arrayOfNulls<Any>(1)
            resolveName("", View.getDefaultSize(0, 0) + 21139, finishNameOut)
            // The result of this no-arg call on engine is what digest holds, and it becomes the
            // encoder's input below.
            finishClass.getMethod(finishNameOut[0] as String).invoke(engine)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        flowTock = (flowTick + 13) % 128
        return try {
            // myTid() is far below 2^22 for usual thread ids, so the shift gives 0 and
            // transformChars adds nothing to its third working char.
            val i1 = Process.myTid() shr 22
            val c2 = (3233 - View.MeasureSpec.getMode(0)).toChar()
            val classOut = arrayOfNulls<Any>(1)
            transformChars(i1, "", "", c2, "", classOut)
            val encoderClass = Class.forName(classOut[0] as String)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val nameOut = arrayOfNulls<Any>(1)
            resolveName("", packedPositionForChild.compareTo(0L) + 52362, nameOut)
            // The encoder is produced by a static no-arg method, as in encryptToString.
            val encoder = encoderClass.getMethod(nameOut[0] as String).invoke(null)
            val args = arrayOf<Any?>(digest)
            val maxVolume = AudioTrack.getMaxVolume()
            val encodeClassOut = arrayOfNulls<Any>(1)
            resolveName("", 34214 - floatSign(maxVolume), encodeClassOut)
            val encodeClass = Class.forName(encodeClassOut[0] as String)
            val trimmedLength = TextUtils.getTrimmedLength("")
            val c5 = (2122 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
            val encodeNameOut = arrayOfNulls<Any>(1)
            transformChars(trimmedLength, "", "", c5, "", encodeNameOut)
            // The result must be a String or the cast fails; that String is what
            // decryptMessage-style callers and encryptMessage return.
            encodeClass.getMethod(encodeNameOut[0] as String, byteArrayClass).invoke(encoder, *args) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Reads bytes from the message the same way encryptMessage does and returns encryptToString of
     * them, so the policy checks of encrypt apply here.
     */
    fun decryptMessage(message: Message<*, *>): String {
        flowTock = (flowTick + 71) % 128
        val bytes = try {
            val size = View.MeasureSpec.getSize(0)
            val c = (6133 - TextUtils.lastIndexOf("", '0')).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            transformChars(size, "", "", c, "", nameOut)
            Message::class.java.getMethod(nameOut[0] as String).invoke(message) as ByteArray
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = encryptToString(bytes)
        flowTick = (flowTock + 75) % 128
        return result
    }

    /**
     * Each call on the same codec returns the same Cipher object from cipherLazy, not a fresh one.
     */
    fun newCipher(): Cipher {
        return getCipher(arrayOf<Any>(this), 279698874, -279698874, System.identityHashCode(this)) as Cipher
    }

    /**
     * Gets compliance.
     * @return Compliance
     */
    abstract fun complianceInfo(): CryptoPolicy

    /**
     * Gets certificates.
     * @return Certificates array
     */
    abstract fun certificates(): Array<Certificate>?

    /**
     * Gets accounts.
     * @return Accounts
     */
    abstract fun accountInfo(): CryptoConfig

    /**
     * Holds the shared counters, the masks mixed into produced names, the keyWords source for
     * unscrambleChars and the helpers that produce class and method names.
     */
    companion object {
        /**
         * Gets cipher.
         * @param params Parameters
         * @return Cipher
         * @see newCipher
         */
        @JvmStatic
        fun getCipher(params: Array<Any>, p: Int, v: Int, i: Int): Any? {
            // params[0] must be a CryptoCodec or this cast throws ClassCastException; p, v and i
            // are never read.
            val codec = params[0] as CryptoCodec
            flowTick = (flowTock + 7) % 128
            // The first read on a codec runs its factory; the cast fails if the factory returns
            // anything other than a Cipher.
            val value = codec.cipherLazy.value as Cipher
            flowTock = (flowTick + 75) % 128
            return value
        }

        /**
         * Every update assigns (counter + constant) % 128, so these stay in 0..127; they are
         * shared by all codecs and have no effect on any result except through the parity checks
         * in encrypt, hasFlag and unscrambleChars.
         */
        private var flowTick: Int = 0
        private var flowTock: Int = 1
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1

        /**
         * Set by initKeys; keyMaskA feeds resolveName and keyMaskB, keyMaskC and keyMaskD feed
         * transformChars, so changing any of them changes every name those helpers produce.
         */
        private var keyMaskA: Long = 0
        private var keyMaskB: Long = 0
        private var keyMaskC: Int = 0
        private var keyMaskD: Char = '\u0000'

        /**
         * Runs when the companion is initialized, before any helper can read the masks.
         */
        init {
            initKeys()
        }

        @JvmStatic
        fun initKeys(){
            keyMaskA = -1566211421703429143L
            keyMaskB = -4105186371121729965L
            keyMaskC = 387265845
            keyMaskD = '\u3535'
        }

        /**
         * Takes ints as start, depth, ord and rotation, maps each keyWords char through a resolved
         * method, copies depth chars from start, optionally mixes each char with the previous
         * output using the selector bytes of s, rotates left, optionally reverses, subtracts ord
         * and writes the String to os[0].
         */
        private fun unscrambleChars(
                z: Boolean, ints: IntArray, s: String?, os: Array<Any?>
        ) {
            val read = if (s != null) (s as java.lang.String).getBytes("") else null
            val limit = IntHolder()
            // ints needs at least four entries or this line throws ArrayIndexOutOfBoundsException.
            val start = ints[0]; val depth = ints[1]; val ord = ints[2]; val rotation = ints[3]
            // keyWords starts as an empty array, so with no other assignment the decoded array is
            // empty and any depth above zero fails at the copy below.
            var cs: CharArray? = keyWords
            if (cs != null) {
                val length = cs.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    decodeTick = (decodeTock + 65) % 128
                    val ch = cs[i]
                    decoded[i] = try {
                        val cache = ClassResolver.cache
                        var method = cache[1537573807]
                        if (method == null) {
                            val i5 = ExpandableListView.getPackedPositionChild(0L) + 819
                            val c1 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ClassResolver.resolve(i5, c1, zoomControlsTimeout.compareTo(0L) + 14) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            cache[1537573807] = method
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cs = decoded
            }

            var cs2 = CharArray(depth)
            // start + depth must not exceed the decoded length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(cs, start, cs2, 0, depth)

            if (read != null) {
                val tick = decodeTock + 53
                decodeTick = tick % 128
                val mixed: CharArray
                if (tick % 2 != 0) {
                    mixed = CharArray(depth)
                    limit.value = 1
                } else {
                    mixed = CharArray(depth)
                    limit.value = 0
                }
                var previous = '\u0000'
                while (true) {
                    val idx = limit.value
                    if (idx >= depth) {
                        decodeTock = (decodeTick + 89) % 128
                        cs2 = mixed
                        break
                    }
                    // A selector byte of 1 picks one resolved two-int method, any other byte picks
                    // the other; both receive the current char code and the previous output char.
                    if (read[idx] == 1.toByte()) {
                        decodeTick = (decodeTock + 101) % 128
                        val ch = cs2[idx]
                        mixed[idx] = try {
                            val cache = ClassResolver.cache
                            var method = cache[1219040658]
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val mixClass = ClassResolver.resolve(
                                    floatSign(length) + 37081,
                                    (41897 - floatSign(complexToFraction)).toChar(),
                                    22 - globalActionKeyTimeout.compareTo(0L)
                                ) as Class<*>
                                method = mixClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[1219040658] = method
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val ch = cs2[idx]
                        mixed[idx] = try {
                            val cache = ClassResolver.cache
                            var method = cache[-539299562]
                            if (method == null) {
                                val mixClass = ClassResolver.resolve(
                                    View.combineMeasuredStates(0, 0) + 25455,
                                    (30061 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    27 - View.combineMeasuredStates(0, 0)
                                ) as Class<*>
                                method = mixClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-539299562] = method
                            }
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Carrying the just-written char forward chains the output, so each mixed char
                    // depends on the one before it.
                    previous = mixed[limit.value]
                    try {
                        val cache = ClassResolver.cache
                        var method = cache[1247452285]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14828,
                                (TextUtils.lastIndexOf("", '0', 0) + 57400).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 34
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache[1247452285] = method
                        }
                        (method as Method).invoke(null, limit, limit)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            if (rotation > 0) {
                val copy = CharArray(depth)
                System.arraycopy(cs2, 0, copy, 0, depth)
                // Rotates left by rotation: with depth 5 and rotation 2, "abcde" becomes "cdeab";
                // a rotation above depth makes split negative and the copy throws.
                val split = depth - rotation
                System.arraycopy(copy, 0, cs2, split, rotation)
                System.arraycopy(copy, rotation, cs2, 0, split)
            }

            // Reverses the chars, so "cdeab" becomes "baedc".
            if (z) {
                val reversed = CharArray(depth)
                limit.value = 0
                while (true) {
                    var idx = limit.value
                    if (idx >= depth) break
                    reversed[idx] = cs2[depth - idx - 1]
                    idx++
                    limit.value = idx
                    decodeTock = (decodeTick + 69) % 128
                }
                cs2 = reversed
            }

            if (ord > 0) {
                var idx = 0
                while (true) {
                    limit.value = idx
                    idx = limit.value
                    if (idx >= depth) break
                    // Subtracts ints[2], the same value as ord, from every char: with ord 3, 'd'
                    // becomes 'a'.
                    cs2[idx] = (cs2[idx].code - ints[2]).toChar()
                    idx++
                }
            }
            os[0] = String(cs2)
        }

        /**
         * Uses o as the DecodeState key, maps each char of s to a Long through a resolved method
         * that also reads j, masks it with keyMaskA, then in a second pass keeps each Long's low
         * 16 bits as a char and writes the String to os[0].
         */
        private fun resolveName(
            s: String?,
            o: Int,
            os: Array<Any?>
        ) {
            val cs: CharArray? = s?.toCharArray()
            val j = DecodeState()
            j.key = o
            // s must be non-null; a null s fails here with NullPointerException, and an empty s
            // yields an empty result.
            val length = cs!!.size
            val bArr = LongArray(length)
            j.pos = 0
            while (true) {
                val i = j.pos
                if (i >= cs.size) {
                    val c = CharArray(length)
                    j.pos = 0
                    while (true) {
                        val i2 = j.pos
                        if (i2 >= cs.size) {
                            os[0] = String(c)
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of the stored Long.
                        c[i2] = bArr[i2].toInt().toChar()
                        try {
                            val cache = ClassResolver.cache
                            var method = cache[-3681338]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (ClassResolver.resolve(
                                    globalActionKeyTimeout.compareTo(0L) + 35576,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    ExpandableListView.getPackedPositionGroup(0L) + 18
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache[-3681338] = method
                            }
                            (method as Method).invoke(null, j, j)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val ch = cs[i]
                val cache: MutableMap<Int, Any>
                val longValue: Long
                try {
                    cache = ClassResolver.cache
                    var method = cache[200054332]
                    if (method == null) {
                        val i2 = TextUtils.indexOf("", "", 0, 0) + 24104
                        val c1 = (48936 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ClassResolver.resolve(i2, c1, 34 - floatSign(minVolume)) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[200054332] = method
                    }
                    longValue = (method as Method).invoke(null, ch.code, j, j) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every stored value is the returned Long xored with keyMaskA and a fixed
                // constant, so the masks must match whatever produced the input.
                bArr[i] = longValue xor (keyMaskA xor 0x14acf48fc02a2e8dL)
                try {
                    // Shares cache key -3681338 with the second pass; whichever site resolves
                    // first stores the method for both.
                    var method = cache[-3681338]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ClassResolver.resolve(
                            floatSign(complexToFraction) + 35577,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            17 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-3681338] = method
                    }
                    (method as Method).invoke(null, j, j)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        private var keyWords: CharArray? = CharArray(0)

        /**
         * Copies s2 and s into working arrays, xors c into the first char of the s2 copy and adds
         * i to the third char of the s copy, then for each char of s1 gets two indices from
         * LetterSlot, runs a step that sets j.letter, updates both working arrays and emits letter
         * xor input char xor mask terms into os[0].
         */
        private fun transformChars(
            i: Int,
            s: String?,
            s1: String?,
            c: Char,
            s2: String?,
            os: Array<Any?>
        ) {
            val cs: CharArray? = s2?.toCharArray()
            val cs2: CharArray? = s1?.toCharArray()
            val cs3: CharArray? = s?.toCharArray()
            val j = LetterSlot()
            // s, s1 and s2 must be non-null; s2 needs at least one char and s at least three, or
            // the index writes below throw.
            val copyOf1 = CharArray(cs!!.size)
            val copyOf2 = CharArray(cs3!!.size)
            System.arraycopy(
                cs, 0, copyOf1, 0, copyOf1.size
            )
            System.arraycopy(
                cs3, 0, copyOf2, 0, copyOf2.size
            )
            copyOf1[0] = (c.toInt() xor copyOf1[0].toInt()).toChar()
            // Adds i to the char code: with code 100 and i 5 the char becomes code 105.
            copyOf2[2] = (copyOf2[2].toInt() + i).toChar()
            val length2 = cs2!!.size
            val cOut = CharArray(length2)
            j.slot = 0
            // The output has exactly as many chars as s1, and j.slot advances only at the end of
            // each pass.
            while (j.slot < length2) {
                val cache: MutableMap<Int, Any>
                val intValue: Int
                val intValue1: Int
                try {
                    cache = ClassResolver.cache
                    var method = cache[-960220239]
                    if (method == null) {
                        val i1 = 28445 - KeyEvent.getModifierMetaStateMask().toByte()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ClassResolver.resolve(
                            i1,
                            (1 - floatSign(maxVolume)).toChar(),
                            32 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache[-960220239] = method
                    }
                    intValue = (method as Method).invoke(null, j) as Int
                    var method1 = cache[-935421739]
                    if (method1 == null) {
                        method1 = (ClassResolver.resolve(
                            15851 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            37 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java)
                        cache[-935421739] = method1
                    }
                    intValue1 = (method1 as Method).invoke(null, j) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The s2 copy is indexed by slot % 4, so once four or more chars are produced it
                // must hold at least four chars.
                val i1 = copyOf1[j.slot % 4].code * 32718
                val c1 = copyOf2[intValue]
                try {
                    var method = cache[627531266]
                    if (method == null) {
                        val length3 = PointF.length(0.0f, 0.0f)
                        val i2 = floatSign(length3) + 38791
                        val c2 = Color.green(0).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val stepClass = ClassResolver.resolve(i2, c2, currentThreadTimeMillis.compareTo(-1L) + 27) as Class<*>
                        method = stepClass.getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[627531266] = method
                    }
                    (method as Method).invoke(null, j, i1, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i2 = copyOf1[intValue1].code * 32718
                val c2 = copyOf2[intValue]
                val charValue = try {
                    var method = cache[-1548294075]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val mixClass = ClassResolver.resolve(
                            zoomControlsTimeout.compareTo(0L) + 11669,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 39
                        ) as Class<*>
                        method = mixClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1548294075] = method
                    }
                    (method as Method).invoke(null, i2, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing both working arrays at intValue1 feeds each output char into the state
                // used for later ones.
                copyOf2[intValue1] = charValue
                copyOf1[intValue1] = j.letter
                val c3 = j.letter
                val i3 = j.slot
                // The output char is letter xor input char xor three mask-derived values, cut to
                // 16 bits by toInt().toChar().
                cOut[i3] = ((c3.code xor cs2[i3].code).toLong()
                    xor (keyMaskB xor 0x51b9e4ad17153535L)
                    xor (keyMaskC.toLong() xor 0x51b9e4ad17153535L).toInt().toLong()
                    xor (keyMaskD.code.toLong() xor 0x51b9e4ad17153535L).toInt().toChar().code.toLong()).toInt().toChar()
                j.slot = i3 + 1
            }
            os[0] = String(cOut)
        }

        private fun floatSign(value: Float): Int {
            // Maps a float to its sign: 0.5f gives 1, 0.0f and -0.0f give 0, -2f gives -1, and NaN
            // fails both tests and gives -1.
            return if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
        }
    }
}
