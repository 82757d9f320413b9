/*
 * Writes serialized health metric and trace packets into their two SQLite tables, one row per
 * call. Each insert runs a parameterized statement through the driver. It binds the blob,
 * timestamp and byte size to the three placeholders in order, then notifies listeners registered
 * on the table it changed. Both methods require the driver passed in to be an AndroidSqliteDriver,
 * or the cast throws.
 */
package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.driver.android.AndroidStatement

class MonitorQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    fun insertHealthMetric(
        data_: ByteArray,
        timestamp: Long,
        size_bytes: Long,
    ) {
        // The statement is bound through the Android driver's underlying SQLite statement
        (driver as AndroidSqliteDriver).execute(-542694722, """
            |INSERT INTO MonitorProxyEventPb(data, timestamp, size_bytes)
            |VALUES (?, ? , ?)
            """.trimMargin(), 3) {
            (this as AndroidStatement).statement.apply {
                if (data_ == null) {
                    bindNull(1)
                } else {
                    bindBlob(1, data_)
                }
                bindLong(2, timestamp)
                bindLong(3, size_bytes)
            }
        }
        // Reuses the statement's identifier so that query listeners on MonitorProxyEventPb learn a
        // row was added; without this call, observers keep stale results.
        notifyQueries(-542694722) { emit ->
            emit("MonitorProxyEventPb")
        }
    }

    /**
     * Follows the same flow as insertHealthMetric, but targets MonitorProxySpanPb with its own
     * statement identifier.
     */
    fun insertTrace(
        data_: ByteArray,
        timestamp: Long,
        size_bytes: Long,
    ) {
        (driver as AndroidSqliteDriver).execute(-1795457549, """
            |INSERT INTO MonitorProxySpanPb(data, timestamp, size_bytes)
            |VALUES (?, ? , ?)
            """.trimMargin(), 3) {
            (this as AndroidStatement).statement.apply {
                if (data_ == null) {
                    bindNull(1)
                } else {
                    bindBlob(1, data_)
                }
                bindLong(2, timestamp)
                bindLong(3, size_bytes)
            }
        }
        notifyQueries(-1795457549) { emit ->
            emit("MonitorProxySpanPb")
        }
    }
}
