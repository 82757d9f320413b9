// Stand-in for androidx.core's FontRequestWorker.TypefaceResult (R8-renamed app.fontrequest.FontResult): the
// real class is package-private in androidx.core.provider, so code outside that package cannot name it.
// Only the (result code) constructor is called; the code stays readable as result.
package app.fontrequest

class FontResult(@JvmField val result: Int)
