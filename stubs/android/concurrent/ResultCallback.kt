// Stand-in for the settable future the Health Connect client's remote calls complete (R8-renamed
// concurrent.ResultCallback); the connect-client internals are not served. setResult = set.
package concurrent

fun interface ResultCallback {
    fun setResult(value: Any?)
}
