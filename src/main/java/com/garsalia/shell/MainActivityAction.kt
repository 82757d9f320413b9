/*
 * Runs a MainActivity step chosen by kind: 2 calls biometricGate with a kind-0 action, and any
 * other kind loads the initial URL.
 */
package com.garsalia.shell

class MainActivityAction(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.loadInitialUrl()
            1 -> activity.loadInitialUrl()
            2 -> activity.bridge.biometricGate(
                MainActivityAction(activity, 0),
                ClientProvider(2) as () -> Unit
            )
            else -> activity.loadInitialUrl()
        }
    }
}
