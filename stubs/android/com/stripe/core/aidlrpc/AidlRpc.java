// Stand-in for the payment SDK's AIDL interface com.stripe.core.aidlrpc.AidlRpc (not on any registry).
// AbstractCotsService only holds an AidlRpc.Stub, built reflectively from a hidden class, so the
// interface carries no methods and the Stub is a plain Binder.
package com.stripe.core.aidlrpc;

import android.os.Binder;
import android.os.IInterface;

public interface AidlRpc extends IInterface {
    abstract class Stub extends Binder implements AidlRpc {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
