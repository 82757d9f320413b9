// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. Health metrics: HealthLoggerBuilder binds a domain (D, built by DB) and a scope (S, built by SB) into
// a HealthLogger that records which domain/scope pairs were logged.
package com.stripe.jvmcore.logging

class HealthMetricBuilder {
    val domains = mutableListOf<Any>()
    fun forms(domain: Any): HealthMetricBuilder = apply { domains += domain }
    fun offline(domain: Any): HealthMetricBuilder = apply { domains += domain }
}

class HealthLogger<D, DB, S, SB>(
    val domainClass: Class<D>,
    val domainBuilderClass: Class<DB>,
    val scopeClass: Class<S>,
    val scopeBuilderClass: Class<SB>,
    private val attachDomain: (HealthMetricBuilder, D) -> Any?,
    private val attachScope: (DB, S) -> Any?,
) {
    fun log(domain: D, domainBuilder: DB, scope: S): HealthMetricBuilder {
        attachScope(domainBuilder, scope)
        return HealthMetricBuilder().also { attachDomain(it, domain) }
    }
}

class HealthLoggerBuilder {
    inner class DomainedBuilder<D, DB>(
        private val domainClass: Class<D>,
        private val domainBuilderClass: Class<DB>,
        private val attachDomain: (HealthMetricBuilder, D) -> Any?,
    ) {
        inner class ScopedBuilder<S, SB>(
            private val scopeClass: Class<S>,
            private val scopeBuilderClass: Class<SB>,
            private val attachScope: (DB, S) -> Any?,
        ) {
            fun build(): HealthLogger<D, DB, S, SB> =
                HealthLogger(domainClass, domainBuilderClass, scopeClass, scopeBuilderClass, attachDomain, attachScope)
        }
    }
}
