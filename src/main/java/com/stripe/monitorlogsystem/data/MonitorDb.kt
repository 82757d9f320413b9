package com.stripe.monitorlogsystem.data

import com.stripe.monitorlogsystem.data.public_.getSchema
import com.stripe.monitorlogsystem.data.public_.newInstance

import sqldb.DatabaseDriver
import sqldb.DatabaseSchema

/**
 * Database entry point; the companion builds instances from a driver and exposes the schema.
 */
interface MonitorDb {
    val monitorQueries: MonitorQueries

    fun transaction(
        noEnclosing: Boolean,
        body: (Any?) -> Unit,
    )

    /**
     * Returns whatever bodyWithReturn returns; noEnclosing is passed through as given.
     */
    fun <R> transactionWithResult(
        noEnclosing: Boolean,
        bodyWithReturn: (Any?) -> R,
    ): R

    companion object {
        /**
         * Instances are always built through newInstance on MonitorDb's class.
         */
        operator fun invoke(driver: DatabaseDriver): MonitorDb = MonitorDb::class.newInstance(driver)

        val schema: DatabaseSchema
            get() = MonitorDb::class.getSchema()
    }
}
