/*
 * Maps a byte count to one of five size buckets, using 1024-based units.
 */
package com.stripe.monitorlogsystem

/**
 * Bucketed size range for data stored on disk.
 */
enum class SizeOnDisk {
  ZERO_TO_HUNDRED_KB,
  HUNDRED_KB_TO_ONE_MB,
  ONE_MB_TO_FIVE_MB,
  FIVE_MB_TO_TWENTY_MB,
  TWENTY_MB_TO_FIFTY_MB;

  companion object {
    fun fromBytes(sizeInBytes: Long): SizeOnDisk {
      val kb = 1024L
      val mb = 1024L * kb
      return when {
        // Checks run in ascending order, so 3,000,000 bytes first falls under 5,242,880 and yields
        // ONE_MB_TO_FIVE_MB; every count of 20 MiB or more yields the last bucket.
        sizeInBytes < 100 * kb -> ZERO_TO_HUNDRED_KB
        sizeInBytes < mb -> HUNDRED_KB_TO_ONE_MB
        sizeInBytes < 5 * mb -> ONE_MB_TO_FIVE_MB
        sizeInBytes < 20 * mb -> FIVE_MB_TO_TWENTY_MB
        else -> TWENTY_MB_TO_FIFTY_MB
      }
    }
  }
}
