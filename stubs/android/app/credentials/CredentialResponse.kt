// Stand-in for androidx.credentials GetCredentialResponse (R8-renamed app.credentials.CredentialResponse);
// credentials is not served.
package app.credentials

open class CredentialResponse(@JvmField val credential: Any?)
