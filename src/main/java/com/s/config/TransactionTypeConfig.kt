/*
 * Holds a transaction-type setting whose two lists are read from JSON under Gson's SerializedName
 * keys. Equality and hashing go by both lists. toString builds its text from three int arrays that
 * the companion's decode turns into strings, placed around the two lists. decode builds a key
 * array through a method looked up by reflection and cached in ClassResolver.cache, then runs each
 * pair of ints through sixteen rounds with WordState and writes four chars per pair. The companion
 * counters tokenA, tokenB, cursorA and cursorB are shared by every instance, changed on each call
 * and kept in 0..127 by the modulo.
 */
package com.s.config

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.sylatix.terminalsdk.objects.TransactionType
import com.s.l.WordState
import com.support.reflect.ClassResolver
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The transaction types default to a single purchase entry when none is given;
 * supportedCombinations has no default, so the caller must always supply it.
 */
class TransactionTypeConfig (
        @SerializedName("transactionType")
        private val transactionTypes: List<TransactionType> = listOf(TransactionType.TRANSACTION_TYPE_PURCHASE),

        @SerializedName("supportedCombinations")
        private val supportedCombinations: List<SessionConfig>

) {
    /**
     * An identical reference gives true and a non-TransactionTypeConfig gives false; otherwise
     * both lists are compared with List equality, so element order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            tokenB = (tokenA + 47) % 128
            return true
        }
        if (other !is TransactionTypeConfig) {
            tokenA = (tokenB + 75) % 128
            return false
        }

        if (transactionTypes != other.transactionTypes) return false
        if (supportedCombinations != other.supportedCombinations) return false

        return true
    }

    /**
     * The branch depends on the parity of tokenA + 41. With the starting tokenA of 1, the counter
     * is 42, which is even, so the 31 * a + b form is used. tokenB becomes 42, the next counter is
     * 42 + 59 = 101, which is odd, and the result is returned.
     */
    override fun hashCode(): Int {
        val counter = tokenA + 41
        tokenB = counter % 128
        val result: Int = if (counter % 2 != 0) {
            // Kotlin masks shift counts to their low five bits, so ushr(125) shifts by 29, and the
            // shl amount comes from the low five bits of the combinations' hash.
            transactionTypes.hashCode().ushr(125).shl(supportedCombinations.hashCode())
        } else {
            31 * transactionTypes.hashCode() + supportedCombinations.hashCode()
        }
        val nextCounter = tokenB + 59
        tokenA = nextCounter % 128
        if (nextCounter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val types = transactionTypes
        val combinations = supportedCombinations
        // 91 is only the builder's starting capacity; the builder grows if the lists print longer.
        val builder = StringBuilder(91)
        val prefixData = intArrayOf(
            2144804474, -87972202, -1493215106, -1179935863, 684709562, -1968251612, 1783628501, -148781811,
            -1278004565, -1372792287, 330630563, 1332678065, -560409388, -684266406, 711780155, -1857680790,
            -453649434, 431501689
        )
        // The length given to decode sets how many decoded chars are kept. Two chars come from
        // each int, so these 18 ints leave room for 36.
        val prefixLength = TextUtils.lastIndexOf("", '0') + 34
        val prefix = arrayOfNulls<Any>(1)
        // decode writes its String into prefix[0]; the cast below relies on that slot having been
        // filled.
        decode(prefixData, prefixLength, prefix)
        val withTypes = builder.append((prefix[0] as String).intern()).append(types)
        val separatorData = intArrayOf(
            -1544832714, 1917975783, 85787578, -179317378, -1627518070, -2049727483, 1615969054, -1540597400,
            -1163365138, -1805750316, 476546707, 902864483, -453649434, 431501689
        )
        // These 14 ints decode to at most 28 chars.
        val separatorLength = TextUtils.indexOf("", "", 0) + 25
        val separator = arrayOfNulls<Any>(1)
        decode(separatorData, separatorLength, separator)
        val withCombinations = withTypes.append((separator[0] as String).intern()).append(combinations)
        val suffixData = intArrayOf(400888741, -992428486)
        // Two ints give room for only four decoded chars.
        val suffixLength = (ViewConfiguration.getEdgeSlop() shr 16) + 1
        val suffix = arrayOfNulls<Any>(1)
        decode(suffixData, suffixLength, suffix)
        val text = withCombinations.append((suffix[0] as String).intern()).toString()
        // Only tokenB is updated here; tokenA stays as equals or hashCode last left it.
        tokenB = (tokenA + 13) % 128
        return text
    }

    companion object {
        private var tokenA: Int = 1
        private var tokenB: Int = 0
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Its size of 18 sets the key length. The rounds read key indices 0..15, and the final
         * step after the rounds reads 16 and 17.
         */
        private val encodedValues = intArrayOf(
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0
        )

        // Decodes an obfuscated string and stores it in result[0].
        private fun decode(encodedData: IntArray, dataLength: Int, result: Array<Any?>) {
            // state carries the left and right halves of the current block and word0, the index of
            // the block's first int.
            val state = WordState()
            val processingBlock = CharArray(4)
            // Each input int yields two chars, so the buffer is exactly twice the input size.
            val decoded = CharArray(encodedData.size * 2)
            cursorA = (cursorB + 39) % 128
            val firstPass = IntArray(encodedValues.size)
            // Each key entry is passed through a static method g, found with
            // ClassResolver.resolve. The method is stored in the cache under a fixed key, so the
            // lookup runs only when the cache has no entry yet.
            for (i in encodedValues.indices) {
                val value = encodedValues[i]
                val keyWord = try {
                    val methodCache = ClassResolver.cache
                    var method = methodCache[-778833248]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ClassResolver.resolve(722 - packedPosition.sign,
                            (SystemClock.uptimeMillis().sign + 13200).toChar(),
                            33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
                            .getMethod("g", Int::class.javaPrimitiveType)
                        methodCache[-778833248] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the invoked method, so the cause is
                    // rethrown to give the caller the original exception.
                    throw e.cause ?: e
                }
                firstPass[i] = keyWord
            }
            // keyLength equals the size of encodedValues, so the full mapped key is copied below.
            val keyLength = firstPass.size
            val decodingKey = IntArray(keyLength)
            val secondPass = IntArray(encodedValues.size)
            var i = 0
            // The path depends on the parity of cursorA + 35. cursorA is set once at the start of
            // decode to (cursorB + 39) % 128. With cursorB at 1, that gives 40, and 40 + 35 = 75
            // is odd, so each entry is mapped and i advances. cursorA does not change in this
            // loop.
            while (i < encodedValues.size) {
                val counter = cursorA + 35
                cursorB = counter % 128
                if (counter % 2 == 0) {
                    val value = encodedValues[i]
                    val keyWord = try {
                        val methodCache = ClassResolver.cache
                        var method = methodCache[-778833248]
                        if (method == null) {
                            method = (ClassResolver.resolve(723 - ExpandableListView.getPackedPositionGroup(0L),
                                (13200 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                SystemClock.elapsedRealtime().sign + 32) as Class<*>)
                                .getMethod("g", Int::class.javaPrimitiveType)
                            methodCache[-778833248] = method
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    secondPass[i] = keyWord
                    i--
                    continue
                }
                val value = encodedValues[i]
                val keyWord = try {
                    val methodCache = ClassResolver.cache
                    var method = methodCache[-778833248]
                    if (method == null) {
                        val first = Color.alpha(0) + 723
                        val second = (SystemClock.uptimeMillis().sign + 13200).toChar()
                        val pointLength = PointF.length(0f, 0f)
                        val third = (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 33
                        method = (ClassResolver.resolve(first, second, third) as Class<*>)
                            .getMethod("g", Int::class.javaPrimitiveType)
                        methodCache[-778833248] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[i] = keyWord
                i++
            }
            // Only the second-pass values become the working key.
            System.arraycopy(secondPass, 0, decodingKey, 0, keyLength)
            state.word0 = 0
            // Each step reads ints word0 and word0 + 1, so the input must have even length. The
            // arrays passed in have 18, 14 and 2 entries.
            while (state.word0 < encodedData.size) {
                cursorB = (cursorA + 95) % 128
                val index = state.word0
                // Splits each int into its high and low 16 bits; left and right are rebuilt from
                // them below, giving back the same two ints.
                processingBlock[0] = (encodedData[index] shr 16).toChar()
                processingBlock[1] = encodedData[index].toChar()
                processingBlock[2] = (encodedData[index + 1] shr 16).toChar()
                processingBlock[3] = encodedData[index + 1].toChar()
                // left and right are the two 32-bit halves of the block that the rounds transform.
                state.left = (processingBlock[0].code shl 16) + processingBlock[1].code
                state.right = (processingBlock[2].code shl 16) + processingBlock[3].code
                // decodingKey is reordered in place before the rounds and again after the block is
                // written, so each block sees the key order the previous block left.
                WordState.permuteKeys(decodingKey)
                // Each round XORs left with that round's key word, mixes it through mixWord and
                // then method f, and swaps the halves: the old right becomes left and the mixed
                // value becomes right.
                for (round in 0..15) {
                    cursorA = (cursorB + 51) % 128
                    state.left = state.left xor decodingKey[round]
                    val l0 = WordState.mixWord(state.left)
                    val l1 = try {
                        val methodCache = ClassResolver.cache
                        var method = methodCache[756478215]
                        if (method == null) {
                            method = (ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10938,
                                (TextUtils.getOffsetAfter("", 0) + 33776).toChar(),
                                32 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>)
                                .getMethod("f", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            methodCache[756478215] = method
                        }
                        (method as Method).invoke(null, state, l0, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = l1
                }
                // The halves are swapped back to undo the last round's swap, then XORed with key
                // words 16 and 17.
                val tempLong = state.left
                state.left = state.right
                state.right = tempLong
                state.right = state.right xor decodingKey[16]
                state.left = state.left xor decodingKey[17]
                // An unsigned shift is used so a negative half gives the right high 16 bits as a
                // char.
                processingBlock[0] = (state.left ushr 16).toChar()
                processingBlock[1] = state.left.toChar()
                processingBlock[2] = (state.right ushr 16).toChar()
                processingBlock[3] = state.right.toChar()
                WordState.permuteKeys(decodingKey)
                val offset = state.word0
                // Output is indexed at twice the int index, so the pair at ints w and w + 1 fills
                // chars 2w through 2w + 3.
                decoded[offset * 2] = processingBlock[0]
                decoded[offset * 2 + 1] = processingBlock[1]
                decoded[offset * 2 + 2] = processingBlock[2]
                decoded[offset * 2 + 3] = processingBlock[3]
                // Advances the state to the next block
                try {
                    val methodCache = ClassResolver.cache
                    // Method i takes state twice; it must move word0 forward, or the while loop
                    // never ends.
                    var method = methodCache[-756737430]
                    if (method == null) {
                        method = (ClassResolver.resolve(3938 - View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            59 - TextUtils.getOffsetBefore("", 0)) as Class<*>)
                            .getMethod("i", Any::class.java, Any::class.java)
                        methodCache[-756737430] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first dataLength chars are kept, so dataLength must not exceed twice the
            // input size.
            result[0] = String(decoded, 0, dataLength)
        }
    }
}
