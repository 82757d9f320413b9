/*
 * Wraps a target object and up to two arguments behind many callback interfaces, so one adapter
 * can be handed to camera preview, credential and error-reporting code that each expect a
 * different listener type. The constructor that is used sets kind. Each callback casts target,
 * arg1 and arg2 to the types it needs, then forwards them together with its own argument. Only
 * accept and snapshot branch on kind; the other callbacks cast directly, so an adapter built for a
 * different kind fails with a ClassCastException at the first cast.
 */
package app.dispatch;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Size;

import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.p_2;
import androidx.camera.core.impl.q_2;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.OnFailureListener;
import com.stripe.stripeterminal.io.sentry.IHub;
import com.stripe.stripeterminal.io.sentry.ILogger;
import com.stripe.stripeterminal.io.sentry.ITransaction;
import com.stripe.stripeterminal.io.sentry.Scope;
import com.stripe.stripeterminal.io.sentry.Sentry;
import com.stripe.stripeterminal.io.sentry.SentryOptions;
import com.stripe.stripeterminal.io.sentry.TransactionFinishedCallback;
import com.stripe.stripeterminal.io.sentry.android.core.ANRWatchDog;
import com.stripe.stripeterminal.io.sentry.android.core.ActivityLifecycleIntegration;
import com.stripe.stripeterminal.io.sentry.android.core.AnrIntegration;
import com.stripe.stripeterminal.io.sentry.android.core.ApplicationNotResponding;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroid;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroidOptions;
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import camera.ImageSink;
import app.attach.ReleaseHolder;
import app.camera.DynamicRangeSpec;
import app.camera.Logger2;
import app.camera.SurfaceRequest;
import app.preview.TextureViewImpl;
import camera.RotationInfo;
import concurrent.Listener;
import credentials.CredentialCallback;
import dispatch.TaggedHolder;
import preview.CaptureResultCallback;
import preview.PreviewImplementation;
import preview.PreviewTransform;
import preview.StreamStateObserver;
import preview.SurfaceImplementation;

public final class ListenerAdapter implements Listener, ImageSink, TextureViewImpl.NotInUseListener, OnFailureListener, TransactionFinishedCallback, Scope.IWithTransaction, ANRWatchDog.ANRListener, Sentry.OptionsConfiguration {
    // Selects which of the implemented callbacks this instance serves; the meaning of the args depends on it.
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    // The credential callback of kind 4, handed on when the task fails.
    private CredentialCallback callback;

    /**
     * Builds a kind 0 adapter for snapshot, with the renderer as target and the dynamic range in
     * arg1. arg2 is fixed to ShaderConfig.DEFAULT, so initialization through this constructor
     * always uses the default shader config.
     */
    public ListenerAdapter(GlRenderer processor, DynamicRangeSpec dynamicRange) {
        this.kind = 0;
        ShaderConfig config = ShaderConfig.DEFAULT;
        this.target = processor;
        this.arg1 = dynamicRange;
        this.arg2 = config;
    }

    /**
     * arg2 holds the executor; the callback is kept for onFailure.
     */
    public ListenerAdapter(CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        this.kind = 4;
        this.target = credentialProviderPlayServicesImpl;
        this.arg1 = cancellationSignal;
        this.arg2 = executor;
        this.callback = callback;
    }

    /**
     * General constructor: the caller chooses kind and must supply arguments whose types match the
     * casts in the callback that will be invoked. For example, kind 6 needs a Scope in arg1 and an
     * ITransaction in arg2.
     */
    public ListenerAdapter(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Copies the new rotation info and the request's resolution into the preview's transform. It
     * also sets isFrontCamera, which is true when arg1's l().e() returns 0. It then decides
     * whether the preview uses display rotation and redraws.
     */
    @Override
    public void onTransformationInfoUpdated(RotationInfo rotationInfo) {
        TaggedHolder taggedHolder = (TaggedHolder) this.target;
        // getClass is called only so that a null target throws NullPointerException here, before
        // any field is read.
        taggedHolder.getClass();
        Logger2.debug("PreviewView", "Preview transformation info updated. " + rotationInfo);
        boolean isFrontCamera = ((q_2) this.arg1).l().e() == 0;
        PreviewView previewHost = (PreviewView) taggedHolder.delegate;
        PreviewTransform transform = previewHost.transform;
        Size resolution = ((SurfaceRequest) this.arg2).resolution;
        transform.getClass();
        Logger2.debug("PreviewTransform", "Transformation info set: " + rotationInfo + " " + resolution + " " + isFrontCamera);
        transform.crop = rotationInfo.crop;
        transform.rotation = rotationInfo.rotation;
        transform.targetRotation = rotationInfo.targetRotation;
        transform.resolution = resolution;
        transform.isFrontCamera = isFrontCamera;
        transform.mirroring = rotationInfo.mirroring;
        transform.sensorTransform = rotationInfo.sensorTransform;
        int targetRotation = rotationInfo.targetRotation;
        // A targetRotation of -1 always turns display rotation on. Any other value turns it on
        // only when the current implementation is a SurfaceImplementation; for example,
        // targetRotation 90 with a null implementation turns it off.
        if (targetRotation != -1) {
            PreviewImplementation implementation = previewHost.implementation;
            if (implementation != null && (implementation instanceof SurfaceImplementation)) {
                previewHost.useDisplayRotation = true;
            } else {
                previewHost.useDisplayRotation = false;
            }
        } else {
            previewHost.useDisplayRotation = true;
        }
        // The redraw comes last so the new transform and the rotation choice take effect together.
        previewHost.redraw();
    }

    @Override
    public void accept(ITransaction iTransaction) {
        // Kind 6 goes to the activity lifecycle integration; every other kind goes to the gesture
        // listener.
        switch (this.kind) {
            case 6:
                ActivityLifecycleIntegration.G((ActivityLifecycleIntegration) this.target, (Scope) this.arg1, (ITransaction) this.arg2, iTransaction);
                return;
            default:
                SentryGestureListener.d((SentryGestureListener) this.target, (Scope) this.arg1, (ITransaction) this.arg2, iTransaction);
                return;
        }
    }

    /**
     * Runs when the texture view stops using its surface. It clears this observer as the active
     * one, cancels its pending future and unregisters it from the camera's registry.
     */
    @Override
    public void notifyNotInUse() {
        TaggedHolder taggedHolder = (TaggedHolder) this.target;
        StreamStateObserver observer = (StreamStateObserver) this.arg1;
        q_2 camera = (q_2) this.arg2;
        PreviewView previewHost = (PreviewView) taggedHolder.delegate;
        AtomicReference atomicReference = previewHost.activeStreamObserver;
        // Compare-and-set loop that clears the active observer only while it is still this one. If
        // the set fails but the reference still holds this observer, it retries; if another
        // observer has taken its place, that one is left untouched. Only the pass that actually
        // clears it reports IDLE.
        while (true) {
            if (!atomicReference.compareAndSet(observer, null)) {
                if (atomicReference.get() != observer) {
                    break;
                }
            } else {
                observer.updateStreamState(PreviewView.StreamState.IDLE);
                break;
            }
        }
        Future future = observer.flowFuture;
        if (future != null) {
            // Cancels without interrupting, then drops the reference so that a later call skips
            // this step.
            future.cancel(false);
            observer.flowFuture = null;
        }
        ReleaseHolder registry = camera.e();
        // Removal happens under the map's lock so removals from several threads cannot interleave.
        // A missing entry does nothing; a found one has its flag a set to false before a kind 9
        // DispatchRunnable for it is posted to the executor from c_2.t().
        synchronized ((HashMap) registry.observers) {
            N_2 entry = (N_2) ((HashMap) registry.observers).remove(observer);
            if (entry != null) {
                entry.a.set(false);
                org.slf4j.helpers.c_2.t().execute(new DispatchRunnable(9, registry, entry));
            }
        }
    }

    /**
     * Passes the stored logger, context and nested configuration along with the options. The
     * options are cast to SentryAndroidOptions, so an options object of any other type fails the
     * cast.
     */
    @Override
    public void configure(SentryOptions sentryOptions) {
        SentryAndroid.a((ILogger) this.target, (Context) this.arg1, (Sentry.OptionsConfiguration) this.arg2, (SentryAndroidOptions) sentryOptions);
    }

    @Override
    public void execute(ITransaction iTransaction) {
        ActivityLifecycleIntegration.H((ActivityLifecycleIntegration) this.target, (WeakReference) this.arg1, (String) this.arg2, iTransaction);
    }

    /**
     * Starts the asynchronous work behind a completer and returns a string naming the operation.
     * Kind 0 queues renderer initialization with the stored dynamic range and shader config on the
     * renderer's safe executor. Every other kind creates a CaptureResultCallback for the completer
     * and adds it to the list in arg2. It then registers that callback on the source with the
     * executor from c_2.j().
     */
    @Override
    public Object snapshot(CallbackToFutureAdapter.Completer<Object> completer) {
        switch (this.kind) {
            case 0: {
                GlRenderer glRenderer = (GlRenderer) this.target;
                glRenderer.getClass();
                glRenderer.executeSafely(new CallbackRunnable2(0, glRenderer, (DynamicRangeSpec) this.arg1, (ShaderConfig) this.arg2, completer),
                        new androidx.credentials.playservices.d_2(2));
                return "Init GlRenderer";
            }
            default: {
                StreamStateObserver observer = (StreamStateObserver) this.target;
                observer.getClass();
                p_2 source = (p_2) this.arg1;
                CaptureResultCallback callback = new CaptureResultCallback(completer, source);
                List list = (List) this.arg2;
                list.add(callback);
                source.c(org.slf4j.helpers.c_2.j(), callback);
                return "waitForCaptureResult";
            }
        }
    }

    @Override
    public void onAppNotResponding(ApplicationNotResponding applicationNotResponding) {
        AnrIntegration.k((AnrIntegration) this.target, (IHub) this.arg1, (SentryAndroidOptions) this.arg2, applicationNotResponding);
    }

    /**
     * Hands the exception, the cancellation signal, the executor and the callback field to the
     * provider's static handler. Only the kind 4 constructor sets that field, so adapters built
     * any other way pass null.
     */
    @Override
    public void onFailure(Exception exc) {
        CredentialProviderPlayServicesImpl.$r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE((CredentialProviderPlayServicesImpl) this.target, (CancellationSignal) this.arg1, (Executor) this.arg2, this.callback, exc);
    }
}
