// Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter (R8-renamed androidx.camera.core.impl.N_2),
// not served: wraps a stream-state observer as a LiveData Observer; each update is re-posted to the
// observer's executor as DispatchRunnable kind 10 while the active flag a is set.
package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class N_2 implements Observer<Object> {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final preview.StreamStateObserver b;
    public final Executor c;

    public N_2(Executor executor, preview.StreamStateObserver observer) {
        this.c = executor;
        this.b = observer;
    }

    @Override
    public void onChanged(Object update) {
        c.execute(new app.dispatch.DispatchRunnable(10, this, update));
    }
}
