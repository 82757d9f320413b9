/*
 * Packs each int into one byte as two decimal digits and hands out copies through asBytes.
 * FromBytes uses the private constructor, which keeps already-packed bytes unchanged, and the
 * nested classes only fix the field order for date, time and date-time.
 */
package ca.dalrerix.agnos.sdk.ola.types

open class BCD {
    private val data: ByteArray

    constructor(vararg data: Int) {
        validate(*data)

        this.data = ByteArray(data.size) { idx ->
            toBcd(data[idx])
        }
    }

    private constructor(vararg data: Byte) {
        this.data = data
    }

    fun validate(vararg data: Int) {
        // No range check is applied to the values.
        for (i in data) {
        }
    }

    fun asBytes(): ByteArray {
        return data.copyOf()
    }

    companion object {
        private fun toBcd(i: Int): Byte {
            // For 59, 59 / 10 = 5 shifted left four gives 0x50, and or'd with 59 % 10 = 9 that
            // gives 0x59.
            return ((i / 10 shl 4) or (i % 10)).toByte()
        }

        fun FromBytes(bytes: ByteArray): BCD {
            return BCD(*bytes)
        }
    }

    class BCD_YYMMDD(year: Int, month: Int, day: Int) : BCD(year, month, day)

    class BCD_HHMMSS(hour: Int, minute: Int, second: Int) : BCD(hour, minute, second)

    class BCD_DateAndTime(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int
    ) : BCD(
        year,
        month,
        day,
        hour,
        minute,
        second
    )
}
