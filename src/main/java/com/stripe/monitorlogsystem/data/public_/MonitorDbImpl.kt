/*
 * Wires a SQLDelight database to one SqlDriver: MonitorDbImpl hands the driver both to
 * TransacterImpl for transactions and to a single MonitorQueries instance. The nested Schema
 * reports version 1 and builds the tables MonitorProxyEventPb and MonitorProxySpanPb on creation.
 */
package com.stripe.monitorlogsystem.data.public_

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.monitorlogsystem.data.MonitorQueries

internal class MonitorDbImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MonitorDb {
  /**
   * Built once per database from the same driver passed to TransacterImpl.
   */
  override val monitorQueries: MonitorQueries = MonitorQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // The cast throws ClassCastException for any driver that is not an AndroidSqliteDriver, so
      // create only works with that driver.
      val synchronousDriver = driver as AndroidSqliteDriver
      // Both tables have identical columns: an auto-incremented id, a serialized blob, a
      // millisecond timestamp and its byte size.
      synchronousDriver.execute(null, """
          |CREATE TABLE MonitorProxyEventPb (
          |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |  data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,     -- Milliseconds since epoch
          |  size_bytes INTEGER NOT NULL     -- Size of the proto-serialized object
          |)
          """.trimMargin(), 0)
      synchronousDriver.execute(null, """
          |CREATE TABLE MonitorProxySpanPb (
          |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |  data BLOB NOT NULL,
          |  timestamp INTEGER NOT NULL,     -- Milliseconds since epoch
          |  size_bytes INTEGER NOT NULL     -- Size of the proto-serialized object
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Returns without executing SQL or invoking any callbacks, whatever the version pair.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
