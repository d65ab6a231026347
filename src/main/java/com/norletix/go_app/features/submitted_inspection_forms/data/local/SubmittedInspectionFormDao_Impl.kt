/*
 * Stores and reads SubmittedInspectionForm objects in one Room table with thirty columns, five of
 * which hold text made by converter objects from structured properties. Writes go through an
 * INSERT OR REPLACE adapter, a delete adapter that matches on id, and five reusable prepared
 * statements, each run inside its own database transaction. Reads open a cursor, look up all
 * thirty column positions by name once, then copy each row field by field into a new object,
 * rejecting any row whose submitted item list decodes to null. Blocking methods first assert that
 * no suspending transaction is open, suspend methods hand their work to CoroutinesRoom.execute,
 * and the LiveData methods re-run their query whenever the table is invalidated. The queued flag
 * and queueId split the rows into queued ones, read in queueId order, and unqueued ones, looked up
 * by form, by vehicle or by both.
 */
package com.norletix.go_app.features.submitted_inspection_forms.`data`.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.inspections.`data`.local.converters.InspectionFormConverter
import com.norletix.go_app.features.submitted_inspection_forms.`data`.local.converters.IssuesReviewConverter
import com.norletix.go_app.features.submitted_inspection_forms.`data`.local.converters.SubmittedInspectionItemAttributesConverter
import com.norletix.go_app.features.submitted_inspection_forms.`data`.local.converters.SubmittedInspectionItemConverter
import com.norletix.go_app.models.issue_resolution.IssueResolutionsAttributesConverter
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import java.util.concurrent.Callable

/**
 * Implements SubmittedInspectionFormDao over one RoomDatabase. Apart from that database, its only
 * state is five converter instances and seven compiled statements. All of them are built once in
 * init and reused by every call, so methods differ only in the SQL they run and in how they open
 * transactions and threads.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION"])
class SubmittedInspectionFormDao_Impl(
  __db: RoomDatabase,
) : SubmittedInspectionFormDao {
  /**
   * Every transaction, query, adapter and prepared statement in this class goes through this one
   * handle. All methods therefore share its connection, its transaction state and its invalidation
   * tracker, which is what lets the LiveData queries notice writes made by the other methods.
   */
  private val __db: RoomDatabase

  /**
   * Turns the inspectionForm property into the text of column 10 when a row is written. On every
   * read, toSchedule turns that text back into an object. The same instance serves the insert
   * binder and all eight read paths.
   */
  internal val __inspectionFormConverter: InspectionFormConverter

  /**
   * Serialises issueResolutionsAttributes into column 13 on insert and parses it back on read.
   * Whatever this converter returns for a NULL column, the read paths store it on the object
   * unchanged, with no null check.
   */
  internal val __issueResolutionsAttributesConverter: IssueResolutionsAttributesConverter

  /**
   * Converts submittedInspectionItems to and from column 20. It is the only converted field whose
   * decoded value must be non-null: every read path throws IllegalStateException when
   * toSubmittedInspectionItemsList returns null.
   */
  internal val __submittedInspectionItemConverter: SubmittedInspectionItemConverter

  /**
   * Handles column 21, the submittedInspectionItemsAttributes list, in both directions. Its read
   * result is stored without a null check, unlike the item list in column 20.
   */
  internal val __submittedInspectionItemAttributesConverter: SubmittedInspectionItemAttributesConverter

  /**
   * Handles column 30, issuesReviews. It is the last placeholder bound on insert and the last
   * column copied on read.
   */
  internal val __issuesReviewConverter: IssuesReviewConverter

  /**
   * Writes whole rows with INSERT OR REPLACE. Inserting a form that clashes with an existing row
   * on a key or unique constraint replaces that row instead of failing, so callers can use insert
   * as an upsert of the full object.
   */
  private val __insertionAdapterOfSubmittedInspectionForm: EntityInsertionAdapter<SubmittedInspectionForm>

  /**
   * Deletes rows by the id of each entity passed in. No other field of the entity is compared, so
   * a stale copy of a form still deletes the current row with that id.
   */
  private val __deletionAdapterOfSubmittedInspectionForm: EntityDeletionOrUpdateAdapter<SubmittedInspectionForm>

  /**
   * Compiled statement behind delete(id) and deleteSuspending(id). acquire hands out the cached
   * statement when it is free, and release gives it back so the next call can reuse it without
   * recompiling.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Compiled statement for deleting by inspectionFormId and vehicleId together. A row is removed
   * only when both columns match, so forms for the same template on other vehicles are untouched.
   */
  private val __preparedStmtOfDelete_1: SharedSQLiteStatement

  /**
   * Compiled statement that empties the table with a single DELETE and no WHERE clause. It removes
   * queued and unqueued rows alike.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Compiled statement behind dequeue. Its SQL removes the row with the given id, the same effect
   * as delete(id). It does not change the queued column.
   */
  private val __preparedStmtOfDequeue: SharedSQLiteStatement

  /**
   * Compiled statement that rewrites only errorJson of one row and leaves the other twenty-nine
   * columns as they were. This avoids a full REPLACE just to record or clear an error.
   */
  private val __preparedStmtOfUpdateInspectionFormErrorJson: SharedSQLiteStatement

  /**
   * Builds every collaborator once. The converters are plain instances made here. The adapters and
   * shared statements only compile their SQL when first acquired, so the constructor itself sends
   * nothing to the database.
   */
  init {
    this.__db = __db
    this.__inspectionFormConverter = InspectionFormConverter()
    this.__issueResolutionsAttributesConverter = IssueResolutionsAttributesConverter()
    this.__submittedInspectionItemConverter = SubmittedInspectionItemConverter()
    this.__submittedInspectionItemAttributesConverter = SubmittedInspectionItemAttributesConverter()
    this.__issuesReviewConverter = IssuesReviewConverter()
    // Binds one SubmittedInspectionForm per execution of the shared INSERT statement. For a batch,
    // the same compiled statement is bound and executed again for each entity in turn.
    this.__insertionAdapterOfSubmittedInspectionForm = object :
        EntityInsertionAdapter<SubmittedInspectionForm>(__db) {
      override fun createQuery(): String {
        // The thirty column names and the thirty placeholders pair up by position, and bind below
        // uses the same order. Adding, removing or moving a column means changing this list, the
        // number of question marks and every bind index together, or values land in the wrong
        // columns.
        val _stmt =
            "INSERT OR REPLACE INTO `SubmittedInspectionForm` (`queued`,`queueId`,`commentsCount`,`contactId`,`duration`,`errorJson`,`failedItems`,`id`,`imagesCount`,`inspectionForm`,`inspectionFormId`,`inspectionFormVersionId`,`issueResolutionsAttributes`,`startedAt`,`startingLatitude`,`startingLongitude`,`submittedAt`,`submittedFromVersion`,`submissionIdentifier`,`submittedInspectionItems`,`submittedInspectionItemsAttributes`,`submittedLatitude`,`submittedLongitude`,`submittedOffline`,`user`,`userImage`,`vehicleId`,`vehicleName`,`vehicleImageUrl`,`issuesReviews`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        return _stmt
      }

      // Each nullable property binds NULL when absent. Otherwise the value is bound as the SQLite
      // type of its column: integers and booleans as long, coordinates as double, plain text and
      // converter output as string. Indices run from 1 to 30 in column-list order.
      override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionForm) {
        // queued is non-null and stored as an integer flag, true as 1 and false as 0. The queued =
        // 0 and queued = 1 filters in the read queries compare against exactly these two values.
        val _tmp: Int = if (entity.queued) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        // queueId is already a Long, so it binds without widening. fetchQueued and
        // fetchQueuedObservable later sort rows on this value.
        if (entity.queueId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.queueId!!)
        }
        // Int counts widen to Long for bindLong. A count of 7 is bound as 7L, so nothing is lost
        // and reading it back with getInt gives 7 again.
        if (entity.commentsCount == null) {
          statement.bindNull(3)
        } else {
          // contactId is stored as an integer, NULL when the object has none.
          statement.bindLong(3, entity.commentsCount!!.toLong())
        }
        if (entity.contactId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.contactId!!.toLong())
        }
        // duration is stored as free text exactly as the object holds it; nothing here parses or
        // checks its format.
        if (entity.duration == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.duration!!)
        }
        // errorJson is written from the object on a full insert. updateInspectionFormErrorJson can
        // later replace just this column without rewriting the rest of the row.
        if (entity.errorJson == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.errorJson!!)
        }
        // failedItems and imagesCount follow the same Int-to-Long rule as commentsCount.
        if (entity.failedItems == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.failedItems!!.toLong())
        }
        // id is bound from the object like any other column. It is also the column the delete
        // adapter and the id-based statements match on, so the value written here is the one those
        // later calls must pass.
        if (entity.id == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.id!!.toLong())
        }
        if (entity.imagesCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.imagesCount!!.toLong())
        }
        // The converter's output decides what column 10 holds. If it returns null for this form,
        // the column is written as NULL rather than as an empty string.
        val _tmpInspectionForm: String? = __inspectionFormConverter.fromInspectionForm(entity.inspectionForm)
        if (_tmpInspectionForm == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpInspectionForm)
        }
        // inspectionFormId is one of the two keys used by the form-and-vehicle lookups and
        // deletes; inspectionFormVersionId below is stored but never filtered on here.
        if (entity.inspectionFormId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.inspectionFormId!!.toLong())
        }
        if (entity.inspectionFormVersionId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.inspectionFormVersionId!!.toLong())
        }
        // Same pattern for the issue resolutions list: the converter's string, or NULL when the
        // converter yields null.
        val _tmpIssueResolutionsAttributes: String? =
            __issueResolutionsAttributesConverter.fromIssueResolutionAttributesList(entity.issueResolutionsAttributes)
        if (_tmpIssueResolutionsAttributes == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpIssueResolutionsAttributes)
        }
        // startedAt is stored exactly as the string on the object. Its format is whatever the
        // caller produced, and no query in this class compares or sorts on it.
        if (entity.startedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.startedAt!!)
        }
        // Coordinates are Float on the object and widened to Double for SQLite. Widening a Float
        // is exact, so a value such as 12.5f is stored as 12.5, and getFloat on read returns the
        // same Float.
        if (entity.startingLatitude == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.startingLatitude!!.toDouble())
        }
        if (entity.startingLongitude == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, entity.startingLongitude!!.toDouble())
        }
        // submittedAt is plain text, like startedAt, and is never used in a WHERE or ORDER BY
        // here.
        if (entity.submittedAt == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.submittedAt!!)
        }
        // submittedFromVersion is stored as given, with no parsing.
        if (entity.submittedFromVersion == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.submittedFromVersion!!)
        }
        // submissionIdentifier is stored as given. No method in this class looks rows up by it or
        // checks it for uniqueness.
        if (entity.submissionIdentifier == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.submissionIdentifier!!)
        }
        // The whole item list becomes one string in column 20. Reads later insist that converting
        // this string back yields a non-null list, so a form written with a converter result of
        // NULL here cannot be read back.
        val _tmpSubmittedInspectionItems: String? =
            __submittedInspectionItemConverter.fromSubmittedInspectionItemsList(entity.submittedInspectionItems)
        if (_tmpSubmittedInspectionItems == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpSubmittedInspectionItems)
        }
        // The item attributes list goes into column 21 through its own converter. A null result
        // writes NULL.
        val _tmpSubmittedInspectionItemsAttributes: String? =
            __submittedInspectionItemAttributesConverter.fromSubmittedInspectionItemsAttributesList(entity.submittedInspectionItemsAttributes)
        if (_tmpSubmittedInspectionItemsAttributes == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpSubmittedInspectionItemsAttributes)
        }
        // The submitted coordinates follow the same exact Float-to-Double widening as the starting
        // ones.
        if (entity.submittedLatitude == null) {
          statement.bindNull(22)
        } else {
          statement.bindDouble(22, entity.submittedLatitude!!.toDouble())
        }
        if (entity.submittedLongitude == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, entity.submittedLongitude!!.toDouble())
        }
        // submittedOffline has three states, mapped through a nullable Int. null binds NULL, true
        // binds 1 and false binds 0, so reads can tell "not recorded" apart from false.
        val _tmp_1: Int?
        if (entity.submittedOffline == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (entity.submittedOffline!!) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_1.toLong())
        }
        // user and userImage are bound as text, NULL when absent.
        if (entity.user == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, entity.user!!)
        }
        if (entity.userImage == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, entity.userImage!!)
        }
        // vehicleId is the other key used by the form-and-vehicle queries. It is also the only
        // filter in fetchAllUnqueuedForVehicle.
        if (entity.vehicleId == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, entity.vehicleId!!.toLong())
        }
        // vehicleName and vehicleImageUrl are stored as text alongside the id; nothing here keeps
        // them in step with any other table.
        if (entity.vehicleName == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.vehicleName!!)
        }
        if (entity.vehicleImageUrl == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.vehicleImageUrl!!)
        }
        // issuesReviews fills the thirtieth and last placeholder the INSERT expects.
        val _tmpIssuesReviews: String? =
            __issuesReviewConverter.fromIssuesReviews(entity.issuesReviews)
        if (_tmpIssuesReviews == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, _tmpIssuesReviews)
        }
      }
    }
    // Backs delete(vararg) and deleteSuspending(entity). Each handled entity runs this one-column
    // DELETE once.
    this.__deletionAdapterOfSubmittedInspectionForm = object :
        EntityDeletionOrUpdateAdapter<SubmittedInspectionForm>(__db) {
      override fun createQuery(): String {
        // Only id appears in the WHERE clause, so two entities carrying the same id delete the
        // same single row, and the second finds nothing left.
        val _stmt = "DELETE FROM `SubmittedInspectionForm` WHERE `id` = ?"
        return _stmt
      }

      // A null id binds NULL. Since id = NULL is never true in SQL, such an entity deletes
      // nothing.
      override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionForm) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
      }
    }
    // Statement behind the two delete-by-id methods. The lowercase where is equivalent to WHERE in
    // SQLite.
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // With a null id bound, this WHERE matches no row.
        val _query: String = "DELETE FROM SubmittedInspectionForm where id = ?"
        return _query
      }
    }
    // Statement for deleting by form and vehicle.
    this.__preparedStmtOfDelete_1 = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // The line breaks and indentation inside the SQL are plain whitespace to SQLite. Both
        // placeholders must be bound before execution, inspectionFormId first and vehicleId
        // second.
        val _query: String =
            "\n        DELETE FROM SubmittedInspectionForm \n        where inspectionFormId = ? \n        and vehicleId = ?\n    "
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // With no WHERE clause, every row goes, queued or not.
        val _query: String = "DELETE FROM SubmittedInspectionForm"
        return _query
      }
    }
    this.__preparedStmtOfDequeue = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // Same text as the delete-by-id statement, kept as a separate cached statement so dequeue
        // and delete do not wait on each other's acquire.
        val _query: String = "DELETE FROM SubmittedInspectionForm WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateInspectionFormErrorJson = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        // Placeholder 1 is the new errorJson and placeholder 2 is the row id.
        // updateInspectionFormErrorJson binds them in that order.
        val _query: String = "\n    UPDATE SubmittedInspectionForm\n    SET errorJson = ?\n    WHERE id = ?\n    "
        return _query
      }
    }
  }

  /**
   * Inserts any number of forms in one transaction, so either all are written or, if any bind or
   * insert throws, none are. Calling it with no arguments opens and commits an empty transaction.
   */
  override fun insert(vararg obj: SubmittedInspectionForm) {
    // Room raises an error here if a suspending transaction opened with withTransaction is active.
    // Blocking and suspending transactions must not be mixed, so this must not be called from
    // inside such a transaction.
    __db.assertNotSuspendingTransaction()
    // Room's beginTransaction also refuses the main thread unless main-thread queries were allowed
    // when the database was built.
    __db.beginTransaction()
    try {
      // Entities are bound and executed in array order. If two share a key, the later one replaces
      // the earlier within this same transaction.
      __insertionAdapterOfSubmittedInspectionForm.insert(obj)
      // Only this call marks the transaction as successful. If insert throws first, endTransaction
      // in the finally block rolls back every row written so far in this call.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending version of the vararg insert. Passing true makes CoroutinesRoom.execute run the
   * callable on Room's transaction dispatcher, or directly when the caller is already in a
   * transaction, so no assertNotSuspendingTransaction check is made here.
   */
  public override suspend fun insertSuspending(vararg obj: SubmittedInspectionForm): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The explicit begin and end inside the callable give the same all-or-nothing batch as the
      // blocking insert.
      __db.beginTransaction()
      try {
        __insertionAdapterOfSubmittedInspectionForm.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List overload of the suspending insert. An empty list commits an empty transaction and writes
   * nothing.
   */
  public override suspend fun insertSuspending(obj: List<SubmittedInspectionForm>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfSubmittedInspectionForm.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Blocking list insert. It behaves like the vararg form apart from the argument type, including
   * the assertion and the single transaction.
   */
  override fun insert(obj: List<SubmittedInspectionForm>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfSubmittedInspectionForm.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes each given entity by id inside one transaction. Entities whose id matches no row are
   * skipped without error, and a throw part-way rolls back the earlier deletes.
   */
  override fun delete(vararg obj: SubmittedInspectionForm) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple runs the DELETE once per entity and returns the total number of affected
      // rows, which this method discards.
      __deletionAdapterOfSubmittedInspectionForm.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspending single-entity delete through the same id-keyed adapter, run on the transaction
   * dispatcher.
   */
  public override suspend fun deleteSuspending(obj: SubmittedInspectionForm): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the affected count, which is dropped, so deleting an entity that is no
        // longer stored is silent.
        __deletionAdapterOfSubmittedInspectionForm.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row with this id. A null id matches nothing, because id = NULL is never true.
   */
  override fun delete(id: Int?) {
    __db.assertNotSuspendingTransaction()
    // The statement is bound before the transaction opens and released in the outer finally, so it
    // goes back to the cache even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    if (id == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, id.toLong())
    }
    // The inner finally ends the transaction before the outer one releases the statement. The
    // statement is never handed to another caller while this transaction is still open.
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the affected row count. Zero here is not treated as an
        // error.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Suspending delete by id. Binding and release order are the same as in the blocking version,
   * and the callable runs on the transaction dispatcher.
   */
  public override suspend fun deleteSuspending(id: Int?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired inside the callable, on the dispatcher thread, not on the
      // caller's thread.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, id.toLong())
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
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  /**
   * Deletes every row that has both this inspectionFormId and this vehicleId. If either argument
   * is null nothing matches, because a comparison with NULL is never true.
   */
  override fun delete(inspectionFormId: Int?, vehicleId: Int?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete_1.acquire()
    var _argIndex: Int = 1
    if (inspectionFormId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, inspectionFormId.toLong())
    }
    // Index 2 is vehicleId, matching the order of the placeholders in the SQL.
    _argIndex = 2
    if (vehicleId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, vehicleId.toLong())
    }
    try {
      __db.beginTransaction()
      try {
        // Several rows can match one form and vehicle pair; all of them are removed in this single
        // statement.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt)
    }
  }

  /**
   * Empties the table in one statement and one transaction. LiveData objects from the observable
   * methods below see the table invalidated and re-run, emitting null or an empty list.
   */
  override fun deleteAll() {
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
   * Takes a non-null id and removes that row. After dequeue the form is gone from both queued and
   * unqueued queries rather than moved from one to the other.
   */
  override fun dequeue(id: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDequeue.acquire()
    var _argIndex: Int = 1
    // id cannot be null here, so it always binds as a number and always targets a real id value.
    _stmt.bindLong(_argIndex, id.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDequeue.release(_stmt)
    }
  }

  /**
   * Blocking lookup of one row by id. It throws IllegalStateException when no row matches, unlike
   * fetchSuspending(id), which returns null for the same case.
   */
  override fun fetch(id: Int): SubmittedInspectionForm {
    val _sql: String = "SELECT * FROM SubmittedInspectionForm where id = ?"
    // Takes a pooled query object sized for one argument. It is handed back with release only
    // after the cursor is closed, because release returns it to a shared pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // The assertion runs after binding but before any database access.
    __db.assertNotSuspendingTransaction()
    // The read runs inside a transaction, so all thirty columns come from one consistent state of
    // the table. Nothing is written, so ending the transaction on an error loses nothing.
    __db.beginTransaction()
    try {
      // The third argument false asks Room not to copy the cursor, and the last null means no
      // cancellation signal is attached to this read.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column positions are resolved by name once per cursor. Each call throws if the result
        // lacks that column, so a table missing any of these thirty names fails here before any
        // row is read.
        val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
        val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
        val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
        val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
        val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
        val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
        val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
        val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
            "inspectionFormVersionId")
        val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
            "issueResolutionsAttributes")
        val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
        val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor, "startingLatitude")
        val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor, "startingLongitude")
        val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
        val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
            "submittedFromVersion")
        val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
            "submissionIdentifier")
        val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
            "submittedInspectionItems")
        val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
            getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
        val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor, "submittedLatitude")
        val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor, "submittedLongitude")
        val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor, "submittedOffline")
        val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
        val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
        val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
        val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
        val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
        // Assigned exactly once on the found branch; the empty branch throws instead, so the
        // return below always has a value.
        val _result: SubmittedInspectionForm
        // Only the first row is read; id is expected to select at most one.
        if (_cursor.moveToFirst()) {
          // queued is rebuilt from the integer flag. Any non-zero value reads as true, so 1 gives
          // true and 0 gives false.
          val _tmpQueued: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfQueued)
          _tmpQueued = _tmp != 0
          // queueId is read as a Long to match its type on the object; NULL stays null.
          val _tmpQueueId: Long?
          if (_cursor.isNull(_cursorIndexOfQueueId)) {
            _tmpQueueId = null
          } else {
            _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
          }
          // Each nullable integer column is checked with isNull first, because getInt has no way
          // to return a missing value.
          val _tmpCommentsCount: Int?
          if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
            _tmpCommentsCount = null
          } else {
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
          }
          val _tmpContactId: Int?
          if (_cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null
          } else {
            _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
          }
          // Text columns follow the same isNull-then-getString pattern, so an empty string and
          // NULL stay distinct on the object.
          val _tmpDuration: String?
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
          }
          val _tmpErrorJson: String?
          if (_cursor.isNull(_cursorIndexOfErrorJson)) {
            _tmpErrorJson = null
          } else {
            _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
          }
          val _tmpFailedItems: Int?
          if (_cursor.isNull(_cursorIndexOfFailedItems)) {
            _tmpFailedItems = null
          } else {
            _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
          }
          // id is read back as Int. A value stored beyond Int's range would not survive getInt, so
          // ids are expected to fit in 32 bits.
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpImagesCount: Int?
          if (_cursor.isNull(_cursorIndexOfImagesCount)) {
            _tmpImagesCount = null
          } else {
            _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
          }
          // The raw text of column 10, or null, goes to the converter. The converter alone decides
          // what object or null ends up on the result.
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
          }
          // toSchedule is the read half of the inspection form converter; its result is stored
          // without a null check.
          val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
          val _tmpInspectionFormId: Int?
          if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
            _tmpInspectionFormId = null
          } else {
            _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
          }
          val _tmpInspectionFormVersionId: Int?
          if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
            _tmpInspectionFormVersionId = null
          } else {
            _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
          }
          // Holds the raw text of the issue resolutions column until the converter turns it into
          // the list.
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
          }
          val _tmpIssueResolutionsAttributes =
              __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
          val _tmpStartedAt: String?
          if (_cursor.isNull(_cursorIndexOfStartedAt)) {
            _tmpStartedAt = null
          } else {
            _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
          }
          // Coordinates are read with getFloat, narrowing the stored Double back to the Float type
          // of the property.
          val _tmpStartingLatitude: Float?
          if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
            _tmpStartingLatitude = null
          } else {
            _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
          }
          val _tmpStartingLongitude: Float?
          if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
            _tmpStartingLongitude = null
          } else {
            _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
          }
          val _tmpSubmittedAt: String?
          if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
            _tmpSubmittedAt = null
          } else {
            _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
          }
          val _tmpSubmittedFromVersion: String?
          if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
            _tmpSubmittedFromVersion = null
          } else {
            _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
          }
          val _tmpSubmissionIdentifier: String?
          if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
            _tmpSubmissionIdentifier = null
          } else {
            _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
          }
          // The item list is the one converted field that may not come back null.
          val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
          }
          _tmpSubmittedInspectionItems =
              __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
          // A null list stops the read with IllegalStateException. The finally blocks still close
          // the cursor, release the query and end the transaction without marking it successful.
          if (_tmpSubmittedInspectionItems == null) {
            error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
          }
          // The item attributes list, read from column 21, may come back null and is stored either
          // way.
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
          }
          val _tmpSubmittedInspectionItemsAttributes =
              __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
          val _tmpSubmittedLatitude: Float?
          if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
            _tmpSubmittedLatitude = null
          } else {
            _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
          }
          val _tmpSubmittedLongitude: Float?
          if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
            _tmpSubmittedLongitude = null
          } else {
            _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
          }
          // The offline flag is read back with three outcomes: NULL stays null, 0 gives false, and
          // any other integer gives true.
          val _tmpSubmittedOffline: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
          }
          _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
          val _tmpUser: String?
          if (_cursor.isNull(_cursorIndexOfUser)) {
            _tmpUser = null
          } else {
            _tmpUser = _cursor.getString(_cursorIndexOfUser)
          }
          val _tmpUserImage: String?
          if (_cursor.isNull(_cursorIndexOfUserImage)) {
            _tmpUserImage = null
          } else {
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
          }
          // vehicleId is read as Int, the same type it was bound from.
          val _tmpVehicleId: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId = null
          } else {
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
          }
          val _tmpVehicleName: String?
          if (_cursor.isNull(_cursorIndexOfVehicleName)) {
            _tmpVehicleName = null
          } else {
            _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
          }
          val _tmpVehicleImageUrl: String?
          if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
            _tmpVehicleImageUrl = null
          } else {
            _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
          }
          // Raw text of the last column, handed to the issues review converter.
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
          }
          val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
          // The result is made with the no-argument constructor and filled by assigning each
          // property. SubmittedInspectionForm therefore needs a no-arg constructor and settable
          // properties for all thirty fields.
          _result =
              SubmittedInspectionForm()
          _result.queued = _tmpQueued
          _result.queueId = _tmpQueueId
          _result.commentsCount = _tmpCommentsCount
          _result.contactId = _tmpContactId
          _result.duration = _tmpDuration
          _result.errorJson = _tmpErrorJson
          _result.failedItems = _tmpFailedItems
          _result.id = _tmpId
          _result.imagesCount = _tmpImagesCount
          _result.inspectionForm = _tmpInspectionForm
          _result.inspectionFormId = _tmpInspectionFormId
          _result.inspectionFormVersionId = _tmpInspectionFormVersionId
          _result.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
          _result.startedAt = _tmpStartedAt
          _result.startingLatitude = _tmpStartingLatitude
          _result.startingLongitude = _tmpStartingLongitude
          _result.submittedAt = _tmpSubmittedAt
          _result.submittedFromVersion = _tmpSubmittedFromVersion
          _result.submissionIdentifier = _tmpSubmissionIdentifier
          // The value assigned here passed the non-null check above, so a returned form always has
          // an item list.
          _result.submittedInspectionItems = _tmpSubmittedInspectionItems
          _result.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
          _result.submittedLatitude = _tmpSubmittedLatitude
          _result.submittedLongitude = _tmpSubmittedLongitude
          _result.submittedOffline = _tmpSubmittedOffline
          _result.user = _tmpUser
          _result.userImage = _tmpUserImage
          _result.vehicleId = _tmpVehicleId
          _result.vehicleName = _tmpVehicleName
          _result.vehicleImageUrl = _tmpVehicleImageUrl
          _result.issuesReviews = _tmpIssuesReviews
        } else {
          // Reached when no row has this id. Kotlin's error throws IllegalStateException with this
          // message, and the finally blocks clean up as on any other failure.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm>.")
        }
        // The transaction is marked successful only once the object is fully built, just before
        // returning.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor closes first, then the pooled query is released, then the outer finally ends
        // the transaction. This order holds on both the normal and the error path.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads every row without opening a transaction, unlike fetch(id). An empty table gives an empty
   * list, and a row that fails to map ends the call with an exception instead of a list.
   */
  override fun fetchAll(): List<SubmittedInspectionForm> {
    val _sql: String = "SELECT * FROM SubmittedInspectionForm"
    // Zero arguments, because the SQL has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // Unlike fetch(id), there is no beginTransaction before this query.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // The thirty positions are computed once and reused for every row of the loop below.
      val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
      val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
      val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
      val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
      val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
      val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionFormVersionId")
      val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
          "issueResolutionsAttributes")
      val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
      val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor, "startingLatitude")
      val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor, "startingLongitude")
      val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
      val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
          "submittedFromVersion")
      val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
          "submissionIdentifier")
      val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionItems")
      val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
          getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
      val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor, "submittedLatitude")
      val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor, "submittedLongitude")
      val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor, "submittedOffline")
      val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
      val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
      val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
      val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
      // getCount sizes the list to the number of rows; for example, 3 rows gives capacity 3, so
      // adding them never regrows the array.
      val _result: MutableList<SubmittedInspectionForm> = ArrayList<SubmittedInspectionForm>(_cursor.getCount())
      // moveToNext starts from the position before the first row, visits each row once, and
      // returns false after the last one.
      while (_cursor.moveToNext()) {
        val _item: SubmittedInspectionForm
        // The queued flag is decoded per row; fetchAll does not filter on it, so the list mixes
        // queued and unqueued forms.
        val _tmpQueued: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfQueued)
        _tmpQueued = _tmp != 0
        val _tmpQueueId: Long?
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
        }
        val _tmpCommentsCount: Int?
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
        }
        val _tmpContactId: Int?
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
        }
        val _tmpDuration: String?
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
        }
        val _tmpErrorJson: String?
        if (_cursor.isNull(_cursorIndexOfErrorJson)) {
          _tmpErrorJson = null
        } else {
          _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
        }
        val _tmpFailedItems: Int?
        if (_cursor.isNull(_cursorIndexOfFailedItems)) {
          _tmpFailedItems = null
        } else {
          _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpImagesCount: Int?
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmpImagesCount = null
        } else {
          _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
        }
        // The inspection form converter runs once per row, so a table of n rows means n
        // conversions for each call.
        val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        val _tmpInspectionFormVersionId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
          _tmpInspectionFormVersionId = null
        } else {
          _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
        }
        val _tmpIssueResolutionsAttributes =
            __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
        val _tmpStartedAt: String?
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
        }
        val _tmpStartingLatitude: Float?
        if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
          _tmpStartingLatitude = null
        } else {
          _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
        }
        val _tmpStartingLongitude: Float?
        if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
          _tmpStartingLongitude = null
        } else {
          _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
        }
        val _tmpSubmittedAt: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmpSubmittedAt = null
        } else {
          _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
        }
        val _tmpSubmittedFromVersion: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
          _tmpSubmittedFromVersion = null
        } else {
          _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
        }
        val _tmpSubmissionIdentifier: String?
        if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
          _tmpSubmissionIdentifier = null
        } else {
          _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
        }
        // The item list must decode to non-null for every row, not just some.
        val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
        }
        _tmpSubmittedInspectionItems =
            __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
        // In fetchAll a null item list in any row aborts the whole call. Rows already mapped are
        // discarded, because the partly filled list is never returned.
        if (_tmpSubmittedInspectionItems == null) {
          error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
        }
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
        }
        val _tmpSubmittedInspectionItemsAttributes =
            __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
        val _tmpSubmittedLatitude: Float?
        if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
          _tmpSubmittedLatitude = null
        } else {
          _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
        }
        val _tmpSubmittedLongitude: Float?
        if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
          _tmpSubmittedLongitude = null
        } else {
          _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
        }
        val _tmpSubmittedOffline: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
        }
        // Same tri-state offline rule as fetch(id): NULL, false or true.
        _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
        val _tmpUser: String?
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser)
        }
        val _tmpUserImage: String?
        if (_cursor.isNull(_cursorIndexOfUserImage)) {
          _tmpUserImage = null
        } else {
          _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        val _tmpVehicleName: String?
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
        }
        val _tmpVehicleImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
          _tmpVehicleImageUrl = null
        } else {
          _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
        }
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
        }
        val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
        // Each row gets a new object; nothing is shared between items in the list.
        _item =
            SubmittedInspectionForm()
        _item.queued = _tmpQueued
        _item.queueId = _tmpQueueId
        _item.commentsCount = _tmpCommentsCount
        _item.contactId = _tmpContactId
        _item.duration = _tmpDuration
        _item.errorJson = _tmpErrorJson
        _item.failedItems = _tmpFailedItems
        _item.id = _tmpId
        _item.imagesCount = _tmpImagesCount
        _item.inspectionForm = _tmpInspectionForm
        _item.inspectionFormId = _tmpInspectionFormId
        _item.inspectionFormVersionId = _tmpInspectionFormVersionId
        _item.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
        _item.startedAt = _tmpStartedAt
        _item.startingLatitude = _tmpStartingLatitude
        _item.startingLongitude = _tmpStartingLongitude
        _item.submittedAt = _tmpSubmittedAt
        _item.submittedFromVersion = _tmpSubmittedFromVersion
        _item.submissionIdentifier = _tmpSubmissionIdentifier
        _item.submittedInspectionItems = _tmpSubmittedInspectionItems
        _item.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
        _item.submittedLatitude = _tmpSubmittedLatitude
        _item.submittedLongitude = _tmpSubmittedLongitude
        _item.submittedOffline = _tmpSubmittedOffline
        _item.user = _tmpUser
        _item.userImage = _tmpUserImage
        _item.vehicleId = _tmpVehicleId
        _item.vehicleName = _tmpVehicleName
        _item.vehicleImageUrl = _tmpVehicleImageUrl
        _item.issuesReviews = _tmpIssuesReviews
        // Items are added in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite yields.
        _result.add(_item)
      }
      // Returned after the loop; the finally still closes the cursor and releases the query before
      // control leaves.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observable lookup by id. Its LiveData emits null rather than throwing when no row matches. A
   * null id also yields null, because id = NULL matches no row.
   */
  override fun fetchObservable(id: Int?): LiveData<SubmittedInspectionForm?> {
    val _sql: String = "SELECT * FROM SubmittedInspectionForm where id = ?"
    // The query is bound once here and reused by every re-run of the callable, which is why it
    // cannot be released after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, id.toLong())
    }
    // The LiveData watches the SubmittedInspectionForm table and re-runs call whenever that table
    // changes while it has active observers. false means each run is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("SubmittedInspectionForm"), false,
        object : Callable<SubmittedInspectionForm?> {
      // Runs off the main thread on each invalidation and returns a freshly built object every
      // time. Observers get a new instance after any write to the table, even a write to another
      // row.
      override fun call(): SubmittedInspectionForm? {
        // The same bound query object is executed again on every run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up again on each run, because each run opens a new cursor.
          val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
          val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
          val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
          val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
          val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormId")
          val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormVersionId")
          val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
              "issueResolutionsAttributes")
          val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
          val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLatitude")
          val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLongitude")
          val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
          val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
              "submittedFromVersion")
          val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "submissionIdentifier")
          val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
              "submittedInspectionItems")
          val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
          val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLatitude")
          val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLongitude")
          val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
              "submittedOffline")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
          val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
          val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
          // Nullable because an empty result is an allowed outcome for observers, not an error.
          val _result: SubmittedInspectionForm?
          if (_cursor.moveToFirst()) {
            val _tmpQueued: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfQueued)
            _tmpQueued = _tmp != 0
            val _tmpQueueId: Long?
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
            }
            val _tmpCommentsCount: Int?
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpContactId: Int?
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpErrorJson: String?
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
            }
            val _tmpFailedItems: Int?
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
            }
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImagesCount: Int?
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            // Same text-then-convert step for the inspection form as in the one-shot reads.
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
            }
            // The converter runs on the LiveData's background thread, not on the observer's
            // thread.
            val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
            val _tmpInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            }
            val _tmpInspectionFormVersionId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
            }
            val _tmpIssueResolutionsAttributes =
                __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
            val _tmpStartedAt: String?
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
            }
            val _tmpStartingLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
            }
            val _tmpStartingLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
            }
            val _tmpSubmittedAt: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
            }
            val _tmpSubmittedFromVersion: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
            }
            val _tmpSubmissionIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
              _tmpSubmissionIdentifier = null
            } else {
              _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
            }
            // The item list keeps its non-null rule even in the observable path.
            val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
            }
            _tmpSubmittedInspectionItems =
                __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
            // In the LiveData callable, a null item list throws out of call. The cursor is still
            // closed in the finally, but the query object stays alive.
            if (_tmpSubmittedInspectionItems == null) {
              error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
            }
            val _tmpSubmittedInspectionItemsAttributes =
                __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
            val _tmpSubmittedLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
            }
            val _tmpSubmittedLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
            }
            // Tri-state offline decoding, identical to the other read paths.
            val _tmpSubmittedOffline: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
            }
            _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpUserImage: String?
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            val _tmpVehicleName: String?
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
            }
            val _tmpVehicleImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
            }
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
            }
            val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
            // A new object per emission, so observers never see a previously delivered instance
            // change.
            _result =
                SubmittedInspectionForm()
            _result.queued = _tmpQueued
            _result.queueId = _tmpQueueId
            _result.commentsCount = _tmpCommentsCount
            _result.contactId = _tmpContactId
            _result.duration = _tmpDuration
            _result.errorJson = _tmpErrorJson
            _result.failedItems = _tmpFailedItems
            _result.id = _tmpId
            _result.imagesCount = _tmpImagesCount
            _result.inspectionForm = _tmpInspectionForm
            _result.inspectionFormId = _tmpInspectionFormId
            _result.inspectionFormVersionId = _tmpInspectionFormVersionId
            _result.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
            _result.startedAt = _tmpStartedAt
            _result.startingLatitude = _tmpStartingLatitude
            _result.startingLongitude = _tmpStartingLongitude
            _result.submittedAt = _tmpSubmittedAt
            _result.submittedFromVersion = _tmpSubmittedFromVersion
            _result.submissionIdentifier = _tmpSubmissionIdentifier
            _result.submittedInspectionItems = _tmpSubmittedInspectionItems
            _result.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
            _result.submittedLatitude = _tmpSubmittedLatitude
            _result.submittedLongitude = _tmpSubmittedLongitude
            _result.submittedOffline = _tmpSubmittedOffline
            _result.user = _tmpUser
            _result.userImage = _tmpUserImage
            _result.vehicleId = _tmpVehicleId
            _result.vehicleName = _tmpVehicleName
            _result.vehicleImageUrl = _tmpVehicleImageUrl
            _result.issuesReviews = _tmpIssuesReviews
          } else {
            // No matching row, so this run emits null.
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here; the query object must stay alive for the next
          // invalidation.
          _cursor.close()
        }
      }

      // The pooled query is released only when this callable object is finalized by the garbage
      // collector, because every re-run of call needs the bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Observable lookup by form and vehicle. Unlike the suspend fetch with the same arguments, it
   * has no queued filter, so it can return a queued row as well as an unqueued one.
   */
  override fun fetchObservable(inspectionFormId: Int?, vehicleId: Int?):
      LiveData<SubmittedInspectionForm?> {
    val _sql: String =
        "\n    SELECT * FROM SubmittedInspectionForm \n    where inspectionFormId = ? \n    and vehicleId = ?\n    "
    // Two placeholders, inspectionFormId then vehicleId, bound once for the life of the LiveData.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (inspectionFormId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, inspectionFormId.toLong())
    }
    _argIndex = 2
    if (vehicleId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, vehicleId.toLong())
    }
    // Same invalidation rule: any change to the table re-runs this query and emits the first
    // matching row, or null.
    return __db.invalidationTracker.createLiveData(arrayOf("SubmittedInspectionForm"), false,
        object : Callable<SubmittedInspectionForm?> {
      override fun call(): SubmittedInspectionForm? {
        // The bound form and vehicle ids never change after creation; only the table contents
        // differ from run to run.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are resolved by name on each run, so a changed column order would not break
          // the mapping, but a missing column would throw.
          val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
          val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
          val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
          val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
          val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormId")
          val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormVersionId")
          val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
              "issueResolutionsAttributes")
          val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
          val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLatitude")
          val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLongitude")
          val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
          val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
              "submittedFromVersion")
          val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "submissionIdentifier")
          val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
              "submittedInspectionItems")
          val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
          val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLatitude")
          val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLongitude")
          val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
              "submittedOffline")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
          val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
          val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
          // Several rows may match one form and vehicle pair. Only the first row the cursor
          // returns is used, and without ORDER BY SQLite does not promise which row that is.
          val _result: SubmittedInspectionForm?
          if (_cursor.moveToFirst()) {
            // The queued flag is decoded but not checked, so observers may receive a queued form.
            val _tmpQueued: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfQueued)
            _tmpQueued = _tmp != 0
            val _tmpQueueId: Long?
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
            }
            val _tmpCommentsCount: Int?
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpContactId: Int?
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpErrorJson: String?
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
            }
            val _tmpFailedItems: Int?
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
            }
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImagesCount: Int?
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
            }
            // The inspection form is rebuilt on every emission, even if only another row changed.
            val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
            val _tmpInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            }
            val _tmpInspectionFormVersionId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
            }
            val _tmpIssueResolutionsAttributes =
                __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
            val _tmpStartedAt: String?
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
            }
            val _tmpStartingLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
            }
            val _tmpStartingLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
            }
            val _tmpSubmittedAt: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
            }
            val _tmpSubmittedFromVersion: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
            }
            val _tmpSubmissionIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
              _tmpSubmissionIdentifier = null
            } else {
              _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
            }
            // The non-null rule for the item list holds here as in every read path.
            val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
            }
            _tmpSubmittedInspectionItems =
                __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
            if (_tmpSubmittedInspectionItems == null) {
              error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
            }
            val _tmpSubmittedInspectionItemsAttributes =
                __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
            val _tmpSubmittedLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
            }
            val _tmpSubmittedLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
            }
            // NULL in the offline column stays null on the emitted object.
            val _tmpSubmittedOffline: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
            }
            _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpUserImage: String?
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            val _tmpVehicleName: String?
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
            }
            val _tmpVehicleImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
            }
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
            }
            val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
            // Built fresh on each run from the first matching row.
            _result =
                SubmittedInspectionForm()
            _result.queued = _tmpQueued
            _result.queueId = _tmpQueueId
            _result.commentsCount = _tmpCommentsCount
            _result.contactId = _tmpContactId
            _result.duration = _tmpDuration
            _result.errorJson = _tmpErrorJson
            _result.failedItems = _tmpFailedItems
            _result.id = _tmpId
            _result.imagesCount = _tmpImagesCount
            _result.inspectionForm = _tmpInspectionForm
            _result.inspectionFormId = _tmpInspectionFormId
            _result.inspectionFormVersionId = _tmpInspectionFormVersionId
            _result.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
            _result.startedAt = _tmpStartedAt
            _result.startingLatitude = _tmpStartingLatitude
            _result.startingLongitude = _tmpStartingLongitude
            _result.submittedAt = _tmpSubmittedAt
            _result.submittedFromVersion = _tmpSubmittedFromVersion
            _result.submissionIdentifier = _tmpSubmissionIdentifier
            _result.submittedInspectionItems = _tmpSubmittedInspectionItems
            _result.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
            _result.submittedLatitude = _tmpSubmittedLatitude
            _result.submittedLongitude = _tmpSubmittedLongitude
            _result.submittedOffline = _tmpSubmittedOffline
            _result.user = _tmpUser
            _result.userImage = _tmpUserImage
            _result.vehicleId = _tmpVehicleId
            _result.vehicleName = _tmpVehicleName
            _result.vehicleImageUrl = _tmpVehicleImageUrl
            _result.issuesReviews = _tmpIssuesReviews
          } else {
            // No row for this form and vehicle, or either id null, so this run emits null.
            _result = null
          }
          return _result
        } finally {
          // Closes the per-run cursor; the query object outlives it.
          _cursor.close()
        }
      }

      // Same late release as the other LiveData queries: the statement lives exactly as long as
      // the callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Suspending lookup of the unqueued row for a form and vehicle. It returns null when none
   * matches or when either argument is null.
   */
  public override suspend fun fetch(inspectionFormId: Int?, vehicleId: Int?):
      SubmittedInspectionForm? {
    // queued = 0 restricts the match to rows not in the queue; otherwise the query mirrors the
    // observable lookup.
    val _sql: String =
        "\n    SELECT * FROM SubmittedInspectionForm \n    where inspectionFormId = ? \n    and vehicleId = ?\n    and queued = 0\n    "
    // Both ids are bound here on the caller's thread, before the work moves to the dispatcher.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (inspectionFormId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, inspectionFormId.toLong())
    }
    _argIndex = 2
    if (vehicleId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, vehicleId.toLong())
    }
    // A cancellation signal tied to this call. CoroutinesRoom.execute cancels it if the calling
    // coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // true routes the callable through the transaction dispatcher, matching the explicit
    // transaction opened inside it.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<SubmittedInspectionForm?> {
      override fun call(): SubmittedInspectionForm? {
        // The read is wrapped in a transaction. It is marked successful only after the object is
        // built, and ended in the outer finally on every path.
        __db.beginTransaction()
        try {
          // The query runs on the dispatcher thread inside the transaction just opened.
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Positions resolved once for this one-shot cursor.
            val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
            val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
            val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
            val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
            val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
                "inspectionFormId")
            val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
                "inspectionFormVersionId")
            val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
                "issueResolutionsAttributes")
            val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
            val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
                "startingLatitude")
            val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
                "startingLongitude")
            val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
            val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
                "submittedFromVersion")
            val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
                "submissionIdentifier")
            val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
                "submittedInspectionItems")
            val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
                getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
            val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
                "submittedLatitude")
            val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
                "submittedLongitude")
            val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
                "submittedOffline")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
            val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
            val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
            val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor,
                "vehicleImageUrl")
            val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
            // First row only: if more than one unqueued row shares the form and vehicle, the rest
            // are ignored.
            val _result: SubmittedInspectionForm?
            if (_cursor.moveToFirst()) {
              // Always false for rows matched by this query, because of the queued = 0 filter, but
              // still decoded like every other column.
              val _tmpQueued: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfQueued)
              _tmpQueued = _tmp != 0
              val _tmpQueueId: Long?
              if (_cursor.isNull(_cursorIndexOfQueueId)) {
                _tmpQueueId = null
              } else {
                _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
              }
              val _tmpCommentsCount: Int?
              if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null
              } else {
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
              }
              val _tmpContactId: Int?
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null
              } else {
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
              }
              val _tmpDuration: String?
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
              }
              val _tmpErrorJson: String?
              if (_cursor.isNull(_cursorIndexOfErrorJson)) {
                _tmpErrorJson = null
              } else {
                _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
              }
              val _tmpFailedItems: Int?
              if (_cursor.isNull(_cursorIndexOfFailedItems)) {
                _tmpFailedItems = null
              } else {
                _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
              }
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpImagesCount: Int?
              if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null
              } else {
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
              }
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
              }
              // Converts column 10 for the single matched row.
              val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
              val _tmpInspectionFormId: Int?
              if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                _tmpInspectionFormId = null
              } else {
                _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
              }
              val _tmpInspectionFormVersionId: Int?
              if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
                _tmpInspectionFormVersionId = null
              } else {
                _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
              }
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
              }
              val _tmpIssueResolutionsAttributes =
                  __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
              val _tmpStartedAt: String?
              if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                _tmpStartedAt = null
              } else {
                _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
              }
              val _tmpStartingLatitude: Float?
              if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
                _tmpStartingLatitude = null
              } else {
                _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
              }
              val _tmpStartingLongitude: Float?
              if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
                _tmpStartingLongitude = null
              } else {
                _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
              }
              val _tmpSubmittedAt: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                _tmpSubmittedAt = null
              } else {
                _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
              }
              val _tmpSubmittedFromVersion: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
                _tmpSubmittedFromVersion = null
              } else {
                _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
              }
              val _tmpSubmissionIdentifier: String?
              if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
                _tmpSubmissionIdentifier = null
              } else {
                _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
              }
              // The item list is required to be non-null here too.
              val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
              }
              _tmpSubmittedInspectionItems =
                  __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
              // A null item list throws out of the suspend call to the awaiting coroutine, after
              // the finally blocks clean up.
              if (_tmpSubmittedInspectionItems == null) {
                error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
              }
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
              }
              val _tmpSubmittedInspectionItemsAttributes =
                  __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
              val _tmpSubmittedLatitude: Float?
              if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
                _tmpSubmittedLatitude = null
              } else {
                _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
              }
              val _tmpSubmittedLongitude: Float?
              if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
                _tmpSubmittedLongitude = null
              } else {
                _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
              }
              // Offline decoding, identical to the blocking reads.
              val _tmpSubmittedOffline: Boolean?
              val _tmp_5: Int?
              if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
              }
              _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
              val _tmpUser: String?
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmpUser = null
              } else {
                _tmpUser = _cursor.getString(_cursorIndexOfUser)
              }
              val _tmpUserImage: String?
              if (_cursor.isNull(_cursorIndexOfUserImage)) {
                _tmpUserImage = null
              } else {
                _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
              }
              val _tmpVehicleId: Int?
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
              }
              val _tmpVehicleName: String?
              if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                _tmpVehicleName = null
              } else {
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
              }
              val _tmpVehicleImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
                _tmpVehicleImageUrl = null
              } else {
                _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
              }
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
              }
              val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
              // Filled from the single matched row.
              _result =
                  SubmittedInspectionForm()
              _result.queued = _tmpQueued
              _result.queueId = _tmpQueueId
              _result.commentsCount = _tmpCommentsCount
              _result.contactId = _tmpContactId
              _result.duration = _tmpDuration
              _result.errorJson = _tmpErrorJson
              _result.failedItems = _tmpFailedItems
              _result.id = _tmpId
              _result.imagesCount = _tmpImagesCount
              _result.inspectionForm = _tmpInspectionForm
              _result.inspectionFormId = _tmpInspectionFormId
              _result.inspectionFormVersionId = _tmpInspectionFormVersionId
              _result.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
              _result.startedAt = _tmpStartedAt
              _result.startingLatitude = _tmpStartingLatitude
              _result.startingLongitude = _tmpStartingLongitude
              _result.submittedAt = _tmpSubmittedAt
              _result.submittedFromVersion = _tmpSubmittedFromVersion
              _result.submissionIdentifier = _tmpSubmissionIdentifier
              _result.submittedInspectionItems = _tmpSubmittedInspectionItems
              _result.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
              _result.submittedLatitude = _tmpSubmittedLatitude
              _result.submittedLongitude = _tmpSubmittedLongitude
              _result.submittedOffline = _tmpSubmittedOffline
              _result.user = _tmpUser
              _result.userImage = _tmpUserImage
              _result.vehicleId = _tmpVehicleId
              _result.vehicleName = _tmpVehicleName
              _result.vehicleImageUrl = _tmpVehicleImageUrl
              _result.issuesReviews = _tmpIssuesReviews
            } else {
              // No unqueued row for this form and vehicle, so the caller gets null.
              _result = null
            }
            // Success is marked only after the optional row is mapped; a null result is still a
            // successful read.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Unlike the LiveData versions, this one-shot query is released as soon as its single
            // run finishes.
            _statement.release()
          }
        } finally {
          // Ends the transaction on every path, committing only if success was marked above.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Suspending list of every row with queued = 0, read without a transaction. An empty table, or
   * one with only queued rows, gives an empty list.
   */
  public override suspend fun fetchAllUnqueued(): List<SubmittedInspectionForm> {
    val _sql: String = "\n      SELECT * FROM SubmittedInspectionForm\n      where queued = 0 \n    "
    // No placeholders: the filter value 0 is written into the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false sends the work to Room's query dispatcher instead of the transaction dispatcher, since
    // the callable opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<SubmittedInspectionForm>> {
      override fun call(): List<SubmittedInspectionForm> {
        // Runs directly, with no beginTransaction around it.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are resolved once and reused for every unqueued row.
          val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
          val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
          val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
          val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
          val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormId")
          val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormVersionId")
          val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
              "issueResolutionsAttributes")
          val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
          val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLatitude")
          val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLongitude")
          val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
          val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
              "submittedFromVersion")
          val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "submissionIdentifier")
          val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
              "submittedInspectionItems")
          val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
          val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLatitude")
          val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLongitude")
          val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
              "submittedOffline")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
          val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
          val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
          // Capacity equals the number of unqueued rows found.
          val _result: MutableList<SubmittedInspectionForm> = ArrayList<SubmittedInspectionForm>(_cursor.getCount())
          // Each unqueued row becomes its own object in cursor order; the query has no ORDER BY.
          while (_cursor.moveToNext()) {
            val _item: SubmittedInspectionForm
            val _tmpQueued: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfQueued)
            _tmpQueued = _tmp != 0
            val _tmpQueueId: Long?
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
            }
            val _tmpCommentsCount: Int?
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpContactId: Int?
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpErrorJson: String?
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
            }
            val _tmpFailedItems: Int?
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
            }
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImagesCount: Int?
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
            }
            // One inspection form conversion per unqueued row.
            val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
            val _tmpInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            }
            val _tmpInspectionFormVersionId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
            }
            val _tmpIssueResolutionsAttributes =
                __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
            val _tmpStartedAt: String?
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
            }
            val _tmpStartingLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
            }
            val _tmpStartingLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
            }
            val _tmpSubmittedAt: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
            }
            val _tmpSubmittedFromVersion: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
            }
            val _tmpSubmissionIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
              _tmpSubmissionIdentifier = null
            } else {
              _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
            }
            // Non-null rule for the item list, checked per row.
            val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
            }
            _tmpSubmittedInspectionItems =
                __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
            // A single row with a null item list makes the whole call throw, so no partial list
            // reaches the caller.
            if (_tmpSubmittedInspectionItems == null) {
              error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
            }
            val _tmpSubmittedInspectionItemsAttributes =
                __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
            val _tmpSubmittedLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
            }
            val _tmpSubmittedLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
            }
            // Offline state keeps its three values per row.
            val _tmpSubmittedOffline: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
            }
            _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpUserImage: String?
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            val _tmpVehicleName: String?
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
            }
            val _tmpVehicleImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
            }
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
            }
            val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
            // New object per row, never shared between list entries.
            _item =
                SubmittedInspectionForm()
            _item.queued = _tmpQueued
            _item.queueId = _tmpQueueId
            _item.commentsCount = _tmpCommentsCount
            _item.contactId = _tmpContactId
            _item.duration = _tmpDuration
            _item.errorJson = _tmpErrorJson
            _item.failedItems = _tmpFailedItems
            _item.id = _tmpId
            _item.imagesCount = _tmpImagesCount
            _item.inspectionForm = _tmpInspectionForm
            _item.inspectionFormId = _tmpInspectionFormId
            _item.inspectionFormVersionId = _tmpInspectionFormVersionId
            _item.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
            _item.startedAt = _tmpStartedAt
            _item.startingLatitude = _tmpStartingLatitude
            _item.startingLongitude = _tmpStartingLongitude
            _item.submittedAt = _tmpSubmittedAt
            _item.submittedFromVersion = _tmpSubmittedFromVersion
            _item.submissionIdentifier = _tmpSubmissionIdentifier
            _item.submittedInspectionItems = _tmpSubmittedInspectionItems
            _item.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
            _item.submittedLatitude = _tmpSubmittedLatitude
            _item.submittedLongitude = _tmpSubmittedLongitude
            _item.submittedOffline = _tmpSubmittedOffline
            _item.user = _tmpUser
            _item.userImage = _tmpUserImage
            _item.vehicleId = _tmpVehicleId
            _item.vehicleName = _tmpVehicleName
            _item.vehicleImageUrl = _tmpVehicleImageUrl
            _item.issuesReviews = _tmpIssuesReviews
            // Added in the order the cursor produced.
            _result.add(_item)
          }
          // May be empty, never null.
          return _result
        } finally {
          _cursor.close()
          // The query is released right after its single run, since nothing re-runs it.
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking list of the unqueued rows for one vehicle. A null vehicleId yields an empty list,
   * because vehicleId = NULL never matches.
   */
  override fun fetchAllUnqueuedForVehicle(vehicleId: Int?): List<SubmittedInspectionForm> {
    val _sql: String =
        "\n      SELECT * FROM SubmittedInspectionForm\n      where vehicleId = ? \n      and queued = 0 \n    "
    // One placeholder, for vehicleId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (vehicleId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, vehicleId.toLong())
    }
    // Asserts that no suspending transaction is open, then reads without opening a transaction of
    // its own.
    __db.assertNotSuspendingTransaction()
    // Blocking query on the calling thread; Room's query call refuses the main thread unless
    // main-thread queries were allowed.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Positions are resolved once for every row of this vehicle.
      val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
      val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
      val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
      val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
      val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
      val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
      val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
      val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
          "inspectionFormVersionId")
      val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
          "issueResolutionsAttributes")
      val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
      val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor, "startingLatitude")
      val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor, "startingLongitude")
      val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
      val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
          "submittedFromVersion")
      val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
          "submissionIdentifier")
      val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
          "submittedInspectionItems")
      val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
          getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
      val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor, "submittedLatitude")
      val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor, "submittedLongitude")
      val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor, "submittedOffline")
      val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
      val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
      val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
      val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
      val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
      val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
      // Sized from the cursor's row count before the loop starts.
      val _result: MutableList<SubmittedInspectionForm> = ArrayList<SubmittedInspectionForm>(_cursor.getCount())
      // Visits each unqueued row of this vehicle once, in no guaranteed order.
      while (_cursor.moveToNext()) {
        val _item: SubmittedInspectionForm
        val _tmpQueued: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfQueued)
        // Decoded like the other flags, but always false here because of the filter.
        _tmpQueued = _tmp != 0
        val _tmpQueueId: Long?
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null
        } else {
          _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
        }
        val _tmpCommentsCount: Int?
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _tmpCommentsCount = null
        } else {
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
        }
        val _tmpContactId: Int?
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null
        } else {
          _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
        }
        val _tmpDuration: String?
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
        }
        val _tmpErrorJson: String?
        if (_cursor.isNull(_cursorIndexOfErrorJson)) {
          _tmpErrorJson = null
        } else {
          _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
        }
        val _tmpFailedItems: Int?
        if (_cursor.isNull(_cursorIndexOfFailedItems)) {
          _tmpFailedItems = null
        } else {
          _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
        }
        val _tmpId: Int?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpImagesCount: Int?
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _tmpImagesCount = null
        } else {
          _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
        }
        // Form conversion per row, as in the other list reads.
        val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
        val _tmpInspectionFormId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
          _tmpInspectionFormId = null
        } else {
          _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
        }
        val _tmpInspectionFormVersionId: Int?
        if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
          _tmpInspectionFormVersionId = null
        } else {
          _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
        }
        val _tmpIssueResolutionsAttributes =
            __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
        val _tmpStartedAt: String?
        if (_cursor.isNull(_cursorIndexOfStartedAt)) {
          _tmpStartedAt = null
        } else {
          _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
        }
        val _tmpStartingLatitude: Float?
        if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
          _tmpStartingLatitude = null
        } else {
          _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
        }
        val _tmpStartingLongitude: Float?
        if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
          _tmpStartingLongitude = null
        } else {
          _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
        }
        val _tmpSubmittedAt: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
          _tmpSubmittedAt = null
        } else {
          _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
        }
        val _tmpSubmittedFromVersion: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
          _tmpSubmittedFromVersion = null
        } else {
          _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
        }
        val _tmpSubmissionIdentifier: String?
        if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
          _tmpSubmissionIdentifier = null
        } else {
          _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
        }
        // Each row's item list must decode to non-null.
        val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
        }
        _tmpSubmittedInspectionItems =
            __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
        // One undecodable item list ends the whole call with an exception.
        if (_tmpSubmittedInspectionItems == null) {
          error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
        }
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
        }
        val _tmpSubmittedInspectionItemsAttributes =
            __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
        val _tmpSubmittedLatitude: Float?
        if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
          _tmpSubmittedLatitude = null
        } else {
          _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
        }
        val _tmpSubmittedLongitude: Float?
        if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
          _tmpSubmittedLongitude = null
        } else {
          _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
        }
        val _tmpSubmittedOffline: Boolean?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
        }
        // Tri-state offline, decoded per row.
        _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
        val _tmpUser: String?
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser)
        }
        val _tmpUserImage: String?
        if (_cursor.isNull(_cursorIndexOfUserImage)) {
          _tmpUserImage = null
        } else {
          _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
        }
        val _tmpVehicleId: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleId)) {
          _tmpVehicleId = null
        } else {
          _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
        }
        val _tmpVehicleName: String?
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
        }
        val _tmpVehicleImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
          _tmpVehicleImageUrl = null
        } else {
          _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
        }
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
        }
        val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
        // Fresh object per row.
        _item =
            SubmittedInspectionForm()
        _item.queued = _tmpQueued
        _item.queueId = _tmpQueueId
        _item.commentsCount = _tmpCommentsCount
        _item.contactId = _tmpContactId
        _item.duration = _tmpDuration
        _item.errorJson = _tmpErrorJson
        _item.failedItems = _tmpFailedItems
        _item.id = _tmpId
        _item.imagesCount = _tmpImagesCount
        _item.inspectionForm = _tmpInspectionForm
        _item.inspectionFormId = _tmpInspectionFormId
        _item.inspectionFormVersionId = _tmpInspectionFormVersionId
        _item.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
        _item.startedAt = _tmpStartedAt
        _item.startingLatitude = _tmpStartingLatitude
        _item.startingLongitude = _tmpStartingLongitude
        _item.submittedAt = _tmpSubmittedAt
        _item.submittedFromVersion = _tmpSubmittedFromVersion
        _item.submissionIdentifier = _tmpSubmissionIdentifier
        _item.submittedInspectionItems = _tmpSubmittedInspectionItems
        _item.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
        _item.submittedLatitude = _tmpSubmittedLatitude
        _item.submittedLongitude = _tmpSubmittedLongitude
        _item.submittedOffline = _tmpSubmittedOffline
        _item.user = _tmpUser
        _item.userImage = _tmpUserImage
        _item.vehicleId = _tmpVehicleId
        _item.vehicleName = _tmpVehicleName
        _item.vehicleImageUrl = _tmpVehicleImageUrl
        _item.issuesReviews = _tmpIssuesReviews
        // The list grows to at most the size reserved above.
        _result.add(_item)
      }
      // The returned list may be empty but is never null.
      return _result
    } finally {
      // Cursor closed, then query released, as in fetchAll.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Suspending list of queued rows sorted by queueId ascending. SQLite sorts NULL before every
   * number, so queued rows without a queueId come first: for example, queueIds NULL, 2 and 5 come
   * back in that order.
   */
  public override suspend fun fetchQueued(): List<SubmittedInspectionForm> {
    val _sql: String =
        "\n    SELECT * FROM SubmittedInspectionForm   \n    where queued = 1\n    order by queueId\n    "
    // No placeholders; both the filter and the ordering are fixed in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs on the query dispatcher without a transaction, with a cancellation signal tied to the
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<SubmittedInspectionForm>> {
      override fun call(): List<SubmittedInspectionForm> {
        // The cursor already arrives in queueId order.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are resolved once for the whole queue.
          val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
          val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
          val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
          val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
          val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormId")
          val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormVersionId")
          val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
              "issueResolutionsAttributes")
          val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
          val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLatitude")
          val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLongitude")
          val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
          val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
              "submittedFromVersion")
          val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "submissionIdentifier")
          val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
              "submittedInspectionItems")
          val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
          val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLatitude")
          val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLongitude")
          val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
              "submittedOffline")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
          val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
          val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
          // Reserved for exactly the number of queued rows.
          val _result: MutableList<SubmittedInspectionForm> = ArrayList<SubmittedInspectionForm>(_cursor.getCount())
          // The loop adds rows in queueId order, so the list keeps that order for the caller.
          while (_cursor.moveToNext()) {
            val _item: SubmittedInspectionForm
            val _tmpQueued: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfQueued)
            // Always true for these rows because of queued = 1, but decoded normally.
            _tmpQueued = _tmp != 0
            val _tmpQueueId: Long?
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
            }
            val _tmpCommentsCount: Int?
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpContactId: Int?
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpErrorJson: String?
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
            }
            val _tmpFailedItems: Int?
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
            }
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImagesCount: Int?
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
            }
            // Form conversion per queued row.
            val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
            val _tmpInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            }
            val _tmpInspectionFormVersionId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
            }
            val _tmpIssueResolutionsAttributes =
                __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
            val _tmpStartedAt: String?
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
            }
            val _tmpStartingLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
            }
            val _tmpStartingLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
            }
            val _tmpSubmittedAt: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
            }
            val _tmpSubmittedFromVersion: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
            }
            val _tmpSubmissionIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
              _tmpSubmissionIdentifier = null
            } else {
              _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
            }
            // Each queued row's item list must decode to non-null.
            val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
            }
            _tmpSubmittedInspectionItems =
                __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
            // A null item list in any queued row fails the whole fetch, so no part of the queue is
            // returned.
            if (_tmpSubmittedInspectionItems == null) {
              error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
            }
            val _tmpSubmittedInspectionItemsAttributes =
                __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
            val _tmpSubmittedLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
            }
            val _tmpSubmittedLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
            }
            val _tmpSubmittedOffline: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
            }
            // Tri-state offline per queued row.
            _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpUserImage: String?
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            val _tmpVehicleName: String?
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
            }
            val _tmpVehicleImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
            }
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
            }
            val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
            // New object per queued row.
            _item =
                SubmittedInspectionForm()
            _item.queued = _tmpQueued
            _item.queueId = _tmpQueueId
            _item.commentsCount = _tmpCommentsCount
            _item.contactId = _tmpContactId
            _item.duration = _tmpDuration
            _item.errorJson = _tmpErrorJson
            _item.failedItems = _tmpFailedItems
            _item.id = _tmpId
            _item.imagesCount = _tmpImagesCount
            _item.inspectionForm = _tmpInspectionForm
            _item.inspectionFormId = _tmpInspectionFormId
            _item.inspectionFormVersionId = _tmpInspectionFormVersionId
            _item.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
            _item.startedAt = _tmpStartedAt
            _item.startingLatitude = _tmpStartingLatitude
            _item.startingLongitude = _tmpStartingLongitude
            _item.submittedAt = _tmpSubmittedAt
            _item.submittedFromVersion = _tmpSubmittedFromVersion
            _item.submissionIdentifier = _tmpSubmissionIdentifier
            _item.submittedInspectionItems = _tmpSubmittedInspectionItems
            _item.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
            _item.submittedLatitude = _tmpSubmittedLatitude
            _item.submittedLongitude = _tmpSubmittedLongitude
            _item.submittedOffline = _tmpSubmittedOffline
            _item.user = _tmpUser
            _item.userImage = _tmpUserImage
            _item.vehicleId = _tmpVehicleId
            _item.vehicleName = _tmpVehicleName
            _item.vehicleImageUrl = _tmpVehicleImageUrl
            _item.issuesReviews = _tmpIssuesReviews
            // Appended in queue order.
            _result.add(_item)
          }
          // May be empty when nothing is queued.
          return _result
        } finally {
          _cursor.close()
          // Released after the single run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Observable form of fetchQueued, with the same filter and queueId order. It re-emits the whole
   * list after any change to the table.
   */
  override fun fetchQueuedObservable(): LiveData<List<SubmittedInspectionForm>?> {
    val _sql: String =
        "\n    SELECT * FROM SubmittedInspectionForm   \n    where queued = 1\n    order by queueId\n    "
    // Kept for the life of the LiveData, with no arguments to bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Table-level invalidation: an edit to an unqueued row also triggers a new list.
    return __db.invalidationTracker.createLiveData(arrayOf("SubmittedInspectionForm"), false,
        object : Callable<List<SubmittedInspectionForm>?> {
      // The declared type is nullable, but this callable always returns a list, empty when nothing
      // is queued.
      override fun call(): List<SubmittedInspectionForm>? {
        // The same query object is run again on each invalidation.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Positions are looked up again for each run's cursor.
          val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
          val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
          val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
          val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
          val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormId")
          val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
              "inspectionFormVersionId")
          val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
              "issueResolutionsAttributes")
          val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
          val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLatitude")
          val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
              "startingLongitude")
          val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
          val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
              "submittedFromVersion")
          val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "submissionIdentifier")
          val _cursorIndexOfSubmittedInspectionItems: Int = getColumnIndexOrThrow(_cursor,
              "submittedInspectionItems")
          val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
              getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
          val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLatitude")
          val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
              "submittedLongitude")
          val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
              "submittedOffline")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
          val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor, "vehicleImageUrl")
          val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
          // A new list on each run, so observers can compare the old emission with the new one.
          val _result: MutableList<SubmittedInspectionForm> = ArrayList<SubmittedInspectionForm>(_cursor.getCount())
          // Rows are visited in queueId order, NULLs first.
          while (_cursor.moveToNext()) {
            val _item: SubmittedInspectionForm
            val _tmpQueued: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfQueued)
            // The decoded flag is always true under this filter.
            _tmpQueued = _tmp != 0
            val _tmpQueueId: Long?
            if (_cursor.isNull(_cursorIndexOfQueueId)) {
              _tmpQueueId = null
            } else {
              _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
            }
            val _tmpCommentsCount: Int?
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _tmpCommentsCount = null
            } else {
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpContactId: Int?
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null
            } else {
              _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
            }
            val _tmpDuration: String?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
            }
            val _tmpErrorJson: String?
            if (_cursor.isNull(_cursorIndexOfErrorJson)) {
              _tmpErrorJson = null
            } else {
              _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
            }
            val _tmpFailedItems: Int?
            if (_cursor.isNull(_cursorIndexOfFailedItems)) {
              _tmpFailedItems = null
            } else {
              _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
            }
            val _tmpId: Int?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImagesCount: Int?
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _tmpImagesCount = null
            } else {
              _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
            }
            // Form conversion per row on every emission.
            val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
            val _tmpInspectionFormId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
              _tmpInspectionFormId = null
            } else {
              _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            }
            val _tmpInspectionFormVersionId: Int?
            if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
              _tmpInspectionFormVersionId = null
            } else {
              _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
            }
            val _tmpIssueResolutionsAttributes =
                __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
            val _tmpStartedAt: String?
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
            }
            val _tmpStartingLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
              _tmpStartingLatitude = null
            } else {
              _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
            }
            val _tmpStartingLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
              _tmpStartingLongitude = null
            } else {
              _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
            }
            val _tmpSubmittedAt: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
              _tmpSubmittedAt = null
            } else {
              _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
            }
            val _tmpSubmittedFromVersion: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
              _tmpSubmittedFromVersion = null
            } else {
              _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
            }
            val _tmpSubmissionIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
              _tmpSubmissionIdentifier = null
            } else {
              _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
            }
            // Non-null rule for the item list, per row.
            val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
            }
            _tmpSubmittedInspectionItems =
                __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
            // One bad row makes this run throw, so no list is emitted for it.
            if (_tmpSubmittedInspectionItems == null) {
              error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
            }
            val _tmpSubmittedInspectionItemsAttributes =
                __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
            val _tmpSubmittedLatitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
              _tmpSubmittedLatitude = null
            } else {
              _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
            }
            val _tmpSubmittedLongitude: Float?
            if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
              _tmpSubmittedLongitude = null
            } else {
              _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
            }
            val _tmpSubmittedOffline: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
            }
            // Offline keeps NULL, false or true.
            _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
            val _tmpUser: String?
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser)
            }
            val _tmpUserImage: String?
            if (_cursor.isNull(_cursorIndexOfUserImage)) {
              _tmpUserImage = null
            } else {
              _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
            }
            val _tmpVehicleId: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            }
            val _tmpVehicleName: String?
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
            }
            val _tmpVehicleImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
              _tmpVehicleImageUrl = null
            } else {
              _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
            }
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
            }
            val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
            // Fresh object per row per emission.
            _item =
                SubmittedInspectionForm()
            _item.queued = _tmpQueued
            _item.queueId = _tmpQueueId
            _item.commentsCount = _tmpCommentsCount
            _item.contactId = _tmpContactId
            _item.duration = _tmpDuration
            _item.errorJson = _tmpErrorJson
            _item.failedItems = _tmpFailedItems
            _item.id = _tmpId
            _item.imagesCount = _tmpImagesCount
            _item.inspectionForm = _tmpInspectionForm
            _item.inspectionFormId = _tmpInspectionFormId
            _item.inspectionFormVersionId = _tmpInspectionFormVersionId
            _item.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
            _item.startedAt = _tmpStartedAt
            _item.startingLatitude = _tmpStartingLatitude
            _item.startingLongitude = _tmpStartingLongitude
            _item.submittedAt = _tmpSubmittedAt
            _item.submittedFromVersion = _tmpSubmittedFromVersion
            _item.submissionIdentifier = _tmpSubmissionIdentifier
            _item.submittedInspectionItems = _tmpSubmittedInspectionItems
            _item.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
            _item.submittedLatitude = _tmpSubmittedLatitude
            _item.submittedLongitude = _tmpSubmittedLongitude
            _item.submittedOffline = _tmpSubmittedOffline
            _item.user = _tmpUser
            _item.userImage = _tmpUserImage
            _item.vehicleId = _tmpVehicleId
            _item.vehicleName = _tmpVehicleName
            _item.vehicleImageUrl = _tmpVehicleImageUrl
            _item.issuesReviews = _tmpIssuesReviews
            // Kept in queue order.
            _result.add(_item)
          }
          // An empty queue emits an empty list, not null.
          return _result
        } finally {
          // Only the cursor is closed; the query is kept for the next run.
          _cursor.close()
        }
      }

      // Releases the shared query when the callable is garbage-collected, not when observers go
      // away.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Suspending lookup by id that returns null when no row matches, where the blocking fetch(id)
   * throws.
   */
  public override suspend fun fetchSuspending(id: Int): SubmittedInspectionForm? {
    val _sql: String = "SELECT * FROM SubmittedInspectionForm where id = ?"
    // One placeholder, for the id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // id is a non-null Int, so it always binds as a number.
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Transaction dispatcher plus an explicit transaction, as in the suspend form-and-vehicle
    // fetch.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object :
        Callable<SubmittedInspectionForm?> {
      override fun call(): SubmittedInspectionForm? {
        // Opened on the dispatcher thread and ended in the outer finally.
        __db.beginTransaction()
        try {
          // One-shot cursor inside the transaction.
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Positions are resolved once for the single row.
            val _cursorIndexOfQueued: Int = getColumnIndexOrThrow(_cursor, "queued")
            val _cursorIndexOfQueueId: Int = getColumnIndexOrThrow(_cursor, "queueId")
            val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
            val _cursorIndexOfContactId: Int = getColumnIndexOrThrow(_cursor, "contactId")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfErrorJson: Int = getColumnIndexOrThrow(_cursor, "errorJson")
            val _cursorIndexOfFailedItems: Int = getColumnIndexOrThrow(_cursor, "failedItems")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
            val _cursorIndexOfInspectionForm: Int = getColumnIndexOrThrow(_cursor, "inspectionForm")
            val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor,
                "inspectionFormId")
            val _cursorIndexOfInspectionFormVersionId: Int = getColumnIndexOrThrow(_cursor,
                "inspectionFormVersionId")
            val _cursorIndexOfIssueResolutionsAttributes: Int = getColumnIndexOrThrow(_cursor,
                "issueResolutionsAttributes")
            val _cursorIndexOfStartedAt: Int = getColumnIndexOrThrow(_cursor, "startedAt")
            val _cursorIndexOfStartingLatitude: Int = getColumnIndexOrThrow(_cursor,
                "startingLatitude")
            val _cursorIndexOfStartingLongitude: Int = getColumnIndexOrThrow(_cursor,
                "startingLongitude")
            val _cursorIndexOfSubmittedAt: Int = getColumnIndexOrThrow(_cursor, "submittedAt")
            val _cursorIndexOfSubmittedFromVersion: Int = getColumnIndexOrThrow(_cursor,
                "submittedFromVersion")
            val _cursorIndexOfSubmissionIdentifier: Int = getColumnIndexOrThrow(_cursor,
                "submissionIdentifier")
            val _cursorIndexOfSubmittedInspectionItems: Int =
                getColumnIndexOrThrow(_cursor, "submittedInspectionItems")
            val _cursorIndexOfSubmittedInspectionItemsAttributes: Int =
                getColumnIndexOrThrow(_cursor, "submittedInspectionItemsAttributes")
            val _cursorIndexOfSubmittedLatitude: Int = getColumnIndexOrThrow(_cursor,
                "submittedLatitude")
            val _cursorIndexOfSubmittedLongitude: Int = getColumnIndexOrThrow(_cursor,
                "submittedLongitude")
            val _cursorIndexOfSubmittedOffline: Int = getColumnIndexOrThrow(_cursor,
                "submittedOffline")
            val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
            val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "userImage")
            val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
            val _cursorIndexOfVehicleName: Int = getColumnIndexOrThrow(_cursor, "vehicleName")
            val _cursorIndexOfVehicleImageUrl: Int = getColumnIndexOrThrow(_cursor,
                "vehicleImageUrl")
            val _cursorIndexOfIssuesReviews: Int = getColumnIndexOrThrow(_cursor, "issuesReviews")
            // Nullable, because a missing id is an allowed outcome here.
            val _result: SubmittedInspectionForm?
            if (_cursor.moveToFirst()) {
              val _tmpQueued: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfQueued)
              // Decodes the flag from the stored 1 or 0.
              _tmpQueued = _tmp != 0
              val _tmpQueueId: Long?
              if (_cursor.isNull(_cursorIndexOfQueueId)) {
                _tmpQueueId = null
              } else {
                _tmpQueueId = _cursor.getLong(_cursorIndexOfQueueId)
              }
              val _tmpCommentsCount: Int?
              if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null
              } else {
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
              }
              val _tmpContactId: Int?
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null
              } else {
                _tmpContactId = _cursor.getInt(_cursorIndexOfContactId)
              }
              val _tmpDuration: String?
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmpDuration = null
              } else {
                _tmpDuration = _cursor.getString(_cursorIndexOfDuration)
              }
              val _tmpErrorJson: String?
              if (_cursor.isNull(_cursorIndexOfErrorJson)) {
                _tmpErrorJson = null
              } else {
                _tmpErrorJson = _cursor.getString(_cursorIndexOfErrorJson)
              }
              val _tmpFailedItems: Int?
              if (_cursor.isNull(_cursorIndexOfFailedItems)) {
                _tmpFailedItems = null
              } else {
                _tmpFailedItems = _cursor.getInt(_cursorIndexOfFailedItems)
              }
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpImagesCount: Int?
              if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null
              } else {
                _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
              }
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfInspectionForm)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfInspectionForm)
              }
              // Form conversion for the one matched row.
              val _tmpInspectionForm = __inspectionFormConverter.toSchedule(_tmp_1)
              val _tmpInspectionFormId: Int?
              if (_cursor.isNull(_cursorIndexOfInspectionFormId)) {
                _tmpInspectionFormId = null
              } else {
                _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
              }
              val _tmpInspectionFormVersionId: Int?
              if (_cursor.isNull(_cursorIndexOfInspectionFormVersionId)) {
                _tmpInspectionFormVersionId = null
              } else {
                _tmpInspectionFormVersionId = _cursor.getInt(_cursorIndexOfInspectionFormVersionId)
              }
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfIssueResolutionsAttributes)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfIssueResolutionsAttributes)
              }
              val _tmpIssueResolutionsAttributes =
                  __issueResolutionsAttributesConverter.toIssueResolutionAttributesList(_tmp_2)
              val _tmpStartedAt: String?
              if (_cursor.isNull(_cursorIndexOfStartedAt)) {
                _tmpStartedAt = null
              } else {
                _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt)
              }
              val _tmpStartingLatitude: Float?
              if (_cursor.isNull(_cursorIndexOfStartingLatitude)) {
                _tmpStartingLatitude = null
              } else {
                _tmpStartingLatitude = _cursor.getFloat(_cursorIndexOfStartingLatitude)
              }
              val _tmpStartingLongitude: Float?
              if (_cursor.isNull(_cursorIndexOfStartingLongitude)) {
                _tmpStartingLongitude = null
              } else {
                _tmpStartingLongitude = _cursor.getFloat(_cursorIndexOfStartingLongitude)
              }
              val _tmpSubmittedAt: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedAt)) {
                _tmpSubmittedAt = null
              } else {
                _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt)
              }
              val _tmpSubmittedFromVersion: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedFromVersion)) {
                _tmpSubmittedFromVersion = null
              } else {
                _tmpSubmittedFromVersion = _cursor.getString(_cursorIndexOfSubmittedFromVersion)
              }
              val _tmpSubmissionIdentifier: String?
              if (_cursor.isNull(_cursorIndexOfSubmissionIdentifier)) {
                _tmpSubmissionIdentifier = null
              } else {
                _tmpSubmissionIdentifier = _cursor.getString(_cursorIndexOfSubmissionIdentifier)
              }
              // The item list must still decode to non-null.
              val _tmpSubmittedInspectionItems: ArrayList<SubmittedInspectionItem>?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItems)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSubmittedInspectionItems)
              }
              _tmpSubmittedInspectionItems =
                  __submittedInspectionItemConverter.toSubmittedInspectionItemsList(_tmp_3)
              // A null item list throws from the suspend call, and the transaction is rolled back
              // in the finally.
              if (_tmpSubmittedInspectionItems == null) {
                error("Expected NON-NULL \'java.util.ArrayList<com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem>\', but it was NULL.")
              }
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfSubmittedInspectionItemsAttributes)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubmittedInspectionItemsAttributes)
              }
              val _tmpSubmittedInspectionItemsAttributes =
                  __submittedInspectionItemAttributesConverter.toSubmittedInspectionItemsAttributesList(_tmp_4)
              val _tmpSubmittedLatitude: Float?
              if (_cursor.isNull(_cursorIndexOfSubmittedLatitude)) {
                _tmpSubmittedLatitude = null
              } else {
                _tmpSubmittedLatitude = _cursor.getFloat(_cursorIndexOfSubmittedLatitude)
              }
              val _tmpSubmittedLongitude: Float?
              if (_cursor.isNull(_cursorIndexOfSubmittedLongitude)) {
                _tmpSubmittedLongitude = null
              } else {
                _tmpSubmittedLongitude = _cursor.getFloat(_cursorIndexOfSubmittedLongitude)
              }
              val _tmpSubmittedOffline: Boolean?
              val _tmp_5: Int?
              if (_cursor.isNull(_cursorIndexOfSubmittedOffline)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubmittedOffline)
              }
              // Tri-state offline for the one row.
              _tmpSubmittedOffline = if (_tmp_5 == null) null else _tmp_5 != 0
              val _tmpUser: String?
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmpUser = null
              } else {
                _tmpUser = _cursor.getString(_cursorIndexOfUser)
              }
              val _tmpUserImage: String?
              if (_cursor.isNull(_cursorIndexOfUserImage)) {
                _tmpUserImage = null
              } else {
                _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
              }
              val _tmpVehicleId: Int?
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
              }
              val _tmpVehicleName: String?
              if (_cursor.isNull(_cursorIndexOfVehicleName)) {
                _tmpVehicleName = null
              } else {
                _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName)
              }
              val _tmpVehicleImageUrl: String?
              if (_cursor.isNull(_cursorIndexOfVehicleImageUrl)) {
                _tmpVehicleImageUrl = null
              } else {
                _tmpVehicleImageUrl = _cursor.getString(_cursorIndexOfVehicleImageUrl)
              }
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfIssuesReviews)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfIssuesReviews)
              }
              val _tmpIssuesReviews = __issuesReviewConverter.toIssuesReviews(_tmp_6)
              // Filled from the matched row.
              _result =
                  SubmittedInspectionForm()
              _result.queued = _tmpQueued
              _result.queueId = _tmpQueueId
              _result.commentsCount = _tmpCommentsCount
              _result.contactId = _tmpContactId
              _result.duration = _tmpDuration
              _result.errorJson = _tmpErrorJson
              _result.failedItems = _tmpFailedItems
              _result.id = _tmpId
              _result.imagesCount = _tmpImagesCount
              _result.inspectionForm = _tmpInspectionForm
              _result.inspectionFormId = _tmpInspectionFormId
              _result.inspectionFormVersionId = _tmpInspectionFormVersionId
              _result.issueResolutionsAttributes = _tmpIssueResolutionsAttributes
              _result.startedAt = _tmpStartedAt
              _result.startingLatitude = _tmpStartingLatitude
              _result.startingLongitude = _tmpStartingLongitude
              _result.submittedAt = _tmpSubmittedAt
              _result.submittedFromVersion = _tmpSubmittedFromVersion
              _result.submissionIdentifier = _tmpSubmissionIdentifier
              _result.submittedInspectionItems = _tmpSubmittedInspectionItems
              _result.submittedInspectionItemsAttributes = _tmpSubmittedInspectionItemsAttributes
              _result.submittedLatitude = _tmpSubmittedLatitude
              _result.submittedLongitude = _tmpSubmittedLongitude
              _result.submittedOffline = _tmpSubmittedOffline
              _result.user = _tmpUser
              _result.userImage = _tmpUserImage
              _result.vehicleId = _tmpVehicleId
              _result.vehicleName = _tmpVehicleName
              _result.vehicleImageUrl = _tmpVehicleImageUrl
              _result.issuesReviews = _tmpIssuesReviews
            } else {
              // No row with this id, so the caller gets null.
              _result = null
            }
            // Marked successful after mapping, whether the result is an object or null.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Released right away, because the query runs only once.
            _statement.release()
          }
        } finally {
          // Commits the read-only transaction, or rolls it back after an error.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Sets errorJson for one row. A null json clears the column back to NULL.
   */
  public override suspend fun updateInspectionFormErrorJson(id: Int, json: String?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // Runs on the transaction dispatcher. The statement is bound, executed in its own transaction,
    // and returned to the cache in the outer finally.
    public override fun call() {
      // Acquired on the dispatcher thread, inside the callable.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateInspectionFormErrorJson.acquire()
      var _argIndex: Int = 1
      if (json == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, json)
      }
      _argIndex = 2
      // The id binds to the second placeholder. An id with no row updates zero rows without error.
      _stmt.bindLong(_argIndex, id.toLong())
      try {
        __db.beginTransaction()
        try {
          // The affected row count is ignored, so updating a missing id is silent.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returns the statement to the cache even if the update threw.
        __preparedStmtOfUpdateInspectionFormErrorJson.release(_stmt)
      }
    }
  })

  /**
   * Runs the interface's own implementation of updateInspectionItem inside withTransaction, so the
   * database calls it makes commit together or roll back together. Blocking DAO methods called
   * from inside it would trip their assertNotSuspendingTransaction check.
   */
  public override suspend fun updateInspectionItem(submittedInspectionItem: SubmittedInspectionItem):
      Unit = __db.withTransaction {
    super@SubmittedInspectionFormDao_Impl.updateInspectionItem(submittedInspectionItem)
  }

  /**
   * getRequiredConverters returns an empty list. Every converter this class uses is created in
   * init, so none has to be supplied to the database builder.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
