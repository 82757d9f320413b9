// Stand-in for androidx.credentials GetCredentialUnknownException (real name); androidx.credentials is not
// served by the registry. Only what the credential callbacks in DispatchRunnable pass around.
package androidx.credentials.exceptions

open class GetCredentialUnknownException(message: CharSequence? = null) : Exception(message?.toString())
