package app.cash.sqldelight.driver.android

import sqlite.SqliteStatement

/**
 * Holds one compiled statement; the cache or execute closes it.
 */
internal class a_2(val statement: SqliteStatement) : f_2
