package com.garsalia.shell

/** Called when the wake word is heard. */
fun interface WakeCallback {
    fun onWake()
}
