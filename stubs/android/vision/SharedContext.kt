// Stand-in for ML Kit's MlKitContext component (R8-renamed vision.SharedContext); not served. A type only: the
// component factory looks it up.
package vision

open class SharedContext
