// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The reader's audio alert kinds; com.s.s.AudioAlertListener names no constant.
package com.stripe.hardware.status

enum class AudioAlertType
