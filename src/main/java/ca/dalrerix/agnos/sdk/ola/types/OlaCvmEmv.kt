package ca.dalrerix.agnos.sdk.ola.types

enum class OlaCvmEmv(val value: Int) {
    None(0x00),             /**< Cardholder verification is not supported. */
    NoCvm(0x01),            /**< No CVM required */
    Signature(0x02),        /**< Obtain signature */
    OnlinePin(0x03),    /**< Enciphered PIN verified online */
    OnlinePin_Signature(0x04),/**< Enciphered PIN verified online and obtain signature */
    OfflinePinPlaintext(0x05),/**< Plaintext PIN verification performed by ICC */
    OfflinePinPlaintext_Signature(0x06),/**< Plaintext PIN verification performed by ICC and obtain signature */
    OfflinePinCiphered(0x07),/**< Enciphered PIN verification performed by ICC */
    OfflinePinCiphered_Signature(0x08),/**< Enciphered PIN verification performed by ICC and obtain signature */
    ;

    companion object {
        /**
         * Built once from the enum values; each value maps to one constant.
         */
        private val byValue: Map<Int, OlaCvmEmv> = values().associateBy { it.value }

        /**
         * Returns null both for null input and for a value with no matching constant.
         */
        fun FromInt(integer: Int?): OlaCvmEmv? {
            if (integer == null) return null
            return byValue[integer]
        }
    }
}
