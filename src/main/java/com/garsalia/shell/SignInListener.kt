/*
 * Each instance fills one role, and its value holds the object that role works on: a ktor
 * parameters builder, a ContentInfo or its builder, a menu presenter or handler, a capture
 * session, a camera characteristics wrapper or a profile install receiver. Every override casts
 * value to the type its role expects, so calling a method that belongs to another role throws
 * ClassCastException. Several overrides are empty no-ops.
 */
package com.garsalia.shell

import android.content.ClipData
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputContentInfo

import k.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver

import java.io.Serializable
import java.util.concurrent.CancellationException

// One class serving several small callback roles; kind tells which role an instance has and value holds its target.
open class SignInListener :
    io.ktor.http.u_2,
    io.reactivex.rxjava3.functions.Consumer<Any>,
    k.G0_2,
    j.x_2,
    j.k_2,
    k.Z_2,
    m1.c_2,
    n0.c_2,
    n0.e_2,
    C.c_2<Any?>,
    s.j0_2 {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    /**
     * The Boolean is never read. It only separates this overload from the single-Int one, so kind
     * is set without the lookup that constructor performs.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(encodedParametersBuilder: io.ktor.http.v_2) {
        this.kind = 5
        this.value = encodedParametersBuilder
    }

    /**
     * ctx is not kept; only the wake callback is stored, under kind 1.
     */
    constructor(ctx: Context, onWake: WakeCallback) {
        this.kind = 1
        this.value = onWake
    }

    constructor(kind: Int) {
        this.kind = kind
        if (kind == 29) {
            // Kind 29 looks up one class key and every other kind looks up another. The nullable
            // casts accept a null result.
            value = u.k_2.a.v(u.p_2::class.java) as u.p_2?
        } else {
            value = u.k_2.a.v(u.D_2::class.java) as u.D_2?
        }
    }

    constructor(registry: H2.d_2) {
        this.kind = 27
        // value becomes the entry's a field, or null when the registry returns no entry.
        val entry = registry.v(u.a_2::class.java) as u.a_2?
        value = if (entry == null) null else entry.a
    }

    constructor(view: View) {
        this.kind = 16
        // From API 30 the view goes into an n0.z_2 that holds it in c. Below that, value is a
        // nested kind-15 instance whose value is the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = n0.z_2(view, 15)
            controller.c = view
            value = controller
        } else {
            value = SignInListener(view, 15)
        }
    }

    constructor(insetsController: WindowInsetsController) {
        this.kind = 16
        // This uses the same kind 16 as the view constructor, but the controller holds the insets
        // controller in d and no view.
        val controller = n0.z_2(null, 15)
        controller.d = insetsController
        value = controller
    }

    constructor(inputContentInfo: Any?) {
        this.kind = 23
        // The parameter is typed Any?, but anything other than a non-null InputContentInfo throws
        // here, at construction.
        value = inputContentInfo as InputContentInfo
    }

    constructor(info: ContentInfo) {
        this.kind = 14
        value = info
    }

    constructor(clip: ClipData, source: Int) {
        this.kind = 13
        value = X1.a_2.k(clip, source)
    }

    /**
     * Builds the stored parameters through io.ktor.http.c_2.g and returns the entries of the
     * result. value must be the io.ktor.http.v_2 set by the kind-5 constructor.
     */
    override fun a(): Set<Map.Entry<String, List<String>>> {
        return (io.ktor.http.c_2.g(value as io.ktor.http.v_2) as io.ktor.util.o_2).a()
    }

    override fun accept(o1: Any) {
        value = o1 as io.reactivex.rxjava3.disposables.Disposable
    }

    override fun b(result: TotalCaptureResult) {
    }

    override fun build(): n0.f_2 {
        // Builds a ContentInfo from the stored ContentInfo.Builder and wraps it in a kind-14
        // instance, so value here must be a builder, not a ContentInfo.
        return n0.f_2(SignInListener((value as ContentInfo.Builder).build()))
    }

    override fun c(menu: j.m_2, state: Boolean) {
        if (menu is j.E_2) {
            menu.z.k().c(false)
        }
        val submenu: j.x_2? = (value as k.k_2).e
        submenu?.c(menu, state)
    }

    override fun clear() {
        (value as io.ktor.http.u_2).clear()
    }

    override fun d(): ClipData? {
        return (value as ContentInfo).clip
    }

    override fun e(errorCode: Int, errorMsg: Serializable?) {
        val resultMessage: String
        // Code 9, codes below 1 and codes above 11 map to an empty message.
        resultMessage = when (errorCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 8, 6 and 7 log at error level, with errorMsg cast to the throwable, so for
        // those codes errorMsg must be a Throwable or null. For example, code 7 logs
        // RESULT_IO_EXCEPTION as an error.
        if (errorCode == 8 ||
            errorCode == 6 ||
            errorCode == 7
        ) {
            Log.e("ProfileInstaller", resultMessage, errorMsg as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }
        (value as ProfileInstallReceiver).resultCode = errorCode
    }

    override fun f(): Float {
        // The reported maximum is floored at MIN_ZOOM: a missing value or 0.5 gives 1.0, while 8.0
        // stays 8.0.
        val maxZoom = (value as androidx.camera.camera2.internal.compat.p_2)
            .a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return MIN_ZOOM
        }
        if (maxZoom < MIN_ZOOM) {
            return MIN_ZOOM
        }
        return maxZoom
    }

    override fun g(menu: j.m_2, subMenu: j.o_2) {
        val h = value as j.g_2
        // Removing with a null token drops every pending post on this handler, not just the ones
        // for this menu, before a new one may be scheduled.
        h.g.removeCallbacksAndMessages(null)
        val entries = h.i
        var index = 0

        while (true) {
            val size = entries.size
            if (index >= size) {
                index = -1
                break
            }
            // The search compares menus by identity. When nothing matches, index becomes -1 and
            // nothing is posted.
            if (menu === (entries[index] as j.f_2).b) {
                break
            }
            index++
        }

        if (index == -1) {
            return
        }

        val nextIndex = index + 1
        var next: j.f_2? = null

        if (nextIndex < entries.size) {
            // When the match is the last entry, next stays null.
            next = entries[nextIndex] as j.f_2
        }

        val r = K1.a_2(this, next, subMenu, menu)

        val delayMs = 200L
        val uptime = SystemClock.uptimeMillis() + delayMs
        // The menu is the message token, so o() can cancel exactly this post. postAtTime takes an
        // uptimeMillis-based time, here 200 ms ahead.
        h.g.postAtTime(r, menu, uptime)
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun h(menu: j.m_2) {
        val mV = (value as ActionMenuView).v
        if (mV != null) mV.h(menu)
    }

    /**
     * The host's own handler is asked first. Only when it declines does the window callback get
     * the item, with feature id 0, the options panel. Without a listener or a fallback the result
     * is false.
     */
    override fun i(menu: j.m_2, item: MenuItem): Boolean {
        val listener = (value as ActionMenuView).A
        if (listener != null) {
            val host = (listener as k.V0_2).a
            val handled = host.G.a(item)
            if (handled) {
                return true
            }
            val fallback = host.I
            var r: Boolean = false
            if (fallback != null) {
                val bar = (fallback as g.K_2).a
                val windowCallback = bar.b
                r = windowCallback.onMenuItemSelected(0, item)
            }
            return r
        }
        return false
    }

    override fun isEmpty(): Boolean {
        return (value as io.ktor.http.u_2).isEmpty()
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun k(uri: Uri) {
        val bb = this.value as ContentInfo.Builder
        X1.a_2.p(bb, uri)
    }

    override fun l(): Float {
        return 1.0f
    }

    override fun m(i: Int) {
        val bb = this.value as ContentInfo.Builder
        X1.a_2.o(bb, i)
    }

    override fun n(i: Int) {
    }

    /**
     * Cancels the delayed post that g() queued with this menu as its token.
     */
    override fun o(menu: j.m_2, submenu: j.o_2) {
        (value as j.g_2).g.removeCallbacksAndMessages(menu)
    }

    override fun onFailure(throwable: Throwable?) {
        val captureSession = value as androidx.camera.camera2.internal.n_2

        // The session's lock is held for the whole update. e.a.p() runs on every failure, while
        // b() runs only when the state name is OPENING, CLOSED or RELEASING and the failure is not
        // a cancellation.
        synchronized(captureSession.a) {
            captureSession.e.a.p()

            when (captureSession.l.name) {
                "OPENING", "CLOSED", "RELEASING" -> {
                    if (throwable !is CancellationException) {
                        y.c_2.w("CaptureSession", "Opening session with fail " + captureSession.l, throwable)
                        captureSession.b()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onSuccess(result: Any?) {
    }

    override fun p(name: String, values: Iterable<String>) {
        val n = io.ktor.http.a_2.f(name, false)
        val list = values.map { io.ktor.http.a_2.f(it, true) }
        (value as io.ktor.http.u_2).p(n, list)
    }

    override fun q(c_: J.c_2?) {
    }

    override fun r(): Int {
        return (value as ContentInfo).flags
    }

    override fun s(menu: j.m_2): Boolean {
        val presenter = value as k.k_2
        val inner = presenter.c
        // The presenter's own menu c is never handled here. Any other menu must be a j.E_2, since
        // reading A.javaClass casts it, and it is passed on to the nested e.
        return if (menu === inner) {
            false
        } else {
            (menu as j.E_2).A.javaClass
            val subMenu = presenter.e
            subMenu != null && subMenu.s(menu)
        }
    }

    override fun setExtras(bundle: Bundle?) {
        val bb = this.value as ContentInfo.Builder
        X1.a_2.q(bb, bundle)
    }

    override fun t(): ContentInfo {
        return value as ContentInfo
    }

    override fun toString(): String {
        // Only kind 14 prints its ContentInfo; every other kind uses Object's default form.
        return when (this.kind) {
            14 -> {
                "ContentInfoCompat{" + (value as ContentInfo) + "}"
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun u(i: Int) {
    }

    override fun v(i: Int, f: Float) {
    }

    override fun w() {
    }

    /**
     * This works only on a kind-23 instance, whose value is an InputContentInfo.
     */
    fun requestInputPermission() {
        (value as InputContentInfo).requestPermission()
    }

    fun focusEditableView() {
        // A null value returns quietly. An editable view takes focus itself; otherwise the
        // window's current focus is used, and failing that, the content view.
        val view = value as View? ?: return
        val editable = view.isInEditMode || view.onCheckIsTextEditor()
        val focus: View?
        if (editable) {
            view.requestFocus()
            focus = view
        } else {
            val rootView = view.rootView
            focus = rootView.findFocus()
        }
        val root = focus ?: view.rootView.findViewById<View>(android.R.id.content)
        if (root != null && root.hasWindowFocus()) {
            root.post(C0.u_2(root, 28))
        }
    }

    companion object {
        private const val MIN_ZOOM = 1.0f

        @JvmStatic
        fun fromDynamicRangeCharacteristics(characteristics: androidx.camera.camera2.internal.compat.p_2): SignInListener {
            var result: SignInListener? = null
            // Below API 33, or when the camera reports no profiles, the shared t.d_2.a default is
            // returned instead of a new instance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val dynamicRangeProfiles = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    // This check always passes, because the enclosing branch already requires API
                    // 33.
                    androidx.core.util.Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    result = SignInListener(t.c_2(dynamicRangeProfiles), 25)
                }
            }
            return result ?: t.d_2.a
        }
    }
}
