/*
 * Lists why logs get discarded: size limits, pruning, exceptions while uploading, batch failures,
 * corrupt files and failed record supply.
 */
package com.stripe.monitorlogsystem

enum class DropReason {
    MAX_ENTRY_SIZE_EXCEEDED,
    MAX_FILE_SIZE_EXCEEDED,
    BATCH_SIZE_EXCEEDED,
    PRUNED_FOR_SIZE,
    OUT_OF_MEMORY_WHILE_UPLOADING,
    INDEX_OUT_OF_BOUNDS_WHILE_UPLOADING,
    NEGATIVE_ARRAY_SIZE_WHILE_UPLOADING,
    IO_EXCEPTION_WHILE_UPLOADING,
    EXCEPTION_ON_BATCH,
    CORRUPT_FILE,
    RECORD_SUPPLIER_FAILURE,
    CORRUPT_FILE_RESTORATION_FAILED,
}
