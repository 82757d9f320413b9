/*
 * Tests whether a string obtained through reflection ends with a suffix produced by `decryptInto`.
 * Every class and method it needs is found at runtime through `ClassResolver`, and each `Method`
 * found is kept in `ClassResolver.cache` under a fixed integer key, so the lookup runs only on a
 * cache miss. `isInTapToPayProcess` reads a static field, calls a no-argument method on it, and
 * passes a one-slot array into which `decryptInto` writes the suffix. All state sits in companion
 * fields that the `init` block sets before any member is used.
 */
package com.stripe.stripeterminal.taptopay

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.support.reflect.ClassResolver
import com.s.l.Bounds
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

class TapToPay {
    companion object {

        /**
         * Byte source for `decryptString`, which subtracts its bytes one by one from a running
         * key; `initStatics` assigns it.
         */
        private var encryptedBytes: ByteArray? = null
        private var encryptedSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeState: Int = 0
        private var checkCounter: Int = 0
        private var checkState: Int = 0
        /**
         * Substitution table: `decryptInto` passes each entry through a resolved method into a
         * fresh array, so this array itself is never changed.
         */
        private var alphabet: CharArray? = null
        /**
         * Never used raw; `decryptInto` passes it through a resolved method, and the result is
         * subtracted from every decoded char.
         */
        private var alphabetShift: Int = 0
        /**
         * Selects the input form in `decryptInto`; `decodeFromBytes` is tested first, so it wins
         * when both flags are true.
         */
        private var decodeFromChars: Boolean = false
        private var decodeFromBytes: Boolean = false

        /**
         * The `init` block calls this before it assigns the other fields.
         */
        fun initStatics() {
            encryptedBytes = byteArrayOf()
            encryptedSeed = 55
        }

        /**
         * The output has 2 * `halfLength` + 1 bytes. The first is the starting key, 108 − 3 *
         * `base` (72 for `base` 12), and each later byte is the previous key minus the next source
         * byte. Each value is cut to a byte, and ISO-8859-1 turns each byte into one char.
         */
        private fun decryptString(base: Short, offset: Int, halfLength: Int): String {
            var l = (offset + 4)
            var key = 108 - base * 3
            val source = encryptedBytes
            val j = 2 * halfLength
            val tmp = ByteArray(j + 1)
            var i = 0
            if (source == null) {
                // Only when there is no byte source is the key lowered by the starting position
                // `offset` + 4.
                key += -l
            }
            while (true) {
                // The byte is written before the end test, so index `j` is filled and no source
                // byte is read after the last write; reads begin at `offset` + 5.
                tmp[i] = key.toByte()
                l++
                if (i == j) {
                    break
                }
                i++
                key += -source!![l]
            }
            return String(tmp, charset("ISO-8859-1"))
        }

        /**
         * The result goes into `dest[0]`. One of three inputs, a byte string, a char string or an
         * int array, is read in reverse. Each input value, shifted by `shift`, indexes the
         * remapped table, and the resolved `alphabetShift` is subtracted from the char found
         * there.
         */
        private fun decryptInto(
            chars: String?,
            bytes: String?,
            codes: IntArray?,
            shift: Int,
            dest: Array<Any?>
        ) {
            // ISO-8859-1 gives one byte per char, and Kotlin bytes are signed, so char codes
            // 128..255 become negative before `shift` is added.
            val helper = bytes?.toByteArray(charset("ISO-8859-1"))
            var tmp2: CharArray? = null
            if (chars != null) {
                decodeCounter = (decodeState + 19) % 128
                tmp2 = chars.toCharArray()
            }
            // Holds the `low`/`high` cursor; in the bytes and chars branches, only the reflected
            // call at the end of each pass moves `low`, so the loop relies on that call.
            val rangeLocal = Bounds()
            var table = alphabet
            // Each alphabet entry is mapped through a resolved helper method.
            if (table != null) {
                val length = table.size
                val t = CharArray(length)
                for (i in 0 until length) {
                    decodeState = (decodeCounter + 75) % 128
                    val c = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ClassResolver.cache
                        var method = cache[1672863920]
                        if (method == null) {
                            method = (ClassResolver.resolve(
                                KeyEvent.normalizeMetaState(0) + 30442,
                                (6451 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                28 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1672863920] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    t[i] = charValue
                }
                table = t
            }
            var l = alphabetShift
            try {
                val args = arrayOf<Any?>(l)
                val cache = ClassResolver.cache
                var method = cache[1351185769]
                if (method == null) {
                    method = (ClassResolver.resolve(
                        36590 - ExpandableListView.getPackedPositionGroup(0L),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 47440).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 25
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[1351185769] = method
                }
                // `l` is what every looked-up char is lowered by; `Char` minus `Int` stays a
                // `Char`.
                l = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            when {
                // `helper!!` demands a non-null `bytes` whenever this branch is chosen.
                decodeFromBytes -> {

                    val tmp3 = CharArray((helper!!.size))
                    rangeLocal.high = helper.size
                    rangeLocal.low = 0

                    while (rangeLocal.low < rangeLocal.high) {
                        // Reads in reverse: for length 3, output 0 comes from input 2, 1 from 1
                        // and 2 from 0; the byte plus `shift` is the table index.
                        tmp3[rangeLocal.low] = table!![helper[rangeLocal.high - 0x1 - rangeLocal.low] + shift] - l

                        // Advances rangeLocal through a resolved helper method.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = rangeLocal
                            args[0] = rangeLocal
                            val cache = ClassResolver.cache
                            var method = cache[-63369589]
                            if (method == null) {
                                val owner = ClassResolver.resolve(
                                    TextUtils.getTrimmedLength("") + 1226,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    24 - TextUtils.getOffsetBefore("", 0)
                                ) as Class<*>
                                // The name arguments come only from `nameSeed`, and they are
                                // computed only when the cache has no entry.
                                val nameSeed = 0.toByte()
                                val nameOffset = (nameSeed - 1).toByte()
                                method = owner.getMethod(
                                    decryptString(nameSeed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                // The bytes and chars branches share the key −63369589, so
                                // whichever runs first fills the entry for both.
                                cache[-63369589] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    dest[0] = String(tmp3)
                }
                decodeFromChars -> {

                    val tmp4 = CharArray((tmp2!!.size))
                    rangeLocal.high = tmp2.size
                    rangeLocal.low = 0
                    while (rangeLocal.low < rangeLocal.high) {
                        // Here `shift` is subtracted from the char code, unlike the bytes branch,
                        // which adds it.
                        tmp4[rangeLocal.low] = table!![tmp2[rangeLocal.high - 0x1 - rangeLocal.low].code - shift] - l

                        // Advances rangeLocal through a resolved helper method.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = rangeLocal
                            args[0] = rangeLocal
                            val cache = ClassResolver.cache
                            var method = cache[-63369589]
                            if (method == null) {
                                val owner = ClassResolver.resolve(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1226,
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                ) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameOffset = (nameSeed - 1).toByte()
                                method = owner.getMethod(
                                    decryptString(nameSeed.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-63369589] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    dest[0] = String(tmp4)
                }
                else -> {


                    val tmp4 = CharArray((codes!!.size))

                    rangeLocal.high = codes.size
                    rangeLocal.low = 0
                    decodeState = (decodeCounter + 29) % 128
                    while (rangeLocal.low < rangeLocal.high) {
                        tmp4[rangeLocal.low] = table!![codes[rangeLocal.high - 0x1 - rangeLocal.low] - shift] - l

                        rangeLocal.low += 0x1
                    }

                    dest[0] = String(tmp4)
                }
            }
        }

        @JvmStatic
        fun isInTapToPayProcess(): Boolean {
            checkCounter = (checkState + 51) % 128
            var result = false
            // The field is read with a null receiver, so it must be static on the resolved class.
            val target = (ClassResolver.resolve(
                24236 - View.resolveSizeAndState(0, 0, 0),
                (8981 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                22 - Color.argb(0, 0, 0, 0)
            ) as Class<*>).getField("Build").get(null)
            val s: String?
            try {
                val cache = ClassResolver.cache
                var method = cache[-1216311372]
                if (method == null) {
                    method = (ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 24237,
                        (8982 - (Process.myTid() shr 22)).toChar(),
                        22 - (Process.myPid() shr 22)
                    ) as Class<*>).getMethod("")
                    cache[-1216311372] = method
                }
                // The resolved method is called on `target`, and its result may be null.
                s = (method as Method).invoke(target) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A null string leaves `result` false, so the method returns false.
            if (s != null) {
                // For any double-tap timeout below 65536 ms, the `shr 16` term is 0 and `shift` is
                // 127.
                val shift = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127
                val dest: Array<Any?> = arrayOfNulls(1)
                decryptInto(null, "", null, shift, dest)
                // `endsWith` compares content, so `intern` does not change the result.
                result = s.endsWith((dest[0] as String).intern())
            } else {
                checkCounter = (checkState + 95) % 128
            }
            return result
        }

        /**
         * Runs once, the first time the companion is used. It assigns these fields after
         * `initStatics`, and because it sets both flags true, `decryptInto` always takes its bytes
         * branch.
         */
        init {
            initStatics()
            decodeCounter = 0
            decodeState = 1
            checkCounter = 0
            checkState = 1
            alphabet = CharArray(0)
            alphabetShift = 407534849
            decodeFromChars = true
            decodeFromBytes = true
        }
    }
}
