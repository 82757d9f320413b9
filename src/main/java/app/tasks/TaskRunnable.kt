/*
 * Runs one action per instance, chosen by kind. Kinds 0 through 18 have their own branches, and
 * any other value goes to a final branch. Each branch casts the untyped slots first, second and
 * third to the types it needs. A caller must therefore pair kind with matching arguments, or run()
 * throws ClassCastException, or NullPointerException where a null slot is cast to a non-null type.
 * The branches load emoji metadata on a thread pool and hand surfaces, observers and callbacks to
 * camera and preview code. Others end view transitions, read the web view URL across threads,
 * speak text, finish sign-in, make blocking HTTP calls whose results go back to the main thread,
 * store a health permission token and register camera session callbacks.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.speech.tts.TextToSpeech
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.N_2
import androidx.fragment.app.E0_2
import androidx.fragment.app.r0_2
import androidx.fragment.app.w0_2
import androidx.fragment.app.y0_2
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.LiveData

import app.camera.Logger2
import app.camera.SessionConfig
import app.camera.SurfaceRequest
import app.core.SecurityBuilder
import app.core.WorkShiftController
import app.dispatch.CallbackRunnable2
import app.dispatch.DispatchRunnable
import app.dispatch.GlRenderer
import app.dispatch.ListenerAdapter
import app.dispatch.RotationTarget
import app.health.PermissionTokenCallbackProxy
import app.health.PermissionTokenStore
import app.media.VoiceNoteRecorder
import app.support.SessionConfigHolder
import app.surface.SurfaceViewSource

import com.garsalia.shell.LoginParser
import com.garsalia.shell.LoginResult
import com.garsalia.shell.MainActivity
import com.garsalia.shell.ToolCall
import com.garsalia.shell.SignInView
import com.garsalia.shell.NativeBridge
import com.garsalia.shell.VoiceService
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.stripeterminal.io.sentry.android.core.ActivityFramesTracker

import java.net.URLEncoder
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * The three slots are stored unchanged and are only interpreted inside run(). The same instance
 * can be run repeatedly, and each run repeats its branch.
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = first as ContextWrapperTask
                val callback = second as EmojiCompat.MetadataRepoLoaderCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception so that the catch below handles it
                    // like any other failure: onFailed is called and the pool is shut down.
                    val config = WorkShiftController.create(task.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val providerResult = config.metadataLoader as ProviderResult
                    // The executor is assigned under the loader's own lock, so other code that
                    // reads it under that lock sees the pool that load will use.
                    synchronized(providerResult.lock) { providerResult.executor = threadPoolExecutor }
                    (config.metadataLoader as EmojiCompat.MetadataRepoLoader).load(BiometricResultAction(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    callback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            1 -> {
                // The renderer's enabled flag is read when run() executes, and exactly one of the
                // two runnables is run.
                if ((first as GlRenderer).enabled) (second as Runnable).run() else (third as Runnable).run()
            }
            2 -> {
                (first as SecurityBuilder).handle(second as RotationTarget, third as Map.Entry<*, *>)
            }
            3 -> {
                val callback = (first as SurfaceViewSource).surfaceCallback
                // Any earlier pending request is cancelled before this one is handled.
                callback.cancelPreviousRequest()
                // If a surface was already handed out, the new request is refused and its
                // completer is set to null. The flag is reset so that the next request takes the
                // storing path.
                if (callback.wasSurfaceProvided) {
                    callback.wasSurfaceProvided = false
                    (second as SurfaceRequest).willNotProvideSurface()
                    (second as SurfaceRequest).completer.set(null)
                } else {
                    // Otherwise the request, its not-in-use listener and its resolution are
                    // stored, and surfaceCreated is cleared.
                    callback.surfaceRequest = second as SurfaceRequest
                    callback.notInUseListener = third as ListenerAdapter
                    val size = (second as SurfaceRequest).resolution
                    callback.targetSize = size
                    callback.surfaceCreated = false
                    // When tryToComplete cannot finish at once, the holder is fixed to the
                    // request's resolution. For example, a 1280x720 request resizes the
                    // SurfaceView surface to 1280x720.
                    if (!callback.tryToComplete()) {
                        Logger2.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        callback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            4 -> {
                val compat = first as androidx.camera.camera2.internal.compat.l_2
                androidx.camera.camera2.internal.compat.b_2.a(compat.a, second as CameraCaptureSession, third as Surface)
            }
            5 -> {
                // The previous observer, if given, is removed before the new one is added, so it
                // gets no later values. observeForever is not tied to a lifecycle, so the new
                // observer stays until something removes it.
                val liveData = (first as VoiceNoteRecorder).liveData as LiveData<Any?>
                if (second != null) {
                    liveData.removeObserver(second as N_2)
                }
                liveData.observeForever(third as N_2)
            }
            // Ends the held-back transition of the child view in its parent ViewGroup before the
            // follow-up call on the third object.
            6 -> {
                (first as ViewGroup).endViewTransition(second as View)
                (third as androidx.fragment.app.f_2).c.a.c(third as androidx.fragment.app.f_2)
            }
            7 -> {
                val firstOut = (first as E0_2).c
                val lastIn = (second as E0_2).c
                val record = third as androidx.fragment.app.n_2
                // Loads the transition implementation before the callback is queried
                val transitionImpl: w0_2? = r0_2.a
                // The record's o flag picks whether the callback is read from the last incoming or
                // the first outgoing object.
                if (record.o) lastIn.getEnterTransitionCallback() else firstOut.getEnterTransitionCallback()
            }
            8 -> {
                y0_2.j(second as View, third as Rect)
            }
            9 -> {
                // The URL is written into the shared reference before countDown. Because of
                // CountDownLatch's happens-before rule, a thread returning from await sees that
                // value.
                val urlRef = first as Ref.ObjectRef<String?>
                urlRef.element = (second as NativeBridge).webView.url
                (third as CountDownLatch).countDown()
            }
            10 -> {
                val bridge = first as NativeBridge
                // Speaks only while voice is active. QUEUE_FLUSH drops any speech that is queued
                // or playing, and each call uses the same utterance id.
                if (bridge.voiceActive) {
                    (second as TextToSpeech).speak(third as String, TextToSpeech.QUEUE_FLUSH, null, "bizos")
                }
            }
            11 -> {
                val result = first as LoginResult
                val activity = second as MainActivity
                // On success with a token, the session is saved under the base URL joined with the
                // default path. needsTotp is only checked when that fails. All UI steps are
                // skipped when loginView is null.
                if (result.ok && result.token != null) {
                    activity.saveSessionAndSync((third as String) + MainActivity.defaultPath(), result.token)
                } else if (result.needsTotp) {
                    activity.loginView?.let { lv ->
                        lv.setLoading(false)
                        // The code field of the current tab is shown and focused. Any other tab
                        // only gets the prompt text below.
                        when (lv.currentTab) {
                            SignInView.Tab.CLOUD -> { lv.codeField.visibility = View.VISIBLE; lv.codeField.requestFocus() }
                            SignInView.Tab.TEAM -> { lv.teamCodeField.visibility = View.VISIBLE; lv.teamCodeField.requestFocus() }
                            else -> {}
                        }
                        lv.errorView.setTextColor(Color.parseColor("#E0883A"))
                        lv.errorView.text = "Enter your 2FA code"
                        lv.errorView.visibility = View.VISIBLE
                    }
                } else {
                    // Falls back to a generic message when the result carries no error text.
                    activity.loginView?.showError(result.error ?: "Sign-in failed")
                }
            }
            12 -> {
                // Looks up the first workspace host for the token; falls back to the given URL
                val token = first as String
                val apiBase = LoginParser.normalizeUrl("https://dev.app.example")
                var host: String? = null
                if (apiBase != null) {
                    try {
                        // The token is URL-encoded so that characters such as + or & cannot break
                        // the query string.
                        val lookupUrl = apiBase + "/api_user_workspaces?token=" + URLEncoder.encode(token, "UTF-8")
                        val response = (LoginParser.httpClient.value as OkHttpClient)
                            .newCall(Request.Builder().url(lookupUrl).get().build()).execute()
                        // use closes the response on every path, including the early null returns.
                        host = response.use {
                            if (!it.isSuccessful) return@use null
                            val text = it.body?.string()
                            if (text == null || text.isBlank()) return@use null
                            // The body may be a bare JSON array or an object holding a workspaces
                            // array. A body that parses as neither yields null.
                            val workspaces = try {
                                JSONArray(text)
                            } catch (e: Exception) {
                                try {
                                    JSONObject(text).optJSONArray("workspaces")
                                } catch (e2: Exception) {
                                    null
                                }
                            }
                            if (workspaces == null) return@use null
                            if (workspaces.length() == 0) return@use null
                            // Only the first workspace is read. Its host wins, and otherwise a
                            // non-blank slug becomes a subdomain, for example slug acme gives
                            // acme.app.example.
                            val workspace = workspaces.optJSONObject(0) ?: return@use null
                            val hostName = workspace.optString("host", "")
                            if (hostName.isNotBlank()) return@use hostName
                            val slug = workspace.optString("slug", "")
                            if (slug.isBlank()) null else "$slug.app.example"
                        }
                    } catch (e: Exception) {
                    }
                }
                val url = if (host != null && host.isNotBlank()) "https://${host}/" else second as String
                val activity: Activity = third as MainActivity
                // runOnUiThread moves the follow-up navigation onto the UI thread.
                activity.runOnUiThread(DispatchRunnable(19, activity, url))
            }
            13 -> {
                val baseUrl = first as String
                val accessToken = second as String
                val bodyJson = third as String
                // The token is sent as a Bearer header. The response body is closed without being
                // read.
                try {
                    val request = Request.Builder()
                        .url("${baseUrl}/api_tool_execute")
                        .addHeader("Authorization", "Bearer " + accessToken)
                        .post(bodyJson.toRequestBody("application/json".toMediaType()))
                        .build()
                    (LoginParser.httpClient.value as OkHttpClient).newCall(request).execute().close()
                } catch (e: Exception) {
                    // Fire-and-forget; failures are ignored
                }
            }
            14 -> {
                val service = first as VoiceService
                val text = second as String
                val utteranceId = third as String

                // Any exception from the function caller is reported as no tool call, so the callback
                // always runs.
                val result = try {
                    // Falling back to ToolCall.NONE means a result always exists to post.
                    service.functionCaller.create(text)
                } catch (e: Exception) {
                    ToolCall.NONE
                }

                // Posting to the service's main looper runs the follow-up on the main thread. The
                // follow-up gets the result, the original text and the utterance id.
                Handler(service.mainLooper).post(
                    CallbackRunnable2(5, result, service, utteranceId, text)
                )
            }
            15 -> {
                val changelogString = second as List<Nothing>
                val deviceNo = third as String
                BBDeviceOTAController.p(first as BBDeviceOTAController.OTAResult, changelogString, deviceNo)
            }
            16 -> {
                val runnable = second as Runnable
                val key = third as String
                ActivityFramesTracker.b(first as ActivityFramesTracker, runnable, key)
            }
            17 -> {
                val iSetPermissionTokenCallback = third as PermissionTokenCallbackProxy
                (first as PermissionTokenStore).context.getSharedPreferences("PermissionTokenManager.healthdata", Context.MODE_PRIVATE).edit().putString("token", second as String).commit()
                try {
                    val iBinder = iSetPermissionTokenCallback.remote
                    val parcel = Parcel.obtain()
                    try {
                        // The interface token must match the descriptor that the receiving side
                        // checks before it reads the parcel. Transaction code 1 identifies the
                        // call.
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback")
                        // One-way: no reply parcel is needed, and the call does not wait for the
                        // remote side.
                        iBinder.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    // A RemoteException, such as one from a dead remote process, is logged and not
                    // rethrown. The token stays saved locally.
                    Log.e("a", "HealthDataSdkService#setPermissionToken failed: " + e.message)
                }
            }
            18 -> {
                val holder = first as SessionConfigHolder
                val sessionCallback = holder.sessionCallback
                val sessionConfig = third as androidx.camera.core.impl.j_2
                (sessionCallback.captureCallbacks as HashSet<androidx.camera.core.impl.j_2>).add(sessionConfig)
                (sessionCallback.callbackExecutors as ArrayMap<androidx.camera.core.impl.j_2, Executor>).put(sessionConfig, second as Executor)
            }
            else -> {
                // Every kind outside 0 through 18 ends here. It adds the listener to the session
                // config, to be run on the given executor.
                val sessionConfig = first as SessionConfig
                sessionConfig.addListener(second as Executor, third as org.slf4j.helpers.c_2)
            }
        }
    }
}
