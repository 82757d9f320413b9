// Stand-in for androidx.core's FontRequestWorker statics (R8-renamed app.fontrequest.FontRequests): the real
// class is package-private in androidx.core.provider. LOCK and PENDING_REPLIES (request id -> the reply
// consumers waiting for it); the real map is a SimpleArrayMap (androidx.collection, not on the classpath).
package app.fontrequest

object FontRequests {
    @JvmField val lock = Any()
    @JvmField val pendingReplies = HashMap<String, ArrayList<*>>()
}
