// Stand-in for Health Connect's Error proto message (R8-renamed androidx.health.platform.client.proto.S_2); the
// connect-client internals are not served. y(bytes) parses; u() = error code (field 1), v() = message (field 2),
// w() = whether the message is set.
package androidx.health.platform.client.proto

class S_2(bytes: ByteArray) : ProtoBytes(bytes) {
    fun u(): Int = int(1)
    fun v(): String = string(2)
    fun w(): Boolean = has(2)

    companion object {
        @JvmStatic fun y(bytes: ByteArray) = S_2(bytes)
    }
}
