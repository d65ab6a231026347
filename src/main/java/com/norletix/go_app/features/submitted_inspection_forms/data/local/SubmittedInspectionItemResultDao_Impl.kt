/*
 * Stores SubmittedInspectionItemResult entities in one SQLite table through Room and reads them
 * back. The init block builds three reusable statements: an insert-or-replace adapter that binds
 * all twelve columns, a delete adapter keyed on id, and a shared delete of the whole table. The
 * insert and delete methods run these statements inside a database transaction, in blocking or
 * suspending form. Reads run a SELECT, find each column by name and copy it into a fresh entity.
 * The value column passes through one converter instance in both directions: inserts store its
 * string form and reads rebuild the value from that string.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultValueConverter
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import java.util.concurrent.Callable

/**
 * Implements the DAO contract against the database passed in. Every private field is a val set
 * once in init and shared by every call on this instance, so the statements are compiled once and
 * reused.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SubmittedInspectionItemResultDao_Impl(
  __db: RoomDatabase,
) : SubmittedInspectionItemResultDao {
  /**
   * The database handle. Every method uses it to open and close transactions, and the read methods
   * use it to run queries.
   */
  private val __db: RoomDatabase

  /**
   * One converter is used for both directions: fromTireReadingInspectionResult when binding
   * inserts and toTireReadingInspectionResult when mapping rows. The two must stay inverse to each
   * other, or a stored value will not read back as the same object.
   */
  private val __submittedInspectionItemResultValueConverter: SubmittedInspectionItemResultValueConverter =
      SubmittedInspectionItemResultValueConverter()

  /**
   * Holds the INSERT OR REPLACE statement from createQuery and runs it once per entity, calling
   * bind each time to fill the twelve placeholders.
   */
  private val __insertionAdapterOfSubmittedInspectionItemResult:
      EntityInsertionAdapter<SubmittedInspectionItemResult>

  /**
   * Holds the delete-by-id statement and binds only the entity's id, so the other fields of the
   * entity passed in play no part in which row is removed.
   */
  private val __deletionAdapterOfSubmittedInspectionItemResult:
      EntityDeletionOrUpdateAdapter<SubmittedInspectionItemResult>

  /**
   * Shared statement for deleteAll. Each acquire must be paired with a release so the compiled
   * statement can be handed out again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Both adapters and the shared statement receive the constructor's database parameter directly,
   * so building them does not depend on __db having been assigned first.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSubmittedInspectionItemResult = object :
        EntityInsertionAdapter<SubmittedInspectionItemResult>(__db) {
      // The twelve columns are listed in alphabetical order, and bind must fill placeholder n with
      // the nth column. For example, label is fourth, so it is bound at index 4. Under OR REPLACE,
      // a row that breaks a uniqueness constraint of the table deletes the conflicting old row
      // instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SubmittedInspectionItemResult` (`fileUrl`,`id`,`inspectionFormId`,`label`,`meterEntryFileUrl`,`secondaryMeterEntryFileUrl`,`signatureFileSize`,`signatureFileMimeType`,`signatureFileUrl`,`text`,`value`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field is bound as SQL NULL when it is null. Otherwise it is bound by type:
      // strings with bindString, the Long id with bindLong, and Int fields widened to Long, since
      // SQLite statements bind integers only as 64-bit values.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: SubmittedInspectionItemResult) {
        val fileUrl: String? = entity.fileUrl
        if (fileUrl == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, fileUrl)
        }
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, id)
        }
        val inspectionFormId: Int? = entity.inspectionFormId
        if (inspectionFormId == null) {
          statement.bindNull(3)
        } else {
          // Widening never loses data, so an inspectionFormId of 42 is stored as 42L and read back
          // with getInt as 42.
          statement.bindLong(3, inspectionFormId.toLong())
        }
        val label: String? = entity.label
        if (label == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, label)
        }
        val meterEntryFileUrl: String? = entity.meterEntryFileUrl
        if (meterEntryFileUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, meterEntryFileUrl)
        }
        val secondaryMeterEntryFileUrl: String? = entity.secondaryMeterEntryFileUrl
        if (secondaryMeterEntryFileUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, secondaryMeterEntryFileUrl)
        }
        val signatureFileSize: Int? = entity.signatureFileSize
        if (signatureFileSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, signatureFileSize.toLong())
        }
        val signatureFileMimeType: String? = entity.signatureFileMimeType
        if (signatureFileMimeType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, signatureFileMimeType)
        }
        val signatureFileUrl: String? = entity.signatureFileUrl
        if (signatureFileUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, signatureFileUrl)
        }
        val text: String? = entity.text
        if (text == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, text)
        }
        // value is an object, not a plain column type, so the converter turns it into a String
        // before binding. A null result from the converter is stored as NULL.
        val _tmp: String? =
            __submittedInspectionItemResultValueConverter.fromTireReadingInspectionResult(entity.value)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        val vehicleId: Int? = entity.vehicleId
        if (vehicleId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, vehicleId.toLong())
        }
      }
    }
    // Removes rows by id only. Deleting several entities runs this statement once per entity.
    this.__deletionAdapterOfSubmittedInspectionItemResult = object :
        EntityDeletionOrUpdateAdapter<SubmittedInspectionItemResult>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `SubmittedInspectionItemResult` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: SubmittedInspectionItemResult) {
        // A null id binds NULL. In SQL, `id = NULL` is never true, so deleting an entity with no
        // id removes no row and raises no error.
        val id: Long? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
      }
    }
    // Deletes every row in the table, with no parameters to bind.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM SubmittedInspectionItemResult"
    }
  }

  /**
   * Blocking insert of any number of entities. assertNotSuspendingTransaction is Room's check that
   * a blocking call is not made while a suspending transaction holds the database on another
   * thread; Room throws there instead of blocking.
   */
  public override fun insert(vararg obj: SubmittedInspectionItemResult) {
    __db.assertNotSuspendingTransaction()
    // All entities go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the whole batch back, so it is stored completely or not at
    // all.
    __db.beginTransaction()
    try {
      __insertionAdapterOfSubmittedInspectionItemResult.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally so the transaction is closed on both success and failure.
      // Leaving it open would block later database work.
      __db.endTransaction()
    }
  }

  /**
   * Suspending insert. CoroutinesRoom.execute with true runs the Callable in a transaction on
   * Room's own executor, so the caller's thread is not blocked. The explicit begin and end calls
   * inside nest within that transaction.
   */
  public override suspend fun insertSuspending(vararg obj: SubmittedInspectionItemResult): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // Runs off the caller's thread, which is why this path needs no assertNotSuspendingTransaction
    // check.
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSubmittedInspectionItemResult.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List form of the suspending insert with the same transaction handling. An empty list binds
   * nothing and commits an empty transaction.
   */
  public override suspend fun insertSuspending(obj: List<SubmittedInspectionItemResult>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSubmittedInspectionItemResult.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking list insert, matching the vararg form: one transaction for the whole list, rolled
   * back if any row fails.
   */
  public override fun insert(obj: List<SubmittedInspectionItemResult>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSubmittedInspectionItemResult.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * handleMultiple runs the delete-by-id statement once per entity in one transaction. An entity
   * whose id matches no row is skipped, and the count of rows removed is discarded.
   */
  public override fun delete(vararg obj: SubmittedInspectionItemResult) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfSubmittedInspectionItemResult.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending delete of one entity, run by CoroutinesRoom as a transaction on Room's executor.
   */
  public override suspend fun deleteSuspending(obj: SubmittedInspectionItemResult): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns how many rows the delete removed (0 or more), but the result is ignored
        // here, so a missing row goes unreported.
        __deletionAdapterOfSubmittedInspectionItemResult.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Empties the whole table in one transaction.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it is returned even if beginTransaction or the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows removed. The count is not used, and an
        // already empty table is not an error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Reads every row. There is no ORDER BY, so list order is whatever SQLite returns and must not
   * be relied on.
   */
  public override fun fetchAll(): List<SubmittedInspectionItemResult> {
    val _sql: String = "SELECT * FROM SubmittedInspectionItemResult"
    // Takes a pooled query object sized for zero arguments. It is returned to the pool by release
    // in the finally block.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // The false argument tells Room not to copy the cursor into memory first. The cursor is then
    // read directly and closed in finally.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are found once by name, before the row loop, so the column order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException before any row
      // is read.
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "meterEntryFileUrl")
      val _cursorIndexOfSecondaryMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryFileUrl")
      val _cursorIndexOfSignatureFileSize: Int = getColumnIndexOrThrow(_cursor, "signatureFileSize")
      val _cursorIndexOfSignatureFileMimeType: Int = getColumnIndexOrThrow(_cursor, "signatureFileMimeType")
      val _cursorIndexOfSignatureFileUrl: Int = getColumnIndexOrThrow(_cursor, "signatureFileUrl")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      // Presized to the cursor's row count, so the list does not grow while rows are added.
      val _result: MutableList<SubmittedInspectionItemResult> = ArrayList<SubmittedInspectionItemResult>(_cursor.count)
      while (_cursor.moveToNext()) {
        // Each row gets a new entity from the no-argument constructor, filled field by field
        // through its setters.
        val _item: SubmittedInspectionItemResult = SubmittedInspectionItemResult()
        // isNull is checked before each getter. On Android, getLong and getInt return 0 for a NULL
        // column, so without this check a missing number would read back as 0 instead of null.
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        _item.fileUrl = _tmpFileUrl
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        _item.id = _tmpId
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        _item.inspectionFormId = _tmpInspectionFormId
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _item.label = _tmpLabel
        val _tmpMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryFileUrl)) {
          _tmpMeterEntryFileUrl = null
        } else {
          _tmpMeterEntryFileUrl = _cursor.getString(_cursorIndexOfMeterEntryFileUrl)
        }
        _item.meterEntryFileUrl = _tmpMeterEntryFileUrl
        val _tmpSecondaryMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryFileUrl)) {
          _tmpSecondaryMeterEntryFileUrl = null
        } else {
          _tmpSecondaryMeterEntryFileUrl = _cursor.getString(_cursorIndexOfSecondaryMeterEntryFileUrl)
        }
        _item.secondaryMeterEntryFileUrl = _tmpSecondaryMeterEntryFileUrl
        val _tmpSignatureFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfSignatureFileSize)) {
          _tmpSignatureFileSize = null
        } else {
          _tmpSignatureFileSize = _cursor.getInt(_cursorIndexOfSignatureFileSize)
        }
        _item.signatureFileSize = _tmpSignatureFileSize
        val _tmpSignatureFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileMimeType)) {
          _tmpSignatureFileMimeType = null
        } else {
          _tmpSignatureFileMimeType = _cursor.getString(_cursorIndexOfSignatureFileMimeType)
        }
        _item.signatureFileMimeType = _tmpSignatureFileMimeType
        val _tmpSignatureFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileUrl)) {
          _tmpSignatureFileUrl = null
        } else {
          _tmpSignatureFileUrl = _cursor.getString(_cursorIndexOfSignatureFileUrl)
        }
        _item.signatureFileUrl = _tmpSignatureFileUrl
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _item.text = _tmpText
        val _tmpValue: String?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
        }
        // The stored string, which may be null, is handed to the converter to rebuild value. This
        // mirrors the fromTireReadingInspectionResult call in the insert adapter.
        val _tmpTireReading: SubmittedInspectionItemResult.Value? =
            __submittedInspectionItemResultValueConverter.toTireReadingInspectionResult(_tmpValue)
        _item.value = _tmpTireReading
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        _item.vehicleId = _tmpVehicleId
        _result.add(_item)
      }
      // An empty table gives an empty list, never null.
      return _result
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws partway
      // through.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one row by id. The Int argument is widened to a long for binding, and the method
   * throws instead of returning null when no row matches.
   */
  public override fun fetch(id: Int): SubmittedInspectionItemResult {
    val _sql: String = "SELECT * FROM SubmittedInspectionItemResult where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // SQLite argument positions start at 1, so the single placeholder in the WHERE clause is index
    // 1.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "meterEntryFileUrl")
      val _cursorIndexOfSecondaryMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryFileUrl")
      val _cursorIndexOfSignatureFileSize: Int = getColumnIndexOrThrow(_cursor, "signatureFileSize")
      val _cursorIndexOfSignatureFileMimeType: Int = getColumnIndexOrThrow(_cursor, "signatureFileMimeType")
      val _cursorIndexOfSignatureFileUrl: Int = getColumnIndexOrThrow(_cursor, "signatureFileUrl")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: SubmittedInspectionItemResult
      // moveToFirst returns false only when the query matched no row. If more than one row
      // matched, only the first is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = SubmittedInspectionItemResult()
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        _result.fileUrl = _tmpFileUrl
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        _result.id = _tmpId
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        _result.inspectionFormId = _tmpInspectionFormId
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _result.label = _tmpLabel
        val _tmpMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryFileUrl)) {
          _tmpMeterEntryFileUrl = null
        } else {
          _tmpMeterEntryFileUrl = _cursor.getString(_cursorIndexOfMeterEntryFileUrl)
        }
        _result.meterEntryFileUrl = _tmpMeterEntryFileUrl
        val _tmpSecondaryMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryFileUrl)) {
          _tmpSecondaryMeterEntryFileUrl = null
        } else {
          _tmpSecondaryMeterEntryFileUrl = _cursor.getString(_cursorIndexOfSecondaryMeterEntryFileUrl)
        }
        _result.secondaryMeterEntryFileUrl = _tmpSecondaryMeterEntryFileUrl
        val _tmpSignatureFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfSignatureFileSize)) {
          _tmpSignatureFileSize = null
        } else {
          _tmpSignatureFileSize = _cursor.getInt(_cursorIndexOfSignatureFileSize)
        }
        _result.signatureFileSize = _tmpSignatureFileSize
        val _tmpSignatureFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileMimeType)) {
          _tmpSignatureFileMimeType = null
        } else {
          _tmpSignatureFileMimeType = _cursor.getString(_cursorIndexOfSignatureFileMimeType)
        }
        _result.signatureFileMimeType = _tmpSignatureFileMimeType
        val _tmpSignatureFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileUrl)) {
          _tmpSignatureFileUrl = null
        } else {
          _tmpSignatureFileUrl = _cursor.getString(_cursorIndexOfSignatureFileUrl)
        }
        _result.signatureFileUrl = _tmpSignatureFileUrl
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _result.text = _tmpText
        val _tmpValue: String?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
        }
        val _tmpTireReading: SubmittedInspectionItemResult.Value? =
            __submittedInspectionItemResultValueConverter.toTireReadingInspectionResult(_tmpValue)
        _result.value = _tmpTireReading
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        _result.vehicleId = _tmpVehicleId
      } else {
        // A missing row is reported with IllegalStateException, so callers that cannot be sure the
        // id exists should use fetchByIdNullable instead.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult>.")
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same query and column mapping as fetch, but a missing row returns null instead of throwing.
   */
  public override fun fetchByIdNullable(id: Int): SubmittedInspectionItemResult? {
    val _sql: String = "SELECT * FROM SubmittedInspectionItemResult where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfFileUrl: Int = getColumnIndexOrThrow(_cursor, "fileUrl")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "meterEntryFileUrl")
      val _cursorIndexOfSecondaryMeterEntryFileUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterEntryFileUrl")
      val _cursorIndexOfSignatureFileSize: Int = getColumnIndexOrThrow(_cursor, "signatureFileSize")
      val _cursorIndexOfSignatureFileMimeType: Int = getColumnIndexOrThrow(_cursor, "signatureFileMimeType")
      val _cursorIndexOfSignatureFileUrl: Int = getColumnIndexOrThrow(_cursor, "signatureFileUrl")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: SubmittedInspectionItemResult?
      if (_cursor.moveToFirst()) {
        _result = SubmittedInspectionItemResult()
        val _tmpFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl)
        }
        _result.fileUrl = _tmpFileUrl
        val _tmpId: Long?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId)
        }
        _result.id = _tmpId
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        _result.inspectionFormId = _tmpInspectionFormId
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        _result.label = _tmpLabel
        val _tmpMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryFileUrl)) {
          _tmpMeterEntryFileUrl = null
        } else {
          _tmpMeterEntryFileUrl = _cursor.getString(_cursorIndexOfMeterEntryFileUrl)
        }
        _result.meterEntryFileUrl = _tmpMeterEntryFileUrl
        val _tmpSecondaryMeterEntryFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterEntryFileUrl)) {
          _tmpSecondaryMeterEntryFileUrl = null
        } else {
          _tmpSecondaryMeterEntryFileUrl = _cursor.getString(_cursorIndexOfSecondaryMeterEntryFileUrl)
        }
        _result.secondaryMeterEntryFileUrl = _tmpSecondaryMeterEntryFileUrl
        val _tmpSignatureFileSize: Int?
        if (_cursor.isNull(_cursorIndexOfSignatureFileSize)) {
          _tmpSignatureFileSize = null
        } else {
          _tmpSignatureFileSize = _cursor.getInt(_cursorIndexOfSignatureFileSize)
        }
        _result.signatureFileSize = _tmpSignatureFileSize
        val _tmpSignatureFileMimeType: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileMimeType)) {
          _tmpSignatureFileMimeType = null
        } else {
          _tmpSignatureFileMimeType = _cursor.getString(_cursorIndexOfSignatureFileMimeType)
        }
        _result.signatureFileMimeType = _tmpSignatureFileMimeType
        val _tmpSignatureFileUrl: String?
        if (_cursor.isNull(_cursorIndexOfSignatureFileUrl)) {
          _tmpSignatureFileUrl = null
        } else {
          _tmpSignatureFileUrl = _cursor.getString(_cursorIndexOfSignatureFileUrl)
        }
        _result.signatureFileUrl = _tmpSignatureFileUrl
        val _tmpText: String?
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText)
        }
        _result.text = _tmpText
        val _tmpValue: String?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
        }
        val _tmpTireReading: SubmittedInspectionItemResult.Value? =
            __submittedInspectionItemResultValueConverter.toTireReadingInspectionResult(_tmpValue)
        _result.value = _tmpTireReading
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        _result.vehicleId = _tmpVehicleId
      } else {
        // No matching row is the only case that yields null. A row that exists but has all NULL
        // columns still produces a non-null entity with null fields.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * getRequiredConverters reports an empty list to Room. The value converter is created directly
   * as a field of this class instead.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
