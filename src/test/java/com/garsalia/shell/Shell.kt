package com.garsalia.shell

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.node.Node

/**
 * Starts MainActivity as the launcher does, after saving the given session (if any), on a host
 * whose biometric unlock is usable or not.
 */
fun startMain(token: String? = null, target: String? = null, biometric: Boolean = false): MainActivity {
    AndroidKeyStoreStandIn.install()
    val ctx: Context = RuntimeEnvironment.getApplication()
    Shadow.extract<ShadowBiometricManager>(ctx.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometric)
    if (token != null) SessionStore.get(ctx).edit().putString("session_token", token).commit()
    if (target != null) ctx.getSharedPreferences("bizos_app", 0).edit().putString("app_target_url", target).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Idles the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the UI thread until [done] holds, at most [tries] times 25 ms. */
fun waitFor(tries: Int = 600, done: () -> Boolean) {
    repeat(tries) { idle(); if (done()) return; Thread.sleep(25) }
}

/** The JSON the page's callback [cb] was last called with, or null. */
fun MainActivity.pageGot(cb: String): JSONObject? {
    val js = shadowOf(web).lastEvaluatedJavascript ?: return null
    if (!js.startsWith("window['$cb']")) return null
    return JSONObject(JSONArray("[" + js.substringAfter("](").removeSuffix(")") + "]").getString(0))
}

/** The button labelled [label] in the activity's content frame. */
fun Activity.button(label: String) =
    (window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as FrameLayout).let { root ->
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == label }
    }

/** The screen MainActivity shows. */
fun MainActivity.screen(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

/** This view and all below it. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/**
 * On a device the system creates the app's manifest providers at start, ML Kit's init provider
 * among them (it sets up MlKitContext, which InputImage needs); Robolectric creates none, so
 * the test creates the one the manifest declares, once, as a process start would.
 */
fun mlKitInitProvider() {
    if (runCatching { MlKitContext.getInstance() }.isSuccess) return
    val info = RuntimeEnvironment.getApplication().packageManager.resolveContentProvider("com.garsalia.shell.mlkitinitprovider", 0)!!
    @Suppress("UNCHECKED_CAST")
    Robolectric.setupContentProvider(Class.forName(info.name) as Class<ContentProvider>, info.authority)
}

/** A test class whose tests share one backend replacement, started before them and closed after. */
abstract class NodeTest {
    companion object {
        lateinit var node: Node
        @BeforeClass @JvmStatic fun start() { node = Node.start() }
        @AfterClass @JvmStatic fun stop() { node.close() }

        /** The node's last request to [path]. */
        fun lastRequest(path: String) = node.requests.last { it.requestUrl!!.encodedPath == path }
    }
}

/** Idles the main looper until [done], at most [ms]. */
fun idleMainUntil(ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", done())
}

/** Answers the activity's camera request with a denial, as the system's permission dialog would. */
fun Activity.denyCamera() {
    val asked = shadowOf(this).lastRequestedPermission
    assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions.single())
    onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
}

/**
 * [call] from the page starts [screen] through MainActivity's launcher; [act] on it, its result goes back,
 * and the page's callback [cb] gets the answer.
 */
fun <T : Activity> MainActivity.answerFrom(screen: Class<T>, cb: String, call: () -> Unit, act: (T) -> Unit): JSONObject {
    web.evaluateJavascript("", null)  // forget the last answer
    call()
    val started = shadowOf(this).nextStartedActivityForResult
    assertEquals(screen.name, started.intent.component!!.className)
    val controller = Robolectric.buildActivity(screen, started.intent).setup()
    idle()
    val shown = controller.get()
    act(shown)
    waitFor { shown.isFinishing }
    assertTrue(shown.isFinishing)
    shadowOf(this).receiveResult(started.intent, shadowOf(shown).resultCode, shadowOf(shown).resultIntent)
    controller.pause().stop().destroy()
    waitFor { pageGot(cb) != null }
    return pageGot(cb)!!
}
