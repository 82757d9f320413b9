// Stand-in for datatransport's SQLiteEventStore.Metadata (R8-renamed storage.EventMetadata): one event
// metadata row (name, value).
package storage

data class EventMetadata(val name: String?, val value: String?)
