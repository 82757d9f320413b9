// Stand-in for Room's Migration (R8-renamed migration.SchemaMigration); Room is not served.
package migration

abstract class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int)
