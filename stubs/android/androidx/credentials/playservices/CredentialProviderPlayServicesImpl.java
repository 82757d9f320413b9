// Stand-in for androidx.credentials' CredentialProviderPlayServicesImpl (credentials-play-services is not
// served). The R8 lambda body ListenerAdapter calls is the failure path of a clear-state request; the
// failure would go to the caller's callback, and ListenerAdapter passes none, so nothing is delivered.
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import credentials.CredentialCallback;

public class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE(CredentialProviderPlayServicesImpl impl, CancellationSignal signal, Executor executor, CredentialCallback callback, Exception e) {
    }
}
