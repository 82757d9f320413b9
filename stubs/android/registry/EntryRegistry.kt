// Stand-in for ML Kit's registry component built from all registered entries (R8-renamed registry.EntryRegistry);
// not served. It keeps the entries.
package registry

class EntryRegistry(@JvmField val entries: Set<*>)
