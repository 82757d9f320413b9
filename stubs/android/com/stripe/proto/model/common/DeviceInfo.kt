// Stand-in for the Stripe Terminal SDK internals (com.stripe:stripeterminal), which the Maven registry does not
// serve. The reader's device-info proto message; the code only names the type (it builds it by reflection).
package com.stripe.proto.model.common

class DeviceInfo
