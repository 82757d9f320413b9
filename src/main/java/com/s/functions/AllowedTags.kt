package com.s.functions

/**
 * The shared allowed-tags holder whose tag list OutcomeRecord reads through a resolved getter.
 */
class AllowedTags {
    companion object {
        @JvmField
        val instance = AllowedTags()
    }
}
