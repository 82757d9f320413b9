/*
 * Models three states of account selection: not requested, requested, or selected with a nullable
 * AccountType.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.AccountType

sealed class AccountSelectionStatus {
  data object NotRequested : AccountSelectionStatus()
  data object Requested : AccountSelectionStatus()
  data class AccountSelected(val selectedAccount: AccountType?) : AccountSelectionStatus()
}
