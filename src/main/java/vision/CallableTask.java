/*
 * Callable with two modes, selected by the constructor used. Mode 0 runs a MobileVisionBase
 * processor on an InputImage inside a zzlx opened by zze and started with zzb. Mode 1 runs
 * onLoadInBackground on the a_2 object's h field at background thread priority and always hands
 * the outcome to its a method.
 */
package vision;

import android.os.Binder;

import androidx.core.os.OperationCanceledException;
import androidx.loader.content.a_2;

import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.mlkit.common.MlKitException;

import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallableTask implements Callable {
    public final Object input;
    /**
     * Fixed per constructor: 0 for the image task and 1 for the a_2 task, and call switches on it.
     */
    public final int kind;
    public Object owner;

    public CallableTask(MobileVisionBase task, InputImage event) {
        this.kind = 0;
        this.owner = task;
        this.input = event;
    }

    public CallableTask(a_2 loader) {
        this.kind = 1;
        this.input = loader;
    }

    @Override
    public final Object call() throws MlKitException {
        switch (this.kind) {
            case 0: {
                MobileVisionBase task = (MobileVisionBase) this.owner;
                InputImage image = (InputImage) this.input;
                // zzlx is created and zzb is called before processing, and it is closed on both
                // the success and the failure path.
                zzlx created = zzlx.zze("");
                created.zzb();
                Object result;
                try {
                    result = task.processor.process(image);
                } catch (Throwable e) {
                    try {
                        created.close();
                    } catch (Throwable closeError) {
                        // If closing fails as well, that error is attached to the processing error
                        // rather than replacing it.
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                created.close();
                return result;
            }
            default: {
                a_2 task = (a_2) this.input;
                // e is set to true before any work begins, even if the load later fails.
                AtomicBoolean taskInvoked = task.e;
                AtomicBoolean cancelled = task.d;
                taskInvoked.set(true);
                Object result = null;
                // Loads in the background; the result is always posted, even on failure.
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    Void[] params = (Void[]) (Object[]) this.owner;
                    try {
                        result = task.h.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // A cancellation exception is swallowed, leaving result null, only when d
                        // was already set; otherwise it is rethrown.
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    // Any other failure sets d before rethrowing, so the a call in the finally
                    // block runs with d already true.
                    cancelled.set(true);
                    throw e;
                } finally {
                    task.a(result);
                }
                return result;
            }
        }
    }
}
