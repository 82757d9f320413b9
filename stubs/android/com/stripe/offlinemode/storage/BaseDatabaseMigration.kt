// Stand-in for the Stripe Terminal Android SDK internals (com.stripe:stripeterminal), which the Maven registry
// does not serve. The offline database's migration base (a Room Migration in the SDK; Room is not in this build): migrate
// runs customMigration; columnExists reads PRAGMA table_info.
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

abstract class BaseDatabaseMigration(
    val logger: Logger<*, *>,
    val discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>,
    val startVersion: Int,
    val endVersion: Int,
) {
    abstract fun customMigration(database: SupportSQLiteDatabase)

    fun migrate(database: SupportSQLiteDatabase) = customMigration(database)

    fun columnExists(database: SupportSQLiteDatabase, table: String, column: String): Boolean =
        database.query("SELECT name FROM pragma_table_info(?) WHERE name = ?", arrayOf<Any?>(table, column)).use { it.moveToFirst() }
}
