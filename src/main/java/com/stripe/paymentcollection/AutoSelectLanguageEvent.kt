/*
 * An AutomationEvent that carries a list of string options for language selection.
 */
package com.stripe.paymentcollection

internal data class AutoSelectLanguageEvent(val options: List<String>) : AutomationEvent()
