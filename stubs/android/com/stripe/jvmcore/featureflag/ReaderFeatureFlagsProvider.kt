// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Hands out the current reader feature flags; used as a property delegate.
package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags
import kotlin.reflect.KProperty

open class ReaderFeatureFlagsProvider(@Volatile var flags: ReaderFeatureFlags = ReaderFeatureFlags()) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReaderFeatureFlags = flags
}
