// Stand-in for a merged lambda Runnable of credentials-play-services as R8 placed it
// (androidx.credentials.playservices.d_2); not served. ListenerAdapter uses kind 2 as the failure action of
// GlRenderer.executeSafely, which has nothing to undo.
package androidx.credentials.playservices;

public final class d_2 implements Runnable {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
