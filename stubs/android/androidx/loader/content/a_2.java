// Stand-in for androidx.loader's ModernAsyncTask as R8 named it (a_2): the served loader 1.0.0 keeps it
// package-private. vision.CallableTask (kind 1) reads its two flags (d = cancelled, e = task invoked), runs the
// loader's background load (h) and posts the result through a(result).
package androidx.loader.content;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public interface Loader {
        Object onLoadInBackground();
    }

    public final AtomicBoolean d = new AtomicBoolean();
    public final AtomicBoolean e = new AtomicBoolean();
    public final Loader h;
    public Object posted;

    public a_2(Loader h) {
        this.h = h;
    }

    public void a(Object result) {
        this.posted = result;
    }
}
