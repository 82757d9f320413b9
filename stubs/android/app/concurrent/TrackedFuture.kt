// Stand-in for a future tracked in a HashSet by DispatchRunnable kind 15 (R8-renamed app.concurrent.TrackedFuture;
// library internals not served). Plain marker object.
package app.concurrent

open class TrackedFuture
