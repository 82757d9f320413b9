/*
 * Formats a Byte as two hex digits, lowercase in mode 1 and uppercase in modes other than 0: byte
 * 10 gives "0a" or "0A", and byte -1 gives "ff" or "FF".
 */
package com.garsalia.shell

class ProgressCallback(private val mode: Int) : (Any?) -> Any {
    override fun invoke(b: Any?): Any {
        return when (mode) {
            0 -> {
                b as Float
                Unit
            }
            1 -> String.format("%02x", b as Byte)
            else -> String.format("%02X", b as Byte)
        }
    }
}
