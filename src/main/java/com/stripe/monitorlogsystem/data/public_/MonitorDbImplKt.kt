/*
 * Gives callers MonitorDb::class.schema and MonitorDb::class.newInstance(driver), so they reach
 * MonitorDbImpl and its Schema without naming them.
 */
package com.stripe.monitorlogsystem.data.public_

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.monitorlogsystem.data.MonitorDb
import kotlin.reflect.KClass

internal val KClass<MonitorDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = MonitorDbImpl.Schema

internal fun KClass<MonitorDb>.newInstance(driver: SqlDriver): MonitorDb = MonitorDbImpl(driver)
