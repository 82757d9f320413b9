/*
 * Runs one of three actions chosen by kind when accepted, casting the input and the two held
 * objects to the types that action needs: kind 0 releases a Surface and its SurfaceTexture, kind 1
 * closes a handle and moves its surface to the renderer's output, and any other kind forwards a
 * capture request and records it as pending.
 */
package app.surface;

import app.dispatch.GlRenderer;
import app.dispatch.SurfaceHandle;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;

import androidx.core.util.Consumer;
import util.Preconditions2;

import capture.PendingRequest;

import camera.CameraEvent;
import camera.FrameResult;

import request.CaptureRequest2;

public final class SurfaceReleaser implements Consumer<Object> {
  public final Object first;
  public final Object second;
  public final int kind;

  public SurfaceReleaser(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void accept(@NonNull Object in) {
    switch (kind) {
      case 0 -> {
        final FrameResult result = (FrameResult) in;
        ((Surface) first).release();
        ((SurfaceTexture) second).release();
      }
      case 1 -> {
        final CameraEvent event = (CameraEvent) in;
        final var renderer = ((GlRenderer) first);
        final var handle = ((SurfaceHandle) second);
        handle.close();
        // Reattaching happens only if the handle was still mapped; otherwise remove returns null
        // and the output is left untouched.
        final Surface surface = (Surface) renderer.surfaces.remove(handle);
        if (surface != null) {
          final var output = renderer.output;
          output.setActive(true);
          output.flush();
          output.attach(surface, true);
        }
      }
      default -> {
        final CaptureRequest2 set = (CaptureRequest2) in;
        ((androidx.camera.core.impl.e_2) first).m(set);
        final var pending = ((PendingRequest) second);
        Preconditions2.check("Pending request should be null", pending.request == null);
        pending.request = set;
      }
    }
  }
}
