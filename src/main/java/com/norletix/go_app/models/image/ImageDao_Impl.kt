/*
 * Maps Image objects to and from rows of the Image table through Room. The constructor builds
 * three reusable statements on the one RoomDatabase: an INSERT OR REPLACE adapter, a delete-by-id
 * adapter and a shared DELETE of all rows. The write methods wrap these statements in a begin,
 * mark-successful, end transaction, either on the calling thread or, for the suspending variants,
 * through CoroutinesRoom.execute. Reads bind an id, run SELECT * and turn each cursor row into an
 * Image, mapping 0/1 integers back to booleans and SQL NULL back to Kotlin null. Each blocking
 * method checks first that it is not running inside a suspending Room transaction.
 */
package com.norletix.go_app.models.image

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go.common.model.Image
import java.util.concurrent.Callable

/**
 * Implements ImageDao against the single RoomDatabase passed in at construction; every adapter and
 * statement below is bound to that same database, so its writes take part in whatever transaction
 * the calling method opened on it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
class ImageDao_Impl(
  __db: RoomDatabase,
) : ImageDao {
  /**
   * Database that every query and transaction in this class runs on; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole Image rows and is reused by every insert overload, so the SQL text is compiled
   * once and the statement is shared.
   */
  private val __insertionAdapterOfImage: EntityInsertionAdapter<Image>

  /**
   * Matches rows by primary key only, so the other fields of the passed Image play no part in
   * which row is removed.
   */
  private val __deletionAdapterOfImage: EntityDeletionOrUpdateAdapter<Image>

  /**
   * Shared statement that empties the table; each acquire must be paired with a release, as
   * deleteAll does.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    __insertionAdapterOfImage = object : EntityInsertionAdapter<Image>(__db) {
      // The column order here fixes the 1-based placeholder indices used in bind below, so adding
      // or moving a column means changing both places together. OR REPLACE makes an insert that
      // clashes on a unique or primary key overwrite the stored row instead of failing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `Image` (`createdAt`,`destroy`,`isDefault`,`fileName`,`fileMimeType`,`fileSize`,`fileUrl`,`imageableId`,`imageableType`,`id`,`uriString`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field is bound as SQL NULL when it is null, because bindString and bindLong
      // accept only non-null values.
      override fun bind(statement: SupportSQLiteStatement, entity: Image) {
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpCreatedAt)
        }
        // destroy is non-null and stored as an integer: true binds 1 and false binds 0.
        val _tmp: Int = if (entity.destroy) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpIsDefault: Boolean? = entity.isDefault
        // isDefault keeps three states: true binds 1, false binds 0 and null binds NULL, so an
        // unset flag stays distinct from false after a round trip.
        val _tmp_1: Int? = _tmpIsDefault?.let {
          if (it) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1.toLong())
        }
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpFileName)
        }
        val _tmpFileMimeType: String? = entity.fileMimeType
        if (_tmpFileMimeType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpFileMimeType)
        }
        // fileSize widens from Int to Long for binding; the value itself is unchanged.
        val _tmpFileSize: Int? = entity.fileSize
        if (_tmpFileSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpFileSize.toLong())
        }
        val _tmpFileUrl: String? = entity.fileUrl
        if (_tmpFileUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpFileUrl)
        }
        val _tmpImageableId: Long? = entity.imageableId
        if (_tmpImageableId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpImageableId)
        }
        val _tmpImageableType: String? = entity.imageableType
        if (_tmpImageableType == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpImageableType)
        }
        // id is the tenth column in the INSERT list, so it takes placeholder 10.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpId.toLong())
        }
        val _tmpUriString: String? = entity.uriString
        if (_tmpUriString == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpUriString)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpUpdatedAt)
        }
      }
    }
    __deletionAdapterOfImage = object : EntityDeletionOrUpdateAdapter<Image>(__db) {
      // Matches rows by id alone. An Image with a null id binds NULL, and id = NULL is never true
      // in SQL, so such a call deletes nothing.
      override fun createQuery(): String = "DELETE FROM `Image` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Image) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // The query has no placeholders, so an acquired statement can run without any bind step.
    __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Image"
        return _query
      }
    }
  }

  /**
   * Inserts all given images in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch. An empty vararg opens and commits an
   * empty transaction.
   */
  override fun insert(vararg obj: Image) {
    // Throws when called from within a suspending Room transaction, which blocking calls must not
    // share.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfImage.insert(obj)
      // Marks the batch to commit; this step is skipped when insert throws, which leaves
      // endTransaction to roll back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on success and on failure alike; without a prior setTransactionSuccessful it rolls
      // the transaction back.
      __db.endTransaction()
    }
  }

  /**
   * Suspending variant. CoroutinesRoom.execute with inTransaction set to true runs the Callable on
   * Room's transaction executor rather than on the caller's thread, so the
   * assertNotSuspendingTransaction check is left out here.
   */
  override suspend fun insertSuspending(vararg obj: Image): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfImage.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same as the suspending vararg form but takes a List; an empty list commits an empty
   * transaction.
   */
  override suspend fun insertSuspending(obj: List<Image>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfImage.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes each image by id within one transaction. handleMultiple runs the delete once per
   * element, and an id that matches no row is passed over without error.
   */
  override fun delete(vararg obj: Image) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfImage.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes a single image by id on Room's transaction executor; handle returns the number of
   * affected rows, which this method discards.
   */
  override suspend fun deleteSuspending(obj: Image): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfImage.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking List overload of insert, with the same all-or-nothing transaction as the vararg form.
   */
  override fun insert(obj: List<Image>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfImage.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every row of the Image table in one transaction.
   */
  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back even when beginTransaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // Returns the number of rows deleted, which deleteAll does not pass on.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Hands the statement back so later deleteAll calls can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Returns the row whose id matches. When no row matches it throws IllegalStateException instead
   * of returning null, so callers that may find nothing should use fetchByIdNullable.
   */
  override fun fetch(id: Int): Image {
    val _sql: String = "SELECT * FROM Image where id = ?"
    // Pooled query object with one argument slot; it must be released in finally, as done below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up by name rather than by position, so SELECT * works whatever the
      // column order in the table. A missing column throws here, before any row is read.
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
      val _cursorIndexOfFileMimeType: Int = getColumnIndexOrThrow(_cursor, "fileMimeType")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "fileSize")
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfImageableId: Int = getColumnIndexOrThrow(_cursor, "imageableId")
      val _cursorIndexOfImageableType: Int = getColumnIndexOrThrow(_cursor, "imageableType")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUriString: Int = getColumnIndexOrThrow(_cursor, "uriString")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _result: Image
      // Only the first row is read; if several rows shared the id, the others would be ignored.
      if (_cursor.moveToFirst()) {
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpDestroy: Boolean
        // Any non-zero integer reads as true, so a stored 2 also yields destroy = true.
        _tmpDestroy = _cursor.getInt(_cursorIndexOfDestroy) != 0
        val _tmpIsDefault: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        }
        // Reverses the bind mapping: NULL stays null, 0 becomes false and any other integer
        // becomes true.
        _tmpIsDefault = _tmp?.let { it != 0 }
        val _tmpFileName: String?
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
        }
        val _tmpFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfFileMimeType)) {
          _tmpFileMimeType = null
        } else {
          _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType)
        }
        val _tmpFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null
        } else {
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize)
        }
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        val _tmpImageableId: Long?
        if (_cursor.isNull(_cursorIndexOfImageableId)) {
          _tmpImageableId = null
        } else {
          // imageableId is the only column read with getLong, matching its Long? field; the other
          // numeric columns are read as Int.
          _tmpImageableId = _cursor.getLong(_cursorIndexOfImageableId)
        }
        val _tmpImageableType: String?
        if (_cursor.isNull(_cursorIndexOfImageableType)) {
          _tmpImageableType = null
        } else {
          _tmpImageableType = _cursor.getString(_cursorIndexOfImageableType)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpUriString: String?
        if (_cursor.isNull(_cursorIndexOfUriString)) {
          _tmpUriString = null
        } else {
          _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        // Arguments are positional and must follow the order of Image's constructor; if two String
        // parameters there were swapped, their values would be swapped here without any error.
        _result = Image(_tmpCreatedAt,_tmpDestroy,_tmpIsDefault,_tmpFileName,_tmpFileMimeType,_tmpFileSize,_tmpFileUrl,_tmpImageableId,_tmpImageableType,_tmpId,_tmpUriString,_tmpUpdatedAt)
      } else {
        // Reached when the result is empty but the return type is non-null.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go.common.model.Image>.")
      }
      return _result
    } finally {
      // The cursor is closed and the query object returned to its pool on every path, including
      // the throw above.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Loads every row. The query has no ORDER BY, so the order of the list is not fixed.
   */
  override fun fetchAll(): List<Image> {
    val _sql: String = "SELECT * FROM Image"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
      val _cursorIndexOfFileMimeType: Int = getColumnIndexOrThrow(_cursor, "fileMimeType")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "fileSize")
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfImageableId: Int = getColumnIndexOrThrow(_cursor, "imageableId")
      val _cursorIndexOfImageableType: Int = getColumnIndexOrThrow(_cursor, "imageableType")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUriString: Int = getColumnIndexOrThrow(_cursor, "uriString")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      // The list is sized up front to the row count; an empty table yields an empty list, never
      // null.
      val _result: MutableList<Image> = ArrayList<Image>(_cursor.count)
      // The cursor starts before the first row, so moveToNext visits each row once, the first one
      // included.
      while (_cursor.moveToNext()) {
        val _item: Image
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpDestroy: Boolean
        _tmpDestroy = _cursor.getInt(_cursorIndexOfDestroy) != 0
        val _tmpIsDefault: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        }
        _tmpIsDefault = _tmp?.let { it != 0 }
        val _tmpFileName: String?
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
        }
        val _tmpFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfFileMimeType)) {
          _tmpFileMimeType = null
        } else {
          _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType)
        }
        val _tmpFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null
        } else {
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize)
        }
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        val _tmpImageableId: Long?
        if (_cursor.isNull(_cursorIndexOfImageableId)) {
          _tmpImageableId = null
        } else {
          _tmpImageableId = _cursor.getLong(_cursorIndexOfImageableId)
        }
        val _tmpImageableType: String?
        if (_cursor.isNull(_cursorIndexOfImageableType)) {
          _tmpImageableType = null
        } else {
          _tmpImageableType = _cursor.getString(_cursorIndexOfImageableType)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpUriString: String?
        if (_cursor.isNull(_cursorIndexOfUriString)) {
          _tmpUriString = null
        } else {
          _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        // Uses the same positional mapping as fetch, building a new Image for each row.
        _item = Image(_tmpCreatedAt,_tmpDestroy,_tmpIsDefault,_tmpFileName,_tmpFileMimeType,_tmpFileSize,_tmpFileUrl,_tmpImageableId,_tmpImageableType,_tmpId,_tmpUriString,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same query and row mapping as fetch, but an absent id yields null instead of an
   * exception.
   */
  override fun fetchByIdNullable(id: Int): Image? {
    val _sql: String = "SELECT * FROM Image where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
      val _cursorIndexOfFileMimeType: Int = getColumnIndexOrThrow(_cursor, "fileMimeType")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "fileSize")
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfImageableId: Int = getColumnIndexOrThrow(_cursor, "imageableId")
      val _cursorIndexOfImageableType: Int = getColumnIndexOrThrow(_cursor, "imageableType")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfUriString: Int = getColumnIndexOrThrow(_cursor, "uriString")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _result: Image?
      if (_cursor.moveToFirst()) {
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpDestroy: Boolean
        _tmpDestroy = _cursor.getInt(_cursorIndexOfDestroy) != 0
        val _tmpIsDefault: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        }
        _tmpIsDefault = _tmp?.let { it != 0 }
        val _tmpFileName: String?
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
        }
        val _tmpFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfFileMimeType)) {
          _tmpFileMimeType = null
        } else {
          _tmpFileMimeType = _cursor.getString(_cursorIndexOfFileMimeType)
        }
        val _tmpFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null
        } else {
          _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize)
        }
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        val _tmpImageableId: Long?
        if (_cursor.isNull(_cursorIndexOfImageableId)) {
          _tmpImageableId = null
        } else {
          _tmpImageableId = _cursor.getLong(_cursorIndexOfImageableId)
        }
        val _tmpImageableType: String?
        if (_cursor.isNull(_cursorIndexOfImageableType)) {
          _tmpImageableType = null
        } else {
          _tmpImageableType = _cursor.getString(_cursorIndexOfImageableType)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpUriString: String?
        if (_cursor.isNull(_cursorIndexOfUriString)) {
          _tmpUriString = null
        } else {
          _tmpUriString = _cursor.getString(_cursorIndexOfUriString)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        _result = Image(_tmpCreatedAt,_tmpDestroy,_tmpIsDefault,_tmpFileName,_tmpFileMimeType,_tmpFileSize,_tmpFileUrl,_tmpImageableId,_tmpImageableType,_tmpId,_tmpUriString,_tmpUpdatedAt)
      } else {
        // No row matched the id.
        _result = null
      }
      return _result
    } finally {
      // The cursor and the pooled query are released whether or not a row was found.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Room asks this for the type converters the DAO needs; every column maps to a plain String,
   * Int, Long or Boolean, so the list is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
