package policy

import kotlin.collections.LinkedHashMap

/**
 * Holds a set of flags and, per key, the set of allowed violations.
 */
class ViolationPolicy(
    @JvmField val flags: Set<String>,
    allowedViolations: Map<String?, Set<String?>?>
) {
    @JvmField
    val allowedViolations: LinkedHashMap<String?, Set<String?>?>

    init {
        // Copies into a fresh LinkedHashMap, so later changes to the caller's map never show here,
        // and iteration keeps the caller's entry order.
        this.allowedViolations = LinkedHashMap()
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    /**
     * EMPTY has no flags and no allowed violations.
     */
    companion object {
        /** An empty violation policy that flags no violations.  */
        @JvmField
        val EMPTY: ViolationPolicy =
            ViolationPolicy(emptySet(), emptyMap())
    }
}
