/*
 * Holds the inputs for one payment collection (an amount, an optional routing priority, an
 * optional reader profile, TLV entries and a country code) and exposes them through getters,
 * equality, hashing and a text form. The companion object keeps static counters that nearly every
 * method advances modulo 128, and several methods pick a branch by the parity of those counters.
 * Text for toString and describeCountry is produced at runtime by decryptToString and
 * decryptWithXorKey, and hashCode gets reflective method names from scrambleString. Most helper
 * steps look up a java.lang.reflect.Method through ClassResolver.resolve and store it in
 * ClassResolver.cache under a fixed integer key, so only the first call does the lookup. The
 * companion's init block runs init0 and initSeed first, because the decoders read the fields those
 * two set.
 */
package com.sdk.payment

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.l.Bounds
import com.s.l.CharShuffle
import com.s.l.IndexTriple
import com.support.reflect.ClassResolver
import com.stripe.cots.common.CotsCollectionParameters
import com.stripe.cots.common.CotsTlvEntry
import com.stripe.currency.Amount
import com.stripe.currency.CountryCode
import com.stripe.hardware.emv.ApplicationId
import com.stripe.stripeterminal.external.models.RoutingPriority
import util.HashMixer
import java.lang.reflect.Method
import java.util.Arrays

/**
 * All five fields are read-only after construction, so equals and hashCode depend only on
 * constructor arguments, while the static counters change on every call.
 */
class PaymentParams(
    private val amount: Amount,
    private val routingPriority: RoutingPriority?,
    private val readerProfile: String?,
    private val tlvEntries: List<CotsTlvEntry>,
    private val countryCode: CountryCode,
) {
    /**
     * Converts a collection-parameters object plus a two-letter country code into the primary
     * form; the country is resolved by CountryCode.getByAlpha2Code, so what an unknown code yields
     * is decided there.
     */
    constructor(parameters: CotsCollectionParameters, countryAlpha2: String) : this(
        parameters.amount,
        parameters.routingPriority,
        parameters.readerProfile,
        parameters.tlvEntries,
        CountryCode.getByAlpha2Code(countryAlpha2),
    )

    /**
     * Every field here is a plain static var shared by all instances and all calls, so the
     * counters keep moving across objects and threads rather than per object.
     */
    companion object {
        // Source of the per-step byte differences that decodeString subtracts; set by init0 before
        // any decoding.
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var seedValue: Int = 0
        // cursorA and cursorB are stepped by the decode helpers, and scrambleString and
        // decryptToString read cursorB to choose a branch.
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        // state and index are stepped by the instance methods and by invokeTarget; each update
        // takes the other counter plus a constant, modulo 128, so both stay in 0..127.
        private var state: Int = 0
        private var index: Int = 0
        // Character table indexed by decryptToString; when non-null, each entry is first mapped
        // through a reflective call into a new local array, leaving this field unchanged.
        private var charTable: CharArray? = null
        // Passed through a reflective call to get the integer that decryptToString subtracts from
        // every looked-up table character.
        private var baseKey: Int = 0
        // With both flags true, decryptToString runs only its reverse branch, which returns before
        // the forward or array branches are reached; nothing in this class changes the flags after
        // init.
        private var useForward: Boolean = false
        private var useReverse: Boolean = false
        // XORed with a fixed constant to seed CharShuffle.shuffle and passed as the third argument
        // of every per-character call in decryptWithXorKey.
        private var longKey: Long = 0L

        // Order matters: init0 and initSeed must run before any decode helper, since decodeString
        // reads keyBytes and scrambleString reads seedValue.
        init {
            init0()
            cursorA = 0
            cursorB = 1
            state = 0
            index = 1
            initSeed()
            charTable = CharArray(0)
            baseKey = 407534724
            useForward = true
            useReverse = true
            longKey = 1394354877750244926L
        }

        // Static entry point used by getApplicationIds; v1, v2 and hash are ignored, and args[0]
        // must be a PaymentParams or the cast in invokeTarget throws ClassCastException.
        @JvmStatic
        fun dispatch(args: Array<Any?>, v1: Int, v2: Int, hash: Int): Any? {
            return invokeTarget(args)
        }

        // Reads a static field from a resolved class, then invokes a cached no-argument method on
        // that field's value and returns whatever it produces; the PaymentParams in args[0] is
        // cast but not passed on.
        private fun invokeTarget(args: Array<Any?>): Any? {
            val self = args[0] as PaymentParams
            // Parity of index + 115 selects the branch; for example index 1 gives 116, so the even
            // branch runs.
            val i = index + 115
            state = i % 128
            val result: Any?
            if (i % 2 != 0) {
                val holder = (ClassResolver.resolve(
                    3277 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (TextUtils.lastIndexOf("", '0') + 61912).toChar(),
                    21 - (KeyEvent.getMaxKeyCode() shr 16),
                ) as Class<*>).getField("").get(null)
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception
                // to the caller instead of the wrapper.
                result = try {
                    val connected = ClassResolver.cache
                    var method = connected[-1428886895]
                    if (method == null) {
                        // Color.blue(0) is 0, so the third argument is 21, the same value the even
                        // branch builds from Color.green(0) + 21.
                        method = (ClassResolver.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3277,
                            (61911 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            Color.blue(0) + 21,
                        ) as Class<*>).getMethod("")
                        connected[-1428886895] = method
                    }
                    (method as Method).invoke(holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val unused = 43 / 0
            } else {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The timeout is reduced to its sign, so a positive value gives 3278 - 1 = 3277,
                // matching the first argument in the other branch.
                val holder = (ClassResolver.resolve(
                    3278 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    (Gravity.getAbsoluteGravity(0, 0) + 61911).toChar(),
                    Color.green(0) + 21,
                ) as Class<*>).getField("").get(null)
                // Shares the cache key -1428886895 with the other branch, so whichever branch runs
                // first fills the slot and the other reuses that Method.
                result = try {
                    val connected = ClassResolver.cache
                    var method = connected[-1428886895]
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            3277 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (Color.red(0) + 61911).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 21,
                        ) as Class<*>).getMethod("")
                        connected[-1428886895] = method
                    }
                    (method as Method).invoke(holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Steps state after the reflective call, so a call that throws leaves state at the
            // value set before the branch.
            state = (index + 67) % 128
            return result
        }

        // Builds offset * 4 + 1 bytes: the first byte comes from 108 - smallKey * 3, and each
        // later byte is the previous one minus keyBytes at the next position, starting after
        // encodedSmall + 4.
        private fun decodeString(
            encodedSmall: Int,
            smallKey: Short,
            offset: Short,
        ): String {
            val bytes = keyBytes
            var encOffset: Int = encodedSmall + 4
            val last = offset * 4
            var cur: Int = 108 - smallKey * 3
            val res = ByteArray(last + 1)
            var idx: Int
            if (bytes == null) {
                cur = encOffset + -cur
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                res[idx] = cur.toByte()
                encOffset++
                val next = idx + 1
                // The return comes before keyBytes is read for that step, so a call whose last
                // index is 0 writes one byte and never indexes keyBytes.
                if (idx == last) {
                    // The deprecated hibyte constructor turns each byte into one char with a zero
                    // high byte, so no charset is involved.
                    return java.lang.String(res, 0).toString()
                }
                cur += -bytes!![encOffset]
                idx = next
            }
        }

        @JvmStatic
        fun initSeed() {
            // Sets the second integer that scrambleString passes with every character into its
            // per-character reflective call.
            seedValue = 749053656
        }

        // Decodes a string through the character table; which input is used depends on the mode flags.
        private fun decryptToString(s: String?, s2: String?, arr: IntArray?, idx: Int, outRef: Array<Any?>) {
            // s2 feeds the reverse branch, s feeds the forward branch and arr feeds the array
            // branch; each branch dereferences its own input with !!, so the one chosen by the
            // flags must be non-null.
            cursorA = (cursorB + 51) % 128
            val bytes = if (s2 != null) (s2 as java.lang.String).getBytes("") else null
            val chars = s?.toCharArray()
            // Bounds holds the loop position in low and the end in high; the loop bodies below
            // never increment low themselves, so each loop advances only through the reflective
            // call that receives the cursor.
            val cursor = Bounds()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    cursorB = (cursorA + 19) % 128
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val connected = ClassResolver.cache
                        var method = connected[1672863920]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                Color.rgb(0, 0, 0) + 16807658,
                                (Color.blue(0) + 6452).toChar(),
                                Color.green(0) + 28,
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            connected[1672863920] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                // Swaps in the mapped copy for this call only, so every call maps the table again
                // from charTable.
                table = mapped
            }
            val key = baseKey
            // Fetched once per call and subtracted from every output character in whichever branch
            // runs.
            val intValue = try {
                val args = arrayOf<Any?>(key)
                val connected = ClassResolver.cache
                var method = connected[1351185769]
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (ClassResolver.resolve(
                        36589 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (47440 - Color.green(0)).toChar(),
                        24 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    connected[1351185769] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Walks bytes from the end: with high 3, position 0 reads bytes[2] and position 1
            // reads bytes[1], so the output comes out in reverse input order, each byte plus idx
            // choosing a table character.
            if (useReverse) {
                cursorB = (cursorA + 45) % 128
                cursor.high = bytes!!.size
                val out = CharArray(cursor.high)
                cursor.low = 0
                while (true) {
                    val i2 = cursor.low
                    var i3 = cursor.high
                    if (i2 >= i3) {
                        // Writes the result into outRef[0] and returns, so the forward and array
                        // branches are skipped whenever this branch runs.
                        outRef[0] = String(out)
                        return
                    }
                    i3--
                    out[i2] = (table!![bytes[i3 - i2] + idx].code - intValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val connected = ClassResolver.cache
                        var method = connected[-63369589]
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val i4 = 1226 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val resolved = ClassResolver.resolve(
                                i4,
                                c,
                                24 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            ) as Class<*>
                            // b is -1 and b1 is 0, so the method name comes from decodeString(-1,
                            // 0, 0); the lookup runs only while slot -63369589 is empty.
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = resolved.getMethod(
                                decodeString(b.toInt(), b1.toShort(), b1.toShort()),
                                Any::class.java,
                                Any::class.java,
                            )
                            connected[-63369589] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Same reverse walk as above, but over the characters of s, subtracting idx from each
            // char code before the table lookup.
            if (useForward) {
                cursorA = (cursorB + 59) % 128
                cursor.high = chars!!.size
                val out = CharArray(cursor.high)
                cursor.low = 0
                while (true) {
                    val i2 = cursor.low
                    var i3 = cursor.high
                    if (i2 >= i3) {
                        outRef[0] = String(out)
                        return
                    }
                    i3--
                    out[i2] = (table!![chars[i3 - i2].code - idx].code - intValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        val connected = ClassResolver.cache
                        var method = connected[-63369589]
                        if (method == null) {
                            val i4 = 1226 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val resolved = ClassResolver.resolve(
                                i4,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 25,
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = resolved.getMethod(
                                decodeString(b.toInt(), b1.toShort(), b1.toShort()),
                                Any::class.java,
                                Any::class.java,
                            )
                            connected[-63369589] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Reached only when both flags are false; each step's branch follows the parity of
            // cursorB + 41.
            cursor.high = arr!!.size
            val out = CharArray(cursor.high)
            cursor.low = 0
            while (true) {
                var i2 = cursor.low
                var i3 = cursor.high
                if (i2 >= i3) {
                    break
                }
                val i4 = cursorB + 41
                cursorA = i4 % 128
                if (i4 % 2 != 0) {
                    out[i2] = (table!![arr[(i3 % 1) ushr i2] * idx].code / intValue).toChar()
                } else {
                    // The even path reads arr from the end, subtracts idx to pick a table
                    // character and advances the local position, which is then stored back into
                    // cursor.low.
                    i3--
                    out[i2] = (table!![arr[i3 - i2] - idx].code - intValue).toChar()
                    i2++
                }
                cursor.low = i2
            }
            outRef[0] = String(out)
        }

        // Decodes a string by XOR against a key derived from longKey; the first four chars are skipped.
        private fun decryptWithXorKey(s: String?, startIdx: Int, outRef: Array<Any?>) {
            val i1 = cursorB + 95
            cursorA = i1 % 128
            val chars: CharArray?
            if (i1 % 2 != 0) {
                val unused = 43 / 0
                chars = s?.toCharArray()
            } else {
                chars = s?.toCharArray()
            }
            val xorState = CharShuffle()
            // The working buffer is whatever CharShuffle.shuffle returns for the derived key, the
            // input chars and startIdx; the loop below rewrites it in place from position 4.
            val buffer = CharShuffle.shuffle(longKey xor 0xa42fbdf12ae53311uL.toLong(), chars, startIdx)
            // first is the read position and second the output offset; first is advanced only by
            // the reflective step call cached at 505755465.
            xorState.first = 4
            cursorB = (cursorA + 47) % 128
            while (true) {
                val i2 = xorState.first
                if (i2 >= buffer.size) {
                    break
                }
                cursorB = (cursorA + 17) % 128
                val i3 = i2 - 4
                xorState.second = i3
                // Each character is XORed with one of the first four buffer entries in turn, since
                // i2 % 4 cycles 0 to 3; position 9, for example, pairs with buffer[1].
                val l = (buffer[i2].code xor buffer[i2 % 4].code).toLong()
                val l1 = i3.toLong()
                val l2 = longKey
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = l2
                    args[1] = l1
                    args[0] = l
                    val connected = ClassResolver.cache
                    var method = connected[2140962469]
                    if (method == null) {
                        val i4 = 799 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val resolved = ClassResolver.resolve(
                            i4,
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = resolved.getMethod("", *types)
                        connected[2140962469] = method
                    }
                    // The cached three-long method receives the XORed value, the offset i2 - 4 and
                    // longKey, and its Char result replaces the buffer entry.
                    buffer[i2] = (method as Method).invoke(null, *args) as Char
                    val stepArgs = arrayOfNulls<Any>(2)
                    stepArgs[1] = xorState
                    stepArgs[0] = xorState
                    var step = connected[505755465]
                    if (step == null) {
                        step = (ClassResolver.resolve(
                            MotionEvent.axisFromString("") + 8829,
                            (41177 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 53,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        connected[505755465] = step
                    }
                    (step as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four leading positions used as XOR partners, so a 10-char buffer yields a
            // 6-char string.
            outRef[0] = String(buffer, 4, buffer.size - 4)
        }

        // Decodes a string char by char, then optionally rotates it by shift and reverses it.
        private fun scrambleString(length: Int, shuffle: Boolean, shift: Int, arr: String?, xor: Int, outRef: Array<Any?>) {
            val chars = arr?.toCharArray()
            // first is the loop position, current the character being processed and shift the
            // rotation amount; the shared step method cached at 450743241 advances first.
            val shiftState = IndexTriple()
            var out = CharArray(length)
            shiftState.first = 0
            while (true) {
                val i3 = shiftState.first
                if (i3 >= length) {
                    if (shift > 0) {
                        shiftState.shift = shift
                        val copy = CharArray(length)
                        // Rotates left by shift: the first shift characters move to the end, so
                        // with length 8 and shift 3, ABCDEFGH becomes DEFGHABC. shift must not
                        // exceed length, or arraycopy gets a negative count and throws
                        // IndexOutOfBoundsException.
                        System.arraycopy(out, 0, copy, 0, length)
                        val i4 = shiftState.shift
                        System.arraycopy(copy, 0, out, length - i4, i4)
                        val i5 = shiftState.shift
                        System.arraycopy(copy, i5, out, 0, length - i5)
                    }
                    if (shuffle) {
                        // Reverses the rotated array, so DEFGHABC becomes CBAHGFED; the loop
                        // position is again advanced by the reflective step call.
                        val reversed = CharArray(length)
                        shiftState.first = 0
                        while (true) {
                            val i4 = shiftState.first
                            if (i4 >= length) {
                                out = reversed
                                break
                            }
                            reversed[i4] = out[length - i4 - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = shiftState
                                args[0] = shiftState
                                val connected = ClassResolver.cache
                                var method = connected[450743241]
                                if (method == null) {
                                    method = (ClassResolver.resolve(
                                        31149 - ExpandableListView.getPackedPositionChild(0L),
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                        TextUtils.getOffsetBefore("", 0) + 26,
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    connected[450743241] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    outRef[0] = String(out)
                    return
                }
                shiftState.current = chars!![i3]
                // Adds xor to the input character, then replaces the result with what the cached
                // two-int method returns for that code and seedValue.
                val c = (xor + shiftState.current.code).toChar()
                out[i3] = c
                val seed = seedValue
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = c.code
                    val connected = ClassResolver.cache
                    var method = connected[1278664714]
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val resolved = ClassResolver.resolve(
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 21277,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 26,
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = resolved.getMethod("", *types)
                        connected[1278664714] = method
                    }
                    out[i3] = (method as Method).invoke(null, *args) as Char
                    val stepArgs = arrayOfNulls<Any>(2)
                    stepArgs[1] = shiftState
                    stepArgs[0] = shiftState
                    // Uses the same cache slot as the reverse loop, so the step Method is resolved
                    // once for both loops.
                    var step = connected[450743241]
                    if (step == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        step = (ClassResolver.resolve(
                            31150 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            26 - (ViewConfiguration.getTapTimeout() shr 16),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        connected[450743241] = step
                    }
                    (step as Method).invoke(null, *stepArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        fun init0() {
            // Runs first in the companion init so that decodeString finds keyBytes already set.
            keyBytes = ByteArray(0)
            keyOffset = 230
        }
    }

    fun getReaderProfile(): String? {
        // Advances index from state before reading the field and then steps state from the new
        // index; the field itself is returned unchanged.
        index = (state + 77) % 128
        val i = index
        val s = readerProfile
        val i1 = i + 113
        state = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    fun getAmount(): Amount {
        val current = state
        val value = amount
        // Steps index from state; amount is captured before the step, so the returned value does
        // not depend on the counters.
        val i = current + 95
        index = i % 128
        if (i % 2 == 0) {
            val unused = 97 / 0
        }
        return value
    }

    fun getRoutingPriority(): RoutingPriority? {
        // Advances state and then index from it, with no branch, on every call.
        state = (index + 33) % 128
        val i = state
        val priority = routingPriority
        index = (i + 31) % 128
        return priority
    }

    fun getTlvEntries(): List<CotsTlvEntry> {
        // Only index is stepped here, from the current state plus 29.
        val i = state + 29
        index = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return tlvEntries
    }

    fun describeCountry(): String {
        state = (index + 105) % 128
        // The table index passed to decryptToString is built from a platform call plus 127, and
        // the decoded text is then used as the format pattern.
        val base = TextUtils.indexOf("", "", 0) + 127
        val outRef = arrayOfNulls<Any>(1)
        decryptToString(null, "", null, base, outRef)
        val s = String.format(
            (outRef[0] as String).intern(),
            *Arrays.copyOf(arrayOf<Any?>(countryCode.numeric), 1),
        )
        val i1 = state + 85
        index = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return s
    }

    fun getApplicationIds(): List<ApplicationId> {
        // Only the first argument matters, since dispatch ignores the other three; the cast to
        // List is checked against List alone because of erasure, so element types are not verified
        // here.
        return dispatch(arrayOf<Any?>(this), 2109415571, -2109415571, System.identityHashCode(this)) as List<ApplicationId>
    }

    override fun equals(other: Any?): Boolean {
        state = (index + 3) % 128
        // amount, readerProfile and tlvEntries are compared with equals, while routingPriority and
        // countryCode are compared by identity.
        if (this === other) return true
        if (other !is PaymentParams) return false
        val that = other
        if (amount != that.amount) return false
        if (routingPriority !== that.routingPriority) return false
        if (readerProfile != that.readerProfile) {
            // The counters move only on the readerProfile and countryCode mismatch exits, besides
            // the update on entry.
            state = (index + 27) % 128
            return false
        }
        if (tlvEntries != that.tlvEntries) return false
        if (countryCode !== that.countryCode) {
            index = (state + 29) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds fields with the usual multiplier 31; a null routing priority contributes 0,
        // otherwise it contributes the Int returned by a method on it whose name comes from
        // scrambleString.
        val i = amount.hashCode() * 31
        val priority = routingPriority
        val i1: Int
        if (priority == null) {
            i1 = 0
        } else {
            index = (state + 95) % 128
            i1 = try {
                val i2 = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val i3 = 4 - (ViewConfiguration.getTapTimeout() shr 16)
                val i4 = 271 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val outRef = arrayOfNulls<Any>(1)
                // Asks for an 8-character name rotated by the shift argument, without reversal,
                // with 271 added to each input character before the per-character call.
                scrambleString(i2, false, i3, "", i4, outRef)
                RoutingPriority::class.java.getMethod(outRef[0] as String).invoke(priority) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val i2 = (i + i1) * 31
        val s = readerProfile
        // The running total, including the reader profile's hash or 0 when null, is handed to
        // HashMixer.mix together with tlvEntries and the multiplier.
        val combined = HashMixer.mix(tlvEntries, (i2 + (s?.hashCode() ?: 0)) * 31, 31)
        val code = countryCode
        state = (index + 51) % 128
        return try {
            val i3 = ExpandableListView.getPackedPositionGroup(0L) + 8
            // Thread priorities span -20 to 19, so the sum lies in 0..39 and shifting by 6 gives
            // 0, making the rotation shift 4.
            val i4 = 4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val i5 = Color.argb(0, 0, 0, 0) + 271
            val outRef = arrayOfNulls<Any>(1)
            scrambleString(i3, false, i4, "", i5, outRef)
            // The country code's contribution is the Int returned by a reflectively named method
            // invoked on it, added to the mixed total.
            combined + (CountryCode::class.java.getMethod(outRef[0] as String).invoke(code) as Int)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    override fun toString(): String {
        val amount = this.amount
        val priority = routingPriority
        val profile = readerProfile
        val entries = tlvEntries
        val code = countryCode
        // Builds alternating label and value pairs; 163 is only the initial capacity, and the
        // builder grows if the text is longer.
        val sb = StringBuilder(163)
        val outRef = arrayOfNulls<Any>(1)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Elapsed realtime is positive once the device is running, so this sign-based index
        // usually evaluates to 127, like the later label indices.
        val i = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 126
        // Only s2 is passed, and with useReverse set only its bytes are decoded; outRef is reused,
        // so each label is appended before the next call overwrites it.
        decryptToString(null, "", null, i, outRef)
        sb.append((outRef[0] as String).intern()).append(amount)
        val i1 = 127 - (android.os.Process.myTid() shr 22)
        decryptToString(null, "", null, i1, outRef)
        sb.append((outRef[0] as String).intern()).append(priority)
        val i2 = 127 - TextUtils.indexOf("", "", 0)
        decryptToString(null, "", null, i2, outRef)
        sb.append((outRef[0] as String).intern()).append(profile)
        val i3 = 127 - View.combineMeasuredStates(0, 0)
        decryptToString(null, "", null, i3, outRef)
        sb.append((outRef[0] as String).intern()).append(entries)
        val complexToFloat = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the start index is 1 - 0 = 1.
        val i4 = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        // The last two labels come from decryptWithXorKey instead, one before the country code and
        // one closing the text.
        decryptWithXorKey("", i4, outRef)
        sb.append((outRef[0] as String).intern()).append(code)
        val i5 = (ViewConfiguration.getEdgeSlop() shr 16) + 1
        decryptWithXorKey("", i5, outRef)
        val s1 = sb.append((outRef[0] as String).intern()).toString()
        // index is stepped from state after the full text is built.
        val i6 = state + 41
        index = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
        return s1
    }
}
