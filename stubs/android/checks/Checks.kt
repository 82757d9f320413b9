// Stand-in for CameraX's Preconditions (R8-renamed checks.Checks); CameraX is not served. checkState has the
// same meaning as util.Preconditions2.check.
package checks

object Checks {
    @JvmStatic
    fun checkNotNull(obj: Any?, message: String): Any {
        if (obj == null) throw NullPointerException(message)
        return obj
    }

    @JvmStatic
    fun checkState(message: String, expression: Boolean) = util.Preconditions2.check(message, expression)
}
