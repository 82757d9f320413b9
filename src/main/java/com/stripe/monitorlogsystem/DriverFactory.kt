/*
 * Builds an Android SQLite driver for the monitor database file monitor.db, using MonitorDb.Schema
 * and the supplied context.
 */
package com.stripe.monitorlogsystem

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.stripe.monitorlogsystem.data.MonitorDb

class DriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver = AndroidSqliteDriver(
        schema = MonitorDb.Schema,
        context = context,
        name = "monitor.db",
    )
}
