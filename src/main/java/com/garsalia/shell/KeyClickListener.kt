package com.garsalia.shell

import android.view.View
import android.view.ViewGroup

/** Click handler shared by the PIN pad keys (kind 0) and the sign-in tabs. */
class KeyClickListener(
    private val group: ViewGroup,
    private val key: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 means a PIN key with a String key; any other kind expects a SignInView and a
            // SignInView.Tab, and the casts throw otherwise.
            0 -> (group as PinLockView).onKey(key as String)
            else -> (group as SignInView).showTab(key as SignInView.Tab)
        }
    }
}
