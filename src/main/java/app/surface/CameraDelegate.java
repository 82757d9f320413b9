/*
 * Wraps an l_2 and exposes it as a CameraInfoSource: config, callback registration and timestamp
 * calls forward to its a, b and c methods.
 */
package app.surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.h0_2;

import imaging.ListenerHolder;

import camera.CameraInfoSource;

public final class CameraDelegate implements CameraInfoSource {
  public final androidx.camera.core.impl.l_2 delegate;

  public CameraDelegate(androidx.camera.core.impl.l_2 delegate) {
    this.delegate = delegate;
  }

  @NonNull
  @Override
  public final h0_2 getConfig() {
    return delegate.a();
  }

  @Override
  public final int getSensorOrientation() {
    // Always zero; the delegate is never consulted for orientation.
    return 0;
  }

  @Override
  public final void setCallback(@NonNull ListenerHolder callback) {
    this.delegate.b(callback);
  }

  @Override
  public final long getTimestamp() {
    return this.delegate.c();
  }
}
