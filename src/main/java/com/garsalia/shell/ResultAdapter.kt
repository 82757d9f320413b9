package com.garsalia.shell

/**
 * Adapts both outcomes to plain callbacks and discards the result and message.
 */
class ResultAdapter(
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) : Q2.d_2(0) {
    override fun B(result: o.p_2) = onSuccess()
    override fun A(message: CharSequence) = onError()
}
