/*
 * Holds the identifying data of one request (ids, session token, peer IP, device and version info,
 * trace and span ids, calling package) as an immutable value with field-by-field equality, hashing
 * and a labelled string form. equals and hashCode each cover all eight fields. hashCode folds the
 * fields into a running value with multiplier 31, taking the device and version contributions from
 * methods found by reflection. The class and method names for those lookups come from the private
 * decode routine, which reads a static character table and transforms each character through
 * reflectively resolved static methods cached in ClassResolver.cache.
 */
package com.service.remote

import util.HashMixer
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.databind.util.a_2
import com.support.reflect.ClassResolver
import com.s.l.IntHolder
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import java.lang.reflect.Method

/**
 * All eight constructor properties are private and read-only, so equals, hashCode and toString are
 * the only ways this class exposes them.
 */
class AidlRequestContext(
        private val mRequestId: Long,
        private val mSessionToken: String?,
        private val mPeerIp: String?,
        private val mDeviceInfo: DeviceInfo,
        private val mVersionInfo: VersionInfoPb,
        private val mSentryTraceId: String?,
        private val mSentrySpanId: Long,
        private val mCallingPackageName: String?
) {

    /**
     * Checks identity first, then compares fields in declaration order and returns false at the
     * first mismatch; nullable strings are equal when both are null, and the two Long ids compare
     * by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AidlRequestContext) {
            return false
        }
        val that = other
        if (this.mRequestId != that.mRequestId) {
            return false
        }
        if ((this.mSessionToken != that.mSessionToken)) {
            return false
        }
        if ((this.mPeerIp != that.mPeerIp)) {
            return false
        }
        if ((this.mDeviceInfo != that.mDeviceInfo)) {
            return false
        }
        if ((this.mVersionInfo != that.mVersionInfo)) {
            return false
        }
        if ((this.mSentryTraceId != that.mSentryTraceId)) {
            return false
        }
        if (this.mSentrySpanId != that.mSentrySpanId) {
            return false
        }
        return if ((this.mCallingPackageName != that.mCallingPackageName)) {
            false
        } else {
            true
        }
    }

    /**
     * The device and version steps add their reflective result to the running value and multiply
     * by 31 here; the nullable-string and span steps hand the running value and the factor 31 to
     * HashMixer. Field order therefore affects the result.
     */
    override fun hashCode(): Int {
        val requestIdHash = mRequestId.hashCode() * 31
        val sessionTokenHash = HashMixer.mix(mSessionToken, requestIdHash, 31)
        val peerIpHash = HashMixer.mix(mPeerIp, sessionTokenHash, 31)
        val deviceInfo = mDeviceInfo
        // The device and version info hashes are obtained through reflectively resolved methods.
        val deviceInfoHash: Int
        // The class name and method name are both produced by decode, with key, length and offset
        // computed from platform calls; the method found is invoked with no arguments on
        // mDeviceInfo and its result is cast to Int.
        try {
            val minVolume = AudioTrack.getMinVolume()
            val typeKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val typeLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 41
            val typeOffset = View.MeasureSpec.makeMeasureSpec(0, 0)
            val typeName = arrayOfNulls<Any>(1)
            decode(typeKey, typeLength, typeOffset, typeName)
            val type = Class.forName(typeName[0] as String)
            val methodKey = Color.blue(0).toChar()
            val methodLength = 7 - ExpandableListView.getPackedPositionChild(0L)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val methodOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 40
            val methodName = arrayOfNulls<Any>(1)
            decode(methodKey, methodLength, methodOffset, methodName)
            deviceInfoHash = type.getMethod(methodName[0] as String).invoke(deviceInfo) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The device result is added to the peer IP step and the sum multiplied by 31, ready for
        // the version result to be added.
        val deviceInfoMixed = (peerIpHash + deviceInfoHash) * 31
        val versionInfo = mVersionInfo
        val versionInfoHash: Int
        // Same lookup pattern as for the device info, with its own decode inputs, invoked on
        // mVersionInfo.
        try {
            val typeKey = (TextUtils.indexOf("", "", 0) + 52735).toChar()
            val typeLength = 43 - Drawable.resolveOpacity(0, 0)
            val typeOffset = Color.blue(0) + 48
            val typeName = arrayOfNulls<Any>(1)
            decode(typeKey, typeLength, typeOffset, typeName)
            val type = Class.forName(typeName[0] as String)
            val methodKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val methodLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 7
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val methodOffset = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 40
            val methodName = arrayOfNulls<Any>(1)
            decode(methodKey, methodLength, methodOffset, methodName)
            versionInfoHash = type.getMethod(methodName[0] as String).invoke(versionInfo) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The version result is added, the sum multiplied by 31, and the trace id and then the
        // span id are folded in through HashMixer.
        val traceIdHash = HashMixer.mix(mSentryTraceId, (deviceInfoMixed + versionInfoHash) * 31, 31)
        val spanIdHash = HashMixer.mixLong(mSentrySpanId, traceIdHash, 31)
        val callingPackageName = mCallingPackageName
        // A null calling package adds 0, and this last field is added without a further
        // multiplication by 31.
        return spanIdHash + (callingPackageName?.hashCode() ?: 0)
    }

    /**
     * The printed labels differ from the field names: mPeerIp prints as localIpAddress,
     * mSentryTraceId as parentTraceId and mSentrySpanId as parentId. The calling package name and
     * the closing parenthesis are passed to a_2.p along with the builder, and its result is
     * returned.
     */
    override fun toString(): String {
        return a_2.p(StringBuilder("AidlRequestContext(requestId=").append(mRequestId).append(", sessionToken=")
                .append(mSessionToken).append(", localIpAddress=").append(mPeerIp).append(", deviceInfo=").append(mDeviceInfo)
                .append(", versionInfo=").append(mVersionInfo).append(", parentTraceId=").append(mSentryTraceId)
                .append(", parentId=").append(mSentrySpanId).append(", callingPackageName="), mCallingPackageName, ')')
    }

    companion object {
        /**
         * Character table that decode indexes at offset plus position.
         */
        private var cipherChars = charArrayOf()
        /**
         * Seed passed unchanged to the per-character mixing call for every character decode
         * handles.
         */
        private var cipherKey = -1589233300555778354L

        // Decodes [length] characters of the cipher table starting at [offset] and stores the string in out[0].
        @JvmStatic
        private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The counter is an IntHolder object so that the reflective call at the end of each
            // iteration can receive it as an argument.
            val counter = IntHolder()
            // Holds one Long per output character until the second pass converts them.
            val decoded = LongArray(length)
            counter.value = 0
            // Nothing in this loop body increments counter.value directly, so the loop relies on
            // the last reflective call to change it.
            while (counter.value < length) {
                val index = counter.value
                val cipherChar = cipherChars[offset + index]
                val cache = ClassResolver.cache
                val charValue: Long
                try {
                    val args = arrayOf<Any?>(cipherChar.code)
                    // Each resolved Method is stored in ClassResolver.cache under a fixed integer
                    // key, so the class lookup and getMethod run only when that entry is missing.
                    var method = cache[-1265992103]
                    if (method == null) {
                        method = (ClassResolver.resolve((KeyEvent.getMaxKeyCode() shr 16) + 37102,
                                (18687 - TextUtils.indexOf("", '0', 0)).toChar(), TextUtils.lastIndexOf("", '0') + 21) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        cache[-1265992103] = method
                    }
                    // The first static method takes the table character's code as an Int and
                    // returns a Long.
                    charValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = counter.value.toLong()
                val seed = cipherKey
                val mixed: Long
                try {
                    // The second static method combines the first result, the position as a Long,
                    // cipherKey and the key's char code into the Long stored for this position.
                    val args = arrayOf<Any?>(charValue, position, seed, key.code)
                    var method = cache[-160957177]
                    if (method == null) {
                        val type = ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 40863,
                                (37248 - Color.green(0)).toChar(),
                                24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[-160957177] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    // The counter is passed as both arguments; this is the step the loop depends
                    // on to change counter.value.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = cache[-1741014708]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ClassResolver.resolve((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26229,
                                Color.red(0).toChar(), View.resolveSizeAndState(0, 0, 0) + 18) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[-1741014708] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: turns each stored Long into a character, reusing the same counter.
            val chars = CharArray(length)
            // The counter must be reset because the first pass left it at its final value.
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // Only the low 16 bits survive the conversion; for example 0x10041 becomes Int
                // 0x10041 and then the Char with code 0x0041.
                chars[index] = decoded[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    val cache = ClassResolver.cache
                    // This shares its cache key with the step in the first pass, so whichever loop
                    // runs first resolves the method and the other reuses it.
                    var method = cache[-1741014708]
                    if (method == null) {
                        method = (ClassResolver.resolve(26229 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 18) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        cache[-1741014708] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the decoded string from out[0] and cast it to String.
            out[0] = String(chars)
        }
    }
}
