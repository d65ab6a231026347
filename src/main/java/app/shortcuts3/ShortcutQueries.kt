/*
 * Reads and writes rows of the shortcutEntity table through a SQLDelight driver and keeps
 * observers of those reads informed. Read methods build one of four inner Query classes, each tied
 * to its own listener list, and map cursor columns by position into ShortcutEntity or a
 * caller-supplied type. Each insert, update and delete runs its SQL and then notifies all four
 * lists, taken from database.shortcutQueries, so listeners of any query on the table are told to
 * fetch again.
 */
package app.shortcuts3

import app.database.impl.DatabaseProviderImpl
import app.shortcut.ShortcutApi
import app.shortcut.ShortcutEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

/**
 * Extending TransacterImpl provides transaction and notifyQueries; inside a transaction,
 * notifications are held until it commits.
 */
internal class ShortcutQueries(
  private val database: DatabaseProviderImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver),
    ShortcutApi {
  // Live queries of each kind, notified when shortcutEntity changes.
  internal val accountTokenUserIdQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * A Query joins its list only while it has listeners, so these lists hold observed queries
   * rather than every query built.
   */
  internal val countQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val accountTokenUserIdUrlQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val byIdQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * COUNT(*) always yields exactly one non-null row, so getLong(0)!! holds; with no matching rows
   * the result is 0, not an empty query.
   */
  public override fun countShortcutsByAccountTokenUserId(accountToken: String, userId: Long):
      Query<Long> = ShortcutsCountQuery(accountToken, userId) { cursor ->
    cursor.getLong(0)!!
  }

  public override fun getShortcutsByAccountTokenUserId(accountToken: String, userId: Long):
      Query<ShortcutEntity> = queryByAccountTokenUserId(accountToken, userId) { id, remoteId, url,
      userId_, accountToken_, sortOrder, hidden ->
    ShortcutEntity(id, remoteId, url, userId_, accountToken_, sortOrder, hidden)
  }

  public override fun getShortcutsByAccountTokenUserIdUrl(
    accountToken: String,
    userId: Long,
    url: String,
  ): Query<ShortcutEntity> = queryByAccountTokenUserIdUrl(accountToken, userId, url) { id,
      remoteId, url_, userId_, accountToken_, sortOrder, hidden ->
    ShortcutEntity(id, remoteId, url_, userId_, accountToken_, sortOrder, hidden)
  }

  public override fun getShortcut(id: Long): Query<ShortcutEntity> = queryById(id) { id_, remoteId,
      url, userId, accountToken, sortOrder, hidden ->
    ShortcutEntity(id_, remoteId, url, userId, accountToken, sortOrder, hidden)
  }

  public override fun updateShortcut(
    url: String,
    userId: Long,
    accountToken: String,
    sortOrder: Long,
    hidden: Boolean,
    remoteId: Long?,
    id: Long,
  ) {
    // Arguments bind to the ? marks by 1-based position, so id, passed last, fills the WHERE
    // clause at index 7. If no row has that id, nothing changes and no error is raised, yet
    // listeners are still notified below.
    driver.execute(
      1567961227,
      """
  |UPDATE shortcutEntity
  |SET
  |  url = ?,
  |  userId = ?,
  |  accountToken = ?,
  |  sortOrder = ?,
  |  hidden = ?,
  |  remoteId = ?
  |WHERE id = ?
  """.trimMargin(),
      7,
    ) {
      bindString(1, url)
      bindLong(2, userId)
      bindString(3, accountToken)
      bindLong(4, sortOrder)
      // hidden is stored as an integer: true becomes 1 and false 0, and readers treat only 1 as
      // true.
      bindLong(5, if (hidden) 1L else 0L)
      // remoteId may be null, which binds SQL NULL.
      bindLong(6, remoteId)
      bindLong(7, id)
    }
    // All four lists are notified, not only byIdQueries, because changing url, userId or
    // accountToken can move a row into or out of any filtered result and change a count.
    notifyQueries(
      1567961227,
      {
        database.shortcutQueries.byIdQueries +
        database.shortcutQueries.accountTokenUserIdUrlQueries +
        database.shortcutQueries.accountTokenUserIdQueries +
        database.shortcutQueries.countQueries
      },
    )
  }

  public override fun deleteShortcut(id: Long) {
    // Deleting an id that is not present affects no rows but still notifies listeners below.
    driver.execute(-1355187347, """DELETE FROM shortcutEntity WHERE id = ?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(
      -1355187347,
      {
        database.shortcutQueries.byIdQueries +
        database.shortcutQueries.accountTokenUserIdUrlQueries +
        database.shortcutQueries.accountTokenUserIdQueries +
        database.shortcutQueries.countQueries
      },
    )
  }

  public override fun insertShortcut(
    remoteId: Long?,
    url: String,
    userId: Long,
    accountToken: String,
    sortOrder: Long,
    hidden: Boolean,
  ) {
    // No id is supplied, so SQLite assigns one; OR REPLACE only replaces an existing row when the
    // new row conflicts with a uniqueness constraint on shortcutEntity.
    driver.execute(
      2020919931,
      """
  |INSERT OR REPLACE
  |INTO shortcutEntity(
  |    remoteId,
  |    url,
  |    userId,
  |    accountToken,
  |    sortOrder,
  |    hidden
  |)
  |VALUES( ?, ?, ?, ?, ?, ?)
  """.trimMargin(),
      6,
    ) {
      bindLong(1, remoteId)
      bindString(2, url)
      bindLong(3, userId)
      bindString(4, accountToken)
      bindLong(5, sortOrder)
      bindLong(6, if (hidden) 1L else 0L)
    }
    notifyQueries(
      2020919931,
      {
        database.shortcutQueries.byIdQueries +
        database.shortcutQueries.accountTokenUserIdUrlQueries +
        database.shortcutQueries.accountTokenUserIdQueries +
        database.shortcutQueries.countQueries
      },
    )
  }

  /**
   * Columns are read by index, so the mapper relies on SELECT * returning id, remoteId, url,
   * userId, accountToken, sortOrder, hidden in that order; reordering the table's columns would
   * feed wrong values. Only remoteId may be null, and each other !! throws on a NULL. A stored
   * hidden of 1 maps to true and any other value to false.
   */
  public fun <T : Any> queryById(id: Long, mapper: (
    id: Long,
    remoteId: Long?,
    url: String,
    userId: Long,
    accountToken: String,
    sortOrder: Long,
    hidden: Boolean,
  ) -> T): Query<T> = ShortcutByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!! == 1L
    )
  }

  /**
   * Uses the same column mapping as queryById; the SQL has no ORDER BY, so rows arrive in no
   * defined order and callers needing sortOrder must sort them.
   */
  public fun <T : Any> queryByAccountTokenUserId(
    accountToken: String,
    userId: Long,
    mapper: (
      id: Long,
      remoteId: Long?,
      url: String,
      userId: Long,
      accountToken: String,
      sortOrder: Long,
      hidden: Boolean,
    ) -> T,
  ): Query<T> = ShortcutsByAccountTokenUserIdQuery(accountToken, userId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!! == 1L
    )
  }

  /**
   * Adds url to the filter; when nothing matches, the query yields an empty result rather than an
   * error.
   */
  public fun <T : Any> queryByAccountTokenUserIdUrl(
    accountToken: String,
    userId: Long,
    url: String,
    mapper: (
      id: Long,
      remoteId: Long?,
      url: String,
      userId: Long,
      accountToken: String,
      sortOrder: Long,
      hidden: Boolean,
    ) -> T,
  ): Query<T> = ShortcutsByAccountTokenUserIdUrlQuery(accountToken, userId, url) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!! == 1L
    )
  }

  /**
   * Passing countQueries registers this query in the list every mutation notifies; as an inner
   * class it uses the outer instance's driver.
   */
  private inner class ShortcutsCountQuery<out T : Any>(
    public val accountToken: String,
    public val userId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(countQueries, mapper) {
    /**
     * With two rows for accountToken "a" and userId 5, this returns one row holding 2.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      1904442782,
      """
  |SELECT COUNT(*)
  |FROM shortcutEntity
  |WHERE accountToken = ? AND userId = ?
  """.trimMargin(),
      2
    ) {
      bindString(1, accountToken)
      bindLong(2, userId)
    }

    public override fun toString(): String = "shortcuts.sq:getShortcutsCountByAccountTokenAndUserId"
  }

  private inner class ShortcutsByAccountTokenUserIdQuery<out T : Any>(
    public val accountToken: String,
    public val userId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(accountTokenUserIdQueries, mapper) {
    /**
     * SELECT * keeps the column order the mapper indexes into.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      -1521220249,
      """
  |SELECT *
  |FROM shortcutEntity
  |WHERE accountToken = ? AND userId = ?
  """.trimMargin(),
      2
    ) {
      bindString(1, accountToken)
      bindLong(2, userId)
    }

    public override fun toString(): String = "shortcuts.sq:getShortcutsByAccountTokenAndUserId"
  }

  private inner class ShortcutsByAccountTokenUserIdUrlQuery<out T : Any>(
    public val accountToken: String,
    public val userId: Long,
    public val url: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(accountTokenUserIdUrlQueries, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(
      -1824130977,
      """
  |SELECT *
  |FROM shortcutEntity
  |WHERE accountToken = ? AND userId = ? AND url = ?
  """.trimMargin(),
      3
    ) {
      bindString(1, accountToken)
      bindLong(2, userId)
      bindString(3, url)
    }

    public override fun toString(): String = "shortcuts.sq:getShortcutsByAccountTokenAndUserIdAndUrl"
  }

  private inner class ShortcutByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(byIdQueries, mapper) {
    /**
     * Returns zero or one row for the given id.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-2092710176,
        """
  |SELECT *
  |FROM shortcutEntity WHERE id = ?
  """.trimMargin(), 1) {
      bindLong(1, id)
    }

    public override fun toString(): String = "shortcuts.sq:getShortcut"
  }
}
