// Stand-in for the component registration that TaggedHolder's Set constructor reads (dispatch.Registration,
// R8-merged into TaggedHolder's package; its library is not served): one registered value.
package dispatch

open class Registration(@JvmField val value: Any?)
