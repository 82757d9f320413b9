/*
 * Runs one of two actions on a SurfaceRequest when posted to an executor: mode 0 calls finish on
 * it, and any other mode cancels its session future with interruption.
 */
package app.dispatch;

import app.camera.SurfaceRequest;

public final class CallbackRunnable implements Runnable {
    public final SurfaceRequest owner;
    public final int mode;

    public CallbackRunnable(SurfaceRequest surfaceRequest, int mode) {
        this.mode = mode;
        this.owner = surfaceRequest;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.finish();
                return;
            default:
                this.owner.sessionFuture.cancel(true);
                return;
        }
    }
}
