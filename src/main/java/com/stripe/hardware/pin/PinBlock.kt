package com.stripe.hardware.pin

/**
 * Data classes compare ByteArray properties by reference, so equals is overridden to compare epb
 * and ksn by content.
 */
data class PinBlock(
    val format: PinBlockFormat,
    val epb: ByteArray,
    val ksn: ByteArray,
) {
    // Compares the byte arrays by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a PinBlock.
        if (javaClass != other?.javaClass) return false

        other as PinBlock

        if (format != other.format) return false
        if (!epb.contentEquals(other.epb)) return false
        if (!ksn.contentEquals(other.ksn)) return false

        return true
    }

    // Hashes the byte arrays by content too, so equal PinBlocks hash alike.
    override fun hashCode(): Int {
        var result = format.hashCode()
        result = 31 * result + epb.contentHashCode()
        result = 31 * result + ksn.contentHashCode()
        return result
    }
}
