// Stand-in for the protobuf-lite message base that Health Connect's connect-client shades into
// androidx.health.platform.client.proto (the connect-client internals are not served). A message keeps its wire
// bytes; the R8-named messages read their scalar fields from them by field number through wire-runtime's ProtoReader.
package androidx.health.platform.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import okio.Buffer
import okio.ByteString

open class ProtoBytes(@JvmField val bytes: ByteArray) {
    // Last value of the field: a Long for a varint, a ByteString for a length-delimited field, null when absent.
    private fun field(number: Int): Any? {
        val reader = ProtoReader(Buffer().write(bytes))
        var found: Any? = null
        reader.forEachTag { tag ->
            when {
                tag != number -> reader.skip()
                reader.peekFieldEncoding() == FieldEncoding.VARINT -> { found = reader.readVarint64() }
                reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED -> { found = reader.readBytes() }
                else -> reader.skip()
            }
        }
        return found
    }

    protected fun int(number: Int): Int = ((field(number) as Long?) ?: 0L).toInt()
    protected fun bool(number: Int): Boolean = ((field(number) as Long?) ?: 0L) != 0L
    protected fun string(number: Int): String = (field(number) as ByteString?)?.utf8() ?: ""
    protected fun has(number: Int): Boolean = field(number) != null
}
