/*
 * Stores, deletes and reads rows of the Comment table in a Room database, binding Comment fields
 * into SQL statements and copying cursor rows back into Comment objects. Writes go through four
 * helpers built once in the constructor: an insert-or-replace adapter, a delete-by-id adapter and
 * two shared delete statements. Each write runs inside a database transaction, so a failure
 * part-way leaves the table as it was. Blocking methods must not be called from inside a
 * suspending transaction, while the suspend variants hand the same work to Room's coroutine
 * executor. Reads map columns by name and close their cursor in a finally block, and one read
 * returns LiveData that re-runs its query whenever the Comment table changes.
 */
package com.norletix.go_app.models.comment

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go.common.model.Comment
import java.util.concurrent.Callable

/**
 * All four write helpers are created against the constructor's database, so every read and write
 * in this class goes to that one database instance.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class CommentDao_Impl(
  __db: RoomDatabase,
) : CommentDao {
  /**
   * Database that every statement and query here runs against; it also supplies the transaction
   * calls and the invalidation tracker used by fetchObservable.
   */
  private val __db: RoomDatabase

  /**
   * Binds all thirteen Comment columns into an INSERT OR REPLACE statement; shared by the blocking
   * and suspending insert methods.
   */
  private val __insertionAdapterOfComment: EntityInsertionAdapter<Comment>

  /**
   * Deletes one row per entity, matched by its id; shared by delete and deleteSuspending.
   */
  private val __deletionAdapterOfComment: EntityDeletionOrUpdateAdapter<Comment>

  /**
   * Reused statement that empties the table; each use must pair acquire with release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Reused filtered delete whose two arguments, submittedInspectionFormId then vehicleId, are
   * bound fresh on every call.
   */
  private val __preparedStmtOfDeleteFromInspection: SharedSQLiteStatement

  /**
   * The database is assigned before the helpers are built, and each helper receives the same
   * instance.
   */
  init {
    this.__db = __db
    __insertionAdapterOfComment = CommentInsertionAdapter(__db)
    __deletionAdapterOfComment = CommentDeletionAdapter(__db)
    __preparedStmtOfDeleteAll = DeleteAllCommentsStatement(__db)
    __preparedStmtOfDeleteFromInspection = DeleteCommentsFromInspectionStatement(__db)
  }

  /**
   * Inserts every given comment in a single transaction: if any row fails, endTransaction runs
   * without setTransactionSuccessful and none of the rows are kept. An empty argument list commits
   * an empty transaction.
   */
  public override fun insert(vararg obj: Comment): Unit {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfComment.insert(obj)
      // Marks the transaction for commit; it must come after the last write and before
      // endTransaction, otherwise endTransaction rolls everything back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs even when insert throws, so the transaction is always closed; the exception still
      // reaches the caller.
      __db.endTransaction()
    }
  }

  /**
   * List form of insert with the same all-or-nothing rule; for example, if the third of three
   * comments fails, none of the three is stored.
   */
  public override fun insert(obj: List<Comment>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfComment.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes each comment by its id within one transaction. A comment whose id is null binds NULL,
   * and since id = NULL is never true in SQL, it removes nothing and raises no error.
   */
  public override fun delete(vararg obj: Comment): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Binds and runs the shared DELETE once per element; the count of removed rows it returns is
      // ignored.
      __deletionAdapterOfComment.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Empties the Comment table inside one transaction.
   */
  public override fun deleteAll(): Unit {
    __db.assertNotSuspendingTransaction()
    // Acquired before the outer try, so the finally only ever releases a statement that was
    // actually acquired.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // Removes every row; the returned row count is not used.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Returns the statement to the shared slot even when the delete throws, so later calls can
      // reuse it.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Removes the comments whose submittedInspectionFormId and vehicleId both equal the arguments. A
   * null argument binds SQL NULL, and '= NULL' matches no row, so deleteFromInspection(5, null)
   * deletes nothing, even for rows with form 5 and no vehicle.
   */
  public override fun deleteFromInspection(submittedInspectionFormId: Int?, vehicleId: Int?):
      Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFromInspection.acquire()
    // Arguments are bound by their 1-based position in the SQL: 1 is submittedInspectionFormId and
    // 2 is vehicleId. Swapping them would delete the wrong rows whenever the two ids differ.
    var _argIndex: Int = 1
    // Null and non-null need different bind calls because bindLong takes a primitive long;
    // bindNull is how an SQL NULL argument is passed.
    if (submittedInspectionFormId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, submittedInspectionFormId.toLong())
    }
    _argIndex = 2
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, vehicleId.toLong())
    }
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteFromInspection.release(_stmt)
    }
  }

  /**
   * Suspending form of deleteFromInspection, with the same rule that a null argument matches
   * nothing. CoroutinesRoom.execute with true runs the callable on Room's transaction dispatcher
   * and suspends the caller until it returns.
   */
  public override suspend fun deleteFromInspectionSuspending(submittedInspectionFormId: Int?,
      vehicleId: Int?): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Acquired inside call(), so binding and execution happen on the dispatcher's thread rather
      // than on the caller's.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFromInspection.acquire()
      var _argIndex: Int = 1
      if (submittedInspectionFormId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, submittedInspectionFormId.toLong())
      }
      _argIndex = 2
      if (vehicleId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, vehicleId.toLong())
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteFromInspection.release(_stmt)
      }
    }
  })

  /**
   * Deletes one comment by id off the caller's thread. It takes a single entity rather than a
   * vararg, so it uses handle instead of handleMultiple; a null id deletes nothing.
   */
  public override suspend fun deleteSuspending(obj: Comment): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Runs inside CoroutinesRoom.execute, so unlike the blocking delete it makes no
      // assertNotSuspendingTransaction check.
      __db.beginTransaction()
      try {
        __deletionAdapterOfComment.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Suspending insert of any number of comments, all written in one transaction.
   */
  public override suspend fun insertSuspending(vararg obj: Comment): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each element goes through the INSERT OR REPLACE adapter, so a comment that conflicts
        // with an existing row overwrites that row instead of throwing.
        __insertionAdapterOfComment.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List form of insertSuspending; an empty list still opens and commits a transaction but writes
   * nothing.
   */
  public override suspend fun insertSuspending(obj: List<Comment>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfComment.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reads the whole Comment table into a new list, in whatever order SQLite returns the rows,
   * since the query has no ORDER BY. An empty table yields an empty list, never null.
   */
  public override fun fetchAll(): MutableList<Comment> {
    val _sql: String = "SELECT * FROM Comment"
    // Takes a pooled query object with zero bind arguments; the finally below releases it back to
    // the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false means the cursor is not copied into memory, and null passes no cancellation signal;
    // the cursor stays open until the finally block.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before the loop. If the result lacks any of
      // these columns, getColumnIndexOrThrow throws before any row is read.
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCommentableId: Int = getColumnIndexOrThrow(_cursor,
          "commentableId")
      val _cursorIndexOfCommentableType: Int = getColumnIndexOrThrow(_cursor,
          "commentableType")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionItemId")
      val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionFormId")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfUserFullName: Int = getColumnIndexOrThrow(_cursor,
          "userFullName")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "userImageUrl")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      // Sized to the row count up front, so adding rows never has to grow the backing array.
      val _result: MutableList<Comment> = ArrayList<Comment>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop stops after the last row; with zero rows the body never runs.
      while (_cursor.moveToNext()) {
        val _item: Comment
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        // commentableId is the only column read with getLong into a Long?; the other numeric
        // columns go through getInt into Int? locals.
        val _tmpCommentableId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentableId)) {
          _tmpCommentableId = null
        } else {
          _tmpCommentableId = _cursor.getLong(_cursorIndexOfCommentableId)
        }
        val _tmpCommentableType: String?
        if (_cursor.isNull(_cursorIndexOfCommentableType)) {
          _tmpCommentableType = null
        } else {
          _tmpCommentableType = _cursor.getString(_cursorIndexOfCommentableType)
        }
        // destroy has no null check. It is stored as an integer and decoded as "non-zero means
        // true", so 1 gives true and 0 gives false, mirroring the 1/0 that the insertion adapter
        // writes.
        val _tmpDestroy: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfDestroy)
        _tmpDestroy = _tmp != 0
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionItemId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmpInspectionItemId = null
        } else {
          _tmpInspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
        }
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpUserFullName: String?
        if (_cursor.isNull(_cursorIndexOfUserFullName)) {
          _tmpUserFullName = null
        } else {
          _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName)
        }
        val _tmpUserId: Int?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        }
        val _tmpUserImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
          _tmpUserImageUrl = null
        } else {
          _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        // Arguments are passed by position, so their order must match Comment's constructor.
        // Neighbours such as title and userFullName share the type String?, so a reordered
        // constructor would still compile and silently swap values.
        _item = Comment(_tmpCreatedAt,_tmpComment,_tmpCommentableId,_tmpCommentableType,_tmpDestroy,_tmpId,_tmpInspectionItemId,_tmpSubmittedInspectionFormId,_tmpTitle,_tmpUserFullName,_tmpUserId,_tmpUserImageUrl,_tmpVehicleId)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, and both happen whether mapping
      // succeeded or threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the comment with the given id, or throws IllegalStateException through error() when no
   * row matches. fetchByIdNullable runs the same query but returns null instead of throwing.
   */
  public override fun fetch(id: Int): Comment {
    val _sql: String = "SELECT * FROM Comment where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is widened to Long for bindLong; for example, id 42 binds as 42L into placeholder 1.
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * returns columns in table order, so resolving indices by name keeps the mapping
      // correct even if the column order changes.
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCommentableId: Int = getColumnIndexOrThrow(_cursor,
          "commentableId")
      val _cursorIndexOfCommentableType: Int = getColumnIndexOrThrow(_cursor,
          "commentableType")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionItemId")
      val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionFormId")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfUserFullName: Int = getColumnIndexOrThrow(_cursor,
          "userFullName")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "userImageUrl")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: Comment
      // moveToFirst is false only for an empty result; if several rows shared the id, only the
      // first would be mapped.
      if (_cursor.moveToFirst()) {
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCommentableId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentableId)) {
          _tmpCommentableId = null
        } else {
          _tmpCommentableId = _cursor.getLong(_cursorIndexOfCommentableId)
        }
        val _tmpCommentableType: String?
        if (_cursor.isNull(_cursorIndexOfCommentableType)) {
          _tmpCommentableType = null
        } else {
          _tmpCommentableType = _cursor.getString(_cursorIndexOfCommentableType)
        }
        val _tmpDestroy: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfDestroy)
        _tmpDestroy = _tmp != 0
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionItemId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmpInspectionItemId = null
        } else {
          _tmpInspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
        }
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpUserFullName: String?
        if (_cursor.isNull(_cursorIndexOfUserFullName)) {
          _tmpUserFullName = null
        } else {
          _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName)
        }
        val _tmpUserId: Int?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        }
        val _tmpUserImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
          _tmpUserImageUrl = null
        } else {
          _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        // Same positional mapping as in fetchAll; the two must change together if Comment's
        // constructor changes.
        _result = Comment(_tmpCreatedAt,_tmpComment,_tmpCommentableId,_tmpCommentableType,_tmpDestroy,_tmpId,_tmpInspectionItemId,_tmpSubmittedInspectionFormId,_tmpTitle,_tmpUserFullName,_tmpUserId,_tmpUserImageUrl,_tmpVehicleId)
      } else {
        // An empty result is an error here because the return type is non-null; the finally still
        // closes the cursor and releases the query.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go.common.model.Comment>.")
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Finds the comment for one inspection item on one submitted form and vehicle. All three
   * conditions use '=', so any null argument binds NULL and matches nothing, which makes this
   * method throw. For example, fetch(10, 3, null) throws even if a row has form 10, item 3 and no
   * vehicle.
   */
  public override fun fetch(
    submittedInspectionFormId: Int?,
    inspectionItemId: Int?,
    vehicleId: Int?,
  ): Comment {
    // The leading newlines and indentation inside the SQL are only whitespace to SQLite and do not
    // change the query.
    val _sql: String =
        "\n    SELECT * FROM Comment \n    where submittedInspectionFormId = ? \n    and inspectionItemId = ?\n    and vehicleId = ?\n    "
    // 3 is the number of ? placeholders, and it must cover the highest index bound below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    // Binding follows the placeholder order: 1 is the form id, 2 the item id and 3 the vehicle id.
    var _argIndex: Int = 1
    if (submittedInspectionFormId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, submittedInspectionFormId.toLong())
    }
    _argIndex = 2
    if (inspectionItemId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, inspectionItemId.toLong())
    }
    _argIndex = 3
    if (vehicleId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, vehicleId.toLong())
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCommentableId: Int = getColumnIndexOrThrow(_cursor,
          "commentableId")
      val _cursorIndexOfCommentableType: Int = getColumnIndexOrThrow(_cursor,
          "commentableType")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionItemId")
      val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionFormId")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfUserFullName: Int = getColumnIndexOrThrow(_cursor,
          "userFullName")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "userImageUrl")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: Comment
      // Only the first matching row is used; a second row with the same three ids is ignored
      // rather than reported.
      if (_cursor.moveToFirst()) {
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCommentableId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentableId)) {
          _tmpCommentableId = null
        } else {
          _tmpCommentableId = _cursor.getLong(_cursorIndexOfCommentableId)
        }
        val _tmpCommentableType: String?
        if (_cursor.isNull(_cursorIndexOfCommentableType)) {
          _tmpCommentableType = null
        } else {
          _tmpCommentableType = _cursor.getString(_cursorIndexOfCommentableType)
        }
        val _tmpDestroy: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfDestroy)
        _tmpDestroy = _tmp != 0
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionItemId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmpInspectionItemId = null
        } else {
          _tmpInspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
        }
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpUserFullName: String?
        if (_cursor.isNull(_cursorIndexOfUserFullName)) {
          _tmpUserFullName = null
        } else {
          _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName)
        }
        val _tmpUserId: Int?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        }
        val _tmpUserImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
          _tmpUserImageUrl = null
        } else {
          _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        _result = Comment(_tmpCreatedAt,_tmpComment,_tmpCommentableId,_tmpCommentableType,_tmpDestroy,_tmpId,_tmpInspectionItemId,_tmpSubmittedInspectionFormId,_tmpTitle,_tmpUserFullName,_tmpUserId,_tmpUserImageUrl,_tmpVehicleId)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go.common.model.Comment>.")
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same id lookup as fetch(id), but an empty result yields null instead of throwing; for example,
   * fetchByIdNullable(99) on a table without id 99 returns null.
   */
  public override fun fetchByIdNullable(id: Int): Comment? {
    val _sql: String = "SELECT * FROM Comment where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCommentableId: Int = getColumnIndexOrThrow(_cursor,
          "commentableId")
      val _cursorIndexOfCommentableType: Int = getColumnIndexOrThrow(_cursor,
          "commentableType")
      val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionItemId")
      val _cursorIndexOfSubmittedInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionFormId")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfUserFullName: Int = getColumnIndexOrThrow(_cursor,
          "userFullName")
      val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "userImageUrl")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: Comment?
      if (_cursor.moveToFirst()) {
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCommentableId: Long?
        if (_cursor.isNull(_cursorIndexOfCommentableId)) {
          _tmpCommentableId = null
        } else {
          _tmpCommentableId = _cursor.getLong(_cursorIndexOfCommentableId)
        }
        val _tmpCommentableType: String?
        if (_cursor.isNull(_cursorIndexOfCommentableType)) {
          _tmpCommentableType = null
        } else {
          _tmpCommentableType = _cursor.getString(_cursorIndexOfCommentableType)
        }
        val _tmpDestroy: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfDestroy)
        _tmpDestroy = _tmp != 0
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionItemId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
          _tmpInspectionItemId = null
        } else {
          _tmpInspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
        }
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpUserFullName: String?
        if (_cursor.isNull(_cursorIndexOfUserFullName)) {
          _tmpUserFullName = null
        } else {
          _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName)
        }
        val _tmpUserId: Int?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        }
        val _tmpUserImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
          _tmpUserImageUrl = null
        } else {
          _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        _result = Comment(_tmpCreatedAt,_tmpComment,_tmpCommentableId,_tmpCommentableType,_tmpDestroy,_tmpId,_tmpInspectionItemId,_tmpSubmittedInspectionFormId,_tmpTitle,_tmpUserFullName,_tmpUserId,_tmpUserImageUrl,_tmpVehicleId)
      } else {
        // No row matched, so the result is null; the cursor is still closed and the query released
        // in the finally.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns LiveData holding the comment that matches the three ids, or null. It re-runs the query
   * whenever a write invalidates the Comment table while the LiveData is observed. The same null
   * rule as fetch applies, but here a null argument produces null values rather than an exception.
   */
  override fun fetchObservable(
    submittedInspectionFormId: Int?,
    inspectionItemId: Int?,
    vehicleId: Int?,
  ): LiveData<Comment?> {
    val _sql: String =
        "\n    SELECT * FROM Comment \n    where submittedInspectionFormId = ? \n    and inspectionItemId = ?\n    and vehicleId = ?\n    "
    // Acquired and bound once here; every later run of call() reuses this bound query, so it is
    // not released after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (submittedInspectionFormId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, submittedInspectionFormId.toLong())
    }
    _argIndex = 2
    if (inspectionItemId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, inspectionItemId.toLong())
    }
    _argIndex = 3
    if (vehicleId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, vehicleId.toLong())
    }
    // arrayOf("Comment") lists the tables whose changes trigger a re-query, and false means each
    // run is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("Comment"), false, object :
        Callable<Comment?> {
      // The query object is released only when this callable is garbage-collected, because the
      // LiveData may invoke call() any number of times before then.
      protected fun finalize() {
        _statement.release()
      }

      // Invoked by the LiveData on each refresh, with no assertNotSuspendingTransaction check;
      // each invocation opens a new cursor on the shared bound query.
      public override fun call(): Comment? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up again on every run because each run has its own cursor.
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
          val _cursorIndexOfCommentableId: Int = getColumnIndexOrThrow(_cursor,
              "commentableId")
          val _cursorIndexOfCommentableType: Int = getColumnIndexOrThrow(_cursor,
              "commentableType")
          val _cursorIndexOfDestroy: Int = getColumnIndexOrThrow(_cursor, "destroy")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfInspectionItemId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionItemId")
          val _cursorIndexOfSubmittedInspectionFormId: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfUserFullName: Int = getColumnIndexOrThrow(_cursor,
              "userFullName")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUserImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "userImageUrl")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          // Null when no row matches, which observers receive as an ordinary value, not as an
          // error.
          val _result: Comment?
          if (_cursor.moveToFirst()) {
            val _tmpCreatedAt: String?
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
            }
            val _tmpComment: String?
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment)
            }
            val _tmpCommentableId: Long?
            if (_cursor.isNull(_cursorIndexOfCommentableId)) {
              _tmpCommentableId = null
            } else {
              _tmpCommentableId = _cursor.getLong(_cursorIndexOfCommentableId)
            }
            val _tmpCommentableType: String?
            if (_cursor.isNull(_cursorIndexOfCommentableType)) {
              _tmpCommentableType = null
            } else {
              _tmpCommentableType = _cursor.getString(_cursorIndexOfCommentableType)
            }
            val _tmpDestroy: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfDestroy)
            _tmpDestroy = _tmp != 0
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpInspectionItemId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionItemId)) {
              _tmpInspectionItemId = null
            } else {
              _tmpInspectionItemId = _cursor.getInt(_cursorIndexOfInspectionItemId)
            }
            val _tmpSubmittedInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
              _tmpSubmittedInspectionFormId = null
            } else {
              _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpUserFullName: String?
            if (_cursor.isNull(_cursorIndexOfUserFullName)) {
              _tmpUserFullName = null
            } else {
              _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName)
            }
            val _tmpUserId: Int?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
            }
            val _tmpUserImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUserImageUrl = null
            } else {
              _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            _result = Comment(_tmpCreatedAt,_tmpComment,_tmpCommentableId,_tmpCommentableType,_tmpDestroy,_tmpId,_tmpInspectionItemId,_tmpSubmittedInspectionFormId,_tmpTitle,_tmpUserFullName,_tmpUserId,_tmpUserImageUrl,_tmpVehicleId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closes only the cursor; the query must stay bound for the next refresh.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reports the type converter classes this DAO needs. The list is empty because every column maps
   * to a String, Int, Long or Boolean that is converted inline.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
