/*
 * Stores and loads PurchaseDetail records in the `PurchaseDetail` SQLite table through Room,
 * implementing PurchaseDetailDao. On writes, entity fields become positional statement arguments;
 * the custom-field map and both meter entries are first turned into strings by the two converter
 * fields. On reads, columns are found by name, NULLs are checked, and the converter strings are
 * turned back into objects. Every write runs in its own transaction that commits only if no
 * exception is thrown. Blocking methods first check that they are not being called from a
 * suspending transaction, while the suspending ones are dispatched through CoroutinesRoom.execute.
 */
package com.norletix.go_app.models.purchase_detail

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
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryConverter
import java.util.concurrent.Callable

/**
 * Binds to the one RoomDatabase given here. The adapters and the shared statement are built once
 * in init against that database and reused by every call.
 */
@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PurchaseDetailDao_Impl(
  __db: RoomDatabase,
) : PurchaseDetailDao {
  /**
   * Converts the custom-field map to a string and back. It is used for bind slot 2 and whenever
   * the `customFields` column is read.
   */
  private val __customFieldHashMapConverter: CustomFieldHashMapConverter = CustomFieldHashMapConverter()

  /**
   * A single converter instance handles both the `meterEntry` and the `meterEntryAttributes`
   * columns, so both are written and read with the same string format.
   */
  private val __meterEntryConverter: MeterEntryConverter = MeterEntryConverter()

  private val __db: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE statement. Its bind method must keep the same argument
   * order as the column list in createQuery.
   */
  private val __insertionAdapterOfPurchaseDetail: EntityInsertionAdapter<PurchaseDetail>

  /**
   * Deletes by `id` alone, so the other fields of the entity passed in play no part in which row
   * is removed.
   */
  private val __deletionAdapterOfPurchaseDetail: EntityDeletionOrUpdateAdapter<PurchaseDetail>

  /**
   * Shared so the compiled DELETE can be reused. Each caller must acquire it and then release it,
   * or the next acquire cannot get it back.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or
    // primary-key constraint replaces that row rather than failing the insert.
    this.__insertionAdapterOfPurchaseDetail = object : EntityInsertionAdapter<PurchaseDetail>(__db)
        {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PurchaseDetail` (`comment`,`customFields`,`date`,`id`,`meterEntry`,`meterEntryAttributes`,`price`,`vendorId`,`vendorName`,`warrantyExpirationDate`,`warrantyExpirationMeterValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Slots 1 to 11 follow the backquoted column list above. Each nullable field is bound as SQL
      // NULL when it is null. For example, comment = null and price = 12.5 bind NULL to slot 1 and
      // 12.5 to slot 7.
      public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseDetail) {
        val comment: String? = entity.comment
        if (comment == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, comment)
        }
        // NULL is stored whenever the converter returns null for the map, so the read path hands
        // the converter a null string for that row.
        val _tmp: String? = __customFieldHashMapConverter.fromCustomFieldsHashMap(entity.customFields)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        val date: String? = entity.date
        if (date == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, date)
        }
        // Int is widened to Long because SupportSQLiteStatement has no int binder. When id is
        // null, NULL is bound to the `id` column.
        val id: Int? = entity.id
        if (id == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, id.toLong())
        }
        // The two meter fields are serialized separately, into slots 5 and 6, even though they
        // share the same converter.
        val _tmp_1: String? = __meterEntryConverter.fromMeterEntry(entity.meterEntry)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_1)
        }
        val _tmp_2: String? = __meterEntryConverter.fromMeterEntry(entity.meterEntryAttributes)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_2)
        }
        // Price is bound as a REAL through bindDouble. Reads use getDouble, so the value is
        // returned as a Double.
        val price: Double? = entity.price
        if (price == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, price)
        }
        val vendorId: Int? = entity.vendorId
        if (vendorId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, vendorId.toLong())
        }
        val vendorName: String? = entity.vendorName
        if (vendorName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, vendorName)
        }
        val warrantyExpirationDate: String? = entity.warrantyExpirationDate
        if (warrantyExpirationDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, warrantyExpirationDate)
        }
        val warrantyExpirationMeterValue: Double? = entity.warrantyExpirationMeterValue
        if (warrantyExpirationMeterValue == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, warrantyExpirationMeterValue)
        }
      }
    }
    // If entity.id is null, NULL is bound, and the SQL test `id = NULL` never matches, so no row
    // is deleted for that entity.
    this.__deletionAdapterOfPurchaseDetail = object :
        EntityDeletionOrUpdateAdapter<PurchaseDetail>(__db) {
      public override fun createQuery(): String = "DELETE FROM `PurchaseDetail` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PurchaseDetail) {
        val id: Int? = entity.id
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id.toLong())
        }
      }
    }
    // This DELETE has no WHERE clause, so executing it removes every row in the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM PurchaseDetail"
    }
  }

  /**
   * All the given entities are inserted in one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
   */
  public override fun insert(vararg obj: PurchaseDetail): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPurchaseDetail.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Passing true asks CoroutinesRoom.execute to run the callable as a transaction off the caller's
   * thread. The inner begin/end pair nests inside that transaction and is committed with it.
   */
  public override suspend fun insertSuspending(vararg obj: PurchaseDetail): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfPurchaseDetail.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * The List overload behaves like the vararg insert. An empty list opens and commits a
   * transaction that writes nothing.
   */
  public override fun insert(obj: List<PurchaseDetail>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPurchaseDetail.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending counterpart of the List insert. Rows are bound by the same adapter, so conflict
   * replacement works the same way.
   */
  public override suspend fun insertSuspending(obj: List<PurchaseDetail>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfPurchaseDetail.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * handleMultiple runs the delete statement once per entity. Entities whose id matches no row
   * delete nothing, and this is not an error.
   */
  public override fun delete(vararg obj: PurchaseDetail): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfPurchaseDetail.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Unlike the blocking delete, this takes a single entity and calls handle once inside the
   * coroutine transaction.
   */
  public override suspend fun deleteSuspending(obj: PurchaseDetail): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfPurchaseDetail.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * The statement is acquired before the transaction begins and released in the outer finally.
   * This returns it to the shared slot even when the delete or the commit throws.
   */
  public override fun deleteAll(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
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

  /**
   * Reads run without a transaction. The SELECT has no ORDER BY, so the order of rows in the
   * returned list is whatever order SQLite yields.
   */
  public override fun fetchAll(): List<PurchaseDetail> {
    val _sql: String = "SELECT * FROM PurchaseDetail"
    // The second argument is the number of bind arguments, zero here. The query object is returned
    // to its pool in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Indices are looked up by column name once per cursor, so the physical column order of the
      // table does not matter. If a column is missing, this throws before any row is read.
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
      val _cursorIndexOfMeterEntryAttributes: Int =
          getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
      val _cursorIndexOfVendorId: Int = getColumnIndexOrThrow(_cursor, "vendorId")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfWarrantyExpirationDate: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationDate")
      val _cursorIndexOfWarrantyExpirationMeterValue: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationMeterValue")
      // The list is presized from the cursor row count. An empty table gives an empty list, not
      // null.
      val _result: MutableList<PurchaseDetail> = ArrayList<PurchaseDetail>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: PurchaseDetail
        // isNull is checked before each getter so that a NULL column becomes Kotlin null rather
        // than whatever value the cursor getter returns for NULL.
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCustomFields: HashMap<String, Any?>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomFields)
        }
        // The converter receives null when the column is NULL. Its result is assigned unchanged,
        // so how null is handled is decided by the converter.
        _tmpCustomFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmp)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterEntry: MeterEntry?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeterEntry)
        }
        _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_1)
        val _tmpMeterEntryAttributes: MeterEntry?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
        }
        _tmpMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_2)
        val _tmpPrice: Double?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
        }
        val _tmpVendorId: Int?
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null
        } else {
          _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId)
        }
        val _tmpVendorName: String?
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _tmpVendorName = null
        } else {
          _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        val _tmpWarrantyExpirationDate: String?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationDate)) {
          _tmpWarrantyExpirationDate = null
        } else {
          _tmpWarrantyExpirationDate = _cursor.getString(_cursorIndexOfWarrantyExpirationDate)
        }
        val _tmpWarrantyExpirationMeterValue: Double?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationMeterValue)) {
          _tmpWarrantyExpirationMeterValue = null
        } else {
          _tmpWarrantyExpirationMeterValue =
              _cursor.getDouble(_cursorIndexOfWarrantyExpirationMeterValue)
        }
        // Arguments are passed by position in constructor order. Reordering the PurchaseDetail
        // constructor parameters would silently put values into the wrong fields.
        _item = PurchaseDetail(_tmpComment,_tmpCustomFields,_tmpDate,_tmpId,_tmpMeterEntry,_tmpMeterEntryAttributes,_tmpPrice,_tmpVendorId,_tmpVendorName,_tmpWarrantyExpirationDate,_tmpWarrantyExpirationMeterValue)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the query released even if mapping or a converter throws partway
      // through the rows.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row whose id matches. If several rows share that id, the rest are ignored.
   * If there is no match, this throws instead of returning null.
   */
  public override fun fetch(id: Int): PurchaseDetail {
    val _sql: String = "SELECT * FROM PurchaseDetail where id = ?"
    // One bind argument, filled at index 1, because SQLite bind indices start at 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
      val _cursorIndexOfMeterEntryAttributes: Int =
          getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
      val _cursorIndexOfVendorId: Int = getColumnIndexOrThrow(_cursor, "vendorId")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfWarrantyExpirationDate: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationDate")
      val _cursorIndexOfWarrantyExpirationMeterValue: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationMeterValue")
      // Only the first row is read, and the cursor is never advanced past it.
      if (_cursor.moveToFirst()) {
        val _result: PurchaseDetail
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCustomFields: HashMap<String, Any?>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomFields)
        }
        _tmpCustomFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmp)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterEntry: MeterEntry?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeterEntry)
        }
        _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_1)
        val _tmpMeterEntryAttributes: MeterEntry?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
        }
        _tmpMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_2)
        val _tmpPrice: Double?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
        }
        val _tmpVendorId: Int?
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null
        } else {
          _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId)
        }
        val _tmpVendorName: String?
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _tmpVendorName = null
        } else {
          _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        val _tmpWarrantyExpirationDate: String?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationDate)) {
          _tmpWarrantyExpirationDate = null
        } else {
          _tmpWarrantyExpirationDate = _cursor.getString(_cursorIndexOfWarrantyExpirationDate)
        }
        val _tmpWarrantyExpirationMeterValue: Double?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationMeterValue)) {
          _tmpWarrantyExpirationMeterValue = null
        } else {
          _tmpWarrantyExpirationMeterValue =
              _cursor.getDouble(_cursorIndexOfWarrantyExpirationMeterValue)
        }
        _result = PurchaseDetail(_tmpComment,_tmpCustomFields,_tmpDate,_tmpId,_tmpMeterEntry,_tmpMeterEntryAttributes,_tmpPrice,_tmpVendorId,_tmpVendorName,_tmpWarrantyExpirationDate,_tmpWarrantyExpirationMeterValue)
        return _result
      } else {
        // An empty result is an error for this non-null return type. Callers that expect a missing
        // id should use fetchByIdNullable instead.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.purchase_detail.PurchaseDetail>.")
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Maps rows the same way as fetch but returns null when no row matches. With no row for id 7,
   * fetch(7) throws while fetchByIdNullable(7) returns null.
   */
  public override fun fetchByIdNullable(id: Int): PurchaseDetail? {
    val _sql: String = "SELECT * FROM PurchaseDetail where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
      val _cursorIndexOfMeterEntryAttributes: Int =
          getColumnIndexOrThrow(_cursor, "meterEntryAttributes")
      val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
      val _cursorIndexOfVendorId: Int = getColumnIndexOrThrow(_cursor, "vendorId")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfWarrantyExpirationDate: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationDate")
      val _cursorIndexOfWarrantyExpirationMeterValue: Int =
          getColumnIndexOrThrow(_cursor, "warrantyExpirationMeterValue")
      // Assigned on both branches, so the single return below covers both the found and the
      // not-found cases.
      val _result: PurchaseDetail?
      if (_cursor.moveToFirst()) {
        val _tmpComment: String?
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment)
        }
        val _tmpCustomFields: HashMap<String, Any?>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCustomFields)
        }
        // Same null-string handoff to the map converter as in fetchAll and fetch. A change to the
        // converter's null handling affects all three read methods.
        _tmpCustomFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmp)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpMeterEntry: MeterEntry?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMeterEntry)
        }
        _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_1)
        val _tmpMeterEntryAttributes: MeterEntry?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntryAttributes)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntryAttributes)
        }
        // The attributes column is decoded by the same meter converter as `meterEntry`, just as it
        // was encoded.
        _tmpMeterEntryAttributes = __meterEntryConverter.toMeterEntry(_tmp_2)
        val _tmpPrice: Double?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
        }
        val _tmpVendorId: Int?
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null
        } else {
          _tmpVendorId = _cursor.getInt(_cursorIndexOfVendorId)
        }
        val _tmpVendorName: String?
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _tmpVendorName = null
        } else {
          _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        val _tmpWarrantyExpirationDate: String?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationDate)) {
          _tmpWarrantyExpirationDate = null
        } else {
          _tmpWarrantyExpirationDate = _cursor.getString(_cursorIndexOfWarrantyExpirationDate)
        }
        val _tmpWarrantyExpirationMeterValue: Double?
        if (_cursor.isNull(_cursorIndexOfWarrantyExpirationMeterValue)) {
          _tmpWarrantyExpirationMeterValue = null
        } else {
          _tmpWarrantyExpirationMeterValue =
              _cursor.getDouble(_cursorIndexOfWarrantyExpirationMeterValue)
        }
        _result = PurchaseDetail(_tmpComment,_tmpCustomFields,_tmpDate,_tmpId,_tmpMeterEntry,_tmpMeterEntryAttributes,_tmpPrice,_tmpVendorId,_tmpVendorName,_tmpWarrantyExpirationDate,_tmpWarrantyExpirationMeterValue)
      } else {
        _result = null
      }
      // The cursor and query are released in the finally below, after the result has been built,
      // so the returned object does not depend on the cursor still being open.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reports no type converters that must be supplied from outside the database builder. Both
   * converters used here are created directly by the fields above.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
