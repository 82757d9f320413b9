/*
 * Implements many single-method callback interfaces in one object, with kind choosing the
 * behaviour in the methods that branch on it: capture-callback dispatch, boolean functions, a
 * result matcher, gson collection constructors and monitor-log factories. The Sentry scope and
 * hint callbacks and the surface-request handler ignore kind. A static helper reads a version
 * through a binder call on the health data service.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.stripe.cots.activity.ContactlessPaymentActivity;
import com.stripe.cots.aidlservice.CotsService;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFactory;
import com.stripe.stripeterminal.TerminalSdkManager;
import com.stripe.stripeterminal.io.sentry.Scope;
import com.stripe.stripeterminal.io.sentry.ScopeCallback;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;
import com.stripe.stripeterminal.io.sentry.util.TracingUtils;
import com.stripe.time.Clock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import health.HealthServiceStub;

import handlers.ResultHandler;

import function.NullableCallback;

import androidx.arch.core.util.Function;

import capture.CaptureFlags;
import capture.CaptureMatcher;
import capture.ThreeAResultHolder;

import listeners.CaptureCallback;
import listeners.CaptureListener;
import listeners.CaptureInfo;

import camera.ConfigValues;
import app.preview.SurfaceHolder;
import camera.SessionConfig;
import app.camera.SurfaceRequest;

public final class SwitchCallback implements SurfaceHolder.Callback, Function, ObjectConstructor, MonitorLogSystemFactory, HintUtils.SentryConsumer, HintUtils.SentryHintFallback, ScopeCallback, ResultHandler, NullableCallback, CaptureListener, ThreeAResultHolder.Checker {
  // Selects which of the combined callbacks this instance performs.
  public final int kind;

  public SwitchCallback(int kind) {
    this.kind = kind;
  }

  /**
   * Sends binder transaction 1 carrying only the interface token; readException then rethrows any
   * exception the service wrote before the int result is read. Both parcels are recycled in
   * finally, even when transact or readException throws, and delegate must be a HealthServiceStub
   * or the cast fails.
   */
  public static @NonNull Integer getVersion(@NonNull IInterface delegate) throws RemoteException {
    final Parcel data = Parcel.obtain();
    final Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
      ((HealthServiceStub) delegate).remote.transact(1, data, reply, 0);
      reply.readException();
      return reply.readInt();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public void dispatchCallback(@NonNull CaptureCallback cc, @NonNull CaptureInfo ci, boolean success) {
    // Kinds 24 to 27 call started, completed, cancelled and paused; any other kind calls
    // onResumed. The success flag is not consulted.
    switch (kind) {
      case 24 -> cc.onStarted(ci);
      case 25 -> cc.onCompleted(ci);
      case 26 -> cc.onCancelled(ci);
      case 27 -> cc.onPaused();
      default -> cc.onResumed();
    }
  }

  @Override
  public Object apply(Object in) {
    // Kind 19 always yields TRUE and kind 23 always FALSE; kind 21 reports whether the list holds
    // TRUE, so [false, true] gives true and an empty list gives false; other kinds yield null.
    // Branches that cast throw ClassCastException on a mismatched input.
    return switch (kind) {
      case 19 -> Boolean.TRUE;
      case 21 -> ((List<Boolean>) in).contains(Boolean.TRUE);
      case 23 -> {
        final TotalCaptureResult result = (TotalCaptureResult) in;
        final int flags = CaptureFlags.value;
        yield Boolean.FALSE;
      }
      default -> {
        final List<?> configs = (List<?>) in;
        final ConfigValues values = SessionConfig.defaults;
        yield null;
      }
    };
  }

  @Override
  public void handleBoolean(Object t) {
    // Only casts; a non-Boolean argument throws ClassCastException.
    final Boolean hasMTKey = (Boolean) t;
  }

  /**
   * Kind 20 asks the matcher with false; every other kind passes true.
   */
  public boolean matches(@NonNull TotalCaptureResult result) {
    return switch (kind) {
      case 20 -> CaptureMatcher.check(result, false);
      default -> CaptureMatcher.check(result, true);
    };
  }

  @NonNull
  @Override
  public Object construct() {
    return switch (kind) {
      // gson's no-argument default-implementation constructors for collection and map types.
      case 3 -> new ArrayList<>();
      case 4 -> new LinkedHashSet<>();
      case 5 -> new TreeSet<>();
      case 6 -> new ArrayDeque<>();
      case 7 -> new LinkedTreeMap<>();
      case 8 -> new LinkedHashMap<>();
      case 9 -> new TreeMap<>();
      case 10 -> new ConcurrentHashMap<>();
      // Kinds 3 to 10 pick specific factories; every other kind falls back to the last one.
      default -> new ConcurrentSkipListMap<>();
    };
  }

  @Override
  public @NonNull MonitorLogSystem create(@NonNull Clock clock) {
    // Kinds 12 and 13 use their own factories; any other kind falls back to TerminalSdkManager,
    // each given the same clock.
    return switch (kind) {
      case 12 -> ContactlessPaymentActivity.e(clock);
      case 13 -> CotsService.f(clock);
      default -> TerminalSdkManager.b(clock);
    };
  }

  @Override
  public void run(@NonNull Scope scope) {
    TracingUtils.b(scope);
  }

  @Override
  public void accept(@NonNull Object o) {
    HintUtils.a(o);
  }

  @Override
  public void accept(@NonNull Object t, @NonNull Class u) {
    HintUtils.b(t, u);
  }

  /**
   * Creates a texture sized to the requested resolution, detaches it from the GL context and hands
   * a Surface over it to the request; the kind-0 SurfaceReleaser passed as the result callback
   * releases both the Surface and the texture once the request is done with them.
   */
  @Override
  public void onSurfaceRequested(@NonNull SurfaceRequest r) {
    final SurfaceTexture texture = new SurfaceTexture(0);
    texture.setDefaultBufferSize(r.resolution.getWidth(), r.resolution.getHeight());
    texture.detachFromGLContext();
    final Surface surface = new Surface(texture);
    r.provideSurface(surface, org.slf4j.helpers.c_2.j(), new SurfaceReleaser(0, surface, texture));
  }
}
