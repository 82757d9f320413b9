// Stand-in for CameraX's DeferrableSurface (R8-renamed androidx.camera.core.impl.z_2); CameraX is not served.
// Only the members DispatchRunnable kind 8 reads: lock a, closed flag c, use count b, termination future e,
// the debug logger e(...) and the static used/total counters n and m.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class z_2 {
    public static final AtomicInteger m = new AtomicInteger(0);
    public static final AtomicInteger n = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public Future<?> e;

    public z_2(Future<?> terminationFuture) {
        this.e = terminationFuture;
    }

    public final void e(String message, int used, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
