/*
 * Runs one of thirty actions, chosen by kind, on two untyped values that each branch casts. The
 * branches attach output surfaces and input textures to a GL renderer, clean up texture-view
 * surfaces and track camera state for a preview stream. Others deliver credential sign-in results,
 * bind CameraX use cases for three activities, run web-view scripts, and forward values to
 * terminal-session and error-reporting helpers. All work runs synchronously on the thread calling
 * run(). Kind 4 always throws out of run(), and kind 8 throws when the surface's future fails.
 */
package app.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.z_2
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.fragment.app.strictmode.Violation
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import androidx.room.B_2
import app.attach.ReleaseHolder
import app.callback.ActionAdapter
import app.camera.Callbacks
import app.camera.SurfaceRequest
import app.concurrent.TrackedFuture
import app.credentials.CredentialResponse
import app.executor.QueuedTask
import app.futures.FutureListenerRunnable
import app.preview.StreamStateStep
import app.preview.SurfaceHolder
import app.preview.TextureViewImpl
import app.surface.SurfaceReleaser
import com.garsalia.shell.BarcodeScannerActivity
import com.garsalia.shell.MainActivity
import com.garsalia.shell.PhotoCaptureActivity
import com.garsalia.shell.PinLockView
import com.garsalia.shell.ReceiptScannerActivity
import com.garsalia.shell.NativeBridge
import com.garsalia.shell.PaymentResult
import com.google.common.util.concurrent.ListenableFuture
import com.s.e.Connect
import com.stripe.stripeterminal.internal.common.terminalsession.Operation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSession
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import com.stripe.stripeterminal.io.sentry.cache.PersistingOptionsObserver
import com.stripe.stripeterminal.io.sentry.cache.PersistingScopeObserver
import com.stripe.stripeterminal.io.sentry.protocol.Contexts
import com.stripe.stripeterminal.io.sentry.protocol.SdkVersion
import camera.CameraEvent
import dispatch.TaggedHolder
import futures.ChainedFuture
import futures.FutureUtils
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// kind selects which action run() performs on first and second.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Puts the reference in first and the output in second, matching the casts kind 3 makes;
     * passing them the other way round would fail there.
     */
    constructor(output: SurfaceHandle, consumerRef: AtomicReference<*>) : this(3, consumerRef, output)

    override fun run() {
        when (kind) {
            0 -> {
                val processor = first as GlRenderer
                val output = second as SurfaceHandle
                val executor = processor.glExecutor
                val releaser = SurfaceReleaser(1, processor, output)
                val closePending: Boolean
                // closePending is read in the same locked block that installs the executor and
                // listener, so the flag matches the moment the listener was set; requestClose is
                // then called outside the lock.
                synchronized(output.lock) {
                    output.executor = executor
                    output.eventListener = releaser
                    closePending = output.closePending
                }
                if (closePending) {
                    output.requestClose()
                }
                val surface = output.surface
                val renderer = processor.renderer
                // Both checks run before surfaceMap is touched. The surface is added with
                // NO_OUTPUT_SURFACE only when absent, so an existing mapping for the same Surface
                // is kept.
                renderer.checkGlThread(true)
                renderer.checkInitialized()
                val surfaceMap = renderer.surfaceMap
                if (!surfaceMap.containsKey(surface)) {
                    surfaceMap[surface] = OutputController.NO_OUTPUT_SURFACE
                }
                // processor.surfaces is written even when surfaceMap already held the surface.
                processor.surfaces[output] = surface
                Unit
            }
            1 -> {
                (first as GlRenderer).pendingTasks.add(second as PendingSnapshot)
                Unit
            }
            2 -> {
                val processor = first as GlRenderer
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                renderer.checkGlThread(true)
                renderer.checkInitialized()
                val textureId = renderer.textureId
                val texture = SurfaceTexture(textureId)
                val request = second as SurfaceRequest
                // The buffer size comes from the request: a 1920x1080 resolution makes the
                // texture's default buffers 1920 by 1080.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val releaser = SurfaceTextureReleaser(processor, texture, surface)
                // The Surface goes to the request with the GL executor and a releaser holding both
                // texture and surface. Frame-available callbacks then go to the processor on
                // glHandler.
                request.provideSurface(surface, processor.glExecutor, releaser)
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
                Unit
            }
            3 -> {
                val output = second as SurfaceHandle
                ((first as AtomicReference<*>).get() as Consumer<Any?>).accept(CameraEvent(output))
                Unit
            }
            4 -> {
                val violation = second as Violation
                // Logs with the text in first and then rethrows the violation, so this kind never
                // returns normally.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + first as String, violation)
                throw violation
            }
            5 -> {
                ((first as TaggedHolder).delegate as SurfaceHolder).surfaceCallback.onSurfaceRequested(second as SurfaceRequest)
                Unit
            }
            6 -> {
                val view = first as TextureViewImpl
                val request = view.surfaceRequest
                // The view's request fields are cleared only if it still holds this same request;
                // the not-in-use listener is notified and cleared either way.
                if (request != null && request === second) {
                    view.surfaceRequest = null
                    view.surfaceReleaseFuture = null
                }
                val listener = view.surfaceNotInUseListener
                if (listener != null) {
                    listener.notifyNotInUse()
                    view.surfaceNotInUseListener = null
                }
                Unit
            }
            7 -> {
                Connect.showMessage(first as Connect, second as String)
                Unit
            }
            8 -> {
                val surface = first as z_2
                val stackTrace = second as String
                try {
                    // get() blocks until surface.e finishes. On success, surface.e is called with
                    // a message, the decremented count from n and the current value of m.
                    surface.e.get()
                    surface.e("Surface terminated", z_2.n.decrementAndGet(), z_2.m.get())
                    Unit
                } catch (exception: Exception) {
                    // Any exception inside the try, including cancellation or interruption of the
                    // wait, is logged with the captured stack trace and rethrown as
                    // IllegalArgumentException.
                    Callbacks.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
                    synchronized(surface.a) {
                        val args = arrayOf<Any?>(surface, surface.c, surface.b)
                        // Example: with c true and b 0, the text reads "[closed: true, use_count:
                        // 0]".
                        val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", *args)
                        throw IllegalArgumentException(message, exception)
                    }
                }
            }
            9 -> {
                (((first as ReleaseHolder).target as LiveData<Any?>)).removeObserver(second as N_2)
                Unit
            }
            10 -> {
                val wrapper = first as N_2
                // Nothing happens unless the wrapper's flag a is set.
                if (wrapper.a.get()) {

                    val update = second as O_2
                    val observer = wrapper.b
                    val state = update.a as CameraInternal.State
                    // Closing, closed, releasing and released reset the stream to IDLE and cancel
                    // any started flow. Opening, open and pending-open start a flow only when none
                    // is started, so repeated updates don't stack flows. Any other state does
                    // nothing.
                    if (state != CameraInternal.State.CLOSING && state != CameraInternal.State.CLOSED && state != CameraInternal.State.RELEASING && state != CameraInternal.State.RELEASED) {
                        if ((state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN || state == CameraInternal.State.PENDING_OPEN) && !observer.flowStarted) {
                            observer.updateStreamState(PreviewView.StreamState.IDLE)
                            val list = ArrayList<Any?>()
                            val cameraInfo = observer.cameraInfo
                            // The flow is a future built from a ListenerAdapter over the camera
                            // info and list, passed through two StreamStateStep transforms.
                            // QueuedTask gets the same list and camera info and is attached, with
                            // the flow, in a listener added to the flow.
                            val chain = ChainedFuture.from(Callbacks.futureOf(ListenerAdapter(observer, cameraInfo, list, 1)))
                            val step = StreamStateStep(observer)
                            val executor = org.slf4j.helpers.c_2.j()
                            val transformed = FutureUtils.transform(chain, step, executor)
                            val nextStep = StreamStateStep(observer)
                            val nextExecutor = org.slf4j.helpers.c_2.j()
                            val flow = FutureUtils.transform(transformed, TaggedHolder(nextStep, 4), nextExecutor)
                            observer.flowFuture = flow
                            val task = QueuedTask(observer, list, cameraInfo, 9)
                            val listenerExecutor = org.slf4j.helpers.c_2.j()
                            flow.addListener(FutureListenerRunnable(0, flow, task), listenerExecutor)
                            observer.flowStarted = true
                        }
                    } else {
                        observer.updateStreamState(PreviewView.StreamState.IDLE)
                        if (observer.flowStarted) {
                            observer.flowStarted = false
                            val flow = observer.flowFuture
                            if (flow != null) {
                                // cancel(false) does not interrupt a step that is already running.
                                flow.cancel(false)
                                observer.flowFuture = null
                            }
                        }
                    }
                }
                Unit
            }
            11 -> {
                val controller = first as androidx.credentials.playservices.controllers.BeginSignIn.c_2
                val response = second as CredentialResponse
                // Kinds 11 to 13 take the callback from the controller's e() and deliver a
                // response, the exception held in a Ref, or an unknown-credential exception.
                val callback = controller.e() as Callbacks
                callback.onResult(response)
                Unit
            }
            12 -> {
                val controller = first as androidx.credentials.playservices.controllers.BeginSignIn.c_2
                val exceptionRef = second as Ref.ObjectRef<*>
                val callback = controller.e()
                val element = exceptionRef.element
                (callback as Callbacks).onError(element)
                Unit
            }
            13 -> {
                val controller = first as androidx.credentials.playservices.controllers.BeginSignIn.c_2
                val exception = second as GetCredentialUnknownException
                (controller.e() as Callbacks).onError(exception)
                Unit
            }
            14 -> {
                val command = first as Runnable
                val executor = second as B_2
                try {
                    // finally makes executor.a() run even when the command throws; the exception
                    // still propagates out of run().
                    command.run()
                } finally {
                    executor.a()
                }
                Unit
            }
            15 -> {
                val holder = first as TaggedHolder
                val future = second as TrackedFuture
                // The future is removed while holding the set's own monitor.
                synchronized(holder.delegate as HashSet<*>) {
                    (holder.delegate as HashSet<Any?>).remove(future)
                    Unit
                }
            }
            16 -> {
                (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
                Unit
            }
            17 -> {
                val providerFuture = first as ListenableFuture<*>
                val activity = second as BarcodeScannerActivity
                try {
                    // get() blocks until the provider future completes. Any exception, from get()
                    // or from binding, finishes the activity with a null barcode.
                    val provider = providerFuture.get() as ProcessCameraProvider
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.previewView.surfaceProvider)
                    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so it
                    // sees only the newest frame.
                    val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                    analysis.setAnalyzer(activity.executor, ActionAdapter(activity, 8))
                    // unbindAll clears earlier use cases, so only this preview and analysis are
                    // bound to the back camera for the activity's lifecycle.
                    provider.unbindAll()
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                } catch (exception: Exception) {
                    activity.finishWithBarcode(null)
                }
                Unit
            }
            18 -> {
                (first as NativeBridge).webView.evaluateJavascript(second as String, null)
                Unit
            }
            19 -> {
                val activity = first as MainActivity
                // The URL is saved with apply(), which writes to disk asynchronously; then the
                // pending URL is cleared and the PIN lock opens in CREATE mode.
                activity.getSharedPreferences("bizos_app", Context.MODE_PRIVATE).edit().putString("app_target_url", second as String).apply()
                activity.pendingUrl = null
                activity.showPinLock(PinLockView.Mode.CREATE)
                Unit
            }
            20 -> {
                val providerFuture = first as ListenableFuture<*>
                val activity = second as PhotoCaptureActivity
                try {
                    val provider = providerFuture.get() as ProcessCameraProvider
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.previewView.surfaceProvider)
                    // Same capture setup as the photo activity: capture mode 1 (minimize latency)
                    // is set before the capture is built.
                    val capture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                    // imageCapture is stored before binding, so it stays set even if binding
                    // throws and the activity finishes with a null path.
                    activity.imageCapture = capture
                    provider.unbindAll()
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                } catch (exception: Exception) {
                    activity.finishWithPath(null)
                }
                Unit
            }
            21 -> {
                val providerFuture = first as ListenableFuture<*>
                val activity = second as ReceiptScannerActivity
                try {
                    val provider = providerFuture.get() as ProcessCameraProvider
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.previewView.surfaceProvider)
                    // The setup matches kind 20, but a failure finishes with a null result instead
                    // of a null path.
                    val capture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                    activity.imageCapture = capture
                    provider.unbindAll()
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                } catch (exception: Exception) {
                    activity.finishWithResult(null)
                }
                Unit
            }
            22 -> {
                (first as Function1<Any?, Any?>).invoke(second as PaymentResult)
                Unit
            }
            23 -> {
                // Kinds 23 to 29 pass both values unchanged to static helpers; the casts here only
                // check the types.
                TerminalSession.a(first as TerminalSession, second as Operation)
                Unit
            }
            24 -> {
                SentryFrameMetricsCollector.b(first as SentryFrameMetricsCollector, second as ILogger)
                Unit
            }
            25 -> {
                PersistingOptionsObserver.e(first as PersistingOptionsObserver, second as Runnable)
                Unit
            }
            26 -> {
                PersistingOptionsObserver.c(first as PersistingOptionsObserver, second as Map<*, *>)
                Unit
            }
            27 -> {
                PersistingOptionsObserver.f(first as PersistingOptionsObserver, second as SdkVersion)
                Unit
            }
            28 -> {
                PersistingScopeObserver.g(first as PersistingScopeObserver, second as String)
                Unit
            }
            else -> {
                // Any kind above 28 or below 0 reaches this branch.
                PersistingScopeObserver.a(first as PersistingScopeObserver, second as Contexts)
                Unit
            }
        }
    }
}
