/*
 * Implements the issue DAO on top of one RoomDatabase, reading and writing rows of the
 * InspectionItemIssue table. Writes go through three statement holders built once in init: an
 * INSERT OR REPLACE adapter, a delete-by-id adapter and a shared DELETE-all statement, and each
 * write runs inside its own transaction. Reads run a SELECT, look up column indexes by name and
 * rebuild one InspectionItemIssueEntity per row. Four object-valued columns pass through converter
 * instances that turn objects into strings on write and strings back into objects on read.
 * Blocking methods first assert they are not inside a suspending transaction; the suspend variants
 * hand the same work to CoroutinesRoom.execute.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.inspections.`data`.local.converters.InspectionItemConverter
import com.norletix.go_app.features.inspections.`data`.local.model.InspectionItemIssueEntity
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.contact.ContactConverter
import com.norletix.go_app.models.contact.ContactsConverter
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryConverter
import java.util.concurrent.Callable

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"))
/**
 * Every adapter, statement and query below is bound to the database passed in here, so one
 * instance serves one database.
 */
public class InspectionItemIssueDao_Impl(
  __db: RoomDatabase,
) : InspectionItemIssueDao {
  /**
   * The database used for every query, every statement and every beginTransaction/endTransaction
   * pair in this class.
   */
  private val __db: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE statement and the bind logic for all fourteen columns;
   * both insert overloads and both insertSuspending overloads share it.
   */
  private val __insertionAdapterOfInspectionItemIssueEntity:
      EntityInsertionAdapter<InspectionItemIssueEntity>

  /**
   * Deletes a row by matching only the entity's id; both delete and deleteSuspending use it.
   */
  private val __deletionAdapterOfInspectionItemIssueEntity:
      EntityDeletionOrUpdateAdapter<InspectionItemIssueEntity>

  /**
   * Statement for deleteAll; it is acquired and released around each call instead of being
   * rebuilt.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * One instance serves both directions for the inspectionItem column: fromInspectionItem in bind,
   * and toInspectionItem in every read method.
   */
  private val __inspectionItemConverter: InspectionItemConverter = InspectionItemConverter()

  /**
   * Converts the single reportedBy contact to and from the text stored in column 11.
   */
  private val __contactConverter: ContactConverter = ContactConverter()

  /**
   * Converts meterEntry to and from the text stored in column 12.
   */
  private val __meterEntryConverter: MeterEntryConverter = MeterEntryConverter()

  /**
   * Converts the whole assignedContacts list to and from a single text value in column 13, so the
   * list is stored in one column and not as separate rows.
   */
  private val __contactsConverter: ContactsConverter = ContactsConverter()
  /**
   * The converters above are initialised before this block runs, because Kotlin runs property
   * initialisers and init blocks in declaration order. By the time any adapter's bind runs, they
   * are therefore available.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfInspectionItemIssueEntity = object :
        EntityInsertionAdapter<InspectionItemIssueEntity>(__db) {
      // If a new row collides with an existing unique key, SQLite deletes the old row and inserts
      // the new one, so inserting an issue with an existing key overwrites it instead of failing.
      // The fourteen placeholders follow the column list, and bind must fill indexes 1 to 14 in
      // this same order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `InspectionItemIssue` (`id`,`state`,`inspectionItem`,`submittedInspectionFormId`,`inspectionFormId`,`number`,`name`,`summary`,`description`,`reportedAt`,`reportedBy`,`meterEntry`,`assignedContacts`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // For each nullable field, bind uses bindNull when the value is null and otherwise the typed
      // bind. Int fields are widened with toLong, because SQLite binds integers as 64-bit values.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: InspectionItemIssueEntity) {
        // The id always gets a value, because the delete adapter matches rows on this column.
        statement.bindLong(1, entity.id.toLong())
        // state is bound without a null check, because the entity gives it a non-null String type.
        statement.bindString(2, entity.state)
        val _tmpInspectionItem: InspectionItem? = entity.inspectionItem
        // The converter gets the raw, possibly null item and may itself return null; in that case
        // column 3 is stored as NULL and not as text.
        val _tmp: String? = __inspectionItemConverter.fromInspectionItem(_tmpInspectionItem)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmpSubmittedInspectionFormId: Int? = entity.submittedInspectionFormId
        if (_tmpSubmittedInspectionFormId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSubmittedInspectionFormId.toLong())
        }
        val _tmpInspectionFormId: Int? = entity.inspectionFormId
        if (_tmpInspectionFormId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpInspectionFormId.toLong())
        }
        // number, like state, is non-null and is bound directly.
        statement.bindString(6, entity.number)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpName)
        }
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpSummary)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpDescription)
        }
        val _tmpReportedAt: String? = entity.reportedAt
        if (_tmpReportedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpReportedAt)
        }
        val _tmpReportedBy: Contact? = entity.reportedBy
        // A null contact, or a converter result of null, leaves reportedBy as NULL; the read
        // methods then pass that null back through toContact.
        val _tmp_1: String? = __contactConverter.fromContact(_tmpReportedBy)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
        val _tmpMeterEntry: MeterEntry? = entity.meterEntry
        val _tmp_2: String? = __meterEntryConverter.fromMeterEntry(_tmpMeterEntry)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_2)
        }
        val _tmpAssignedContacts: List<Contact>? = entity.assignedContacts
        // A list of, say, two contacts is written as one string produced by the converter; a null
        // list becomes NULL, as long as the converter returns null for it.
        val _tmp_3: String? = __contactsConverter.fromContactsList(_tmpAssignedContacts)
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_3)
        }
        val _tmpVehicleId: Int? = entity.vehicleId
        if (_tmpVehicleId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpVehicleId.toLong())
        }
      }
    }
    this.__deletionAdapterOfInspectionItemIssueEntity = object :
        EntityDeletionOrUpdateAdapter<InspectionItemIssueEntity>(__db) {
      // Only the id takes part in the WHERE clause, so an entity with stale values in its other
      // fields still deletes the stored row that has the same id.
      protected override fun createQuery(): String = "DELETE FROM `InspectionItemIssue` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: InspectionItemIssueEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // SharedSQLiteStatement lets deleteAll reuse one compiled statement between calls; each user
    // must acquire it and release it afterwards.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM InspectionItemIssue"
        return _query
      }
    }
  }

  /**
   * All given entities are written in one transaction, so either every row is committed or none
   * are. The assert comes first so a blocking call made from inside a coroutine-held transaction
   * fails immediately instead of waiting on that transaction's connection.
   */
  public override fun insert(vararg obj: InspectionItemIssueEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If any row fails to insert, an exception skips setTransactionSuccessful, and
      // endTransaction then rolls back the rows already written in this call.
      __insertionAdapterOfInspectionItemIssueEntity.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction sits in finally so the transaction is always closed, committing only if it
      // was marked successful.
      __db.endTransaction()
    }
  }

  /**
   * This is the List form of the vararg insert, with the same all-or-nothing transaction.
   */
  public override fun insert(obj: List<InspectionItemIssueEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfInspectionItemIssueEntity.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Passing true makes CoroutinesRoom.execute run the callable as transactional work, so the
   * suspending caller is not blocked while rows are written. Without a blocking caller to protect,
   * no assert is needed here.
   */
  public override suspend fun insertSuspending(vararg obj:
      InspectionItemIssueEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      // The callable still opens its own transaction, so several entities commit together, exactly
      // as in the blocking overload.
      __db.beginTransaction()
      try {
        __insertionAdapterOfInspectionItemIssueEntity.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This is the List form of insertSuspending; it shares the adapter and the transaction pattern.
   */
  public override suspend fun insertSuspending(obj:
      List<InspectionItemIssueEntity>): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfInspectionItemIssueEntity.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple deletes each entity by id inside this one transaction. Entities whose id has no
   * row simply match nothing, and the affected-row count it returns is dropped.
   */
  public override fun delete(vararg obj: InspectionItemIssueEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If one of the deletes throws, setTransactionSuccessful is skipped and every earlier delete
      // in this call is rolled back.
      __deletionAdapterOfInspectionItemIssueEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * This deletes one entity by id off the caller's thread, in a transaction; as in delete, the
   * count of rows removed is not returned.
   */
  public override suspend fun deleteSuspending(obj: InspectionItemIssueEntity):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfInspectionItemIssueEntity.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This empties the table in one statement. The outer try/finally returns the shared statement
   * even if beginning or ending the transaction throws, so the next deleteAll can acquire it
   * again.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns how many rows were removed; that count is ignored, and an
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
   * The result type is non-null, so a missing id is reported by throwing IllegalStateException,
   * not by returning null; fetchSuspending returns null in that case instead.
   */
  public override fun fetch(id: Int): InspectionItemIssueEntity {
    val _sql: String = "SELECT * FROM InspectionItemIssue where id = ?"
    // acquire reserves a pooled query with one argument slot for the id; the finally block
    // releases it back to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // The cursor is read directly: the false flag asks for no copy of the data, and there is no
    // cancellation signal because this call blocks.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are located by name, not by position, so the mapping does not depend on the
      // table's column order; getColumnIndexOrThrow throws if a name is missing from the result.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
      val _cursorIndexOfSubmittedInspectionFormId: Int =
          getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfReportedAt: Int = getColumnIndexOrThrow(_cursor, "reportedAt")
      val _cursorIndexOfReportedBy: Int = getColumnIndexOrThrow(_cursor, "reportedBy")
      val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
      val _cursorIndexOfAssignedContacts: Int = getColumnIndexOrThrow(_cursor, "assignedContacts")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _result: InspectionItemIssueEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpState: String
        // state and number are read with getString without an isNull check, matching their
        // non-null types in the entity.
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpInspectionItem: InspectionItem?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInspectionItem)
        }
        // The converter decides what a null or unreadable string becomes; this code passes its
        // result straight into the entity.
        _tmpInspectionItem = __inspectionItemConverter.toInspectionItem(_tmp)
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          // Nullable Int columns go through isNull before getInt, because getInt on a NULL cell
          // would give 0 and an absent form id would look like id 0.
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        val _tmpNumber: String
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpSummary: String?
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpReportedAt: String?
        if (_cursor.isNull(_cursorIndexOfReportedAt)) {
          _tmpReportedAt = null
        } else {
          _tmpReportedAt = _cursor.getString(_cursorIndexOfReportedAt)
        }
        val _tmpReportedBy: Contact?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfReportedBy)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReportedBy)
        }
        _tmpReportedBy = __contactConverter.toContact(_tmp_1)
        val _tmpMeterEntry: MeterEntry?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntry)
        }
        _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_2)
        val _tmpAssignedContacts: List<Contact>?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfAssignedContacts)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAssignedContacts)
        }
        _tmpAssignedContacts = __contactsConverter.toContactsList(_tmp_3)
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        // The arguments are positional and must follow the entity constructor's parameter order.
        // For example, swapping the two form ids here would silently store each value in the other
        // field.
        _result =
            InspectionItemIssueEntity(_tmpId,_tmpState,_tmpInspectionItem,_tmpSubmittedInspectionFormId,_tmpInspectionFormId,_tmpNumber,_tmpName,_tmpSummary,_tmpDescription,_tmpReportedAt,_tmpReportedBy,_tmpMeterEntry,_tmpAssignedContacts,_tmpVehicleId)
      } else {
        // For example, fetch(7) on a table with no row 7 ends up here; the cursor and the query
        // are still released by the finally block.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.features.inspections.`data`.local.model.InspectionItemIssueEntity>.")
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, so the pooled query is not reused while
      // a cursor still reads from it.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * This runs the same query and mapping as fetch, but an id with no row yields null instead of an
   * exception.
   */
  public override suspend fun fetchSuspending(id: Int): InspectionItemIssueEntity? {
    val _sql: String = "SELECT * FROM InspectionItemIssue where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // The signal is tied to the coroutine, so cancelling the caller can cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is opened for this read; the callable runs off the caller's
    // thread and its result becomes the suspend function's return value.
    return execute(__db, false, _cancellationSignal, Callable<InspectionItemIssueEntity?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
        val _cursorIndexOfSubmittedInspectionFormId: Int =
            getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
        val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfReportedAt: Int = getColumnIndexOrThrow(_cursor, "reportedAt")
        val _cursorIndexOfReportedBy: Int = getColumnIndexOrThrow(_cursor, "reportedBy")
        val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
        val _cursorIndexOfAssignedContacts: Int = getColumnIndexOrThrow(_cursor, "assignedContacts")
        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
        val _result: InspectionItemIssueEntity?
        if (_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpState: String
          _tmpState = _cursor.getString(_cursorIndexOfState)
          val _tmpInspectionItem: InspectionItem?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfInspectionItem)
          }
          _tmpInspectionItem = __inspectionItemConverter.toInspectionItem(_tmp)
          val _tmpSubmittedInspectionFormId: Int?
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
            _tmpSubmittedInspectionFormId = null
          } else {
            _tmpSubmittedInspectionFormId =
                _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
          }
          val _tmpInspectionFormId: Int?
          if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
            _tmpInspectionFormId = null
          } else {
            _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
          }
          val _tmpNumber: String
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpSummary: String?
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpReportedAt: String?
          if (_cursor.isNull(_cursorIndexOfReportedAt)) {
            _tmpReportedAt = null
          } else {
            _tmpReportedAt = _cursor.getString(_cursorIndexOfReportedAt)
          }
          val _tmpReportedBy: Contact?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfReportedBy)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfReportedBy)
          }
          _tmpReportedBy = __contactConverter.toContact(_tmp_1)
          val _tmpMeterEntry: MeterEntry?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntry)
          }
          _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_2)
          val _tmpAssignedContacts: List<Contact>?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAssignedContacts)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAssignedContacts)
          }
          _tmpAssignedContacts = __contactsConverter.toContactsList(_tmp_3)
          val _tmpVehicleId: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
          }
          _result =
              InspectionItemIssueEntity(_tmpId,_tmpState,_tmpInspectionItem,_tmpSubmittedInspectionFormId,_tmpInspectionFormId,_tmpNumber,_tmpName,_tmpSummary,_tmpDescription,_tmpReportedAt,_tmpReportedBy,_tmpMeterEntry,_tmpAssignedContacts,_tmpVehicleId)
        } else {
          // An empty result maps to null. Together with the nullable return type, this separates a
          // missing issue from a failure.
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        // As in fetch, the pooled query is released only after the cursor is closed, and only once
        // the callable has finished.
        _statement.release()
      }
    })
  }

  /**
   * This maps every row of the table into entities in cursor order; an empty table returns an
   * empty list, not null.
   */
  public override fun fetchAll(): List<InspectionItemIssueEntity> {
    val _sql: String = "SELECT * FROM InspectionItemIssue"
    // A count of zero argument slots matches the query, which has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
      val _cursorIndexOfSubmittedInspectionFormId: Int =
          getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfReportedAt: Int = getColumnIndexOrThrow(_cursor, "reportedAt")
      val _cursorIndexOfReportedBy: Int = getColumnIndexOrThrow(_cursor, "reportedBy")
      val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
      val _cursorIndexOfAssignedContacts: Int = getColumnIndexOrThrow(_cursor, "assignedContacts")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      // Sizing the list to the cursor's count means that, for example, 50 rows fill the list
      // without it having to grow.
      val _result: MutableList<InspectionItemIssueEntity> =
          ArrayList<InspectionItemIssueEntity>(_cursor.getCount())
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last one.
      while (_cursor.moveToNext()) {
        val _item: InspectionItemIssueEntity
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpState: String
        _tmpState = _cursor.getString(_cursorIndexOfState)
        val _tmpInspectionItem: InspectionItem?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInspectionItem)
        }
        _tmpInspectionItem = __inspectionItemConverter.toInspectionItem(_tmp)
        val _tmpSubmittedInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
          _tmpSubmittedInspectionFormId = null
        } else {
          _tmpSubmittedInspectionFormId = _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
        }
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        val _tmpNumber: String
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpSummary: String?
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpReportedAt: String?
        if (_cursor.isNull(_cursorIndexOfReportedAt)) {
          _tmpReportedAt = null
        } else {
          _tmpReportedAt = _cursor.getString(_cursorIndexOfReportedAt)
        }
        val _tmpReportedBy: Contact?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfReportedBy)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReportedBy)
        }
        _tmpReportedBy = __contactConverter.toContact(_tmp_1)
        val _tmpMeterEntry: MeterEntry?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntry)
        }
        _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_2)
        val _tmpAssignedContacts: List<Contact>?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfAssignedContacts)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAssignedContacts)
        }
        _tmpAssignedContacts = __contactsConverter.toContactsList(_tmp_3)
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        // The same positional constructor call as in fetch; the column lookups above are done once
        // per query, not once per row.
        _item =
            InspectionItemIssueEntity(_tmpId,_tmpState,_tmpInspectionItem,_tmpSubmittedInspectionFormId,_tmpInspectionFormId,_tmpNumber,_tmpName,_tmpSummary,_tmpDescription,_tmpReportedAt,_tmpReportedBy,_tmpMeterEntry,_tmpAssignedContacts,_tmpVehicleId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * This is the suspend form of fetchAll. It runs outside a transaction on Room's executor and can
   * be cancelled through the signal created below.
   */
  public override suspend fun fetchAllSuspending(): List<InspectionItemIssueEntity> {
    val _sql: String = "SELECT * FROM InspectionItemIssue"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The statement is acquired and bound on the caller's side, then released inside the
    // callable's finally block, once the cursor is closed.
    return execute(__db, false, _cancellationSignal, Callable<List<InspectionItemIssueEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfInspectionItem: Int = getColumnIndexOrThrow(_cursor, "inspectionItem")
        val _cursorIndexOfSubmittedInspectionFormId: Int =
            getColumnIndexOrThrow(_cursor, "submittedInspectionFormId")
        val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfReportedAt: Int = getColumnIndexOrThrow(_cursor, "reportedAt")
        val _cursorIndexOfReportedBy: Int = getColumnIndexOrThrow(_cursor, "reportedBy")
        val _cursorIndexOfMeterEntry: Int = getColumnIndexOrThrow(_cursor, "meterEntry")
        val _cursorIndexOfAssignedContacts: Int =
            getColumnIndexOrThrow(_cursor, "assignedContacts")
        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
        val _result: MutableList<InspectionItemIssueEntity> =
            ArrayList<InspectionItemIssueEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: InspectionItemIssueEntity
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpState: String
          _tmpState = _cursor.getString(_cursorIndexOfState)
          val _tmpInspectionItem: InspectionItem?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfInspectionItem)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfInspectionItem)
          }
          _tmpInspectionItem = __inspectionItemConverter.toInspectionItem(_tmp)
          val _tmpSubmittedInspectionFormId: Int?
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionFormId)) {
            _tmpSubmittedInspectionFormId = null
          } else {
            _tmpSubmittedInspectionFormId =
                _cursor.getInt(_cursorIndexOfSubmittedInspectionFormId)
          }
          val _tmpInspectionFormId: Int?
          if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
            _tmpInspectionFormId = null
          } else {
            _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
          }
          val _tmpNumber: String
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpSummary: String?
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpReportedAt: String?
          if (_cursor.isNull(_cursorIndexOfReportedAt)) {
            _tmpReportedAt = null
          } else {
            _tmpReportedAt = _cursor.getString(_cursorIndexOfReportedAt)
          }
          val _tmpReportedBy: Contact?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfReportedBy)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfReportedBy)
          }
          _tmpReportedBy = __contactConverter.toContact(_tmp_1)
          val _tmpMeterEntry: MeterEntry?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfMeterEntry)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfMeterEntry)
          }
          _tmpMeterEntry = __meterEntryConverter.toMeterEntry(_tmp_2)
          val _tmpAssignedContacts: List<Contact>?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAssignedContacts)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAssignedContacts)
          }
          _tmpAssignedContacts = __contactsConverter.toContactsList(_tmp_3)
          val _tmpVehicleId: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
          }
          _item =
              InspectionItemIssueEntity(_tmpId,_tmpState,_tmpInspectionItem,_tmpSubmittedInspectionFormId,_tmpInspectionFormId,_tmpNumber,_tmpName,_tmpSummary,_tmpDescription,_tmpReportedAt,_tmpReportedBy,_tmpMeterEntry,_tmpAssignedContacts,_tmpVehicleId)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * This returns an empty list: the four converters here are created in place with no-argument
   * constructors, so the DAO needs no converter instances supplied from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
