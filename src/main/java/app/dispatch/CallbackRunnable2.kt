/*
 * Runs one of nine deferred actions, picked by kind, on four untyped values that each branch casts
 * to the types it expects. A value of the wrong type for a kind fails with ClassCastException when
 * run() executes, not when the object is built. The branches cover initialising a GL renderer and
 * settling a future completer, releasing a texture view's surface, forwarding capture completion,
 * progress and failure to a wrapped callback, and sending a voice utterance as a tool call or a
 * plain intent. The rest draw a view for a screenshot and do two kinds of camera bookkeeping. Each
 * branch runs synchronously on the thread that calls run().
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import android.view.View
import android.graphics.Canvas
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.i0
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.z_2
import app.camera.Callbacks
import app.camera.DynamicRangeSpec
import app.futures.CombinedFuture
import futures.FutureUtils
import app.preview.TextureViewImpl
import com.garsalia.shell.ToolCall
import com.garsalia.shell.VoiceService
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.android.core.internal.util.ScreenshotUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

// kind selects which action run() performs on the four captured values.
class CallbackRunnable2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val range = second as DynamicRangeSpec
                val shaders = third as ShaderConfig
                val completer = fourth as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val processor = first as GlRenderer
                // Initialising inside try lets a RuntimeException fail the completer's future
                // instead of escaping run(); on success the future completes with null.
                try {
                    processor.renderer.init(range, shaders)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
                Unit
            }
            1 -> {
                val view = first as TextureViewImpl
                Callbacks.debug("TextureViewImpl", "Safe to release surface.")
                // The listener is notified and cleared before the surface is released, so it fires
                // at most once for this surface.
                val listener = view.surfaceNotInUseListener
                if (listener != null) {
                    listener.notifyNotInUse()
                    view.surfaceNotInUseListener = null
                }
                (second as Surface).release()
                // Identity checks clear the view's fields only while they still point at this
                // release's future and request; if a newer request has replaced them, they are
                // kept.
                if (view.surfaceReleaseFuture === third) {
                    view.surfaceReleaseFuture = null
                }
                if (view.surfaceRequest === fourth) {
                    view.surfaceRequest = null
                }
                Unit
            }
            // Kinds 2, 3 and 4 pass the session, the request and the result or failure unchanged
            // to the callback held in field c, so that callback runs on this runnable's thread.
            2 -> {
                ((first as androidx.camera.camera2.internal.compat.j_2).c as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as TotalCaptureResult,
                )
                Unit
            }
            3 -> {
                ((first as androidx.camera.camera2.internal.compat.j_2).c as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureResult,
                )
                Unit
            }
            4 -> {
                ((first as androidx.camera.camera2.internal.compat.j_2).c as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureFailure,
                )
                Unit
            }
            5 -> {
                val call = first as ToolCall
                val service = second as VoiceService
                val utteranceId = third as String
                val text = fourth as String
                val tool = call.tool
                // Any non-empty tool other than "none" or "escalate" is sent as a tool.execute
                // request; an empty tool, "none" or "escalate" instead sends a plain voice intent
                // with the same text and utterance id. With no client, neither branch sends
                // anything.
                if (tool.length > 0 && tool != "none" && tool != "escalate") {
                    val connection = service.client
                    if (connection != null) {
                        val args = call.args
                        // The new request id is recorded against the utterance id before the
                        // message is built or sent.
                        val rid = connection.nextRid()
                        connection.pendingRequests.put(rid, utteranceId)
                        val obj = JSONObject().put("rid", rid).put("verb", "tool.execute").put("v", 1).put("data", JSONObject().put("tool", tool).put("args", args).put("utterance_id", utteranceId).put("text", text))
                        // While disconnected, the message is queued in pendingMessages instead of
                        // sent; the rid is registered in both cases.
                        if (connection.connected) {
                            connection.sendJson(obj)
                        } else {
                            connection.pendingMessages.add(obj)
                        }
                    }
                } else {
                    val connection = service.client
                    if (connection != null) {
                        connection.sendVoiceIntent(text, utteranceId)
                    }
                }
                Unit
            }
            6 -> {
                val logger = third as ILogger
                val latch = fourth as CountDownLatch
                ScreenshotUtils.b(first as View, second as Canvas, logger, latch)
                Unit
            }
            7 -> {
                val camera = first as androidx.camera.camera2.internal.i
                val releasedSessions = camera.q as HashSet<Any?>
                val session = second as androidx.camera.camera2.internal.n_2
                // The session is taken out of the set in q before z is asked for its release
                // future.
                releasedSessions.remove(session)
                val releaseFuture = camera.z(session)
                val surface = third as z_2
                surface.a()
                // The ArrayList copy gives CombinedFuture its own mutable list instead of the
                // fixed-size view that Arrays.asList returns; the runnable in fourth is then
                // registered as a listener on the combined future.
                val list = Arrays.asList(releaseFuture, FutureUtils.nonCancellable(surface.e))
                val combined = CombinedFuture(ArrayList(list), false, org.slf4j.helpers.c_2.j())
                val executor = org.slf4j.helpers.c_2.j()
                combined.addListener(fourth as Runnable, executor)
                Unit
            }
            else -> {
                val camera = first as androidx.camera.camera2.internal.i
                val useCaseId = second as String
                // The else branch covers every kind above 7 and below 0.
                camera.q("Use case " + useCaseId + " ACTIVE", null)
                val attachState = camera.a_4
                val entries = attachState.entries as LinkedHashMap<String, i0>
                var info = entries[useCaseId]
                val sessionConfig = third as e0_2
                val useCaseConfig = fourth as j0_2
                // The entry is created from the two configs only when none exists for this id, so
                // the flag set next always has an entry to land on. updateEntry then gets the same
                // configs, and I() runs last.
                if (info == null) {
                    info = i0(sessionConfig, useCaseConfig)
                    entries[useCaseId] = info
                }
                info.d = true
                attachState.updateEntry(useCaseId, sessionConfig, useCaseConfig)
                camera.I()
                Unit
            }
        }
    }
}
