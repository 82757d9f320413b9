// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. A country, one shared instance per ISO 3166 alpha-2 code (PaymentParams compares them by
// identity); its numeric code comes from the platform's ICU region data.
package com.stripe.currency

import android.icu.util.Region
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class CountryCode private constructor(val numeric: Int) {
    companion object {
        private val byAlpha2 = ConcurrentHashMap<String, CountryCode>()

        @JvmStatic
        fun getByAlpha2Code(code: String): CountryCode {
            val alpha2 = code.uppercase(Locale.ROOT)
            return byAlpha2.getOrPut(alpha2) { CountryCode(Region.getInstance(alpha2).numericCode) }
        }
    }
}
