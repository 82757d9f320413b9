/*
 * Starts a snapshot on a GlRenderer when its future is requested. It wraps the stored values and
 * the completer in a PendingSnapshot, queues it on the renderer with a CompleterFailure as the
 * second handler, and returns a label for the operation.
 */
package app.dispatch;

import callback.CompleterFailure;
import concurrent.Listener;

public final class SnapshotTask implements Listener {
    public final GlRenderer processor;
    public final int height;
    public final int width;

    public SnapshotTask(GlRenderer processor, int width, int height) {
        this.processor = processor;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object snapshot(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        GlRenderer glRenderer = this.processor;
        // getClass is called only so that a null renderer throws here, before any work is queued.
        glRenderer.getClass();
        PendingSnapshot snapshot = new PendingSnapshot(this.width, this.height, completer);
        glRenderer.executeSafely(new DispatchRunnable(1, glRenderer, snapshot), new CompleterFailure(completer, 1));
        return "DefaultSurfaceProcessor#snapshot";
    }

}
