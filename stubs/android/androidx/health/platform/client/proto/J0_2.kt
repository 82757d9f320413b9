// Stand-in for Health Connect's Permission proto message (R8-renamed androidx.health.platform.client.proto.J0_2); the
// connect-client internals are not served. v(bytes) parses the wire bytes.
package androidx.health.platform.client.proto

class J0_2(bytes: ByteArray) : ProtoBytes(bytes) {
    companion object {
        @JvmStatic fun v(bytes: ByteArray) = J0_2(bytes)
    }
}
