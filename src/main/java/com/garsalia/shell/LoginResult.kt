/*
 * Holds the outcome of a login attempt: the ok flag, a token, an error text and a 2FA request
 * flag, all printed by toString.
 */
package com.garsalia.shell

data class LoginResult(
    val ok: Boolean,
    val token: String? = null,
    val error: String? = null,
    val needsTotp: Boolean = false
) {
    override fun toString(): String {
        return "Result(ok=" + ok + ", token=" + token + ", error=" + error + ", needsTotp=" + needsTotp + ")"
    }
}
