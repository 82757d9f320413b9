// Stand-in for androidx.credentials' CredentialManagerCallback (R8-renamed credentials.CredentialCallback);
// credentials-play-services is not served. A type only.
package credentials

interface CredentialCallback
