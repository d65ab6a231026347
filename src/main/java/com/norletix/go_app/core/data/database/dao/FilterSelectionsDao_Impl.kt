/*
 * Implements FilterSelectionsDao on a RoomDatabase with explicitly bound SQL statements. The
 * constructor builds one insertion adapter and two reusable delete statements tied to the
 * database. Each suspend method hands a Callable to CoroutinesRoom.execute, which runs it off the
 * caller's thread. Writes run inside a begin, mark-successful, end transaction so that a failure
 * rolls back. The read binds its four arguments before the callable, maps each cursor row into a
 * FilterSelectionsEntity, then closes the cursor and releases the query.
 */
package com.norletix.go_app.core.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.norletix.go_app.core.data.database.entity.FilterSelectionsEntity

import java.util.concurrent.Callable

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"))
public class FilterSelectionsDao_Impl(
  __db: RoomDatabase,
) : FilterSelectionsDao {
  /**
   * Database that every statement and transaction in this class is bound to.
   */
  private val __db: RoomDatabase

  /**
   * Builds the INSERT statement once and binds each entity into it; only insertFilterSelections
   * uses it.
   */
  private val __insertionAdapterOfFilterSelectionsEntity: EntityInsertionAdapter<FilterSelectionsEntity>

  /**
   * Shared compiled delete statement; acquire and release must be paired so later calls can reuse
   * the single statement.
   */
  private val __preparedStmtOfDeleteFilterSelections: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFilterSelectionsEntity = object :
        EntityInsertionAdapter<FilterSelectionsEntity>(__db) {
      // OR ABORT makes a constraint clash, such as a repeated non-null id, throw and abort the
      // statement instead of replacing the existing row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `FilterSelectionsEntity` (`id`,`userId`,`accountId`,`screen`,`filterKey`,`selectionKey`,`title`,`iconRemoteUrl`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are bound by 1-based position in the column order of the INSERT; a null id or
      // iconRemoteUrl binds SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FilterSelectionsEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        // Int fields are widened to Long because SQLite statements bind integers only as 64-bit
        // values.
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.accountId.toLong())
        statement.bindString(4, entity.screen)
        statement.bindString(5, entity.filterKey)
        statement.bindString(6, entity.selectionKey)
        statement.bindString(7, entity.title)
        val _tmpIconRemoteUrl: String? = entity.iconRemoteUrl
        if (_tmpIconRemoteUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIconRemoteUrl)
        }
      }
    }
    // Uses the same four filters as the SELECT, so it removes exactly the rows getFilterSelections
    // would return.
    this.__preparedStmtOfDeleteFilterSelections = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM FilterSelectionsEntity WHERE userId = ? AND accountId = ? AND screen = ? AND filterKey = ?"
        return _query
      }
    }
    // Has three placeholders, which deleteAll binds in the order userId, accountId, screen.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM FilterSelectionsEntity WHERE userId = ? AND accountId = ? AND screen = ?"
        return _query
      }
    }
  }

  public override suspend fun insertFilterSelections(filterSelection: Array<FilterSelectionsEntity>)
      {
    // Passing true asks Room to run the callable in a transaction context, on its transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Inserts the whole array in one transaction. If any row aborts, endTransaction runs
          // without the success flag and none of the rows are kept. An empty array inserts
          // nothing.
          __insertionAdapterOfFilterSelectionsEntity.insert(filterSelection)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun getFilterSelections(
    userId: Int,
    accountId: Int,
    screen: String,
    filterKey: String,
  ): List<FilterSelectionsEntity> {
    val _sql: String = "SELECT * FROM FilterSelectionsEntity WHERE userId = ? AND accountId = ? AND screen = ? AND filterKey = ?"
    val _argCount: Int = 4
    // Takes a query object from a shared pool, sized for four arguments; it must be released after
    // the cursor is read.
    val _statement: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId.toLong())
    _argIndex = 2
    _statement.bindLong(_argIndex, accountId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, screen)
    _argIndex = 4
    _statement.bindString(_argIndex, filterKey)
    // Lets a cancelled coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FilterSelectionsEntity>> {
      public override fun call(): List<FilterSelectionsEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfScreen: Int = getColumnIndexOrThrow(_cursor, "screen")
          val _cursorIndexOfFilterKey: Int = getColumnIndexOrThrow(_cursor, "filterKey")
          val _cursorIndexOfSelectionKey: Int = getColumnIndexOrThrow(_cursor, "selectionKey")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfIconRemoteUrl: Int = getColumnIndexOrThrow(_cursor, "iconRemoteUrl")
          // Presized to the row count; when no rows match, the loop never runs and an empty list
          // is returned.
          val _result: MutableList<FilterSelectionsEntity> = ArrayList<FilterSelectionsEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FilterSelectionsEntity
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpUserId: Int
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
            val _tmpAccountId: Int
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId)
            val _tmpScreen: String
            _tmpScreen = _cursor.getString(_cursorIndexOfScreen)
            val _tmpFilterKey: String
            _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey)
            val _tmpSelectionKey: String
            _tmpSelectionKey = _cursor.getString(_cursorIndexOfSelectionKey)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpIconRemoteUrl: String?
            if (_cursor.isNull(_cursorIndexOfIconRemoteUrl)) {
              _tmpIconRemoteUrl = null
            } else {
              _tmpIconRemoteUrl = _cursor.getString(_cursorIndexOfIconRemoteUrl)
            }
            // Arguments are positional and must follow the parameter order of the entity
            // constructor.
            _item =
                FilterSelectionsEntity(_tmpId,_tmpUserId,_tmpAccountId,_tmpScreen,_tmpFilterKey,_tmpSelectionKey,_tmpTitle,_tmpIconRemoteUrl)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on success and on error alike, so the cursor is closed and the pooled query
          // returned even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun deleteFilterSelections(
    userId: Int,
    accountId: Int,
    screen: String,
    filterKey: String,
  ) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Arguments are bound before the transaction opens, and the outer finally returns the
        // statement to its owner even if the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFilterSelections.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, accountId.toLong())
        _argIndex = 3
        _stmt.bindString(_argIndex, screen)
        _argIndex = 4
        _stmt.bindString(_argIndex, filterKey)
        try {
          __db.beginTransaction()
          // Commits only when executeUpdateDelete returns normally; otherwise endTransaction rolls
          // the delete back.
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteFilterSelections.release(_stmt)
        }
      }
    })
  }

  public override suspend fun deleteAll(
    userId: Int,
    accountId: Int,
    screen: String,
  ) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Follows the same acquire, bind, transaction and release sequence as
        // deleteFilterSelections, with three arguments.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, accountId.toLong())
        _argIndex = 3
        _stmt.bindString(_argIndex, screen)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }

  public companion object {
    /**
     * Needs no type converters because every entity field maps directly to a SQLite integer or
     * text column.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
