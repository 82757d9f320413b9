package ca.dalrerix.agnos.sdk.ola.types

/**
 *  Error type.
 *
 */
enum class OlaError(val value: Int) {
    OLA_OK(0x00), /**< No error, successful operation. */
    OLA_CARD_MUTE(0x01), /**< Card MUTE. */
    OLA_CARD_BLOCKED(0x02), /**< Smart card is blocked. */
    OLA_MAX_REACHED(0x03), /**< Maximum reached. */
    OLA_NO_CANDIDATE(0x04), /**< No candidate. */
    OLA_CONTACT_NEW_SELECTION(0x05), /**< Contact card requires a new application selection. */
    OLA_CONTACT_SELECTION_ERROR(0x06), /**< Contact card application selection error. */
    OLA_CONDITIONS_NOT_SATISFIED(0x07), /**< Conditions of use not satisfied. */
    OLA_ACCEPTED(0x08), /**< Transaction accepted. */
    OLA_NOT_ACCEPTED(0x09), /**< Transaction not accepted. */
    OLA_OFFLINE_ACCEPTED(0x0A), /**< Transaction accepted offline. */
    OLA_OFFLINE_DECLINED(0x0B), /**< Transaction declined offline. */
    OLA_GO_ONLINE(0x0C), /**< A transaction authorization request should be addressed to the acquirer. */
    OLA_DECLINED(0x0D), /**< Transaction declined. */
    OLA_MISSING_DATA(0x0E), /**< Missing mandatory data. */
    OLA_PINPAD_ERROR(0x0F), /**< PIN pad KO. */
    OLA_PARAM_ERROR(0x10), /**< Parameter error. */
    OLA_NOT_IMPLEMENTED(0x11), /**< Function not implemented. */
    OLA_ERROR(0x12), /**< Other error. */
    OLA_CARD_ERROR(0x13), /**< Card error. */
    OLA_CANCEL(0x14), /**< The operation was cancelled. */
    OLA_PUBLIC_KEY_OK(0x15), /**< TLV PK File OK. */
    OLA_PUBLIC_KEY_MISSING(0x16), /**< File of TLV keys missing. */
    OLA_PUBLIC_KEY_MAX_REACHE(0x17), /**< Maximum number reached. */
    OLA_PUBLIC_KEY_END(0x18), /**< End of key list. */
    OLA_PUBLIC_KEY_ERROR(0x19), /**< Error on the key list. */
    OLA_CARD_REMOVED(0x1A), /**< Card removed. */
    ;


    companion object {
        /**
         * Lookup table from wire value to constant, built once when the companion is first used.
         */
        private val byValue: Map<Int, OlaError> = values().associateBy { it.value }

        /**
         * A code with no constant, such as 0x1B, comes back as OLA_ERROR, so callers cannot tell
         * an unknown code from that error.
         */
        fun FromInt(integer: Int): OlaError {
            // Unknown values map to OLA_ERROR.
            return byValue[integer] ?: OLA_ERROR
        }
    }
}
