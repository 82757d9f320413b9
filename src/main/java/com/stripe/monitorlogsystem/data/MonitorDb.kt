/*
 * Serves as the database entry point. It exposes the monitor insert queries and SQLDelight
 * transaction blocks. Its companion builds an instance from a SqlDriver and supplies the schema
 * through extension helpers imported from the public_ package.
 */
package com.stripe.monitorlogsystem.data

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.stripe.monitorlogsystem.data.public_.schema
import com.stripe.monitorlogsystem.data.public_.newInstance

interface MonitorDb {
    val monitorQueries: MonitorQueries

    fun transaction(
        noEnclosing: Boolean,
        body: TransactionWithoutReturn.() -> Unit,
    )

    fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: TransactionWithReturn<R>.() -> R,
    ): R

    companion object {
        /**
         * Lets callers write MonitorDb(driver) instead of calling the newInstance extension
         * directly.
         */
        operator fun invoke(driver: SqlDriver): MonitorDb = MonitorDb::class.newInstance(driver)

        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = MonitorDb::class.schema
    }
}
