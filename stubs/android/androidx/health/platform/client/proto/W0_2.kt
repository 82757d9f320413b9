// Stand-in for Health Connect's RequestContext proto message (R8-renamed androidx.health.platform.client.proto.W0_2);
// the connect-client internals are not served. B(bytes) parses; w() = calling package (field 1), z() = SDK version
// (field 2), y() = permission token (field 3), x() = in-foreground flag (field 4).
package androidx.health.platform.client.proto

class W0_2(bytes: ByteArray) : ProtoBytes(bytes) {
    fun w(): String = string(1)
    fun z(): Int = int(2)
    fun y(): String = string(3)
    fun x(): Boolean = bool(4)

    companion object {
        @JvmStatic fun B(bytes: ByteArray) = W0_2(bytes)
    }
}
