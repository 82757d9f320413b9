// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The offline health domain and its discrete scope (Wire protos in the SDK); only the members called.
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline

class OfflineDomain(val discrete: DiscreteScope?) {
    class Builder {
        var discrete: DiscreteScope? = null
        fun discrete(discrete: DiscreteScope?): Builder = apply { this.discrete = discrete }
        fun build(): OfflineDomain = OfflineDomain(discrete)
    }
}

class DiscreteScope {
    class Builder {
        fun build(): DiscreteScope = DiscreteScope()
    }
}
