// Stand-in for Health Connect's AggregateDataRequest proto message (R8-renamed androidx.health.platform.client.proto.Q0_2); the
// connect-client internals are not served. w(bytes) parses the wire bytes.
package androidx.health.platform.client.proto

class Q0_2(bytes: ByteArray) : ProtoBytes(bytes) {
    companion object {
        @JvmStatic fun w(bytes: ByteArray) = Q0_2(bytes)
    }
}
