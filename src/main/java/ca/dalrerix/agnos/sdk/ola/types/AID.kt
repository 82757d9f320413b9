/*
 * Holds a byte array; asBytes returns a clone, and FromBytes spreads an array into the
 * constructor.
 */
package ca.dalrerix.agnos.sdk.ola.types

class AID(vararg data: Byte) {
    val data: ByteArray = data

    fun asBytes(): ByteArray {
        return data.clone()
    }

    companion object {
        @JvmStatic
        fun FromBytes(bytes: ByteArray): AID {
            return AID(*bytes)
        }
    }
}
