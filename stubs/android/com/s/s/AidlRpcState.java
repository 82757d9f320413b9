// Stand-in for the payment SDK's (com.stripe:stripeterminal, not served) AIDL RPC state, whose package
// collapsed to com.s.s: only the constructor com.s.s.AidlRpcStateFactory calls.
package com.s.s;

import android.content.Context;

public class AidlRpcState {
    public AidlRpcState(AudioController audioController, Context context) {
    }
}
