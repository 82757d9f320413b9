package app.cash.sqldelight.driver.android

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * An implementation of [SqlDriver] on top of SQLite.
 *
 * Exactly one of [openHelper] and `database` has to be given.
 *
 * @param database the pre-instantiated [SupportSQLiteDatabase].
 * @param cacheSize the number of statements to cache.
 */
class AndroidSqliteDriver(
  private val openHelper: SupportSQLiteOpenHelper?,
  database: SupportSQLiteDatabase?,
  cacheSize: Int,
) : SqlDriver {

  init {
    // Exactly one source is allowed: a connection opened on first use, or an already open
    // database.
    require((openHelper != null) xor (database != null))
  }

  private val transactions = ThreadLocal<Transacter.Transaction>()
  private val database by lazy {
    // With a connection, the database is only opened when first needed, not at construction.
    openHelper?.writableDatabase ?: database!!
  }
  private val statements = StatementCache(cacheSize)
  private val queryListeners = linkedMapOf<String, MutableSet<Query.Listener>>()

  /**
   * Opens the named database file through the framework's SQLite; [schema] creates it on first use.
   */
  constructor(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String?,
  ) : this(
    FrameworkSQLiteOpenHelperFactory().create(
      SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(SchemaCallback(schema)).build(),
    ),
    null,
    20,
  )

  /**
   * Wraps an already open database with a one-statement cache; close() then closes that database.
   */
  constructor(
    database: SupportSQLiteDatabase,
  ) : this(
    null,
    database,
    1,
  )

  override fun close() {
    // evictAll reports every entry as evicted, so each cached statement is closed before the
    // database.
    statements.evictAll()
    if (openHelper != null) {
      openHelper.close()
    } else {
      database.close()
    }
  }

  override fun execute(
    identifier: Int?,
    sql: String,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?,
  ): QueryResult<Long> {
    val createStatement: () -> SqlPreparedStatement = { AndroidStatement(database.compileStatement(sql)) }
    val mapResult: (SqlPreparedStatement) -> Long = { (it as AndroidStatement).statement.executeUpdateDelete().toLong() }
    // A statement cached under the identifier is reused and put back into the cache afterwards.
    val statement = (if (identifier != null) statements.remove(identifier) else null) ?: createStatement()
    // The finally block caches or closes the statement even when binding or execution throws.
    val result = try {
      binders?.invoke(statement)
      mapResult(statement)
    } finally {
      if (identifier != null) {
        // If another statement was cached under this identifier meanwhile, put returns it and it
        // is closed.
        statements.put(identifier, statement)?.let { (it as AndroidStatement).statement.close() }
      } else {
        (statement as AndroidStatement).statement.close()
      }
    }
    return QueryResult.Value(result)
  }

  /**
   * Queries are not cached: each call binds a fresh [AndroidQuery] and closes its cursor after
   * [mapper] has read it.
   */
  override fun <R> executeQuery(
    identifier: Int?,
    sql: String,
    mapper: (SqlCursor) -> QueryResult<R>,
    parameters: Int,
    binders: (SqlPreparedStatement.() -> Unit)?,
  ): QueryResult<R> {
    val query = AndroidQuery(sql, parameters)
    binders?.invoke(query)
    return database.query(query).use { mapper(AndroidCursor(it)) }
  }

  override fun newTransaction(): QueryResult<Transacter.Transaction> {
    val enclosing = transactions.get()
    val transaction = Transaction(enclosing)
    transactions.set(transaction)
    // Only the outermost transaction opens one in SQLite; nested ones end with their enclosing one.
    if (enclosing == null) {
      database.beginTransactionNonExclusive()
    }
    return QueryResult.Value(transaction)
  }

  override fun currentTransaction(): Transacter.Transaction? = transactions.get()

  override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
    synchronized(queryListeners) {
      queryKeys.forEach { queryListeners.getOrPut(it) { linkedSetOf() }.add(listener) }
    }
  }

  override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
    synchronized(queryListeners) {
      queryKeys.forEach { queryListeners[it]?.remove(listener) }
    }
  }

  override fun notifyListeners(vararg queryKeys: String) {
    // A listener registered under several keys is collected once, in first-seen order.
    val listeners = linkedSetOf<Query.Listener>()
    // Listeners are copied under the lock so the map is not held while notifying.
    synchronized(queryListeners) {
      queryKeys.forEach { queryListeners[it]?.let(listeners::addAll) }
    }
    listeners.forEach(Query.Listener::queryResultsChanged)
  }

  private inner class Transaction(
    override val enclosingTransaction: Transacter.Transaction?,
  ) : Transacter.Transaction() {
    override fun endTransaction(successful: Boolean): QueryResult<Unit> {
      if (enclosingTransaction == null) {
        if (successful) {
          database.setTransactionSuccessful()
        }
        database.endTransaction()
      }
      transactions.set(enclosingTransaction)
      return QueryResult.Unit
    }
  }
}
