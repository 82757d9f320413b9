/*
 * Builds an AidlRequestContext from an RpcRequest by reading the request's public fields through
 * reflection rather than through direct property access. The field and class names are produced at
 * runtime by two private decoders: decodeString and decodeText. Their numeric inputs are computed
 * from platform calls on zero or fixed arguments. When the request has no device info or version
 * info, read creates a default instance through the synthetic Kotlin default-argument constructor.
 * Both decoders fetch helper methods through ClassResolver and memoize them in ClassResolver.cache
 * under fixed integer keys, and they read the object's mutable key, offset, seed and mask fields.
 */
package com.sdk.rpc

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.l.CharShuffle
import com.s.l.CharSlot
import com.service.remote.AidlRequestContext
import com.support.reflect.ClassResolver
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest
import kotlin.jvm.internal.DefaultConstructorMarker
import okio.ByteString
import java.lang.reflect.Method

/**
 * Being an object, it has a single copy of key, offset, seed, mask and the two tables, so every
 * call to read sees whatever values those fields currently hold.
 */
object RpcRequestReader {

    /**
     * decodeText passes key to the length helper, and on the table path it also adds key, after an
     * xor with the shared constant, to the stored length.
     */
    private var key = 1418968240
    /**
     * After an xor with the same constant, offset is added to every table index that decodeText
     * computes.
     */
    private var offset = -231128383
    /**
     * decodeText passes seed to the helper that produces the first character of a decoded string.
     */
    private var seed = -551501173
    /**
     * decodeString uses mask in two ways: xored with a constant to seed CharShuffle.shuffle, and
     * passed unchanged to the per-character helper.
     */
    private var mask = 5889538231148518820L

    /**
     * This table is read only when byteTable is null, and it is dereferenced with !!, so in that
     * case it must be set.
     */
    private var shortTable: ShortArray? = null
    /**
     * When non-null, this table takes priority over shortTable for both the length and the
     * character deltas in decodeText.
     */
    private var byteTable: ByteArray? = byteArrayOf(
    )

    // Class and field names are stored encoded and resolved by reflection at runtime.
    @JvmStatic
    fun read(callingPackageName: String?, rpcRequest: RpcRequest): AidlRequestContext {
        // PointF.length(0f, 0f) is 0, so signOf returns 0 and the start index is 1; the resolved
        // name is reused for every later field read.
        val requestClassName = decodeString("", 1 - signOf(PointF.length(0.0f, 0.0f)))
        val requestClass = Class.forName(requestClassName)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val requestIdName = decodeText(
            (1 - elapsedRealtime.compareTo(0L)).toShort(),
            (1 - zoomControlsTimeout.compareTo(0L)).toByte(),
            -81 - TextUtils.indexOf("", '0', 0),
            1951171071 - KeyEvent.getModifierMetaStateMask().toByte(),
            1498743261 - (ViewConfiguration.getEdgeSlop() shr 16)
        )
        // getField finds only public fields, inherited ones included, and getLong requires a
        // primitive long, otherwise it throws IllegalArgumentException.
        val requestId = requestClass.getField(requestIdName).getLong(rpcRequest)
        // A null field value passes through the String? cast, while a non-String value throws
        // ClassCastException.
        val sessionToken = Class.forName(requestClassName)
            .getField(decodeString("", 1 - Color.green(0)))
            .get(rpcRequest) as String?
        val peerIp = Class.forName(requestClassName)
            .getField(
                decodeText(
                    KeyEvent.getDeadChar(0, 0).toShort(),
                    signOf(TypedValue.complexToFloat(0)).toByte(),
                    -65 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    1934393859 - Color.rgb(0, 0, 0),
                    1498743261 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                )
            )
            .get(rpcRequest) as String?

        var deviceInfo = Class.forName(requestClassName)
            .getField(decodeString("", 1 - Color.argb(0, 0, 0, 0)))
            .get(rpcRequest) as DeviceInfo?
        if (deviceInfo == null) {
            // The catch rethrows the cause when one exists, so a constructor failure wrapped in
            // InvocationTargetException surfaces as the constructor's own exception.
            deviceInfo = try {
                // Slot 16 is the int bitmask of the synthetic default-argument constructor: 65535
                // is 0xFFFF, which sets bits 0–15, so all 16 real parameters take their defaults
                // and the null placeholders in slots 0–15 are ignored.
                val args = arrayOfNulls<Any>(18)
                args[16] = 65535
                val infoClass = Class.forName(
                    decodeText(
                        (signOf(ViewConfiguration.getScrollFriction()) - 1).toShort(),
                        View.MeasureSpec.getMode(0).toByte(),
                        KeyEvent.keyCodeFromString("") - 42,
                        Color.red(0) + 1951171066,
                        signOf(AudioTrack.getMaxVolume()) + 1498743276
                    )
                )
                // The 18 types must match the declared constructor exactly, otherwise
                // getDeclaredConstructor throws NoSuchMethodException; the order is the 16
                // parameters, then the int mask, then the marker.
                val types = arrayOfNulls<Class<*>>(18)
                types[0] = Class.forName(
                    decodeText(
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toShort(),
                        signOf(AudioTrack.getMinVolume()).toByte(),
                        Drawable.resolveOpacity(0, 0) - 30,
                        1951171066 - Color.blue(0),
                        1498743316 - (KeyEvent.getMaxKeyCode() shr 16)
                    )
                )
                types[1] = String::class.java
                types[2] = Class.forName(decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 1))
                types[3] = Class.forName(
                    decodeText(
                        TextUtils.indexOf("", "", 0, 0).toShort(),
                        ExpandableListView.getPackedPositionType(0L).toByte(),
                        Drawable.resolveOpacity(0, 0) - 36,
                        1951171066 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        1498743367 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    )
                )
                types[4] = String::class.java
                types[5] = String::class.java
                types[6] = String::class.java
                types[7] = String::class.java
                types[8] = Class.forName(
                    decodeText(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                        TextUtils.getTrimmedLength("").toByte(),
                        -28 - (android.os.Process.myTid() shr 22),
                        1951171066 - Color.red(0),
                        1498743411 - ExpandableListView.getPackedPositionChild(0L)
                    )
                )
                types[9] = String::class.java
                types[10] = String::class.java
                types[11] = String::class.java
                types[12] = String::class.java
                types[13] = String::class.java
                types[14] = Class.forName(decodeString("", signOf(AudioTrack.getMaxVolume())))
                types[15] = ByteString::class.java
                // The mask slot must be the primitive int type; the boxed 65535 is unboxed by
                // reflection when the constructor is invoked.
                types[16] = Int::class.javaPrimitiveType
                // The marker parameter only distinguishes the synthetic constructor's signature,
                // and it receives null from args[17].
                types[17] = DefaultConstructorMarker::class.java
                infoClass.getDeclaredConstructor(*types).newInstance(*args) as DeviceInfo
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        var versionInfo = Class.forName(requestClassName)
            .getField(decodeString("", -KeyEvent.getModifierMetaStateMask().toByte()))
            .get(rpcRequest) as VersionInfoPb?
        if (versionInfo == null) {
            versionInfo = try {
                // The mask 15 is 0b1111, so the four real parameters use their defaults. Slot 2 is
                // a primitive int parameter and needs a non-null value, because reflection cannot
                // pass null to a primitive.
                val args = arrayOfNulls<Any>(6)
                args[4] = 15
                args[2] = 0
                // View.getDefaultSize(0, 0) returns the size 0 when the measure spec is 0, so the
                // start index is 1.
                val versionClass = Class.forName(decodeString("", View.getDefaultSize(0, 0) + 1))
                val types = arrayOfNulls<Class<*>>(6)
                types[0] = Class.forName(decodeString("", Color.green(0) + 1))
                types[1] = String::class.java
                val intType = Int::class.javaPrimitiveType
                types[2] = intType
                types[3] = ByteString::class.java
                types[4] = intType
                types[5] = DefaultConstructorMarker::class.java
                // The six types follow the same layout as the device info case: parameters, then
                // the int mask, then DefaultConstructorMarker.
                versionClass.getDeclaredConstructor(*types).newInstance(*args) as VersionInfoPb
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The value is cast to String? just like the session token, so null is accepted and a
        // non-String throws.
        val sentryTraceId = Class.forName(requestClassName)
            .getField(decodeString("", -KeyEvent.getModifierMetaStateMask().toByte()))
            .get(rpcRequest) as String?
        val sentrySpanId = Class.forName(requestClassName)
            .getField(
                decodeText(
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toShort(),
                    Color.alpha(0).toByte(),
                    -73 - View.resolveSize(0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1951171079,
                    1498743465 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                )
            )
            .getLong(rpcRequest)
        // callingPackageName is forwarded unchanged and may be null; every other argument comes
        // from the request or from the defaults built above.
        return AidlRequestContext(requestId, sessionToken, peerIp, deviceInfo, versionInfo, sentryTraceId, sentrySpanId, callingPackageName)
    }

    /**
     * The shuffled array holds a four-character key in positions 0–3 followed by the payload. Each
     * payload character is xored with the key character at position i % 4 and then mapped by a
     * helper. If the shuffled array had fewer than four characters, the final String constructor
     * would throw because its count would be negative.
     */
    private fun decodeString(src: String?, startIndex: Int): String {
        val srcChars = src?.toCharArray()
        val cursor = CharShuffle()
        val chars = CharShuffle.shuffle(mask xor 0xa42fbdf12ae53311UL.toLong(), srcChars, startIndex)
        // Decoding starts past the four key characters, and relative turns the position into a
        // zero-based payload index.
        cursor.first = 4
        while (true) {
            val current = cursor.first
            if (current >= chars.size) {
                break
            }
            cursor.second = current - 4
            val relative = cursor.second
            // For example, at current = 5 the key character is chars[1], and relative is 1.
            val mixed = (chars[current].code xor chars[current % 4].code).toLong()
            val currentMask = mask
            val decoded = try {
                val cache = ClassResolver.cache
                // The helper Method is resolved on the first call only; later calls take it from
                // the shared cache under the same key.
                var method = cache[2140962469]
                if (method == null) {
                    val type = ClassResolver.resolve(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 799,
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        View.MeasureSpec.getMode(0) + 19
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = type.getMethod("", longType, longType, longType)
                    cache[2140962469] = method
                }
                (method as Method).invoke(null, mixed, relative.toLong(), currentMask) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The decoded character is written in place, and key positions 0–3 are never
            // overwritten, so later characters still xor against the original key.
            chars[current] = decoded
            // The while loop stops only when cursor.first reaches chars.size, so ending the loop
            // relies on this helper changing cursor.first.
            try {
                val cache = ClassResolver.cache
                var method = cache[505755465]
                if (method == null) {
                    method = (ClassResolver.resolve(
                        8827 - TextUtils.indexOf("", '0', 0, 0),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 41177).toChar(),
                        Color.green(0) + 53
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[505755465] = method
                }
                // Advances the cursor to the next character
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the payload after the four key characters is returned; a shuffled array of exactly
        // four characters yields a zero-length result.
        return String(chars, 4, chars.size - 4)
    }

    /**
     * A helper first produces the length from lengthKey and key. Then the first character comes
     * from a second helper, and each following character is the previous one plus a table value
     * that has been shifted by charDelta and xored with charMask, reading the table backwards. A
     * length of zero or less returns an empty result.
     */
    private fun decodeText(
        charDelta: Short,
        charMask: Byte,
        lengthKey: Int,
        keyIndex: Int,
        tableIndex: Int,
    ): String {
        // buf carries the table index, the current and previous characters, and the loop counter
        // between steps.
        val buf = CharSlot()
        val sb = StringBuilder()
        // key is read once here, so the length lookup uses the value key had when decodeText
        // began.
        val startKey = key
        var count = try {
            val cache = ClassResolver.cache
            var method = cache[-331825826]
            if (method == null) {
                val type = ClassResolver.resolve(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 13214,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 27
                ) as Class<*>
                val intType = Int::class.javaPrimitiveType
                method = type.getMethod("", intType, intType)
                cache[-331825826] = method
            }
            (method as Method).invoke(null, lengthKey, startKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // The length comes from a table when the first lookup yields -1
        val useTable = if (count == -1) 1 else 0
        if (useTable != 0) {
            var table = byteTable
            if (table != null) {
                val length = table.size
                val copy = ByteArray(length)
                for (i in 0 until length) {
                    val value = table[i]
                    copy[i] = try {
                        val cache = ClassResolver.cache
                        var method = cache[696321519]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                30613 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (signOf(TypedValue.complexToFloat(0)) + 49352).toChar(),
                                18 - signOf(TypedValue.complexToFloat(0))
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[696321519] = method
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = copy
            }
            // The byte path adds the key-derived value and truncates to a byte, so the length
            // falls in -128..127; the short path truncates to a short, giving -32768..32767.
            count = if (table != null) {
                val source = byteTable
                val tableOffset = offset
                val position = try {
                    val cache = ClassResolver.cache
                    var method = cache[-331825826]
                    if (method == null) {
                        val type = ClassResolver.resolve(
                            13214 - (android.os.Process.myTid() shr 22),
                            (android.os.Process.myTid() shr 22).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 27
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod("", intType, intType)
                        cache[-331825826] = method
                    }
                    (method as Method).invoke(null, tableIndex, tableOffset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((source!![position].toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt().toByte() +
                        (key.toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt()).toByte().toInt()
            } else {
                ((shortTable!![tableIndex + (offset.toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt()].toLong()
                        xor 0x8d0172e85493bce2UL.toLong()).toInt().toShort() +
                        (key.toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less skips all table reads and leaves sb empty.
        if (count > 0) {
            // The start index combines tableIndex, the length, the offset-derived shift and
            // useTable; the loop then reads downwards, so a length of n reads n - 1 entries ending
            // at start - (n - 2).
            buf.index = tableIndex + count - 2 + (offset.toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt() + useTable
            val currentSeed = seed
            val first = try {
                val cache = ClassResolver.cache
                var method = cache[1603498399]
                if (method == null) {
                    val type = ClassResolver.resolve(
                        Color.green(0) + 20463,
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        25 - View.resolveSize(0, 0)
                    ) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    method = type.getMethod("", Any::class.java, intType, intType, Any::class.java)
                    cache[1603498399] = method
                }
                (method as Method).invoke(null, buf, keyIndex, currentSeed, sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(buf.current)
            // Storing previous here makes each later character a running sum over the one before
            // it.
            buf.previous = buf.current

            var table = byteTable
            if (table != null) {
                val length = table.size
                val copy = ByteArray(length)
                for (i in 0 until length) {
                    copy[i] = (table[i].toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt().toByte()
                }
                table = copy
            }
            // The loop reads byteTable directly when it is non-null, and otherwise uses
            // shortTable.
            val useBytes = if (table != null) 1 else 0
            // The counter runs from 1 to count - 1, so together with the first character the
            // result has exactly count characters; for example, count = 3 gives the helper's
            // character plus two table characters.
            var next = 1
            while (true) {
                buf.length = next
                if (buf.length >= count) {
                    break
                }
                if (useBytes != 0) {
                    val value = (byteTable!![buf.index--].toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt().toByte()
                    // The sum of value and charDelta wraps to a byte before the xor. For example,
                    // with previous 'a' (97), value + charDelta = 2 and charMask 0, the result is
                    // 99, which is 'c'.
                    buf.current = (buf.previous.code +
                            ((value + charDelta).toByte().toInt() xor charMask.toInt())).toChar()
                } else {
                    val value = (shortTable!![buf.index--].toLong() xor 0x8d0172e85493bce2UL.toLong()).toInt().toShort()
                    // This branch is the same step with short wrapping, so each delta can range
                    // over -32768..32767 instead of a byte range.
                    buf.current = (buf.previous.code +
                            ((value + charDelta).toShort().toInt() xor charMask.toInt())).toChar()
                }
                sb.append(buf.current)
                buf.previous = buf.current
                next = buf.length + 1
            }
        }
        return sb.toString()
    }

    // -1, 0 or 1 by comparison with zero; NaN gives -1
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

}
