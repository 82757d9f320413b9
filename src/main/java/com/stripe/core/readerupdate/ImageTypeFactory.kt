package com.stripe.core.readerupdate

/** Always throws: decoding images from bytes is not supported on the given platform. */
internal fun failDecodingWithUnsupportedForPlatform(
    platform: String
): Nothing = throw UnsupportedOperationException("Decoding Images from bytes is not supported on $platform.")
