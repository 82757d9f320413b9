// Stand-in for Camera2's Camera2CameraImpl (R8-renamed androidx.camera.camera2.internal.i); CameraX is not
// served. Only what CallbackRunnable2 kinds 7/else use: q = the sessions configured for close, q(msg, t) =
// debugLog, z(session) = releaseSession, a_4 = the use-case attach state, I() = updateCaptureSessionConfig
// (here: collects the session configs of the attached and active use cases).
package androidx.camera.camera2.internal;

import android.util.Log;

import androidx.camera.core.impl.UseCaseAttachState;
import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.i0;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class i {
    public final Set<n_2> q = new HashSet<>();
    public final UseCaseAttachState a_4 = new UseCaseAttachState();
    public final List<e0_2> sessionConfigs = new ArrayList<>();

    public final void q(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", String.format("{%s} %s", toString(), message), throwable);
    }

    public final ListenableFuture<Void> z(n_2 session) {
        synchronized (session.a) {
            q("Releasing session in state " + session.l.name(), null);
            session.e.a.p();
            session.b();
        }
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(null);
            return "releaseSession";
        });
    }

    public final void I() {
        synchronized (sessionConfigs) {
            sessionConfigs.clear();
            for (i0 info : a_4.entries.values()) {
                if (info.c && info.d) {
                    sessionConfigs.add(info.a);
                }
            }
        }
    }
}
