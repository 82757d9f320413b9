package app.cash.sqldelight.driver.android

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlSchema

/**
 * A [SupportSQLiteOpenHelper.Callback] that will call create on [schema] upon creation and
 * migrate for upgrading.
 *
 * @property [callbacks] Extra callbacks handed to [migrate][SqlSchema.migrate] when upgrading.
 */
class SchemaCallback(
  private val schema: SqlSchema<QueryResult.Value<Unit>>,
  vararg private val callbacks: AfterVersion,
) : SupportSQLiteOpenHelper.Callback(
  schema.version.also {
    /**
     * The base callback takes an Int, so a Long version above Int.MAX_VALUE fails here instead of
     * being truncated by toInt().
     */
    check(it <= Int.MAX_VALUE) { "Schema version is larger than Int.MAX_VALUE: $it." }
  }.toInt(),
) {

  override fun onCreate(db: SupportSQLiteDatabase) {
    // A new driver wraps the helper's database for this call only.
    schema.create(AndroidSqliteDriver(db))
  }

  override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
    schema.migrate(AndroidSqliteDriver(db), oldVersion.toLong(), newVersion.toLong(), *callbacks)
  }
}
