// Stand-in for CameraX's LiveDataObservable.Result (R8-renamed androidx.camera.core.impl.O_2), not served:
// one update of an observable, value a (or an error).
package androidx.camera.core.impl;

public class O_2 {
    public final Object a;
    public final Throwable b;

    public O_2(Object value, Throwable error) {
        this.a = value;
        this.b = error;
    }
}
