// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The forms health domain and its stage scope (Wire protos in the SDK); only the members called.
package com.stripe.proto.terminal.clientlogger.pub.message.health.domains.forms

class FormsDomain(val stage: StageScope?) {
    class Builder {
        var stage: StageScope? = null
        fun stage(stage: StageScope?): Builder = apply { this.stage = stage }
        fun build(): FormsDomain = FormsDomain(stage)
    }
}

class StageScope {
    class Builder {
        fun build(): StageScope = StageScope()
    }
}
