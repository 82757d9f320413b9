// Stand-in for Health Connect's ReadDataRangeResponse proto message (R8-renamed androidx.health.platform.client.proto.Z0_2); the
// connect-client internals are not served. t(bytes) parses the wire bytes.
package androidx.health.platform.client.proto

class Z0_2(bytes: ByteArray) : ProtoBytes(bytes) {
    companion object {
        @JvmStatic fun t(bytes: ByteArray) = Z0_2(bytes)
    }
}
