// Stand-in for ML Kit's ExecutorSelector component (R8-renamed vision.TaskExecutorProvider); not served. A type only:
// the component factories look it up and hand it on.
package vision

open class TaskExecutorProvider
