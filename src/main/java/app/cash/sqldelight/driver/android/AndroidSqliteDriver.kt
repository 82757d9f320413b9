package app.cash.sqldelight.driver.android

import app.value.SqlDriver
import app.value.ValueWrapper
import sqlite.SqliteConnection
import sqlite.SqliteDatabase
import util.TextBuilder

/**
 * An implementation of [SqlDriver] on top of SQLite.
 *
 * Exactly one of [a] and `database` has to be given.
 *
 * @param database the pre-instantiated [SqliteDatabase].
 * @param cacheSize the number of statements to cache.
 */
class AndroidSqliteDriver(
  private val a: SqliteConnection?,
  database: SqliteDatabase?,
  cacheSize: Int,
) : SqlDriver {

  init {
    // Exactly one source is allowed: a connection opened on first use, or an already open
    // database.
    require((a != null) xor (database != null))
  }

  private val b = ThreadLocal<Any>()
  private val database by lazy {
    // With a connection, the database is only opened when first needed, not at construction.
    a?.writableDatabase ?: database!!
  }
  private val d = d_2(cacheSize)
  private val e = linkedMapOf<String, Set<Any>>()

  /**
   * Wraps an already open database with a one-statement cache; close() then closes that database.
   */
  constructor(
    database: androidx.sqlite.db.framework.b_2,
  ) : this(
    null,
    database,
    1,
  )

  override fun close() {
    // evictAll reports every entry as evicted, so each cached statement is closed before the
    // database.
    d.evictAll()
    if (a != null) {
      a.close()
    } else {
      database.close()
    }
  }

  fun execute(
    identifier: Int?,
    sql: String,
    binders: (f_2.() -> Unit)?,
  ): ValueWrapper<Long> {
    val createStatement: () -> f_2 = { a_2(database.compileStatement(sql)) }
    val mapResult: (f_2) -> Long = { (it as a_2).statement.executeUpdateDelete().toLong() }
    // A statement cached under the identifier is reused and put back into the cache afterwards.
    val statement = (if (identifier != null) d.remove(identifier) else null) ?: createStatement()
    // The finally block caches or closes the statement even when binding or execution throws.
    val result = try {
      binders?.invoke(statement)
      mapResult(statement)
    } finally {
      if (identifier != null) {
        // If another statement was cached under this identifier meanwhile, put returns it and it
        // is closed.
        d.put(identifier, statement)?.let { (it as a_2).statement.close() }
      } else {
        (statement as a_2).statement.close()
      }
    }
    return ValueWrapper(result)
  }

  fun s(vararg queryKeys: String) {
    // A listener registered under several keys is collected once, in first-seen order.
    val listeners = linkedSetOf<Any>()
    // Listeners are copied under the lock so the map is not held while notifying.
    synchronized(e) {
      queryKeys.forEach { e[it]?.let(listeners::addAll) }
    }
    // Notifying a registered listener is not supported and fails.
    listeners.forEach {
      TextBuilder.consume(it)
      throw NullPointerException()
    }
  }
}
