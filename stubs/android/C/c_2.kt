// Stand-in for CameraX's FutureCallback as R8 renamed it (C.c_2); CameraX is not served.
package C

interface c_2<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable?)
}
