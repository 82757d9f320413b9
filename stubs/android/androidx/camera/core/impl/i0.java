// Stand-in for CameraX's UseCaseAttachState.UseCaseAttachInfo (R8-renamed androidx.camera.core.impl.i0);
// CameraX is not served. a = session config, b = use-case config, c = attached, d = active.
package androidx.camera.core.impl;

public final class i0 {
    public final e0_2 a;
    public final j0_2 b;
    public boolean c;
    public boolean d;

    public i0(e0_2 sessionConfig, j0_2 useCaseConfig) {
        this.a = sessionConfig;
        this.b = useCaseConfig;
    }
}
