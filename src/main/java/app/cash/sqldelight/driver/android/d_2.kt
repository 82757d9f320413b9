package app.cash.sqldelight.driver.android

import android.util.LruCache

/**
 * A Least Recently Used cache that evicts and closes statements when it runs out of room.
 */
internal class d_2(cacheSize: Int) :
  LruCache<Int, f_2>(cacheSize) {

  override fun entryRemoved(
    evicted: Boolean,
    key: Int,
    oldValue: f_2,
    newValue: f_2?,
  ) {
    // Only evictions close here: execute removes in-use statements itself and closes any it
    // replaces.
    if (evicted) {
      (oldValue as a_2).statement.close()
    }
  }
}
