package com.s.functions

import com.sylatix.terminalsdk.objects.ErrorIndication
import com.sylatix.terminalsdk.objects.OutcomeParameterSet
import com.sylatix.terminalsdk.objects.UserInterfaceData
import com.s.l.IntHolder
import com.support.reflect.ClassResolver
import java.lang.reflect.Method
import java.util.Optional
import java.util.stream.Collectors

class OutcomeRecord(fields: Any? = null, private val uirdId: UserInterfaceData.UIRDMessageID? = null) {

    val messageIdValue: ErrorIndication.MessageId
        get() = messageId

    private val messageId: ErrorIndication.MessageId = (fields?.let {
        try {
            cachedMethod(-1115107568, 17060, '\u0000', 21, "Build").invoke(it) as ErrorIndication.MessageId?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }) ?: ErrorIndication.MessageId.ERROR_OTHER_CARD

    val outcomeStatus: OutcomeParameterSet.Status
        get() = status

    private val status: OutcomeParameterSet.Status = (fields?.let {
        try {
            cachedMethod(-1349934452, 17060, '\u0000', 21, "Connect").invoke(it) as OutcomeParameterSet.Status?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }) ?: OutcomeParameterSet.Status.END_APPLICATION

    val uirdMessageId: UserInterfaceData.UIRDMessageID?
        get() = uirdId

    val hasFlag: Boolean
        get() = flag

    private val flag: Boolean = fields?.let {
        try {
            cachedMethod(1057303517, 17060, '\u0000', 21, "Billing").invoke(it) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    } ?: false

    val descriptionText: String?
        get() = description

    private val description: String?

    val payloadBytes: ByteArray?
        get() = payload

    private val payload: ByteArray?

    init {
        // Status-to-branch mapping table resolved at runtime
        val statusMapping = (ClassResolver.resolve(16961, 39228.toChar(), 20) as Class<*>)
            .getField("Dashboard").get(null) as IntArray
        val ordinal = try {
            val name = arrayOfNulls<Any>(1)
            decodeName(-1, 0, 0, name)
            OutcomeParameterSet.Status::class.java.getMethod(name[0] as String).invoke(status) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        when (statusMapping[ordinal]) {
            1, 2 -> {
                description = fields?.let { describeEntries(it) }
                payload = fields?.let { lookupPayload(it) }
            }
            else -> {
                description = null
                payload = null
            }
        }
    }

    private fun lookupPayload(fields: Any): ByteArray? {
        val entries = try {
            @Suppress("UNCHECKED_CAST")
            cachedMethod(1505929812, 17060, '\u0000', 21, "").invoke(fields) as List<Any?>?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val match: Optional<out Any?> = entries?.stream()?.let { stream ->
            @Suppress("UNCHECKED_CAST")
            val predicate = (ClassResolver.resolve(17008, 24464.toChar(), 22) as Class<*>)
                .getField("Connect").get(null) as (Any?) -> Any?
            stream.filter { testBoolean(predicate, it) }.findFirst()
        } ?: Optional.empty()
        if (!match.isPresent) {
            return null
        }
        val entry = match.get()
        return try {
            cachedMethod(-1331839065, 16205, '\u0000', 22, "Build").invoke(entry) as ByteArray?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun describeEntries(fields: Any): String {
        fun entryLabel(): String {
            val entries = try {
                cachedMethod(392241590, 17060, '\u0000', 21, "Dashboard").invoke(fields)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (entries == null) {
                return ""
            }
            val matched = ArrayList<Any?>()
            for (entry in entries as Iterable<*>) {
                val (allowed, tag) = try {
                    Pair(
                        cachedMethod(-781291929, 16843, '\u0000', 25, "Connect").invoke(AllowedTags.instance) as List<*>,
                        cachedMethod(824494435, 16205, '\u0000', 22, "Connect").invoke(entry)
                    )
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (allowed.contains(tag)) {
                    matched.add(entry)
                }
            }
            return matched.map { entry ->
                try {
                    cachedMethod(-1063234892, 16205, '\u0000', 22, "Billing").invoke(entry)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }.joinToString()
        }

        fun entryContents(): String? {
            val entries = try {
                @Suppress("UNCHECKED_CAST")
                cachedMethod(1505929812, 17060, '\u0000', 21, "").invoke(fields) as List<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (entries == null) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val mapper = (ClassResolver.resolve(16981, 46897.toChar(), 27) as Class<*>)
                .getField("Connect").get(null) as (Any?) -> Any?
            return entries.stream()
                .map { mapToString(mapper, it) }
                .collect(Collectors.joining())
        }

        val label = entryLabel()
        val contents = entryContents()
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", 8, suffix)
        return StringBuilder(40).append(contents).append(label).append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private val encodedNames: ByteArray? = byteArrayOf()
        private const val leftMixKey = '\u920a'
        private const val leftTailKey = '\u9ee5'
        private const val rightMixKey = '\u1bcb'
        private const val rightTailKey = '\uc8cf'

        // The entry filter's lambda body (also behind FilterPredicate mode 0)
        @JvmStatic
        fun testBoolean(predicate: (Any?) -> Any?, entry: Any?): Boolean = predicate(entry) as Boolean

        // The entry mapper's lambda body (also behind MappingFunction mode 0)
        @JvmStatic
        fun mapToString(mapper: (Any?) -> Any?, entry: Any?): String = mapper(entry) as String

        // Looks up a method on a runtime-resolved class, caching it under the given key
        private fun cachedMethod(
            key: Int,
            classId: Int,
            classTag: Char,
            classSize: Int,
            name: String,
            vararg parameterTypes: Class<*>
        ): Method {
            val cache = ClassResolver.cache
            var method = cache[key]
            if (method == null) {
                method = (ClassResolver.resolve(classId, classTag, classSize) as Class<*>).getMethod(name, *parameterTypes)
                cache[key] = method
            }
            return method as Method
        }

        // Rebuilds a name from the embedded byte table
        private fun decodeName(offset: Short, count: Short, seed: Int, out: Array<Any?>) {
            var index = offset + 4
            val data = encodedNames
            val size = count * 4
            var value = seed * 3 + 111
            val bytes = ByteArray(size + 7)
            val last = size + 6
            var pos: Int
            if (data == null) {
                value = last + -value - 1
                pos = -1
            } else {
                pos = -1
            }
            while (true) {
                pos++
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value = value + -data!![index] - 1
            }
        }

        // Block decoder working on pairs of chars over 16 rounds
        private fun decodeString(source: String, length: Int, out: Array<Any?>) {
            val chars = source.toCharArray()
            val state = IntHolder()
            val result = CharArray(chars.size)
            state.value = 0
            val block = CharArray(2)
            val intType = Int::class.java
            while (state.value < chars.size) {
                var index = state.value
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0].code
                    val rightMixed = (left + sum) xor ((left shl 4) +
                        (rightMixKey.code.toLong() xor 0x61f90cfef6c67271L).toInt().toChar().code)
                    val rightShifted = left ushr 5
                    val newRight = try {
                        cachedMethod(1101322784, 11538, '\u0000', 31, "", intType, intType, intType, intType)
                            .invoke(null, right.code, rightMixed, rightShifted, rightTailKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val leftMixed = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (leftMixKey.code.toLong() xor 0x61f90cfef6c67271L).toInt().toChar().code)
                    val leftShifted = newRight.code ushr 5
                    val newLeft = try {
                        cachedMethod(1101322784, 11538, '\u0000', 31, "", intType, intType, intType, intType)
                            .invoke(null, currentLeft.code, leftMixed, leftShifted, leftTailKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val pos = state.value
                result[pos] = block[0]
                result[pos + 1] = block[1]
                try {
                    cachedMethod(-1654519047, 26201, 36002.toChar(), 28, "", Any::class.java, Any::class.java)
                        .invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, length)
        }
    }
}
