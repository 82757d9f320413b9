// Stand-in for datatransport's SQLiteEventStore (R8-renamed storage.EventStore); transport-runtime is not on
// the build. Holds the database, clock and store config TaggedHolder's cleanup reads.
package storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.nio.charset.Charset

open class EventStore(
    private val database: SQLiteDatabase,
    @JvmField val clock: Clock,
    @JvmField val config: Config,
) {
    fun interface Clock {
        fun getTime(): Long
    }

    class Config(@JvmField val cleanUpAge: Long)

    fun getDatabase(): SQLiteDatabase = database

    companion object {
        @JvmField
        val DEFAULT_ENCODING: Charset = Charsets.UTF_8

        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: CursorFunction): Any? =
            try {
                function.process(cursor)
            } finally {
                cursor.close()
            }
    }
}
