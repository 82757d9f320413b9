package app.cash.sqldelight.driver.android

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * A query for [AndroidSqliteDriver.executeQuery]: keeps the bound values until SQLite compiles it.
 */
internal class AndroidQuery(
  override val sql: String,
  override val argCount: Int,
) : SupportSQLiteQuery, SqlPreparedStatement {
  // One binder per parameter, applied to the compiled program with SQLite's 1-based index.
  private val binds = MutableList<(SupportSQLiteProgram.() -> Unit)?>(argCount) { null }

  override fun bindTo(statement: SupportSQLiteProgram) {
    binds.forEach { it?.invoke(statement) }
  }

  override fun bindBytes(index: Int, bytes: ByteArray?) {
    binds[index] = { if (bytes == null) bindNull(index + 1) else bindBlob(index + 1, bytes) }
  }

  override fun bindLong(index: Int, long: Long?) {
    binds[index] = { if (long == null) bindNull(index + 1) else bindLong(index + 1, long) }
  }

  override fun bindDouble(index: Int, double: Double?) {
    binds[index] = { if (double == null) bindNull(index + 1) else bindDouble(index + 1, double) }
  }

  override fun bindString(index: Int, string: String?) {
    binds[index] = { if (string == null) bindNull(index + 1) else bindString(index + 1, string) }
  }

  override fun bindBoolean(index: Int, boolean: Boolean?) {
    binds[index] = {
      if (boolean == null) bindNull(index + 1) else bindLong(index + 1, if (boolean) 1L else 0L)
    }
  }

  override fun toString() = sql
}

/**
 * Reads an Android [Cursor] column by column; SQL NULL reads as null.
 */
internal class AndroidCursor(private val cursor: Cursor) : SqlCursor {
  override fun next(): QueryResult.Value<Boolean> = QueryResult.Value(cursor.moveToNext())
  override fun getString(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
  override fun getLong(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index)
  override fun getBytes(index: Int) = if (cursor.isNull(index)) null else cursor.getBlob(index)
  override fun getDouble(index: Int) = if (cursor.isNull(index)) null else cursor.getDouble(index)
  override fun getBoolean(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
}
