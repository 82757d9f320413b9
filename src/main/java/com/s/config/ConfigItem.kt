package com.s.config

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.l.WordState
import com.support.reflect.ClassResolver
import util.HashMixer
import java.lang.reflect.Method

class ConfigItem {

    @SerializedName("implementations")
    private var implementations: List<Implementation>? = null

    @SerializedName("update")
    private var update: String? = null

    @SerializedName("value")
    private var value: String? = null

    @SerializedName("defaultValue")
    private var defaultValue: String? = null

    @SerializedName("remove")
    private var remove: Boolean? = null

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("tag")
    private lateinit var tag: String

    companion object {
        private val table: IntArray = intArrayOf(
            -720367712, 838607224, 1083065373, 366881158, -556709185, -2061149905, -1406311805,
            337798511, 1947452475, -1428600091, 1744388378, 1034942080, -2067819230, 349776502,
            -626654701, 2052642949, 1638334387, 1819040271
        )

        // Decodes an encrypted text block by block with a 16-round Feistel network.
        private fun decode(data: IntArray, charCount: Int): String {
            val state = WordState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)

            // This pass only yields the key count; its values are not used.
            val firstKeys = IntArray(table.size)
            for (i in table.indices) {
                firstKeys[i] = try {
                    val cache = ClassResolver.cache
                    // The looked-up method is cached under this int key. The second key pass uses
                    // the same key, so it loads the class only if the first pass left nothing
                    // cached.
                    var method = cache.get(-778833248)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val uptime = SystemClock.uptimeMillis()
                        method = (ClassResolver.resolve(
                            723 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (13202 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                            33 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getMethod("g", Int::class.javaPrimitiveType)
                        cache.put(-778833248, method)
                    }
                    (method as Method).invoke(null, table[i]) as Int
                } catch (e: Throwable) {
                    // A failure inside the invoked method reaches here wrapped by reflection. This
                    // rethrows the underlying cause so callers see the original exception.
                    throw e.cause ?: e
                }
            }

            val keyCount = firstKeys.size
            val keys = IntArray(keyCount)
            val secondKeys = IntArray(table.size)
            for (i in table.indices) {
                secondKeys[i] = try {
                    val cache = ClassResolver.cache
                    var method = cache.get(-778833248)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        method = (ClassResolver.resolve(
                            723 - Color.alpha(0),
                            (13201 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            33 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("g", Int::class.javaPrimitiveType)
                        cache.put(-778833248, method)
                    }
                    (method as Method).invoke(null, table[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second pass's values become the working keys. The first pass decides only
            // the length, and both passes read the same table, so the copy always fits.
            System.arraycopy(secondKeys, 0, keys, 0, keyCount)

            state.word0 = 0
            // Nothing in this loop body changes word0 directly. It can only move through the
            // reflective call at the end, which receives state, so the loop ends only if that call
            // advances it.
            while (state.word0 < data.size) {
                val index = state.word0
                // Each block reads two ints, data[index] and data[index + 1], so data must have an
                // even size or the second read goes out of bounds.
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are permuted before and after each block. Both calls change the keys,
                // so moving or dropping either one changes every later block.
                WordState.permuteKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = WordState.mixWord(state.left)
                    val next = try {
                        val cache = ClassResolver.cache
                        var method = cache.get(756478215)
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                10937 - TextUtils.indexOf("", '0'),
                                (ExpandableListView.getPackedPositionGroup(0L) + 33776).toChar(),
                                32 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>).getMethod(
                                "f",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(756478215, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves swap after every round, so after 16 rounds left and right are
                    // crossed. The block below swaps them back.
                    state.left = state.right
                    state.right = next
                }
                // undo the last swap and apply the output whitening keys
                val oldLeft = state.left
                val oldRight = state.right
                // This needs at least 18 keys because keys[16] and keys[17] are read here. The
                // table has exactly 18 entries.
                state.right = oldLeft xor keys[16]
                state.left = oldRight xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                WordState.permuteKeys(keys)
                // Two input ints give four output chars, so the output position is twice the input
                // index. The out array is data.size * 2 long for the same reason.
                val pos = state.word0 * 2
                out[pos] = block[0]
                out[pos + 1] = block[1]
                out[pos + 2] = block[2]
                out[pos + 3] = block[3]
                try {
                    val cache = ClassResolver.cache
                    var method = cache.get(-756737430)
                    if (method == null) {
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassResolver.resolve(
                            3937 - TextUtils.lastIndexOf("", '0'),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            60 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                        ) as Class<*>).getMethod("i", Any::class.java, Any::class.java)
                        cache.put(-756737430, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // charCount must not exceed out.size, which is 2 * data.size. Chars past charCount in
            // the last block are dropped.
            return String(out, 0, charCount)
        }
    }

    /**
     * Equality covers all seven serialized fields. hashCode must keep using the same set of
     * fields, or equal items will hash differently.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ConfigItem -> return false
        }
        // name and tag are lateinit. If deserialization left either one unset, reading it here
        // throws instead of comparing.
        if (name != other.name)
            return false
        if (tag != other.tag)
            return false
        if (implementations != other.implementations)
            return false
        if (update != other.update)
            return false
        if (value != other.value)
            return false
        if (defaultValue != other.defaultValue)
            return false

        return remove == other.remove
    }

    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = HashMixer.mix(tag, result, 31)
        // When implementations is null, the nullable hashCode gives 0, so a null list and an empty
        // list can collide. equals still tells them apart.
        result = (result + implementations.hashCode()) * 31
        result = (result + (update?.hashCode() ?: 0)) * 31
        result = (result + (value?.hashCode() ?: 0)) * 31
        result = (result + (defaultValue?.hashCode() ?: 0)) * 31
        // Like the other nullable fields, remove adds 0 when null, so a missing remove hashes the
        // same as any zero-hash value.
        result += remove?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        // 194 is only the starting capacity. The builder grows if the field values run longer.
        return StringBuilder(194).apply {
            // Each label is decoded on every toString call. intern() makes repeated calls return
            // the same String instance for equal labels.
            append(decode(intArrayOf(1031945089, -207975322, 308941633, 50554441, -1385679206, -25771538), -16777206 - Color.rgb(0, 0, 0)).intern())
            append(name)
            append(decode(intArrayOf(-2090432122, -270021237, -436085890, 2067675141), ExpandableListView.getPackedPositionChild(0L) + 8).intern())
            append(tag)
            append(decode(intArrayOf(-1216910637, 84918263, -443564660, 853181950, 1081195298, 1413964402, 872238809, -984739449, -651938692, -2021660575), (ViewConfiguration.getTouchSlop() shr 8) + 19).intern())
            append(implementations)
            append(decode(intArrayOf(-166998073, 539541193, 1418691543, -401079130, -1385679206, -25771538), AndroidCharacter.getMirror('0').code - 38).intern())
            append(update)
            append(decode(intArrayOf(1058629427, -446282180, 1525177628, 703555683, 1272049730, -203682686), View.resolveSizeAndState(0, 0, 0) + 9).intern())
            append(value)
            append(decode(intArrayOf(-1009349738, 817206366, -1240543689, -1003157625, 91642193, 171940514, -378555810, -1279387482), 16 - KeyEvent.getDeadChar(0, 0)).intern())
            append(defaultValue)
            append(decode(intArrayOf(1421629952, 987580334, -2064357924, -1139602269, -1385679206, -25771538), Color.green(0) + 10).intern())
            append(remove)
            append(decode(intArrayOf(-938409994, -1948019832), View.combineMeasuredStates(0, 0) + 1).intern())
        }.toString()
    }
}
