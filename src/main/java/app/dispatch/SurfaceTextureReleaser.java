/*
 * Runs once a frame result arrives for an input surface. It detaches the frame listener, releases
 * the SurfaceTexture and its Surface, then lowers the renderer's input count and lets the renderer
 * release itself if idle.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.FrameResult;
import androidx.core.util.Consumer;

public final class SurfaceTextureReleaser implements Consumer<Object> {
    public final GlRenderer processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureReleaser(GlRenderer glRenderer, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = glRenderer;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        FrameResult frameResult = (FrameResult) obj;
        GlRenderer glRenderer = this.processor;
        glRenderer.getClass();
        // The listener is detached before release so that no frame callback reaches a released
        // texture.
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        // The count is lowered before releaseIfIdle runs, so that call already sees this surface
        // as gone.
        glRenderer.inputSurfaceCount--;
        glRenderer.releaseIfIdle();
    }
}
