// Stand-in for the credentials-play-services BeginSignIn controller (R8-renamed ...BeginSignIn.c_2); not served.
// e() returns the caller's credential callback.
package androidx.credentials.playservices.controllers.BeginSignIn

open class c_2(@JvmField val callback: Any?) {
    fun e(): Any? = callback
}
