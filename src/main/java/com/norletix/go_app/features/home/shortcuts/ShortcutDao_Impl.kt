/*
 * Stores, changes and reads ShortcutDto rows in a SQLite table through a RoomDatabase. The
 * constructor builds three statement adapters, one each for insert, delete and update, that bind a
 * DTO's id, url and accountToken to positional parameters. create, delete and update each run one
 * adapter inside a database transaction on Room's coroutine executor. The two read methods bind
 * their argument to a pooled query, map the cursor by column name into new ShortcutDto objects,
 * then close the cursor and release the query.
 */
package com.norletix.go_app.features.home.shortcuts

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION")
@StabilityInferred(parameters = 0)
public class ShortcutDao_Impl(
  __db: RoomDatabase,
) : ShortcutDao {
  /**
   * Shared by all three adapters and both queries; every statement here runs against this
   * database.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfShortcutDto: EntityInsertionAdapter<ShortcutDto>

  private val __deletionAdapterOfShortcutDto: EntityDeletionOrUpdateAdapter<ShortcutDto>

  private val __updateAdapterOfShortcutDto: EntityDeletionOrUpdateAdapter<ShortcutDto>
  init {
    this.__db = __db
    this.__insertionAdapterOfShortcutDto = object : EntityInsertionAdapter<ShortcutDto>(__db) {
      // OR REPLACE makes create also overwrite: a DTO whose id matches an existing row replaces
      // that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ShortcutDto` (`id`,`url`,`accountToken`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShortcutDto) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        // url and accountToken are non-null Strings, so they are bound without a null check.
        statement.bindString(2, entity.url)
        statement.bindString(3, entity.accountToken)
      }
    }
    this.__deletionAdapterOfShortcutDto = object : EntityDeletionOrUpdateAdapter<ShortcutDto>(__db)
        {
      // Matches by id only; with a null id the condition id = NULL is never true in SQL, so no row
      // is deleted.
      protected override fun createQuery(): String =
          "DELETE FROM `ShortcutDto` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShortcutDto) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
      }
    }
    this.__updateAdapterOfShortcutDto = object : EntityDeletionOrUpdateAdapter<ShortcutDto>(__db)
        {
      // The id is both set and matched (parameters 1 and 4), so the key stays the same and only
      // url and accountToken change; OR ABORT makes a constraint conflict throw, which rolls back
      // the enclosing transaction.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `ShortcutDto` SET `id` = ?,`url` = ?,`accountToken` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ShortcutDto) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        statement.bindString(2, entity.url)
        statement.bindString(3, entity.accountToken)
        if (entity.id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.id!!.toLong())
        }
      }
    }
  }

  /**
   * Passing true runs the callable as a write on Room's transaction executor. The insert result is
   * discarded, so shortcut.id is not filled with the key SQLite assigned; read the row back to
   * learn it.
   */
  public override suspend fun create(shortcut: ShortcutDto): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the change back, while the exception reaches the caller.
      try {
        __insertionAdapterOfShortcutDto.insert(shortcut)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(shortcut: ShortcutDto): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of deleted rows, which is dropped here, so deleting a missing
        // row completes silently.
        __deletionAdapterOfShortcutDto.handle(shortcut)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(shortcut: ShortcutDto): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // An id with no matching row updates nothing and raises no error.
        __updateAdapterOfShortcutDto.handle(shortcut)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun read(id: Int): ShortcutDto? {
    val _sql: String = "SELECT * FROM ShortcutDto where id = ?"
    // Takes a pooled query with one argument slot; it must be released after use, which the
    // finally block below does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindLong(1, id.toLong())
    // Cancelling the calling coroutine fires this signal and stops a running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means a plain read, run outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ShortcutDto?> {
      public override fun call(): ShortcutDto? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name because the query selects *; a missing column throws instead
          // of reading the wrong one.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfAccountToken: Int = getColumnIndexOrThrow(_cursor,
              "accountToken")
          val _result: ShortcutDto?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpUrl: String
            // url and accountToken are read as non-null strings, matching the DTO's non-null
            // fields.
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpAccountToken: String
            _tmpAccountToken = _cursor.getString(_cursorIndexOfAccountToken)
            _result = ShortcutDto(_tmpId,_tmpUrl,_tmpAccountToken)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs on success and on exception, so the cursor is closed and the query goes back to
          // the pool either way.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun readWithAccountToken(accountToken: String): List<ShortcutDto> {
    // Any number of rows can share one accountToken, and with no ORDER BY the list order follows
    // the database.
    val _sql: String = "SELECT * FROM ShortcutDto where accountToken = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    _statement.bindString(1, accountToken)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<ShortcutDto>> {
      public override fun call(): List<ShortcutDto> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfAccountToken: Int = getColumnIndexOrThrow(_cursor,
              "accountToken")
          // Sized to the row count to avoid regrowth; with no matches the result is an empty list,
          // not null.
          val _result: MutableList<ShortcutDto> = ArrayList<ShortcutDto>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ShortcutDto
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpUrl: String
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            val _tmpAccountToken: String
            _tmpAccountToken = _cursor.getString(_cursorIndexOfAccountToken)
            _item = ShortcutDto(_tmpId,_tmpUrl,_tmpAccountToken)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed since every column is an Int or a String.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
