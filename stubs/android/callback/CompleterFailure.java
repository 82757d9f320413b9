// Stand-in for the CameraX failure lambda R8 named callback.CompleterFailure (not served): run when the GL
// renderer cannot take a queued task, it fails the waiting completer so its future still settles.
package callback;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterFailure implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public CompleterFailure(CallbackToFutureAdapter.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.setException(new IllegalStateException("Renderer not ready (task " + kind + ")"));
    }
}
