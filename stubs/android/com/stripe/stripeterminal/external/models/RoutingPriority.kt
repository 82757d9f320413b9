// Stand-in for the Stripe Terminal SDK's public RoutingPriority enum (com.stripe:stripeterminal, which the
// Maven registry does not serve); PaymentParams only carries it and names no constant.
package com.stripe.stripeterminal.external.models

enum class RoutingPriority
