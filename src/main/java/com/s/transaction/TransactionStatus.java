package com.s.transaction;

// Final status of one contactless transaction, mapped from the kernel's status names in TransactionManager.
public enum TransactionStatus {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
