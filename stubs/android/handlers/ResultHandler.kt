// Stand-in for the single-method callback interface (R8-renamed handlers.ResultHandler) that SwitchCallback's
// handleBoolean kind implements; no first-commit or served class declares it.
package handlers

fun interface ResultHandler {
    fun handleBoolean(t: Any)
}
