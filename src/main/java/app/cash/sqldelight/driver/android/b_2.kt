package app.cash.sqldelight.driver.android

import app.value.SqlSchema
import app.value.SqlSchemaMigration
import openhelper.OpenHelperCallback

/**
 * An [OpenHelperCallback] that will call create on [schema] upon creation and
 * migrate for upgrading.
 *
 * @property [callbacks] Extra callbacks handed to [migrate][SqlSchema.migrate] when upgrading.
 */
class b_2(
  private val schema: SqlSchema,
  vararg private val callbacks: SqlSchemaMigration,
) : OpenHelperCallback(
  schema.version.also {
    /**
     * The base callback takes an Int, so a Long version above Int.MAX_VALUE fails here instead of
     * being truncated by toInt().
     */
    check(it <= Int.MAX_VALUE) { "Schema version is larger than Int.MAX_VALUE: $it." }
  }.toInt(),
) {

  override fun onCreate(db: androidx.sqlite.db.framework.b_2) {
    // A new driver wraps the helper's database for this call only.
    schema.create(AndroidSqliteDriver(db))
  }

  override fun onUpgrade(db: androidx.sqlite.db.framework.b_2, oldVersion: Int, newVersion: Int) {
    schema.migrate(AndroidSqliteDriver(db), oldVersion, newVersion, *callbacks)
  }
}
