/*
 * Maps biometric prompt outcomes to two no-arg lambdas and drops the result and error details. A
 * rejected attempt triggers neither, because onAuthenticationFailed is not overridden.
 */
package com.garsalia.shell

import androidx.biometric.BiometricPrompt

class ResultAdapter(
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    override fun onAuthenticationError(errorCode: Int, message: CharSequence) = onError()
}
