/*
 * Sorts an upload's byte count into one of five size buckets; each bucket includes its lower bound
 * and excludes its upper bound.
 */
package com.stripe.monitorlogsystem

enum class BatchedLogUploadSize {
    ZERO_TO_HUNDRED_KB,
    HUNDRED_KB_TO_THREE_HUNDRED_KB,
    THREE_HUNDRED_KB_TO_FIVE_HUNDRED_KB,
    FIVE_HUNDRED_KB_TO_ONE_MB,
    ONE_MB_TO_THREE_MB;

    companion object {
        fun fromBytes(sizeInBytes: Long): BatchedLogUploadSize {
            // Dividing by 1024.0 keeps the fraction, so 102,399 bytes is about 99.999 KB and lands
            // in the lowest bucket. Any size of 1024 KB or more lands in the last bucket.
            val sizeInKbs = sizeInBytes / 1024.0
            return when {
                sizeInKbs < 100 -> ZERO_TO_HUNDRED_KB
                sizeInKbs < 300 -> HUNDRED_KB_TO_THREE_HUNDRED_KB
                sizeInKbs < 500 -> THREE_HUNDRED_KB_TO_FIVE_HUNDRED_KB
                sizeInKbs < 1024 -> FIVE_HUNDRED_KB_TO_ONE_MB
                else -> ONE_MB_TO_THREE_MB
            }
        }
    }
}
