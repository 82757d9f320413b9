package com.garsalia.shell

class MainActivityAction(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.loadInitialUrl()
            1 -> activity.loadInitialUrl()
            // The gate gets an action of kind 0 to run next, which loads the initial URL, and kind 1
            // as its fallback, so the page loads without a usable biometric too.
            2 -> activity.bridge.biometricGate(
                MainActivityAction(activity, 0),
                MainActivityAction(activity, 1)
            )
            else -> activity.loadInitialUrl()
        }
    }
}
