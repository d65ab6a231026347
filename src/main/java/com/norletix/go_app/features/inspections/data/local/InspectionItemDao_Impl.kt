/*
 * Stores and loads InspectionItem rows in the InspectionItem SQLite table through Room. Writes go
 * from the public insert and delete methods into adapters built once in init. These adapters bind
 * each entity's fields to numbered placeholders, and every write runs inside a database
 * transaction; deleteAll reuses one shared compiled statement. Reads run a SELECT, look up each
 * column's index by name, then rebuild every InspectionItem field by field. Integers 0 and 1 turn
 * back into Booleans, and three text columns pass through the converter fields. The write and read
 * paths share those converter instances, so the two directions must stay symmetric.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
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
import com.norletix.go_app.features.inspections.data.local.converters.InspectionDropdownOptionsConverter
import com.norletix.go_app.features.inspections.data.local.converters.InspectionFormConverter
import com.norletix.go_app.features.inspections.data.local.converters.RequirementSettingsConverter
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item.RequirementSettings
import java.util.concurrent.Callable

/**
 * Implements InspectionItemDao on the RoomDatabase passed in. Every public method acquires its own
 * statement or query and gives it back before returning, so no per-call state is left in the
 * instance between calls.
 */
@StabilityInferred(parameters = 0)
class InspectionItemDao_Impl(
  private val __db: RoomDatabase,
) : InspectionItemDao {
  /**
   * Turns the dropdownOptions list into one String for column 1 when binding, and back into a list
   * in every read method; both directions must agree on the text format.
   */
  private val __inspectionDropdownOptionsConverter: InspectionDropdownOptionsConverter =
      InspectionDropdownOptionsConverter()

  /**
   * Used for the inspectionForm column: fromInspectionForm when binding, toSchedule when reading.
   */
  private val __inspectionFormConverter: InspectionFormConverter = InspectionFormConverter()

  /**
   * Used for the requirementSettings column: fromInspectionForm when binding, toSchedule when
   * reading.
   */
  private val __requirementSettingsConverter: RequirementSettingsConverter =
      RequirementSettingsConverter()

  /**
   * Assigned once in init. It holds the INSERT OR REPLACE statement and the per-entity binding
   * that both insert overloads and both insertSuspending overloads share.
   */
  private val __insertionAdapterOfInspectionItem: EntityInsertionAdapter<InspectionItem>

  /**
   * Assigned once in init; removes a row by its id and is used by delete and deleteSuspending.
   */
  private val __deletionAdapterOfInspectionItem: EntityDeletionOrUpdateAdapter<InspectionItem>

  /**
   * Compiled once and reused by deleteAll through acquire and release.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * All three adapter fields are val and assigned here. The converter fields are declared above
   * this block, so they already exist when the adapters below capture them.
   */
  init {
    // The adapter compiles the INSERT once and reuses it for every entity in a batch, calling bind
    // below once per entity.
    this.__insertionAdapterOfInspectionItem = object : EntityInsertionAdapter<InspectionItem>(__db) {
      // OR REPLACE means a new row that clashes with an existing row on a primary or unique key
      // removes that row first instead of failing, so inserting the same item again acts as an
      // overwrite. The 22 column names fix the placeholder numbers used in bind: dropdownOptions
      // is 1 and requirementSettings is 22.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `InspectionItem` (`dropdownOptions`,`enableNaOptionForSubmission`,`failLabel`,`id`,`inspectionForm`,`instructions`,`label`,`naLabel`,`numericRangeMax`,`numericRangeMin`,`passLabel`,`position`,`required`,`requireMeterEntryPhotoVerification`,`requireRemarkForFail`,`requireRemarkForPass`,`requireSecondaryMeterIfOneExists`,`shortDescription`,`type`,`updatedAt`,`versionKey`,`requirementSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity. Each field goes to the placeholder with the same position in the column
      // list, and any null, whether the field itself or a converter result, becomes SQL NULL
      // rather than a default value.
      override fun bind(statement: SupportSQLiteStatement, entity: InspectionItem) {
        // A null result from the converter is bound as NULL just below, so the column is left
        // empty rather than holding a placeholder string.
        val _literal: String? = __inspectionDropdownOptionsConverter.fromDropdownOptions(entity.dropdownOptions)
        if (_literal == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _literal)
        }
        val _tmpEnableNaOptionForSubmission: Boolean? = entity.enableNaOptionForSubmission
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays null,
        // so all three states survive a round trip.
        val _tmp: Int? = _tmpEnableNaOptionForSubmission?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        // Plain String fields are bound unchanged; an empty string is stored as an empty string,
        // not turned into NULL.
        val _tmpFailLabel: String? = entity.failLabel
        if (_tmpFailLabel == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpFailLabel)
        }
        // The id is bound like any other column here; it is also the only value the delete adapter
        // matches on.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpId.toLong())
        }
        val _literal_1: String? = __inspectionFormConverter.fromInspectionForm(entity.inspectionForm)
        if (_literal_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _literal_1)
        }
        val _tmpInstructions: String? = entity.instructions
        if (_tmpInstructions == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpInstructions)
        }
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpLabel)
        }
        val _tmpNaLabel: String? = entity.naLabel
        if (_tmpNaLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpNaLabel)
        }
        // Bound through bindDouble, so a value such as 12.5 keeps its fraction, unlike the Int
        // fields, which go through bindLong.
        val _tmpNumericRangeMax: Double? = entity.numericRangeMax
        if (_tmpNumericRangeMax == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpNumericRangeMax)
        }
        val _tmpNumericRangeMin: Double? = entity.numericRangeMin
        if (_tmpNumericRangeMin == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpNumericRangeMin)
        }
        val _tmpPassLabel: String? = entity.passLabel
        if (_tmpPassLabel == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpPassLabel)
        }
        // Int fields are widened to Long for bindLong; for example, position 3 is bound as 3L.
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPosition.toLong())
        }
        val _tmpRequired: Boolean? = entity.required
        // The same 1/0/NULL encoding as placeholder 2, here for column 13.
        val _tmp_1: Int? = _tmpRequired?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1.toLong())
        }
        val _tmpRequireMeterEntryPhotoVerification: Boolean? =
            entity.requireMeterEntryPhotoVerification
        val _tmp_2: Int? = _tmpRequireMeterEntryPhotoVerification?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_2.toLong())
        }
        val _tmpRequireRemarkForFail: Boolean? = entity.requireRemarkForFail
        val _tmp_3: Int? = _tmpRequireRemarkForFail?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_3.toLong())
        }
        val _tmpRequireRemarkForPass: Boolean? = entity.requireRemarkForPass
        val _tmp_4: Int? = _tmpRequireRemarkForPass?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_4.toLong())
        }
        val _tmpRequireSecondaryMeterIfOneExists: Boolean? =
            entity.requireSecondaryMeterIfOneExists
        val _tmp_5: Int? = _tmpRequireSecondaryMeterIfOneExists?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_5.toLong())
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpShortDescription)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpType)
        }
        // updatedAt and versionKey are stored as plain text exactly as the entity holds them, with
        // no parsing or conversion.
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpUpdatedAt)
        }
        val _tmpVersionKey: String? = entity.versionKey
        if (_tmpVersionKey == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpVersionKey)
        }
        // The last placeholder, 22, matches requirementSettings, the final name in the column
        // list; adding a column means extending both that list and this numbering.
        val _literal_2: String? = __requirementSettingsConverter.fromInspectionForm(entity.requirementSettings)
        if (_literal_2 == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _literal_2)
        }
      }
    }
    // This adapter is used only for deletion here; its statement takes a single parameter.
    this.__deletionAdapterOfInspectionItem = object : EntityDeletionOrUpdateAdapter<InspectionItem>(__db) {
      // Matches only on id, so the other fields of the passed entity don't matter. A null id binds
      // NULL, and because `id = NULL` is never true in SQL, such an entity deletes nothing.
      override fun createQuery(): String = "DELETE FROM `InspectionItem` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: InspectionItem) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
      }
    }
    // The statement takes no arguments, so the compiled form can be reused across calls with
    // nothing to rebind.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      // Has no WHERE clause, so it removes every InspectionItem row.
      public override fun createQuery(): String = "DELETE FROM InspectionItem"
    }
  }

  /**
   * Runs on the calling thread and writes all given items in one transaction. If the third of five
   * fails, endTransaction runs without the success mark, and the first two are rolled back as
   * well.
   */
  public override fun insert(vararg obj: InspectionItem) {
    // Fails when called from inside a suspending Room transaction, where a blocking call like this
    // one is not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfInspectionItem.insert(obj)
      // Reached only when every insert has returned; it marks the transaction so that
      // endTransaction commits instead of rolling back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs even when insert throws, so the transaction is always closed; the exception still
      // reaches the caller.
      __db.endTransaction()
    }
  }

  /**
   * Suspending counterpart of the vararg insert. The true flag asks Room to run the Callable on
   * its transaction executor, so the caller suspends instead of blocking while the write runs.
   */
  public override suspend fun insertSuspending(vararg obj: InspectionItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The explicit begin and end still wrap the batch, so the all-or-nothing rule of the
        // blocking insert holds here too.
        __db.beginTransaction()
        try {
          __insertionAdapterOfInspectionItem.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Same as the vararg form but takes a List. An empty list opens and commits a transaction that
   * writes nothing.
   */
  public override suspend fun insertSuspending(obj: List<InspectionItem>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfInspectionItem.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Blocking List variant; it shares the insertion adapter and the one-transaction rule with the
   * other three insert methods.
   */
  public override fun insert(obj: List<InspectionItem>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfInspectionItem.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes each given item by id within a single transaction. An item whose id has no matching
   * row is skipped without error, and the number of rows removed is not passed back.
   */
  public override fun delete(vararg obj: InspectionItem) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the DELETE once per entity, rebinding the id each time.
      __deletionAdapterOfInspectionItem.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Takes a single item, unlike the blocking vararg delete, and runs through Room's transaction
   * executor in the same way as insertSuspending.
   */
  public override suspend fun deleteSuspending(obj: InspectionItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfInspectionItem.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Empties the table in one transaction; the removal is committed only after the statement
   * succeeds and the transaction is marked.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction starts and released in the outer finally, so the shared
    // statement goes back for reuse even when beginning or executing the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // Returns the number of deleted rows, which is discarded here.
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
   * Loads one item by id and requires it to exist. An empty result throws IllegalStateException
   * through error, whereas fetchByIdNullable returns null in the same case.
   */
  public override fun fetch(id: Int): InspectionItem {
    val _sql: String = "SELECT * FROM InspectionItem where id = ?"
    // Borrows a pooled query object sized for one argument. It must be given back by release in
    // the finally block below and must not be used after that.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // Placeholders count from 1, so the id fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // No cancellation signal is passed, so the query runs to completion on the calling thread.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up by name once, before any row is read, so a different column
      // order in the table still maps correctly. A missing column throws here instead of filling a
      // field with the wrong data.
      val _cursorIndexOfDropdownOptions: Int = getColumnIndexOrThrow(_cursor, "dropdownOptions")
      val _cursorIndexOfEnableNaOptionForSubmission: Int =
          getColumnIndexOrThrow(_cursor, "enableNaOptionForSubmission")
      val _cursorIndexOfFailLabel: Int = getColumnIndexOrThrow(_cursor, "failLabel")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
      val _cursorIndexOfInstructions: Int = getColumnIndexOrThrow(_cursor, "instructions")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfNaLabel: Int = getColumnIndexOrThrow(_cursor, "naLabel")
      val _cursorIndexOfNumericRangeMax: Int = getColumnIndexOrThrow(_cursor, "numericRangeMax")
      val _cursorIndexOfNumericRangeMin: Int = getColumnIndexOrThrow(_cursor, "numericRangeMin")
      val _cursorIndexOfPassLabel: Int = getColumnIndexOrThrow(_cursor, "passLabel")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfRequired: Int = getColumnIndexOrThrow(_cursor, "required")
      val _cursorIndexOfRequireMeterEntryPhotoVerification: Int =
          getColumnIndexOrThrow(_cursor, "requireMeterEntryPhotoVerification")
      val _cursorIndexOfRequireRemarkForFail: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForFail")
      val _cursorIndexOfRequireRemarkForPass: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForPass")
      val _cursorIndexOfRequireSecondaryMeterIfOneExists: Int =
          getColumnIndexOrThrow(_cursor, "requireSecondaryMeterIfOneExists")
      val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_cursor, "shortDescription")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfVersionKey: Int = getColumnIndexOrThrow(_cursor, "versionKey")
      val _cursorIndexOfRequirementSettings: Int = getColumnIndexOrThrow(_cursor, "requirementSettings")
      val _result: InspectionItem
      // Only the first row is used; if several rows shared the id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        val _tmpDropdownOptions: List<InspectionDropdownOption>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDropdownOptions)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDropdownOptions)
        }
        // The raw text, or null for a NULL column, goes to the converter, which decides what a
        // missing value becomes.
        _tmpDropdownOptions = __inspectionDropdownOptionsConverter.toDropdownOptions(_tmp)
        val _tmpEnableNaOptionForSubmission: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfEnableNaOptionForSubmission)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableNaOptionForSubmission)
        }
        // Any non-zero integer reads as true: a stored 2 becomes true, 0 becomes false, and NULL
        // stays null.
        _tmpEnableNaOptionForSubmission = _tmp_1?.let { it != 0 }
        val _tmpFailLabel: String?
        if (_cursor.isNull(_cursorIndexOfFailLabel)) {
          _tmpFailLabel = null
        } else {
          _tmpFailLabel = _cursor.getString(_cursorIndexOfFailLabel)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionForm: InspectionForm?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInspectionForm)
        }
        // toSchedule must invert the fromInspectionForm used when binding, or a saved form will
        // not read back as the same value.
        _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_2)
        val _tmpInstructions: String?
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        val _tmpNaLabel: String?
        if (_cursor.isNull(_cursorIndexOfNaLabel)) {
          _tmpNaLabel = null
        } else {
          _tmpNaLabel = _cursor.getString(_cursorIndexOfNaLabel)
        }
        val _tmpNumericRangeMax: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMax)) {
          _tmpNumericRangeMax = null
        } else {
          // Read back as a Double, matching the bindDouble used on write.
          _tmpNumericRangeMax = _cursor.getDouble(_cursorIndexOfNumericRangeMax)
        }
        val _tmpNumericRangeMin: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMin)) {
          _tmpNumericRangeMin = null
        } else {
          _tmpNumericRangeMin = _cursor.getDouble(_cursorIndexOfNumericRangeMin)
        }
        val _tmpPassLabel: String?
        if (_cursor.isNull(_cursorIndexOfPassLabel)) {
          _tmpPassLabel = null
        } else {
          _tmpPassLabel = _cursor.getString(_cursorIndexOfPassLabel)
        }
        val _tmpPosition: Int?
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        }
        val _tmpRequired: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequired)
        }
        _tmpRequired = _tmp_3?.let { it != 0 }
        val _tmpRequireMeterEntryPhotoVerification: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfRequireMeterEntryPhotoVerification)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireMeterEntryPhotoVerification)
        }
        _tmpRequireMeterEntryPhotoVerification = _tmp_4?.let { it != 0 }
        val _tmpRequireRemarkForFail: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForFail)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRequireRemarkForFail)
        }
        _tmpRequireRemarkForFail = _tmp_5?.let { it != 0 }
        val _tmpRequireRemarkForPass: Boolean?
        val _tmp_6: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForPass)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireRemarkForPass)
        }
        _tmpRequireRemarkForPass = _tmp_6?.let { it != 0 }
        val _tmpRequireSecondaryMeterIfOneExists: Boolean?
        val _tmp_7: Int?
        if (_cursor.isNull(_cursorIndexOfRequireSecondaryMeterIfOneExists)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRequireSecondaryMeterIfOneExists)
        }
        _tmpRequireSecondaryMeterIfOneExists = _tmp_7?.let { it != 0 }
        val _tmpShortDescription: String?
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        val _tmpVersionKey: String?
        if (_cursor.isNull(_cursorIndexOfVersionKey)) {
          _tmpVersionKey = null
        } else {
          _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey)
        }
        val _tmpRequirementSettings: RequirementSettings?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfRequirementSettings)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRequirementSettings)
        }
        // Same pattern as dropdownOptions: NULL text hands null to the converter.
        _tmpRequirementSettings = __requirementSettingsConverter.toSchedule(_tmp_8)
        // Arguments are positional and follow the column order of the INSERT. Swapping two entries
        // of the same type, such as the two range bounds, would still compile but would put the
        // values into the wrong fields.
        _result =
            InspectionItem(
                _tmpDropdownOptions,
                _tmpEnableNaOptionForSubmission,
                _tmpFailLabel,
                _tmpId,
                _tmpInspectionForm,
                _tmpInstructions,
                _tmpLabel,
                _tmpNaLabel,
                _tmpNumericRangeMax,
                _tmpNumericRangeMin,
                _tmpPassLabel,
                _tmpPosition,
                _tmpRequired,
                _tmpRequireMeterEntryPhotoVerification,
                _tmpRequireRemarkForFail,
                _tmpRequireRemarkForPass,
                _tmpRequireSecondaryMeterIfOneExists,
                _tmpShortDescription,
                _tmpType,
                _tmpUpdatedAt,
                _tmpVersionKey,
                _tmpRequirementSettings,
            )
      } else {
        // error throws IllegalStateException, so callers of fetch must handle a missing id or
        // check for it first.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.inspection_item.InspectionItem>.")
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, including on
      // the empty-result error above.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns rows in whatever order SQLite yields them, since the SELECT has no ORDER BY. An empty
   * table gives an empty list, never null.
   */
  public override fun fetchAll(): List<InspectionItem> {
    val _sql: String = "SELECT * FROM InspectionItem"
    // Zero argument slots, because this query has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // With no filter, every row is mapped and the whole table is built in memory at once.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfDropdownOptions: Int = getColumnIndexOrThrow(_cursor, "dropdownOptions")
      val _cursorIndexOfEnableNaOptionForSubmission: Int =
          getColumnIndexOrThrow(_cursor, "enableNaOptionForSubmission")
      val _cursorIndexOfFailLabel: Int = getColumnIndexOrThrow(_cursor, "failLabel")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
      val _cursorIndexOfInstructions: Int = getColumnIndexOrThrow(_cursor, "instructions")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfNaLabel: Int = getColumnIndexOrThrow(_cursor, "naLabel")
      val _cursorIndexOfNumericRangeMax: Int = getColumnIndexOrThrow(_cursor, "numericRangeMax")
      val _cursorIndexOfNumericRangeMin: Int = getColumnIndexOrThrow(_cursor, "numericRangeMin")
      val _cursorIndexOfPassLabel: Int = getColumnIndexOrThrow(_cursor, "passLabel")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfRequired: Int = getColumnIndexOrThrow(_cursor, "required")
      val _cursorIndexOfRequireMeterEntryPhotoVerification: Int =
          getColumnIndexOrThrow(_cursor, "requireMeterEntryPhotoVerification")
      val _cursorIndexOfRequireRemarkForFail: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForFail")
      val _cursorIndexOfRequireRemarkForPass: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForPass")
      val _cursorIndexOfRequireSecondaryMeterIfOneExists: Int =
          getColumnIndexOrThrow(_cursor, "requireSecondaryMeterIfOneExists")
      val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_cursor, "shortDescription")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfVersionKey: Int = getColumnIndexOrThrow(_cursor, "versionKey")
      val _cursorIndexOfRequirementSettings: Int = getColumnIndexOrThrow(_cursor, "requirementSettings")
      // Pre-sized to the row count so that adding items doesn't reallocate; for 40 rows the list
      // starts with capacity 40.
      val _result: MutableList<InspectionItem> = ArrayList<InspectionItem>(_cursor.getCount())
      // The cursor starts before the first row, so each loop pass maps exactly one row, and the
      // loop ends when the rows run out.
      while (_cursor.moveToNext()) {
        val _item: InspectionItem
        val _tmpDropdownOptions: List<InspectionDropdownOption>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDropdownOptions)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDropdownOptions)
        }
        _tmpDropdownOptions = __inspectionDropdownOptionsConverter.toDropdownOptions(_tmp)
        val _tmpEnableNaOptionForSubmission: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfEnableNaOptionForSubmission)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableNaOptionForSubmission)
        }
        // Same decoding as in fetch: NULL stays null, 0 becomes false, and anything else becomes
        // true.
        _tmpEnableNaOptionForSubmission = _tmp_1?.let { it != 0 }
        val _tmpFailLabel: String?
        if (_cursor.isNull(_cursorIndexOfFailLabel)) {
          _tmpFailLabel = null
        } else {
          _tmpFailLabel = _cursor.getString(_cursorIndexOfFailLabel)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionForm: InspectionForm?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInspectionForm)
        }
        // The converter instances are shared across all rows, so each converter is called once per
        // row.
        _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_2)
        val _tmpInstructions: String?
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        val _tmpNaLabel: String?
        if (_cursor.isNull(_cursorIndexOfNaLabel)) {
          _tmpNaLabel = null
        } else {
          _tmpNaLabel = _cursor.getString(_cursorIndexOfNaLabel)
        }
        val _tmpNumericRangeMax: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMax)) {
          _tmpNumericRangeMax = null
        } else {
          _tmpNumericRangeMax = _cursor.getDouble(_cursorIndexOfNumericRangeMax)
        }
        val _tmpNumericRangeMin: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMin)) {
          _tmpNumericRangeMin = null
        } else {
          _tmpNumericRangeMin = _cursor.getDouble(_cursorIndexOfNumericRangeMin)
        }
        val _tmpPassLabel: String?
        if (_cursor.isNull(_cursorIndexOfPassLabel)) {
          _tmpPassLabel = null
        } else {
          _tmpPassLabel = _cursor.getString(_cursorIndexOfPassLabel)
        }
        val _tmpPosition: Int?
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        }
        val _tmpRequired: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequired)
        }
        _tmpRequired = _tmp_3?.let { it != 0 }
        val _tmpRequireMeterEntryPhotoVerification: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfRequireMeterEntryPhotoVerification)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireMeterEntryPhotoVerification)
        }
        _tmpRequireMeterEntryPhotoVerification = _tmp_4?.let { it != 0 }
        val _tmpRequireRemarkForFail: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForFail)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRequireRemarkForFail)
        }
        _tmpRequireRemarkForFail = _tmp_5?.let { it != 0 }
        val _tmpRequireRemarkForPass: Boolean?
        val _tmp_6: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForPass)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireRemarkForPass)
        }
        _tmpRequireRemarkForPass = _tmp_6?.let { it != 0 }
        val _tmpRequireSecondaryMeterIfOneExists: Boolean?
        val _tmp_7: Int?
        if (_cursor.isNull(_cursorIndexOfRequireSecondaryMeterIfOneExists)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRequireSecondaryMeterIfOneExists)
        }
        _tmpRequireSecondaryMeterIfOneExists = _tmp_7?.let { it != 0 }
        val _tmpShortDescription: String?
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        val _tmpVersionKey: String?
        if (_cursor.isNull(_cursorIndexOfVersionKey)) {
          _tmpVersionKey = null
        } else {
          _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey)
        }
        val _tmpRequirementSettings: RequirementSettings?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfRequirementSettings)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRequirementSettings)
        }
        // Last field read; its converter receives null for a NULL column.
        _tmpRequirementSettings = __requirementSettingsConverter.toSchedule(_tmp_8)
        _item =
            InspectionItem(
                _tmpDropdownOptions,
                _tmpEnableNaOptionForSubmission,
                _tmpFailLabel,
                _tmpId,
                _tmpInspectionForm,
                _tmpInstructions,
                _tmpLabel,
                _tmpNaLabel,
                _tmpNumericRangeMax,
                _tmpNumericRangeMin,
                _tmpPassLabel,
                _tmpPosition,
                _tmpRequired,
                _tmpRequireMeterEntryPhotoVerification,
                _tmpRequireRemarkForFail,
                _tmpRequireRemarkForPass,
                _tmpRequireSecondaryMeterIfOneExists,
                _tmpShortDescription,
                _tmpType,
                _tmpUpdatedAt,
                _tmpVersionKey,
                _tmpRequirementSettings,
            )
        // Items keep the order in which the cursor returned them.
        _result.add(_item)
      }
      // The list is returned only after every row has been mapped. A failure on any row throws and
      // discards the rows already built.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same query and mapping as fetch, but a missing id yields null instead of throwing.
   */
  public override fun fetchByIdNullable(id: Int): InspectionItem? {
    val _sql: String = "SELECT * FROM InspectionItem where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // Blocks the calling thread until the cursor is returned.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfDropdownOptions: Int = getColumnIndexOrThrow(_cursor, "dropdownOptions")
      val _cursorIndexOfEnableNaOptionForSubmission: Int =
          getColumnIndexOrThrow(_cursor, "enableNaOptionForSubmission")
      val _cursorIndexOfFailLabel: Int = getColumnIndexOrThrow(_cursor, "failLabel")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
      val _cursorIndexOfInstructions: Int = getColumnIndexOrThrow(_cursor, "instructions")
      val _cursorIndexOfLabel: Int = getColumnIndexOrThrow(_cursor, "label")
      val _cursorIndexOfNaLabel: Int = getColumnIndexOrThrow(_cursor, "naLabel")
      val _cursorIndexOfNumericRangeMax: Int = getColumnIndexOrThrow(_cursor, "numericRangeMax")
      val _cursorIndexOfNumericRangeMin: Int = getColumnIndexOrThrow(_cursor, "numericRangeMin")
      val _cursorIndexOfPassLabel: Int = getColumnIndexOrThrow(_cursor, "passLabel")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfRequired: Int = getColumnIndexOrThrow(_cursor, "required")
      val _cursorIndexOfRequireMeterEntryPhotoVerification: Int =
          getColumnIndexOrThrow(_cursor, "requireMeterEntryPhotoVerification")
      val _cursorIndexOfRequireRemarkForFail: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForFail")
      val _cursorIndexOfRequireRemarkForPass: Int = getColumnIndexOrThrow(_cursor, "requireRemarkForPass")
      val _cursorIndexOfRequireSecondaryMeterIfOneExists: Int =
          getColumnIndexOrThrow(_cursor, "requireSecondaryMeterIfOneExists")
      val _cursorIndexOfShortDescription: Int = getColumnIndexOrThrow(_cursor, "shortDescription")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfVersionKey: Int = getColumnIndexOrThrow(_cursor, "versionKey")
      val _cursorIndexOfRequirementSettings: Int = getColumnIndexOrThrow(_cursor, "requirementSettings")
      val _result: InspectionItem?
      if (_cursor.moveToFirst()) {
        val _tmpDropdownOptions: List<InspectionDropdownOption>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDropdownOptions)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDropdownOptions)
        }
        _tmpDropdownOptions = __inspectionDropdownOptionsConverter.toDropdownOptions(_tmp)
        val _tmpEnableNaOptionForSubmission: Boolean?
        val _tmp_1: Int?
        if (_cursor.isNull(_cursorIndexOfEnableNaOptionForSubmission)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnableNaOptionForSubmission)
        }
        _tmpEnableNaOptionForSubmission = _tmp_1?.let { it != 0 }
        val _tmpFailLabel: String?
        if (_cursor.isNull(_cursorIndexOfFailLabel)) {
          _tmpFailLabel = null
        } else {
          _tmpFailLabel = _cursor.getString(_cursorIndexOfFailLabel)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpInspectionForm: InspectionForm?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfInspectionForm)
        }
        _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_2)
        val _tmpInstructions: String?
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions)
        }
        val _tmpLabel: String?
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel)
        }
        val _tmpNaLabel: String?
        if (_cursor.isNull(_cursorIndexOfNaLabel)) {
          _tmpNaLabel = null
        } else {
          _tmpNaLabel = _cursor.getString(_cursorIndexOfNaLabel)
        }
        val _tmpNumericRangeMax: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMax)) {
          _tmpNumericRangeMax = null
        } else {
          _tmpNumericRangeMax = _cursor.getDouble(_cursorIndexOfNumericRangeMax)
        }
        val _tmpNumericRangeMin: Double?
        if (_cursor.isNull(_cursorIndexOfNumericRangeMin)) {
          _tmpNumericRangeMin = null
        } else {
          _tmpNumericRangeMin = _cursor.getDouble(_cursorIndexOfNumericRangeMin)
        }
        val _tmpPassLabel: String?
        if (_cursor.isNull(_cursorIndexOfPassLabel)) {
          _tmpPassLabel = null
        } else {
          _tmpPassLabel = _cursor.getString(_cursorIndexOfPassLabel)
        }
        val _tmpPosition: Int?
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        }
        val _tmpRequired: Boolean?
        val _tmp_3: Int?
        if (_cursor.isNull(_cursorIndexOfRequired)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRequired)
        }
        _tmpRequired = _tmp_3?.let { it != 0 }
        val _tmpRequireMeterEntryPhotoVerification: Boolean?
        val _tmp_4: Int?
        if (_cursor.isNull(_cursorIndexOfRequireMeterEntryPhotoVerification)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireMeterEntryPhotoVerification)
        }
        _tmpRequireMeterEntryPhotoVerification = _tmp_4?.let { it != 0 }
        val _tmpRequireRemarkForFail: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForFail)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRequireRemarkForFail)
        }
        _tmpRequireRemarkForFail = _tmp_5?.let { it != 0 }
        val _tmpRequireRemarkForPass: Boolean?
        val _tmp_6: Int?
        if (_cursor.isNull(_cursorIndexOfRequireRemarkForPass)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireRemarkForPass)
        }
        _tmpRequireRemarkForPass = _tmp_6?.let { it != 0 }
        val _tmpRequireSecondaryMeterIfOneExists: Boolean?
        val _tmp_7: Int?
        if (_cursor.isNull(_cursorIndexOfRequireSecondaryMeterIfOneExists)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRequireSecondaryMeterIfOneExists)
        }
        _tmpRequireSecondaryMeterIfOneExists = _tmp_7?.let { it != 0 }
        val _tmpShortDescription: String?
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        val _tmpVersionKey: String?
        if (_cursor.isNull(_cursorIndexOfVersionKey)) {
          _tmpVersionKey = null
        } else {
          _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey)
        }
        val _tmpRequirementSettings: RequirementSettings?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfRequirementSettings)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRequirementSettings)
        }
        _tmpRequirementSettings = __requirementSettingsConverter.toSchedule(_tmp_8)
        // Built with the same positional arguments as in fetch and fetchAll. A field added to
        // InspectionItem has to be added in all three read methods and in the insert binding.
        _result =
            InspectionItem(
                _tmpDropdownOptions,
                _tmpEnableNaOptionForSubmission,
                _tmpFailLabel,
                _tmpId,
                _tmpInspectionForm,
                _tmpInstructions,
                _tmpLabel,
                _tmpNaLabel,
                _tmpNumericRangeMax,
                _tmpNumericRangeMin,
                _tmpPassLabel,
                _tmpPosition,
                _tmpRequired,
                _tmpRequireMeterEntryPhotoVerification,
                _tmpRequireRemarkForFail,
                _tmpRequireRemarkForPass,
                _tmpRequireSecondaryMeterIfOneExists,
                _tmpShortDescription,
                _tmpType,
                _tmpUpdatedAt,
                _tmpVersionKey,
                _tmpRequirementSettings,
            )
      } else {
        // Empty result: the caller gets null, unlike fetch, which throws.
        _result = null
      }
      return _result
    } finally {
      // Cleanup matches fetch: the cursor is closed and the pooled query released on every path.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * getRequiredConverters returns no classes, so no converter has to be supplied from outside; the
   * three converters are created directly as fields of this class.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
