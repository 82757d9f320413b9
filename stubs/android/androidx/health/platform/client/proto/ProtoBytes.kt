// Stand-in for the protobuf-lite message base that Health Connect's connect-client shades into
// androidx.health.platform.client.proto (the connect-client internals are not served). A message keeps its wire
// bytes; the R8-named messages read their scalar fields from them by field number, and build writes a message.
package androidx.health.platform.client.proto

open class ProtoBytes(@JvmField val bytes: ByteArray) {
    // Last value of the field: a Long for a varint, a ByteArray for a length-delimited field, null when absent.
    private fun field(number: Int): Any? {
        var i = 0
        var found: Any? = null
        while (i < bytes.size) {
            val key = varint(i); i = key.second
            val type = (key.first and 7).toInt()
            val n = (key.first ushr 3).toInt()
            when (type) {
                0 -> { val v = varint(i); i = v.second; if (n == number) found = v.first }
                2 -> {
                    val len = varint(i); val end = len.second + len.first.toInt()
                    if (n == number) found = bytes.copyOfRange(len.second, end)
                    i = end
                }
                1 -> i += 8
                5 -> i += 4
                else -> throw IllegalArgumentException("Unknown wire type $type")
            }
        }
        return found
    }

    private fun varint(start: Int): Pair<Long, Int> {
        var result = 0L
        var shift = 0
        var i = start
        while (true) {
            val b = bytes[i++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result to i
            shift += 7
        }
    }

    protected fun int(number: Int): Int = ((field(number) as Long?) ?: 0L).toInt()
    protected fun bool(number: Int): Boolean = ((field(number) as Long?) ?: 0L) != 0L
    protected fun string(number: Int): String = (field(number) as ByteArray?)?.toString(Charsets.UTF_8) ?: ""
    protected fun has(number: Int): Boolean = field(number) != null

    companion object {
        // Encodes (field number, value) pairs; Int/Long/Boolean as varints, String/ByteArray length-delimited, nulls skipped.
        @JvmStatic fun build(vararg fields: Pair<Int, Any?>): ByteArray {
            val out = java.io.ByteArrayOutputStream()
            fun varint(value: Long) {
                var v = value
                while (v and 0x7fL.inv() != 0L) { out.write(((v and 0x7f) or 0x80).toInt()); v = v ushr 7 }
                out.write(v.toInt())
            }
            for ((number, value) in fields) {
                when (value) {
                    null -> {}
                    is Boolean -> { varint((number shl 3).toLong()); varint(if (value) 1 else 0) }
                    is Int -> { varint((number shl 3).toLong()); varint(value.toLong()) }
                    is Long -> { varint((number shl 3).toLong()); varint(value) }
                    else -> {
                        val data = if (value is ByteArray) value else value.toString().toByteArray(Charsets.UTF_8)
                        varint(((number shl 3) or 2).toLong()); varint(data.size.toLong()); out.write(data)
                    }
                }
            }
            return out.toByteArray()
        }
    }
}
