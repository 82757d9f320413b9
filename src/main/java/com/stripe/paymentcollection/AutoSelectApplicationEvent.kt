/*
 * An AutomationEvent that carries one integer index for application selection.
 */
package com.stripe.paymentcollection

internal data class AutoSelectApplicationEvent(val index: Int) : AutomationEvent()
