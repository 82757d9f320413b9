// Stand-in for the renamed contactless terminal SDK's TransactionType (com.sylatix.terminalsdk, a vendor SDK
// that no registry serves): TransactionTypeConfig's default names only the purchase type.
package com.sylatix.terminalsdk.objects;

public enum TransactionType {
    TRANSACTION_TYPE_PURCHASE
}
