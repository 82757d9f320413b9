/*
 * Bridges many single-method callback interfaces onto one class: t is the object each callback
 * acts on, cast to whatever type that method needs, and id picks the branch where one method
 * serves several uses (apply, construct, the hint accept and attachCompleter). Most methods
 * forward their arguments, together with t, to a static helper or to a member of t. The completer
 * branches hand the future's completer to t, so completion happens later, from camera results,
 * executors or sessions, rather than here. A t of the wrong type fails at its cast with a
 * ClassCastException; the unchecked Map cast in applyRotation fails only when an entry is read.
 */
package app.callback

import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.os.IInterface
import android.os.RemoteException
import androidx.camera.camera2.internal.compat.p_2
import androidx.camera.camera2.internal.n_2
import androidx.camera.core.CameraControl
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.J_2
import androidx.camera.core.impl.K_2
import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.u_2
import androidx.lifecycle.Observer
import camera.ImageProxyHolder
import camera.RotationInfo
import camera.RotationListener
import capture.AutoFlashTask
import capture.CameraHolder
import capture.CaptureStateSets
import capture.CompleterCallback
import capture.EventDispatcher
import capture.SessionConfigHolder
import capture.ThreeAResultHolder
import capture.ZslControl
import com.garsalia.shell.BarcodeScannerActivity
import com.garsalia.shell.CloseOnCompleteListener
import com.garsalia.shell.ReceiptScannerActivity
import com.garsalia.shell.ResultCallback2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import com.stripe.cots.common.SimulatedEmvBlobProvider
import com.stripe.monitorlogsystem.DriverFactory
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFactory
import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.offlinemode.storage.ipReaderStore
import com.stripe.offlinemode.storage.OfflineRepository
import com.stripe.stripeterminal.TerminalSdkManager
import com.stripe.stripeterminal.dagger.CotsModule
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.adapter.SimulatorConfigurationRepository
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.PropagationContext
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.ScopeCallback
import com.stripe.stripeterminal.io.sentry.android.core.internal.gestures.SentryGestureListener
import com.stripe.stripeterminal.io.sentry.util.HintUtils
import com.stripe.stripeterminal.io.sentry.util.TracingUtils
import com.stripe.time.Clock
import com.google.common.util.concurrent.ListenableFuture
import concurrent.ResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.AsyncTransform
import futures.FutureUtils
import geometry.RotationTable
import app.surface.SwitchCallback
import java.lang.reflect.Constructor
import java.util.Collections
import options.CaptureOptions
import org.slf4j.helpers.c_2
import app.preview.TextureViewImpl
import app.dispatch.RotationKey
import app.dispatch.RotationTarget
import app.dispatch.SettableFuture
import app.dispatch.SurfaceHandle
import remote.RemoteCall
import androidx.core.util.Preconditions
import com.google.mlkit.vision.common.InputImage

/**
 * Multi-purpose callback: [id] selects the behaviour and [t] is the object it acts on.
 */
class ActionAdapter(
    @JvmField val t: Any,
    @JvmField val id: Int
) : CallbackToFutureAdapter.Resolver<Any?>, RotationListener, AsyncTransform, RemoteCall, ImageAnalysis.Analyzer, OnFailureListener,
    ObjectConstructor<Any>, OfflineIpReaderStore, MonitorLogSystemFactory, SimulatedEmvBlobProvider,
    TerminalOperationExceptionHandler, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext,
    Observer<Any?>, J_2 {

    /**
     * Requires t to be a Scope; the context and that scope are passed on to TracingUtils.c.
     */
    override fun accept(it: PropagationContext) {
        TracingUtils.c(it, t as Scope)
    }

    override fun accept(hint: Any?, hintClass: Class<*>?) {
        // Only id 17 reads t as a SentryNullableConsumer; every other id reads it as an ILogger,
        // and both forward the hint and its class unchanged.
        when(id){
            17 -> HintUtils.c(t as HintUtils.SentryNullableConsumer, hint, hintClass)
            else -> HintUtils.d(t as ILogger, hint, hintClass)
        }
    }

    override fun applyRotation(pair: RotationInfo) {
        for((key, value) in t as Map<RotationKey, RotationTarget>){
            val targetRotation = pair.rotationDegrees
            // Each target gets the rotation relative to its own key, for example target 0 and key
            // 90 give -90, which wraps to 270, or to 90 when the key is mirrored.
            var result = targetRotation - key.rotationDegrees
            // Mirrored outputs rotate the opposite way.
            if(key.mirroring) result = -result
            val normalizedRect: RectF = RotationTable.normalizedRect
            // Wrap into [0, 360).
            val rotation = (result % 360 + 360) % 360
            value.updateTransformation(rotation, -1)
        }
    }

    /**
     * The argument is used only outside id 5; id 5 returns field j of t as it stands.
     */
    override fun apply(meetAeResult: Any?): ListenableFuture<*> {
        return when(id){
            5 -> {(t as androidx.camera.core.b_2).j}
            else -> {
                val isAutoFlashAeMode = meetAeResult as Boolean?
                val task = (t as AutoFlashTask)
                return when {
                    // Comparing against Boolean.TRUE treats both null and false as not auto-flash,
                    // so both take the immediate null future.
                    java.lang.Boolean.TRUE == isAutoFlashAeMode -> {
                        val timeout = task.waitTimeout
                        val checker = SwitchCallback(20)
                        val aeStates = CaptureStateSets.aeStates
                        val resultHolder = ThreeAResultHolder(timeout, checker)
                        // The returned future belongs to the holder registered here, so the caller
                        // waits on whatever that holder makes of the capture results it receives,
                        // bounded by the task's waitTimeout.
                        task.controller.addCaptureResultListener(resultHolder)
                        resultHolder.future
                    }
                    else -> {
                        ImmediateFutures.nullFuture
                    }
                }
            }
        }
    }

    /**
     * A null image from a() enqueues nothing, and an IllegalStateException is logged under the
     * ZslControlImpl tag and swallowed, so only this frame is lost and the callback returns
     * normally.
     */
    override fun b(imageReader: K_2) {
        val zslControlImpl = t as ZslControl

        try {
            imageReader.a()?.let {
                zslControlImpl.imageBuffer.enqueue(it)
            }
        } catch (e: IllegalStateException) {
            ImageProxyHolder.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    override fun analyze(q: ImageProxy){
        val activity = t as BarcodeScannerActivity
        // Once a result is delivered, the frame is closed straight away. Returning without closing
        // it would hold the image, and the source may be limited in how many images it can have
        // open.
        if(activity.resultDelivered){
            q.close()
            return
        }
        val mediaImage: Image? = q.image
        val image1: Image
        // When the proxy has no backing Image, it is still closed before returning, for
        // the same reason as the delivered case.
        if(mediaImage == null){
            q.close()
            return
        }else{
            image1 = mediaImage
        }
        // The rotation from the frame's image info is passed to InputImage so that the detector
        // interprets the frame in its upright orientation.
        val image: InputImage = InputImage.fromMediaImage(image1, q.imageInfo.rotationDegrees)
        val detector = activity.scanner
        val detection = detector.process(image)
        // ML Kit's zoom-suggestion step (as in dispatch.TaggedHolder kind 16)
        // passes the list through unchanged, so the detection task is used as it is.
        val resultHandler = ResultCallback2(activity, 0)
        // The frame proxy q goes to the complete listener, which runs after success and failure
        // alike; the method itself returns without closing the frame, leaving that to the
        // listener.
        detection.addOnSuccessListener(OnSuccessListener { resultHandler(it) })
            .addOnCompleteListener(CloseOnCompleteListener(q, 0))
    }

    /**
     * With id 10 an instance of the Class in t is allocated without running any constructor;
     * otherwise t's Constructor is invoked with no arguments, so it must take none.
     */
    override fun construct(): Any {
        return when(id){
            10 -> UnsafeAllocator.INSTANCE.newInstance(t as Class<*>)
            else -> (t as Constructor<*>).newInstance()
        }
    }

    /**
     * The monitor log system comes from TerminalSdkManager.a, built from the DriverFactory in t
     * and the supplied clock.
     */
    override fun create(timeProvider: Clock): MonitorLogSystem {
        val factory = t as DriverFactory
        return TerminalSdkManager.a(factory, timeProvider)
    }

    /**
     * The exception is not inspected.
     */
    override fun onFailure(it: Exception) {
        val activity = t as ReceiptScannerActivity
        // Any failure clears capturing, so the activity can capture again.
        activity.capturing = false
    }

    /**
     * Every observed value, null included, is handed unchanged to the dispatcher in t.
     */
    override fun onChanged(value: Any?) {
        (t as EventDispatcher).dispatch(value)
    }

    /**
     * Not an interface override: the key is looked up through a() on t and its result returned as
     * is, possibly null.
     */
    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (t as p_2).a(key)
    }

    /**
     * The API key, which may be null, is passed straight to the repository's reader store.
     */
    override fun getSavedReaders(apiKey: String?): List<*> {
        val repo = t as OfflineRepository
        return repo.ipReaderStore.getSavedReaders(apiKey)
    }

    /**
     * The gesture listener in t and the scope are both passed to SentryGestureListener.b.
     */
    override fun run(scope: Scope) {
        val listener = t as SentryGestureListener
        SentryGestureListener.b(listener, scope)
    }

    /**
     * The blob is whatever CotsModule.a builds from the simulator configuration repository in t.
     */
    override fun getSimsulatedEmvBlob(): String {
        val simulatorConfigurationRepository = t as SimulatorConfigurationRepository
        return CotsModule.a(simulatorConfigurationRepository)
    }

    @Throws(RemoteException::class)
    override fun deliverResult(binder: IInterface?, q: ResultCallback) {
        // A null binder throws NullPointerException here before q receives any result.
        q.setResult(SwitchCallback.getVersion(binder!!))
    }

    /**
     * The parameter t shadows the field, which is why the session is read through this.t.
     */
    override fun handleException(t: TerminalException) {
        val terminalSession = this.t as TerminalSession

        TerminalSession.b(terminalSession, t)
    }

    /**
     * Each branch stores or forwards the completer and returns a label string, which
     * CallbackToFutureAdapter uses only to describe the future.
     */
    override fun attachCompleter(p: CallbackToFutureAdapter.Completer<Any?>): Any {
        when(id){
            1 -> {
                val settableFuture = t as SettableFuture
                settableFuture.completer = p
                return "SettableFuture hashCode: ${settableFuture.hashCode()}"
            }
            6 -> {
                val textureViewImpl = t as TextureViewImpl
                textureViewImpl.nextFrameCompleter.set(p)
                return "textureViewImpl_waitForNextFrame"
            }
            0 -> {
                // The outcome of the future in t is pushed into the completer p on the executor
                // from c_2.j().
                val executor = c_2.j()
                val future = t as ListenableFuture<*>
                FutureUtils.propagate(false, future, p, executor)
                return "nonCancellationPropagating[$future]"
            }
            2 -> {
                val surface = t as SurfaceHandle
                surface.closeCompleter = p
                return "SurfaceOutputImpl close future complete"
            }
            24 -> {
                val cameraHolder = t as CameraHolder
                val exposureState = cameraHolder.camera.controlState
                // Both branches complete p later or at once: an inactive camera fails it with
                // OperationCanceledException, while an active one gets p through the callback of
                // the submitted request.
                if (!exposureState.isActive) {
                    // The camera is inactive, so the precapture request is cancelled.
                    p.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val aePrecaptureRequestControl = u_2()
                    aePrecaptureRequestControl.c = exposureState.template
                    aePrecaptureRequestControl.f = true
                    val builder = Q_2.l()
                    // A single request carrying only the AE precapture trigger START is built on
                    // the state's template and submitted as a one-element list.
                    builder.s(CaptureOptions.optionKey(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                    aePrecaptureRequestControl.c(CaptureOptions(U_2.i(builder), 1))
                    aePrecaptureRequestControl.b(CompleterCallback(p, 2))
                    exposureState.control.submitCaptureRequests(Collections.singletonList(aePrecaptureRequestControl.d()))
                }
                // The flag is set whether the request was submitted or cancelled.
                cameraHolder.captureState.precaptureTriggered = true
                return "AePreCapture"
            }
            26 -> {
                val threeAResultHolder = t as ThreeAResultHolder
                threeAResultHolder.completer = p
                return "waitFor3AResult"
            }
            21 -> {
                val sessionConfigHolder = t as SessionConfigHolder
                // The completer goes to the task run on the holder's executor, so the future
                // completes from that task rather than from this call.
                sessionConfigHolder.executor.execute(com.stripe.stripeterminal.io.sentry.cache.e_2(10, sessionConfigHolder, p))
                return "updateSessionConfigAsync"
            }
            else -> {
                // Any id not listed above lands here and treats t as the session.
                val session = t as n_2
                // The check and the assignment of n happen under session.a, so two concurrent
                // callers cannot both see null and both install a completer.
                synchronized(session.a) {
                    // A second attachment throws IllegalStateException instead of replacing a
                    // completer that is already installed.
                    Preconditions.checkState(session.n == null, "Release completer expected to be null")
                    session.n = p
                    return "Release[session=$session]"
                }
            }
        }
    }

}
