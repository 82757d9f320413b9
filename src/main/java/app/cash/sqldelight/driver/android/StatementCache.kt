package app.cash.sqldelight.driver.android

import android.util.LruCache
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * A Least Recently Used cache that evicts and closes statements when it runs out of room.
 */
internal class StatementCache(cacheSize: Int) :
  LruCache<Int, SqlPreparedStatement>(cacheSize) {

  override fun entryRemoved(
    evicted: Boolean,
    key: Int,
    oldValue: SqlPreparedStatement,
    newValue: SqlPreparedStatement?,
  ) {
    // Only evictions close here: execute removes in-use statements itself and closes any it
    // replaces.
    if (evicted) {
      (oldValue as AndroidStatement).statement.close()
    }
  }
}
