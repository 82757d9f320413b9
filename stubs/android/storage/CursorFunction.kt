// Stand-in for datatransport's SQLiteEventStore.Function<Cursor, T> (R8-renamed storage.CursorFunction);
// transport-runtime is not on the build.
package storage

interface CursorFunction {
    fun process(o: Any?): Any?
}
