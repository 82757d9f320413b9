/*
 * Adapts a SupportSQLiteStatement to the SqlPreparedStatement bind calls. Each bind moves the
 * index up by one and binds null when the value is null. The wrapped statement is exposed as a
 * val, so the driver can run and close it itself.
 */
package app.cash.sqldelight.driver.android

import androidx.sqlite.db.SupportSQLiteStatement
import app.cash.sqldelight.db.SqlPreparedStatement

internal class AndroidStatement(val statement: SupportSQLiteStatement) : SqlPreparedStatement {
  // SQLDelight indexes parameters from 0, SQLite from 1.
  override fun bindBytes(index: Int, bytes: ByteArray?) {
    if (bytes == null) statement.bindNull(index + 1) else statement.bindBlob(index + 1, bytes)
  }

  override fun bindLong(index: Int, long: Long?) {
    if (long == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, long)
  }

  override fun bindDouble(index: Int, double: Double?) {
    if (double == null) statement.bindNull(index + 1) else statement.bindDouble(index + 1, double)
  }

  override fun bindString(index: Int, string: String?) {
    if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
  }

  /**
   * Booleans are bound as integers: true binds 1L and false binds 0L.
   */
  override fun bindBoolean(index: Int, boolean: Boolean?) {
    if (boolean == null) {
      statement.bindNull(index + 1)
    } else {
      statement.bindLong(index + 1, if (boolean) 1L else 0L)
    }
  }
}
