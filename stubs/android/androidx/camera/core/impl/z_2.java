// Stand-in for CameraX's DeferrableSurface (R8-renamed androidx.camera.core.impl.z_2); CameraX is not served.
// Only the members DispatchRunnable kind 8 and CallbackRunnable2 kind 7 use: lock a, closed flag c, use
// count b, termination future e, close() a(), the debug logger e(...) and the static used/total counters
// n and m. The termination future completes once the surface is closed with no user left.
// SurfaceClosedException: the surface was closed before it could be used (CallbackAdapter's getSurface step).
package androidx.camera.core.impl;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

public class z_2 {
    public static final class SurfaceClosedException extends Exception {
        public SurfaceClosedException(String message, z_2 surface) {
            super(message);
        }
    }

    public static final AtomicInteger m = new AtomicInteger(0);
    public static final AtomicInteger n = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public final ListenableFuture<Void> e;
    private CallbackToFutureAdapter.Completer<Void> terminationCompleter;

    public z_2() {
        this.e = CallbackToFutureAdapter.getFuture(completer -> {
            synchronized (a) {
                terminationCompleter = completer;
            }
            return "DeferrableSurface-termination(" + this + ")";
        });
    }

    public final void a() {
        synchronized (a) {
            if (!c) {
                c = true;
                if (b == 0 && terminationCompleter != null) {
                    terminationCompleter.set(null);
                    terminationCompleter = null;
                }
            }
        }
    }

    public final void e(String message, int used, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
