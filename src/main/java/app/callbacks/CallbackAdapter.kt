/*
 * Funnels several unrelated callback interfaces through one class: every interface method casts
 * the two captured values, primary and secondary, to the types its branch expects and forwards
 * them to a library call. Methods with more than one branch pick it by kind, so a mismatch between
 * kind and the stored values shows up as a ClassCastException only when the callback fires, not at
 * construction. attachCompleter hands a CallbackToFutureAdapter completer to camera or surface
 * work and returns a debug label. deliverResult marshals a health-service request into a Parcel
 * and sends it over Binder. apply vets a resolved surface list before a capture session opens.
 */
package app.callbacks

import preview.SurfaceResultCallback
import app.preview.TextureViewImpl
import futures.AsyncTransform
import remote.RemoteCall
import app.callback.ActionAdapter
import app.futures.FutureListenerRunnable
import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.ChainedFuture
import futures.FutureUtils
import app.callback.ImmediateFutures
import app.callback.ShareRunnable
import health.HealthServiceStub
import healthclient.HealthClient
import healthclient.ResultCallbackStub
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import capture.CameraControlState
import capture.CompleterCallback
import capture.CaptureSessionBase
import com.google.common.util.concurrent.ListenableFuture
import concurrent.ResultCallback
import camera.ImageReaderWrapper
import app.camera.Logger2
import app.camera.SurfaceRequest
import parcel.ParcelHelper
import tasks.VoiceNoteRecorder
import android.content.Context
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.os.SystemClock
import android.view.Surface
import androidx.camera.core.impl.z_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.impl.z_2.SurfaceClosedException
import androidx.camera.core.impl.J_2
import androidx.camera.core.impl.K_2
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.J0_2
import androidx.health.platform.client.proto.Q0_2
import androidx.health.platform.client.request.AggregateDataRequest
import com.stripe.stripeterminal.internal.common.log.SentryAndroidKt
import com.stripe.stripeterminal.io.sentry.ITransaction
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.ScopeCallback
import com.stripe.stripeterminal.io.sentry.android.core.AnrV2Integration
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroidOptions
import com.stripe.stripeterminal.io.sentry.android.core.cache.AndroidEnvelopeCache
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener
import com.stripe.stripeterminal.io.sentry.util.HintUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.RxConvertKt

/**
 * Shared implementation of several callback interfaces; [kind] selects the branch
 * that runs, [primary] and [secondary] hold the captured values.
 */
class CallbackAdapter(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : AsyncTransform, RemoteCall, ScopeCallback,
    Scope.IWithTransaction, HintUtils.SentryConsumer<Any?>,
    ObservableOnSubscribe<Any>, CallbackToFutureAdapter.Resolver<Any?>, J_2 {
    /**
     * Fixes kind at 13 so attachCompleter takes its initialisation branch; the arguments are
     * swapped on the way in, with context becoming primary and camera becoming secondary, which is
     * the order that branch casts them in.
     */
    constructor(camera: androidx.camera.core.b_2, context: Context) : this(13, context, camera) {
    }

    /**
     * Ignores kind: the transaction, the Scope held in secondary and the listener held in primary
     * go to the static SentryGestureListener.a.
     */
    override fun accept(transaction: ITransaction?) {
        val listener = this.primary as SentryGestureListener
        SentryGestureListener.a(transaction, this.secondary as Scope, listener)
    }

    /**
     * Both branches hand primary, not imageProxy, to the J_2 listener in secondary; kind 14 casts
     * primary as ImageReaderWrapper, and any other kind casts it as K_2.
     */
    override fun b(imageProxy: K_2) {
        when (this.kind) {
            14 -> {
                val imageReader = (this.primary as ImageReaderWrapper)
                val listener = (this.secondary as J_2)
                listener.b(imageReader)
            }

            else -> {
                val imageReader = (this.primary as K_2)
                val listener = (this.secondary as J_2)
                listener.b(imageReader)
            }
        }
    }

    /**
     * CallbackToFutureAdapter calls this once per future; each branch passes the completer on to a
     * callback, runnable or holder that settles the future later, and the returned string serves
     * only as that future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        when (this.kind) {
            0 -> {
                val provider = this.primary as ProcessCameraProvider
                val camera = this.secondary as androidx.camera.core.b_2

                // Synchronising on provider.lock serialises this chaining with any other code that
                // holds the same lock; returning inside the block releases it.
                synchronized(provider.lock) {
                    // Seeds the chain with an already-completed null future, so the transform with
                    // ActionAdapter is the first real step.
                    val aggregate = ChainedFuture.from(ImmediateFutures.nullFuture)
                    val transformed =
                        FutureUtils.transform(aggregate, ActionAdapter(camera, 5), org.slf4j.helpers.c_2.j())
                    // This listener is the only place this branch passes the completer on, so the
                    // returned future settles only through it, after transformed finishes.
                    transformed.addListener(
                        FutureListenerRunnable(0, transformed, VoiceNoteRecorder(5, completer, camera)),
                        org.slf4j.helpers.c_2.j()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }

            1 -> {
                val textureViewImpl = this.primary as TextureViewImpl
                Logger2.debug("TextureViewImpl", "Surface set on Preview.")
                // surfaceRequest is read from the view when the resolver runs, not when the
                // adapter was built.
                val surfaceRequest = textureViewImpl.surfaceRequest as SurfaceRequest
                val executor = org.slf4j.helpers.c_2.j()
                // The completer travels inside this callback, and provideSurface reports back
                // through it, so that is where this future settles.
                val completionCallback = SurfaceResultCallback(completer, 1)
                val surface = this.secondary as Surface
                surfaceRequest.provideSurface(surface, executor, completionCallback)
                return "provideSurface[request=" + textureViewImpl.surfaceRequest + " surface=" + surface + "]"
            }

            // Kind 10 wraps the completer in a CompleterCallback and gives it to the object in
            // secondary, so the future's outcome depends on that object invoking the callback.
            10 -> {
                this.primary as CameraControlState
                val captureCallback = CompleterCallback(completer, 0)
                val captureConfig = this.secondary as androidx.camera.core.impl.u_2
                captureConfig.b(captureCallback)
                return "submitStillCapture"
            }

            13 -> {
                val camera = this.secondary as androidx.camera.core.b_2
                val cameraExecutor = camera.d
                // Taken on the calling thread before the task is queued, so the runnable receives
                // the moment initialisation was requested rather than the moment it starts;
                // elapsedRealtime is monotonic and unaffected by wall-clock changes.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The work is queued on the executor read from the camera, and this method returns
                // the label at once without waiting for it.
                cameraExecutor.execute(
                    androidx.camera.core.a_2(camera, this.primary as Context, cameraExecutor, completer, elapsedRealtime)
                )
                return "CameraX initInternal"
            }

            else -> {
                // Every kind not listed above lands here; the completer is only stored in the
                // AtomicReference, so whoever later reads that reference decides when the
                // surface-recreation future completes.
                val surfaceRequest = this.primary as SurfaceRequest
                val safeToReleaseFuture = this.secondary as AtomicReference<Any>
                safeToReleaseFuture.set(completer)
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }
        }
    }

    /**
     * Kind 5 passes the context and package info to a static helper; every other kind reads
     * secondary as an ITransaction, whereas accept(transaction) reads it as a Scope, so one
     * adapter instance cannot serve both methods.
     */
    override fun run(scope: Scope) {
        when (this.kind) {
            5 -> {
                SentryAndroidKt.b(
                    this.primary as android.content.Context,
                    this.secondary as android.content.pm.PackageInfo,
                    scope
                )
            }

            else -> {
                val listener = this.primary as SentryGestureListener
                SentryGestureListener.c(this.secondary as ITransaction, scope, listener)
            }
        }
    }

    /**
     * The incoming object must be an AnrV2Hint or the cast throws; the cache and options come from
     * primary and secondary.
     */
    override fun accept(objectReference: Any?) {
        AndroidEnvelopeCache.c(
            this.primary as AndroidEnvelopeCache,
            this.secondary as SentryAndroidOptions,
            objectReference as AnrV2Integration.AnrV2Hint
        )
    }

    /**
     * Runs once per subscription with that subscriber's emitter; the coroutine context and the
     * flow come from primary and secondary.
     */
    override fun subscribe(success: ObservableEmitter<Any>) {
        RxConvertKt.a(this.primary as CoroutineContext, this.secondary as Flow<*>, success)
    }

    /**
     * The code relies on t lining up index by index with the list in secondary, with null marking
     * a surface that could not be obtained.
     */
    override fun apply(t: Any?): ListenableFuture<*> {
        val list = t as List<*>
        val sessionBase = this.primary as CaptureSessionBase
        Logger2.debug("SyncCaptureSessionBase", "[" + sessionBase + "] getSurface...done")
        // A null entry takes precedence over every other outcome, and only the first one is
        // reported: t = [s0, null, null] fails naming secondary[1].
        if (list.contains(null)) {
            val index = list.indexOf(null)
            val deferrableSurface = (this.secondary as List<*>).get(index) as z_2
            val surfaceClosedException =
                SurfaceClosedException(
                    "Surface closed",
                    deferrableSurface
                )
            // The SurfaceClosedException is returned inside a ShareRunnable with flag 1 as the
            // resulting future; the empty-list error below is wrapped the same way.
            return ShareRunnable(surfaceClosedException, 1)
        }

        // Reached only when there is no null, so an empty list fails with IllegalArgumentException
        // instead of opening a session with no outputs.
        if (list.isEmpty()) {
            return ShareRunnable(
                IllegalArgumentException("Unable to open capture session without surfaces"),
                1
            )
        }
        // Only a non-empty list without nulls passes through unchanged, as an immediate future.
        return FutureUtils.immediate(list)
    }

    /**
     * Each branch follows the same Binder sequence: obtain parcels, then write the interface
     * token, the caller's request context, the payload and a ResultCallbackStub around callback,
     * then transact with flag 0, which blocks until the remote side replies; only the exception
     * header is read from reply, so results reach the caller through callback alone.
     */
    @Throws(RemoteException::class)
    override fun deliverResult(
        service: IInterface?,
        callback: ResultCallback
    ) {
        val service = service as HealthServiceStub
        when (this.kind) {
            2 -> {
                // Kind 2 wraps each J0_2 in a Permission and writes the list as a count followed
                // by each element; for example, two permissions write 2 and then two parcelables.
                val callerInfo = (this.primary as HealthClient).requestContext()
                val permissions = (this.secondary as Set<J0_2>)
                val permissionList = permissions.map { permission: J0_2 ->
                    Permission(
                        permission
                    )
                }.toList()
                val resultCallback = ResultCallbackStub(callback, 1)
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // The token must match the descriptor the remote stub enforces, or the call is
                    // rejected.
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelHelper.writeParcelable(data, callerInfo)
                    if (permissionList == null) {
                        data.writeInt(-1)
                    } else {
                        val size = permissionList.size
                        data.writeInt(size)
                        for (i in 0 until size) {
                            ParcelHelper.writeParcelable(data, permissionList[i] as Parcelable)
                        }
                    }
                    data.writeStrongInterface(resultCallback)
                    // Binder parcels carry no field names, so this code and the write order above
                    // must match the remote interface exactly.
                    service.remote.transact(23, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            3 -> {
                val callerInfo = (this.primary as HealthClient).requestContext()
                // Kind 3 writes secondary directly as the request, while the default branch first
                // wraps a Q0_2 in AggregateDataRequest; the stub variant and the transaction code
                // also differ (2 and 16 here, 0 and 15 below).
                val aggregateRequest = this.secondary as androidx.health.platform.client.request.b_2
                val resultCallback = ResultCallbackStub(callback, 2)
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelHelper.writeParcelable(data, callerInfo)
                    ParcelHelper.writeParcelable(data, aggregateRequest)
                    data.writeStrongInterface(resultCallback)
                    service.remote.transact(16, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }

            else -> {
                // Any kind other than 2 or 3 takes this branch.
                val callerInfo = (this.primary as HealthClient).requestContext()
                val request = (this.secondary as Q0_2)
                val aggregateRequest =
                    AggregateDataRequest(request)
                val resultCallback = ResultCallbackStub(callback, 0)
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelHelper.writeParcelable(data, callerInfo)
                    ParcelHelper.writeParcelable(data, aggregateRequest)
                    data.writeStrongInterface(resultCallback)
                    service.remote.transact(15, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }
}
