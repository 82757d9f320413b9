/*
 * Moves the database from version 4 to 5 through BaseDatabaseMigration, which calls
 * customMigration. Each column is checked before it is added, so a run on a database that already
 * has one or both columns adds only those that are missing.
 */
package com.stripe.offlinemode.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.jvmcore.logging.terminal.contracts.Logger
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain

/**
 * Adds columns `offline_api_request.is_simulated_spos` and `reader.device_type` if they are missing.
 */
class DatabaseMigrationV4ToV5(
  logger: Logger<*, *>,
  discreteLogger: HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>
) : BaseDatabaseMigration(logger, discreteLogger, 4, 5) {
  override fun customMigration(database: SupportSQLiteDatabase) {
    if (!columnExists(database, "offline_api_request", "is_simulated_spos")) {
      database.execSQL(QUERY_ADD_IS_SIMULATED_SPOS_COLUMN)
    }
    if (!columnExists(database, "reader", "device_type")) {
      database.execSQL(QUERY_ADD_DEVICE_TYPE_COLUMN_READER)
    }
  }

  companion object {
    /**
     * SQLite needs the DEFAULT to add a NOT NULL column to a table that already has rows; existing
     * requests read 0.
     */
    private const val QUERY_ADD_IS_SIMULATED_SPOS_COLUMN =
      "ALTER TABLE offline_api_request ADD COLUMN is_simulated_spos INTEGER NOT NULL DEFAULT 0"

    /**
     * The same rule holds here: existing reader rows take the column default.
     */
    private const val QUERY_ADD_DEVICE_TYPE_COLUMN_READER =
      "ALTER TABLE reader ADD COLUMN device_type TEXT NOT NULL DEFAULT ''"
  }
}
