// Stand-in for Health Connect's ReadDataRangeRequest proto message (R8-renamed androidx.health.platform.client.proto.U0_2); the
// connect-client internals are not served. z(bytes) parses the wire bytes.
package androidx.health.platform.client.proto

class U0_2(bytes: ByteArray) : ProtoBytes(bytes) {
    companion object {
        @JvmStatic fun z(bytes: ByteArray) = U0_2(bytes)
    }
}
