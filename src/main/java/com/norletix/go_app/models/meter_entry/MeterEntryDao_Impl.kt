/*
 * Implements MeterEntryDao on a RoomDatabase by binding MeterEntry fields to SQL parameters and
 * mapping cursor rows back into MeterEntry objects. The constructor builds three reusable
 * statements once: an INSERT OR REPLACE adapter, a delete-by-id adapter and a shared DELETE-all
 * statement. The write methods run these inside begin, mark-successful and end transaction steps.
 * The blocking methods first assert that no suspending transaction is active, while the suspend
 * variants hand the same work to CoroutinesRoom.execute. The three reads share one column-to-field
 * mapping and differ in whether an empty result throws, returns null or gives an empty list.
 */
package com.norletix.go_app.models.meter_entry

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
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class MeterEntryDao_Impl(
  __db: RoomDatabase,
) : MeterEntryDao {
  /**
   * Every statement and transaction goes through this database, which is set once in init from the
   * constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Binds all eleven MeterEntry columns and is shared by both insert overloads and both
   * insertSuspending overloads.
   */
  private val __insertionAdapterOfMeterEntry: EntityInsertionAdapter<MeterEntry>

  /**
   * Deletes by id only, so every other field of the passed entity is ignored.
   */
  private val __deletionAdapterOfMeterEntry: EntityDeletionOrUpdateAdapter<MeterEntry>

  /**
   * Compiled once and reused by deleteAll through acquire and release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfMeterEntry = object : EntityInsertionAdapter<MeterEntry>(__db) {
      // With OR REPLACE, a row whose id or other unique key collides is removed and the new row
      // inserted, instead of the insert failing. The column order here fixes the parameter indices
      // 1 to 11 used in bind, so both must change together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MeterEntry` (`autoVoidedAt`,`date`,`gpsProvider`,`id`,`meterType`,`meterableId`,`meterableType`,`type`,`value`,`vehicleId`,`isVoid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: MeterEntry) {
        // Each nullable field binds NULL when absent and its typed value otherwise. Int fields
        // widen to Long because bindLong is the statement's only integer binder.
        val _tmpAutoVoidedAt: String? = entity.autoVoidedAt
        if (_tmpAutoVoidedAt == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpAutoVoidedAt)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpDate)
        }
        val _tmpGpsProvider: String? = entity.gpsProvider
        if (_tmpGpsProvider == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpGpsProvider)
        }
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpId.toLong())
        }
        val _tmpMeterType: String? = entity.meterType
        if (_tmpMeterType == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpMeterType)
        }
        val _tmpMeterableId: Long? = entity.meterableId
        if (_tmpMeterableId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMeterableId)
        }
        val _tmpMeterableType: String? = entity.meterableType
        if (_tmpMeterableType == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpMeterableType)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpType)
        }
        val _tmpValue: Double? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpValue)
        }
        val _tmpVehicleId: Int? = entity.vehicleId
        if (_tmpVehicleId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpVehicleId.toLong())
        }
        // SQLite has no boolean type, so isVoid is stored as 1 for true, 0 for false and NULL for
        // null.
        val _tmp: Int?
        val _tmpIsVoid: Boolean? = entity.isVoid
        if (_tmpIsVoid == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsVoid) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
      }
    }
    this.__deletionAdapterOfMeterEntry = object : EntityDeletionOrUpdateAdapter<MeterEntry>(__db)
        {
      // Only the id is bound. An entity with a null id binds NULL, and because `id` = NULL is
      // never true in SQL, nothing is deleted for it.
      public override fun createQuery(): String = "DELETE FROM `MeterEntry` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: MeterEntry) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      // Has no parameters, so one compiled statement can be shared across calls.
      public override fun createQuery(): String = "DELETE FROM MeterEntry"
    }
  }

  /**
   * All entities are deleted in one transaction. If any delete throws, endTransaction runs without
   * setTransactionSuccessful, and every delete made in this call is rolled back. The row count
   * returned by handleMultiple is discarded.
   */
  public override fun delete(vararg obj: MeterEntry) {
    // Throws IllegalStateException if this thread carries a suspending transaction that the
    // current connection is not part of.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfMeterEntry.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override suspend fun deleteSuspending(obj: MeterEntry) {
    // With inTransaction set to true, the callable runs on Room's transaction dispatcher, or
    // directly when the database is already in a transaction, so the caller suspends rather than
    // blocks. The explicit begin and end inside keep the delete all-or-nothing.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfMeterEntry.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Binds the id as parameter 1 and reads only the first matching row. It throws
   * IllegalStateException when no row matches, whereas fetchByIdNullable returns null instead.
   */
  public override fun fetch(id: Int): MeterEntry {
    val _sql: String = "SELECT * FROM MeterEntry where id = ?"
    // acquire takes a query from Room's shared pool with room for one argument. The release in the
    // finally block returns it to the pool, so it must not be used after this method ends.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // false means the cursor is not copied into memory first, so rows are read directly from it
    // until it is closed in finally.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indices are looked up by name once per query. A missing column throws
      // IllegalArgumentException before any row is read, so renaming a table column without
      // updating these names fails here.
      val _cursorIndexOfAutoVoidedAt: Int = getColumnIndexOrThrow(_cursor, "autoVoidedAt")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfGpsProvider: Int = getColumnIndexOrThrow(_cursor, "gpsProvider")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterType: Int = getColumnIndexOrThrow(_cursor, "meterType")
      val _cursorIndexOfMeterableId: Int = getColumnIndexOrThrow(_cursor, "meterableId")
      val _cursorIndexOfMeterableType: Int = getColumnIndexOrThrow(_cursor, "meterableType")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _cursorIndexOfIsVoid: Int = getColumnIndexOrThrow(_cursor, "isVoid")
      val _result: MeterEntry
      // moveToFirst is false for an empty result, and any further rows with the same id are never
      // read.
      if (_cursor.moveToFirst()) {
        val _tmpAutoVoidedAt: String?
        if (_cursor.isNull(_cursorIndexOfAutoVoidedAt)) {
          _tmpAutoVoidedAt = null
        } else {
          _tmpAutoVoidedAt = _cursor.getString(_cursorIndexOfAutoVoidedAt)
        }
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpGpsProvider: String?
        if (_cursor.isNull(_cursorIndexOfGpsProvider)) {
          _tmpGpsProvider = null
        } else {
          _tmpGpsProvider = _cursor.getString(_cursorIndexOfGpsProvider)
        }
        // id and vehicleId are read with getInt and meterableId with getLong, matching the Int and
        // Long field types used when binding.
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterType: String?
        if (_cursor.isNull(_cursorIndexOfMeterType)) {
          _tmpMeterType = null
        } else {
          _tmpMeterType = _cursor.getString(_cursorIndexOfMeterType)
        }
        val _tmpMeterableId: Long?
        if (_cursor.isNull(_cursorIndexOfMeterableId)) {
          _tmpMeterableId = null
        } else {
          _tmpMeterableId = _cursor.getLong(_cursorIndexOfMeterableId)
        }
        val _tmpMeterableType: String?
        if (_cursor.isNull(_cursorIndexOfMeterableType)) {
          _tmpMeterableType = null
        } else {
          _tmpMeterableType = _cursor.getString(_cursorIndexOfMeterableType)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpValue: Double?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        // Any nonzero stored value reads back as true: 1 or 2 give true, 0 gives false, and NULL
        // stays null.
        val _tmpIsVoid: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsVoid)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVoid)
        }
        _tmpIsVoid = _tmp?.let {
          it != 0
        }
        // The arguments are positional, so their order must follow the MeterEntry constructor's
        // parameter order.
        _result = MeterEntry(_tmpAutoVoidedAt,_tmpDate,_tmpGpsProvider,_tmpId,_tmpMeterType,_tmpMeterableId,_tmpMeterableType,_tmpType,_tmpValue,_tmpVehicleId,_tmpIsVoid)
      } else {
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.meter_entry.MeterEntry>.")
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released even when the empty-result exception is
      // thrown.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Every entity in the vararg goes into one transaction. If three entities are passed and the
   * third fails, the first two are rolled back too and the table is unchanged.
   */
  public override fun insert(vararg obj: MeterEntry) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMeterEntry.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Uses the same adapter and all-or-nothing transaction as insert, but runs through
   * CoroutinesRoom.execute instead of blocking the caller, so the blocking-call assertion is not
   * made here.
   */
  public override suspend fun insertSuspending(vararg obj: MeterEntry): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfMeterEntry.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * An empty list runs an empty transaction and changes nothing.
   */
  public override suspend fun insertSuspending(obj: List<MeterEntry>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfMeterEntry.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Follows the same transaction rules as the vararg insert: any failure rolls back the whole
   * list.
   */
  public override fun insert(obj: List<MeterEntry>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfMeterEntry.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back for reuse whether the delete commits or throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of deleted rows, which is discarded. On an empty
        // table it deletes zero rows without error.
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
   * Returns every row in the order SQLite yields them, since the query has no ORDER BY. An empty
   * table gives an empty list, never null.
   */
  public override fun fetchAll(): List<MeterEntry> {
    val _sql: String = "SELECT * FROM MeterEntry"
    // Zero bound arguments, because this query has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAutoVoidedAt: Int = getColumnIndexOrThrow(_cursor, "autoVoidedAt")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfGpsProvider: Int = getColumnIndexOrThrow(_cursor, "gpsProvider")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterType: Int = getColumnIndexOrThrow(_cursor, "meterType")
      val _cursorIndexOfMeterableId: Int = getColumnIndexOrThrow(_cursor, "meterableId")
      val _cursorIndexOfMeterableType: Int = getColumnIndexOrThrow(_cursor, "meterableType")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _cursorIndexOfIsVoid: Int = getColumnIndexOrThrow(_cursor, "isVoid")
      // The capacity comes from the row count, so the list does not need to grow while it fills.
      val _result: MutableList<MeterEntry> = ArrayList<MeterEntry>(_cursor.getCount())
      // A fresh cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while (_cursor.moveToNext()) {
        val _item: MeterEntry
        val _tmpAutoVoidedAt: String?
        if (_cursor.isNull(_cursorIndexOfAutoVoidedAt)) {
          _tmpAutoVoidedAt = null
        } else {
          _tmpAutoVoidedAt = _cursor.getString(_cursorIndexOfAutoVoidedAt)
        }
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpGpsProvider: String?
        if (_cursor.isNull(_cursorIndexOfGpsProvider)) {
          _tmpGpsProvider = null
        } else {
          _tmpGpsProvider = _cursor.getString(_cursorIndexOfGpsProvider)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterType: String?
        if (_cursor.isNull(_cursorIndexOfMeterType)) {
          _tmpMeterType = null
        } else {
          _tmpMeterType = _cursor.getString(_cursorIndexOfMeterType)
        }
        val _tmpMeterableId: Long?
        if (_cursor.isNull(_cursorIndexOfMeterableId)) {
          _tmpMeterableId = null
        } else {
          _tmpMeterableId = _cursor.getLong(_cursorIndexOfMeterableId)
        }
        val _tmpMeterableType: String?
        if (_cursor.isNull(_cursorIndexOfMeterableType)) {
          _tmpMeterableType = null
        } else {
          _tmpMeterableType = _cursor.getString(_cursorIndexOfMeterableType)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpValue: Double?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        val _tmpIsVoid: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsVoid)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVoid)
        }
        _tmpIsVoid = _tmp?.let {
          it != 0
        }
        _item = MeterEntry(_tmpAutoVoidedAt,_tmpDate,_tmpGpsProvider,_tmpId,_tmpMeterType,_tmpMeterableId,_tmpMeterableType,_tmpType,_tmpValue,_tmpVehicleId,_tmpIsVoid)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same query and mapping as fetch, but an empty result yields null instead of throwing,
   * so callers must handle null for unknown ids.
   */
  public override fun fetchByIdNullable(id: Int): MeterEntry? {
    val _sql: String = "SELECT * FROM MeterEntry where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAutoVoidedAt: Int = getColumnIndexOrThrow(_cursor, "autoVoidedAt")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfGpsProvider: Int = getColumnIndexOrThrow(_cursor, "gpsProvider")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterType: Int = getColumnIndexOrThrow(_cursor, "meterType")
      val _cursorIndexOfMeterableId: Int = getColumnIndexOrThrow(_cursor, "meterableId")
      val _cursorIndexOfMeterableType: Int = getColumnIndexOrThrow(_cursor, "meterableType")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _cursorIndexOfIsVoid: Int = getColumnIndexOrThrow(_cursor, "isVoid")
      val _result: MeterEntry?
      if (_cursor.moveToFirst()) {
        val _tmpAutoVoidedAt: String?
        if (_cursor.isNull(_cursorIndexOfAutoVoidedAt)) {
          _tmpAutoVoidedAt = null
        } else {
          _tmpAutoVoidedAt = _cursor.getString(_cursorIndexOfAutoVoidedAt)
        }
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpGpsProvider: String?
        if (_cursor.isNull(_cursorIndexOfGpsProvider)) {
          _tmpGpsProvider = null
        } else {
          _tmpGpsProvider = _cursor.getString(_cursorIndexOfGpsProvider)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterType: String?
        if (_cursor.isNull(_cursorIndexOfMeterType)) {
          _tmpMeterType = null
        } else {
          _tmpMeterType = _cursor.getString(_cursorIndexOfMeterType)
        }
        val _tmpMeterableId: Long?
        if (_cursor.isNull(_cursorIndexOfMeterableId)) {
          _tmpMeterableId = null
        } else {
          _tmpMeterableId = _cursor.getLong(_cursorIndexOfMeterableId)
        }
        val _tmpMeterableType: String?
        if (_cursor.isNull(_cursorIndexOfMeterableType)) {
          _tmpMeterableType = null
        } else {
          _tmpMeterableType = _cursor.getString(_cursorIndexOfMeterableType)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpValue: Double?
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        val _tmpIsVoid: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsVoid)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVoid)
        }
        _tmpIsVoid = _tmp?.let {
          it != 0
        }
        _result = MeterEntry(_tmpAutoVoidedAt,_tmpDate,_tmpGpsProvider,_tmpId,_tmpMeterType,_tmpMeterableId,_tmpMeterableType,_tmpType,_tmpValue,_tmpVehicleId,_tmpIsVoid)
      } else {
        // No row has this id.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Room asks each DAO for the type converter classes it needs. This one lists none, because every
   * MeterEntry column binds directly as a String, Long or Double.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
