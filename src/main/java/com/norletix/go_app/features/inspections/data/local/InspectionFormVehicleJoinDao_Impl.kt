/*
 * Stores and queries the many-to-many link between inspection forms and vehicles in a Room-backed
 * SQLite database, where each InspectionFormVehicleJoin row pairs one inspectionFormId with one
 * vehicleId. Writes go through one shared insert statement that skips rows breaking a table
 * constraint, and through one shared bulk delete, each run inside its own transaction. Reads join
 * that table to Vehicle or InspectionForm. The blocking list queries map every cursor row into
 * model objects, using the converter fields to turn stored text columns into richer types. The
 * paged queries only bind their arguments and hand the prepared statement to separate paging
 * sources. Blocking methods must not be called from inside a suspending transaction; fetchAll and
 * insertSuspending are the coroutine entry points.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.DataSource.Factory
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.inspections.data.local.converters.InProgressFormConverter
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemsConverter
import com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter
import com.norletix.go_app.features.inspections.data.local.converters.ScheduleConverter
import com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter
import com.norletix.go_app.features.inspections.data.local.model.InspectionFormVehicleJoinEntity
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionFormConverter
import com.norletix.go_app.features.tires.domain.model.AxleConfigConverter
import com.norletix.go_app.features.vehicles.list.data.model.LabelDtoTypeConverter
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.contact.ContactConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.in_progress_form.InProgressForm
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_form.IssueResolutionAndCompliance
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.permission_type.PermissionTypesHashMapConverter
import com.norletix.go_app.models.purchase_detail.PurchaseDetailConverter
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsConverter
import java.util.concurrent.Callable

/**
 * Implements InspectionFormVehicleJoinDao against the one RoomDatabase passed to the constructor;
 * the database handle, shared statements and converters live as long as this instance does. The
 * suppressions silence warnings about the underscore-prefixed class name and local names used
 * throughout.
 */
@Suppress(names = ["DeprecatedCallableAddReplaceWith", "LocalVariableName", "ClassName"])
@StabilityInferred(parameters = 0)
public class InspectionFormVehicleJoinDao_Impl(
  __db: RoomDatabase,
) : InspectionFormVehicleJoinDao {
  /**
   * Database that every query, transaction and shared statement in this class runs against; it is
   * assigned once in init from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Converters from stored column text to parts of an InspectionForm; only
   * fetchInspectionFormsForVehicle uses them. Each is constructed here as a field rather than
   * supplied by the database, and this matches the empty list from getRequiredConverters.
   */
  private val __inProgressFormConverter: InProgressFormConverter = InProgressFormConverter()

  private val __inspectionItemsConverter: InspectionItemsConverter = InspectionItemsConverter()

  private val __submittedInspectionFormConverter: SubmittedInspectionFormConverter =
      SubmittedInspectionFormConverter()

  private val __scheduleConverter: ScheduleConverter = ScheduleConverter()

  private val
      __issueResolutionAndComplianceConverter: IssueResolutionAndComplianceConverter =
      IssueResolutionAndComplianceConverter()

  private val __settingsConverter: SettingsConverter = SettingsConverter()

  /**
   * Converters used while mapping Vehicle columns in fetchVehiclesForInspectionForm. Unlike the
   * form converters above they are internal, and this DAO instance is handed to every paging
   * source it creates, so those sources have module-level access to them.
   */
  internal val __commentConverter: CommentConverter = CommentConverter()

  internal val __customFieldHashMapConverter: CustomFieldHashMapConverter =
      CustomFieldHashMapConverter()

  internal val __documentConverter: DocumentConverter = DocumentConverter()

  internal val __contactConverter: ContactConverter = ContactConverter()

  internal val __imageConverter: ImageConverter = ImageConverter()

  internal val __labelDtoTypeConverter: LabelDtoTypeConverter = LabelDtoTypeConverter()

  internal val __permissionTypesHashMapConverter: PermissionTypesHashMapConverter =
      PermissionTypesHashMapConverter()

  internal val __purchaseDetailConverter: PurchaseDetailConverter = PurchaseDetailConverter()

  internal val __vehicleSpecsConverter: VehicleSpecsConverter = VehicleSpecsConverter()

  internal val __axleConfigConverter: AxleConfigConverter = AxleConfigConverter()

  /**
   * Reusable insert for join rows, shared by insert(vararg), insert(List) and insertSuspending, so
   * all three write with the same statement and the same conflict handling.
   */
  private val
      __insertionAdapterOfInspectionFormVehicleJoinEntity: EntityInsertionAdapter<InspectionFormVehicleJoinEntity>

  /**
   * Compiled DELETE reused across deleteAll calls; each use acquires it and must release it
   * afterwards so later calls can reuse it.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * The two statement holders are built here because each needs the database handle passed to its
   * constructor.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfInspectionFormVehicleJoinEntity = object :
        EntityInsertionAdapter<InspectionFormVehicleJoinEntity>(__db) {
      // OR IGNORE makes SQLite skip, without an error, any row that would break a UNIQUE, NOT NULL
      // or primary-key constraint on the table, so inserting a pair already covered by such a key
      // leaves the table unchanged. The column order here fixes the placeholder positions that
      // bind fills.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `InspectionFormVehicleJoin` (`inspectionFormId`,`vehicleId`) VALUES (?,?)"

      // Placeholder 1 gets inspectionFormId and placeholder 2 gets vehicleId, matching the column
      // list in createQuery; an entity of (7, 42) is stored as VALUES (7, 42), and swapping the
      // two binds would store links reversed. The ints widen to Long because integers are bound as
      // 64-bit values.
      protected override
          fun bind(statement: SupportSQLiteStatement, entity: InspectionFormVehicleJoinEntity) {
        statement.bindLong(1, entity.inspectionFormId.toLong())
        statement.bindLong(2, entity.vehicleId.toLong())
      }
    }
    // Has no WHERE clause, so one run removes every link for all forms and vehicles at once; rows
    // in Vehicle and InspectionForm are not touched.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM InspectionFormVehicleJoin"
    }
  }

  /**
   * Builds a legacy paging factory for the vehicles linked to one form. The statement is created
   * and bound once, here, and captured by the factory, so every data source the factory later
   * creates reuses the same bound query.
   */
  public override
      fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int):
      Factory<Int, Vehicle> {
    // INNER JOIN keeps only vehicles that have a link row for the given form; vehicles with no
    // link never appear. COLLATE NOCASE sorts names ignoring ASCII case, so "alpha" comes before
    // "Bravo", while a plain binary order would put "Bravo" first. The 1 passed to acquire is the
    // number of ? placeholders.
    val _statement: RoomSQLiteQuery = acquire("\n      SELECT * FROM Vehicle \n" +
        "      INNER JOIN InspectionFormVehicleJoin \n" +
        "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n" +
        "      ORDER BY name COLLATE NOCASE\n    ", 1)
    var _argIndex: Int = 1
    // SQLite argument indexes start at 1, so the single placeholder is index 1.
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    // The paging library can call create more than once, for example after the data is
    // invalidated; each call returns a new data source built on the same captured, already bound
    // statement.
    return object : Factory<Int, Vehicle>() {
      // Besides the statement and the database, the data source receives this DAO and the names of
      // both tables that the query reads.
      public override fun create(): LimitOffsetDataSource<Vehicle> =
          InspectionFormVehicleDataSource(_statement,
          this@InspectionFormVehicleJoinDao_Impl, __db, arrayOf("Vehicle",
          "InspectionFormVehicleJoin"))
    }
  }

  /**
   * Returns a PagingSource over a form's vehicles, filtered by a name substring and by the
   * vehicleAssigned flag. Only the statement is prepared here; loading the pages is left to
   * VehiclesForInspectionFormPagingSource.
   */
  public override
      fun fetchVehiclesForInspectionFormPaged(
    inspectionFormId: Int,
    query: String,
    vehicleAssigned: Boolean,
  ): PagingSource<Int, Vehicle> {
    // name LIKE '%' || ? || '%' matches the search text anywhere in the name, and SQLite's LIKE
    // ignores ASCII case by default, so "ford" matches "Blue Ford". An empty query becomes '%%',
    // which matches every non-null name, and % or _ typed into the query keep their wildcard
    // meaning. The three placeholders are the form id, the search text and the flag.
    val _statement: RoomSQLiteQuery = acquire("\n        SELECT * FROM Vehicle \n" +
        "        INNER JOIN InspectionFormVehicleJoin \n" +
        "        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "        WHERE InspectionFormVehicleJoin.inspectionFormId = ? \n" +
        "        AND name LIKE '%' || ? || '%'\n" +
        "        AND vehicleAssigned = ?\n" +
        "        ORDER BY name COLLATE NOCASE\n    ", 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    _argIndex = 3
    // SQLite has no boolean type, so the flag is compared as an integer: true binds 1 and false
    // binds 0. Rows whose vehicleAssigned is NULL equal neither value and are left out in both
    // cases.
    val _tmp: Int = if (vehicleAssigned) 1 else 0
    _statement.bindLong(_argIndex, _tmp.toLong())
    // The spread operator passes the two table names as separate vararg arguments.
    return VehiclesForInspectionFormPagingSource(_statement, this@InspectionFormVehicleJoinDao_Impl, __db, *arrayOf("Vehicle", "InspectionFormVehicleJoin"))
  }

  /**
   * Inserts any number of join rows in one transaction, so either every row that is not ignored is
   * written or, if an exception is thrown, none are. Called with no arguments, it opens and
   * commits an empty transaction.
   */
  public override fun insert(vararg obj: InspectionFormVehicleJoinEntity) {
    // Throws when the current thread is inside a suspending transaction on this database, so this
    // blocking call is never mixed into one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfInspectionFormVehicleJoinEntity.insert(obj)
      // Marks the transaction for commit; if the insert throws first this line is skipped and
      // endTransaction in finally rolls every row back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise; without it the transaction would stay open on this connection.
      __db.endTransaction()
    }
  }

  /**
   * Overload of the legacy factory that also narrows by name substring. The search text is bound
   * once here and reused by every data source the factory creates, so a new search text needs a
   * new call.
   */
  public override
      fun fetchVehiclesDataSourceForInspectionForm(inspectionFormId: Int, query: String):
      Factory<Int, Vehicle> {
    // Same join and ordering as the unfiltered factory plus the name substring test; acquire is
    // told 2 for the form id and the search text.
    val _statement: RoomSQLiteQuery = acquire("\n      SELECT * FROM Vehicle \n" +
        "      INNER JOIN InspectionFormVehicleJoin \n" +
        "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n" +
        "      and name LIKE '%' || ?  || '%'\n" +
        "      ORDER BY name COLLATE NOCASE\n    ", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    return object : Factory<Int, Vehicle>() {
      // Uses VehicleLimitOffsetDataSource rather than the InspectionFormVehicleDataSource of the
      // one-argument overload, again passing this DAO and both table names.
      public override fun create(): LimitOffsetDataSource<Vehicle> =
          VehicleLimitOffsetDataSource(_statement,
          this@InspectionFormVehicleJoinDao_Impl, __db, *arrayOf("Vehicle",
          "InspectionFormVehicleJoin"))
    }
  }

  /**
   * Same all-or-nothing transaction as the vararg insert, taking a List instead; an empty list
   * commits an empty transaction.
   */
  public override fun insert(obj: List<InspectionFormVehicleJoinEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfInspectionFormVehicleJoinEntity.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Name-filtered PagingSource without the vehicleAssigned condition, so assigned, unassigned and
   * NULL-flag vehicles all appear. With form id 5 and query "van", it yields vehicles linked to
   * form 5 whose names contain "van" in any ASCII case, sorted by name ignoring case.
   */
  public override fun
      fetchVehiclesForInspectionFormPaged(inspectionFormId: Int, query: String):
      PagingSource<Int, Vehicle> {
    // Same SQL as the three-argument overload minus the vehicleAssigned line, so the placeholder
    // count drops from 3 to 2.
    val _statement: RoomSQLiteQuery = acquire("\n        SELECT * FROM Vehicle \n" +
        "        INNER JOIN InspectionFormVehicleJoin \n" +
        "        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "        WHERE InspectionFormVehicleJoin.inspectionFormId = ? \n" +
        "        AND name LIKE '%' || ? || '%'\n" +
        "        ORDER BY name COLLATE NOCASE\n    ", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    return VehiclesForInspectionFormPagingSource(_statement,
        this@InspectionFormVehicleJoinDao_Impl, __db, *arrayOf("Vehicle", "InspectionFormVehicleJoin"))
  }

  /**
   * Clears the whole join table inside a transaction using the shared delete statement. The
   * acquire and release pair wraps the transaction, so the statement is handed back even when the
   * delete or the commit throws.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // acquire hands out the shared compiled statement; the release in the outer finally returns it
    // for later calls.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows removed, but that count is not used here.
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
   * Coroutine read of every join row with no filter and no ORDER BY, so rows come back in whatever
   * order SQLite returns them. The work is handed to CoroutinesRoom.execute with inTransaction set
   * to false, together with a cancellation signal. An empty table yields an empty list.
   */
  public override suspend fun fetchAll(): List<InspectionFormVehicleJoinEntity> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM InspectionFormVehicleJoin", 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<List<InspectionFormVehicleJoinEntity>> {
      public override fun call(): List<InspectionFormVehicleJoinEntity> {
        // The third argument false asks Room not to copy the cursor, and no cancellation signal is
        // passed to this query call itself.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the result lacks a column, for example after a schema change, instead of
          // reading the wrong column.
          val _cursorIndexOfInspectionFormId: Int = getColumnIndexOrThrow(_cursor, "inspectionFormId")
          val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
          // getCount sizes the list up front, so it does not have to grow while rows are added.
          val _result: MutableList<InspectionFormVehicleJoinEntity> =
              ArrayList<InspectionFormVehicleJoinEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpInspectionFormId: Int
            _tmpInspectionFormId = _cursor.getInt(_cursorIndexOfInspectionFormId)
            val _tmpVehicleId: Int
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId)
            // Each row becomes one entity built as (inspectionFormId, vehicleId); both columns are
            // read with getInt and no null check.
            _result.add(InspectionFormVehicleJoinEntity(_tmpInspectionFormId, _tmpVehicleId))
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing returns the statement to RoomSQLiteQuery's shared pool, so neither it nor
          // the closed cursor may be used after this block.
          _statement.release()
        }
      }
    })
  }

  /**
   * Paged vehicles for a form that match the name filter and also have a non-null lastInspectedAt,
   * so vehicles with no recorded inspection are left out. No inspection count or date ordering is
   * applied here; results are sorted by name like the other queries.
   */
  public override
      fun fetchFrequentlyInspectedVehiclesForInspectionFormPaged(inspectionFormId: Int,
      query: String): PagingSource<Int, Vehicle> {
    // acquire is told 2 because only the form id and the search text are placeholders; the IS NOT
    // NULL test takes no argument.
    val _statement: RoomSQLiteQuery = acquire("\n        SELECT * FROM Vehicle \n" +
        "        INNER JOIN InspectionFormVehicleJoin \n" +
        "        ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "        WHERE InspectionFormVehicleJoin.inspectionFormId = ? \n" +
        "        AND name LIKE '%' || ? || '%'\n" +
        "        AND lastInspectedAt IS NOT NULL\n" +
        "        ORDER BY name COLLATE NOCASE\n    ", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, query)
    return FrequentlyInspectedVehiclesPagingSource(_statement,
        this@InspectionFormVehicleJoinDao_Impl, __db, arrayOf("Vehicle", "InspectionFormVehicleJoin"))
  }

  /**
   * Blocking lookup of the forms linked to one vehicle, ordered by title ignoring ASCII case. The
   * read runs inside a transaction so all rows come from one consistent view of the tables; it is
   * committed after mapping and ended in the outer finally even if mapping throws. A vehicle with
   * no links returns an empty list.
   */
  public override fun fetchInspectionFormsForVehicle(vehicleId: Int): List<InspectionForm> {
    val _statement: RoomSQLiteQuery = acquire("\n      SELECT * FROM InspectionForm \n" +
        "      INNER JOIN InspectionFormVehicleJoin \n" +
        "      ON InspectionForm.id == InspectionFormVehicleJoin.inspectionFormId\n" +
        "      WHERE InspectionFormVehicleJoin.vehicleId = ?\n" +
        "      ORDER BY title COLLATE NOCASE\n    ", 1)
    // The vehicle id is bound before the transaction starts; binding only fills the statement's
    // argument slots and touches no database state.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, vehicleId.toLong())
    // Checked before beginTransaction, so misuse fails before any transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Every column that an InspectionForm is built from is located by name before the loop;
        // SELECT * also returns the join table's columns, and only the names listed here are read.
        val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
        val _cursorIndexOfCurrentFormVersionId: Int = getColumnIndexOrThrow(_cursor,
            "currentFormVersionId")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfInProgressForm: Int = getColumnIndexOrThrow(_cursor, "inProgressForm")
        val _cursorIndexOfInspectionItems: Int = getColumnIndexOrThrow(_cursor, "inspectionItems")
        val _cursorIndexOfLastSubmission: Int = getColumnIndexOrThrow(_cursor, "lastSubmission")
        val _cursorIndexOfRequireLivePhoto: Int = getColumnIndexOrThrow(_cursor, "requireLivePhoto")
        val _cursorIndexOfSchedule: Int = getColumnIndexOrThrow(_cursor, "schedule")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfVehicleId: Int = getColumnIndexOrThrow(_cursor, "vehicleId")
        val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
        val _cursorIndexOfWorkflowAssignUserToVehicleEnabled: Int = getColumnIndexOrThrow(_cursor,
            "workflowAssignUserToVehicleEnabled")
        val _cursorIndexOfIssueResolutionAndCompliance: Int = getColumnIndexOrThrow(_cursor,
            "issueResolutionAndCompliance")
        val _cursorIndexOfSettings: Int = getColumnIndexOrThrow(_cursor, "settings")
        val _cursorIndexOfIsFrequentlyUsed: Int = getColumnIndexOrThrow(_cursor, "isFrequentlyUsed")
        val _result: MutableList<InspectionForm> = ArrayList<InspectionForm>(_cursor.getCount())
        // Each pass reads one row into local values and then builds one InspectionForm from them;
        // moveToNext returns false after the last row, and an empty cursor skips the loop
        // entirely.
        while (_cursor.moveToNext()) {
          val _item: InspectionForm
          // Nullable columns all follow one pattern: isNull is tested first and yields null, and
          // only otherwise is the typed getter used, so a SQL NULL is never read as 0 or as an
          // empty string.
          val _tmpColor: String?
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
          }
          val _tmpCurrentFormVersionId: Int?
          if (_cursor.isNull(_cursorIndexOfCurrentFormVersionId)) {
            _tmpCurrentFormVersionId = null
          } else {
            _tmpCurrentFormVersionId = _cursor.getInt(_cursorIndexOfCurrentFormVersionId)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpInProgressForm: String?
          if (_cursor.isNull(_cursorIndexOfInProgressForm)) {
            _tmpInProgressForm = null
          } else {
            _tmpInProgressForm = _cursor.getString(_cursorIndexOfInProgressForm)
          }
          // Structured values are stored as text. The raw string, which may be null, is always
          // passed to the matching converter rather than being skipped, and the converter's
          // nullable result is what goes into the form.
          val _tmpInProgressForm_1: InProgressForm? =
              __inProgressFormConverter.toInProgressForm(_tmpInProgressForm)
          val _tmpInspectionItems: String?
          if (_cursor.isNull(_cursorIndexOfInspectionItems)) {
            _tmpInspectionItems = null
          } else {
            _tmpInspectionItems = _cursor.getString(_cursorIndexOfInspectionItems)
          }
          val _tmpInspectionItems_1: List<InspectionItem>? =
              __inspectionItemsConverter.toInspectionItemsList(_tmpInspectionItems)
          val _tmpLastSubmission: String?
          if (_cursor.isNull(_cursorIndexOfLastSubmission)) {
            _tmpLastSubmission = null
          } else {
            _tmpLastSubmission = _cursor.getString(_cursorIndexOfLastSubmission)
          }
          val _tmpLastSubmission_1: SubmittedInspectionForm? =
              __submittedInspectionFormConverter.toLastSubmission(_tmpLastSubmission)
          // Booleans are stored as integers, and this one is nullable: NULL stays null, 0 becomes
          // false and any other value becomes true, so a stored 2 reads as true.
          val _tmpRequireLivePhoto: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfRequireLivePhoto)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRequireLivePhoto)
          }
          _tmpRequireLivePhoto = _tmp?.let { it != 0 }
          val _tmpSchedule: String?
          if (_cursor.isNull(_cursorIndexOfSchedule)) {
            _tmpSchedule = null
          } else {
            _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule)
          }
          // Schedule text becomes an InspectionForm.Schedule through __scheduleConverter,
          // following the same null-passing pattern as the other converters.
          val _tmpSchedule_1: InspectionForm.Schedule? = __scheduleConverter.toSchedule(_tmpSchedule)
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpVehicleId_1: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleId)) {
            _tmpVehicleId_1 = null
          } else {
            _tmpVehicleId_1 = _cursor.getInt(_cursorIndexOfVehicleId)
          }
          val _tmpVersion: String?
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
          }
          // Read with no isNull check into a non-null Boolean: 0 gives false and any non-zero
          // value gives true.
          val _tmpWorkflowAssignUserToVehicleEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfWorkflowAssignUserToVehicleEnabled)
          _tmpWorkflowAssignUserToVehicleEnabled = _tmp_1 != 0
          val _tmpIssueResolutionAndCompliance: String?
          if (_cursor.isNull(_cursorIndexOfIssueResolutionAndCompliance)) {
            _tmpIssueResolutionAndCompliance = null
          } else {
            _tmpIssueResolutionAndCompliance =
                _cursor.getString(_cursorIndexOfIssueResolutionAndCompliance)
          }
          val _tmpIssueResolutionAndCompliance_1: IssueResolutionAndCompliance? =
              __issueResolutionAndComplianceConverter.toIssueResolutionAndCompliance(_tmpIssueResolutionAndCompliance)
          val _tmpSettings: String?
          if (_cursor.isNull(_cursorIndexOfSettings)) {
            _tmpSettings = null
          } else {
            _tmpSettings = _cursor.getString(_cursorIndexOfSettings)
          }
          // The settings text is decoded by __settingsConverter through its
          // toIssueResolutionAndCompliance method, which here returns an InspectionForm.Settings.
          val _tmpSettings_1: InspectionForm.Settings? =
              __settingsConverter.toIssueResolutionAndCompliance(_tmpSettings)
          // isFrequentlyUsed is read the same way as workflowAssignUserToVehicleEnabled, with no
          // null check and non-zero meaning true.
          val _tmpIsFrequentlyUsed: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFrequentlyUsed)
          _tmpIsFrequentlyUsed = _tmp_2 != 0
          // The arguments are positional, so their order must match InspectionForm's constructor
          // parameters exactly; adding or reordering a column means changing both the reads above
          // and this call.
          _item = InspectionForm(_tmpColor,_tmpCurrentFormVersionId,_tmpDescription,_tmpId,_tmpInProgressForm_1,_tmpInspectionItems_1,_tmpLastSubmission_1,_tmpRequireLivePhoto,_tmpSchedule_1,_tmpTitle,_tmpVehicleId_1,_tmpVersion,_tmpWorkflowAssignUserToVehicleEnabled,_tmpIssueResolutionAndCompliance_1,_tmpSettings_1,_tmpIsFrequentlyUsed)
          _result.add(_item)
        }
        // Committed only after every row has been mapped; an exception in any converter skips
        // this, and the outer finally then ends the transaction without a commit, which for a read
        // only discards the open transaction.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // The cursor and statement are released before the transaction ends, because this finally
        // is nested inside the transaction's own.
        _cursor.close()
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Blocking, fully mapped list of every vehicle linked to a form, in case-insensitive name order,
   * read inside one transaction in the same way as fetchInspectionFormsForVehicle. Each Vehicle is
   * filled property by property rather than through a constructor.
   */
  public override fun fetchVehiclesForInspectionForm(inspectionFormId: Int): List<Vehicle> {
    val _statement: RoomSQLiteQuery = acquire("\n      SELECT * FROM Vehicle \n" +
        "      INNER JOIN InspectionFormVehicleJoin \n" +
        "      ON Vehicle.id == InspectionFormVehicleJoin.vehicleId\n" +
        "      WHERE InspectionFormVehicleJoin.inspectionFormId = ?\n" +
        "      ORDER BY name COLLATE NOCASE\n    ", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, inspectionFormId.toLong())
    // As in the forms lookup, the misuse check runs before the transaction opens, and the single
    // form id is already bound.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // All Vehicle columns are located once before the loop, so a missing column throws
        // immediately, before any row is read.
        val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
        val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
        val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
        val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor, "commentsCount")
        val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor, "currentMeterDate")
        val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor, "currentMeterValue")
        val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
        val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor, "defaultImageUrl")
        val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
            "defaultImageUrlMedium")
        val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
        val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
        val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor, "documentsCount")
        val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor, "fuelEntriesCount")
        val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
        val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor, "fuelTypeName")
        val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor, "fuelVolumeUnits")
        val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
        val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(_cursor, "groupName")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
        val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor, "imagesCount")
        val _cursorIndexOfInspectionSchedulesCount: Int = getColumnIndexOrThrow(_cursor,
            "inspectionSchedulesCount")
        val _cursorIndexOfIssuesCount: Int = getColumnIndexOrThrow(_cursor, "issuesCount")
        val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, "labels")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_cursor, "licensePlate")
        val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor, "loanAccountNumber")
        val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
        val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
        val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor, "loanInterestRate")
        val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
        val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
        val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor, "loanStartedAt")
        val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor, "loanVendorId")
        val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor, "loanVendorName")
        val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor, "manageVehicle")
        val _cursorIndexOfMaxDailyMeterEntryValue: Int = getColumnIndexOrThrow(_cursor,
            "maxDailyMeterEntryValue")
        val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int = getColumnIndexOrThrow(_cursor,
            "maxDailySecondaryMeterEntryValue")
        val _cursorIndexOfMaxMeterEntryValue: Int = getColumnIndexOrThrow(_cursor,
            "maxMeterEntryValue")
        val _cursorIndexOfMaxSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
            "maxSecondaryMeterValue")
        val _cursorIndexOfMake: Int = getColumnIndexOrThrow(_cursor, "make")
        val _cursorIndexOfMeterName: Int = getColumnIndexOrThrow(_cursor, "meterName")
        val _cursorIndexOfMeterUnit: Int = getColumnIndexOrThrow(_cursor, "meterUnit")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
        val _cursorIndexOfOwnership: Int = getColumnIndexOrThrow(_cursor, "ownership")
        val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor, "permissions")
        val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor, "purchaseDetail")
        val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor, "registrationState")
        val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor, "residualValue")
        val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor, "secondaryMeter")
        val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterDate")
        val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterName")
        val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterUnit")
        val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor, "secondaryMeterValue")
        val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
            "serviceEntriesCount")
        val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
            "serviceRemindersCount")
        val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
        val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
            "systemOfMeasurement")
        val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
        val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
        val _cursorIndexOfVehicleRenewalRemindersCount: Int = getColumnIndexOrThrow(_cursor,
            "vehicleRenewalRemindersCount")
        val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor, "vehicleStatusId")
        val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor, "vehicleStatusColor")
        val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor, "vehicleStatusName")
        val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor, "vehicleTypeId")
        val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor, "vehicleTypeName")
        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
        val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor, "workOrdersCount")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
        val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
        val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor, "warrantiesCount")
        val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
            "warrantiesActiveCount")
        val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor, "vehicleAssigned")
        val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor, "lastInspectedAt")
        val _result: MutableList<Vehicle> = ArrayList<Vehicle>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: Vehicle
          // aiEnabled uses the nullable boolean pattern: NULL stays null, 0 is false and other
          // values are true. manageVehicle, secondaryMeter and vehicleAssigned are read the same
          // way.
          val _tmpAiEnabled: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAiEnabled)
          }
          _tmpAiEnabled = _tmp?.let { it != 0 }
          val _tmpColor: String?
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
          }
          val _tmpComments: String?
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments)
          }
          // Comments are stored as one text value and rebuilt into a list by __commentConverter;
          // documents and images are rebuilt into lists the same way by their own converters.
          val _tmpComments_1 = __commentConverter.toCommentsList(_tmpComments)
          val _tmpCommentsCount: Int?
          if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
            _tmpCommentsCount = null
          } else {
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
          }
          val _tmpCurrentMeterDate: String?
          if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
            _tmpCurrentMeterDate = null
          } else {
            _tmpCurrentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
          }
          // Measures such as meter values, loan amounts, interest rate and residual value are read
          // with getDouble so fractions are kept, while ids, counts and year use getInt.
          val _tmpCurrentMeterValue: Double?
          if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
            _tmpCurrentMeterValue = null
          } else {
            _tmpCurrentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
          }
          val _tmpCustomFields: String?
          if (_cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmpCustomFields = null
          } else {
            _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
          }
          // Custom fields become a map through __customFieldHashMapConverter; permissions are
          // decoded into a map the same way further down.
          val _tmpCustomFields_1 =
              __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
          val _tmpDefaultImageUrl: String?
          if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
            _tmpDefaultImageUrl = null
          } else {
            _tmpDefaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
          }
          val _tmpDefaultImageUrlMedium: String?
          if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
            _tmpDefaultImageUrlMedium = null
          } else {
            _tmpDefaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
          }
          val _tmpDocuments: String?
          if (_cursor.isNull(_cursorIndexOfDocuments)) {
            _tmpDocuments = null
          } else {
            _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
          }
          val _tmpDocuments_1 = __documentConverter.toDocumentsList(_tmpDocuments)
          val _tmpDriver: String?
          if (_cursor.isNull(_cursorIndexOfDriver)) {
            _tmpDriver = null
          } else {
            _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
          }
          // The driver column holds a single contact decoded by __contactConverter.toContact, not
          // a list like comments or documents.
          val _tmpDriver_1 = __contactConverter.toContact(_tmpDriver)
          val _tmpDocumentsCount: Int?
          if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
            _tmpDocumentsCount = null
          } else {
            _tmpDocumentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
          }
          val _tmpFuelEntriesCount: Int?
          if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
            _tmpFuelEntriesCount = null
          } else {
            _tmpFuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
          }
          val _tmpFuelTypeId: Int?
          if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
            _tmpFuelTypeId = null
          } else {
            _tmpFuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
          }
          val _tmpFuelTypeName: String?
          if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
            _tmpFuelTypeName = null
          } else {
            _tmpFuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
          }
          val _tmpFuelVolumeUnits: String?
          if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
            _tmpFuelVolumeUnits = null
          } else {
            _tmpFuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
          }
          val _tmpGroupId: Int?
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null
          } else {
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId)
          }
          val _tmpGroupName: String?
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
          }
          val _tmpId: Int?
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId)
          }
          val _tmpImages: String?
          if (_cursor.isNull(_cursorIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _cursor.getString(_cursorIndexOfImages)
          }
          val _tmpImages_1 = __imageConverter.toImagesList(_tmpImages)
          val _tmpImagesCount: Int?
          if (_cursor.isNull(_cursorIndexOfImagesCount)) {
            _tmpImagesCount = null
          } else {
            _tmpImagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
          }
          val _tmpInspectionSchedulesCount: Int?
          if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
            _tmpInspectionSchedulesCount = null
          } else {
            _tmpInspectionSchedulesCount = _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
          }
          val _tmpIssuesCount: Int?
          if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
            _tmpIssuesCount = null
          } else {
            _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
          }
          val _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
          val _tmpLabels_1 = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
          val _tmpLicensePlate: String?
          if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
          }
          val _tmpLoanAccountNumber: String?
          if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
            _tmpLoanAccountNumber = null
          } else {
            _tmpLoanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
          }
          val _tmpLoanAmount: Double?
          if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
            _tmpLoanAmount = null
          } else {
            _tmpLoanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
          }
          val _tmpLoanEndedAt: String?
          if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
            _tmpLoanEndedAt = null
          } else {
            _tmpLoanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
          }
          val _tmpLoanInterestRate: Double?
          if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
            _tmpLoanInterestRate = null
          } else {
            _tmpLoanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
          }
          val _tmpLoanNotes: String?
          if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
            _tmpLoanNotes = null
          } else {
            _tmpLoanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
          }
          val _tmpLoanPayment: Double?
          if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
            _tmpLoanPayment = null
          } else {
            _tmpLoanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
          }
          val _tmpLoanStartedAt: String?
          if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
            _tmpLoanStartedAt = null
          } else {
            _tmpLoanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
          }
          val _tmpLoanVendorId: Int?
          if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
            _tmpLoanVendorId = null
          } else {
            _tmpLoanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
          }
          val _tmpLoanVendorName: String?
          if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
            _tmpLoanVendorName = null
          } else {
            _tmpLoanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
          }
          val _tmpManageVehicle: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfManageVehicle)
          }
          _tmpManageVehicle = _tmp_1?.let { it != 0 }
          val _tmpMaxDailyMeterEntryValue: Double?
          if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
            _tmpMaxDailyMeterEntryValue = null
          } else {
            _tmpMaxDailyMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
          }
          val _tmpMaxDailySecondaryMeterEntryValue: Double?
          if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
            _tmpMaxDailySecondaryMeterEntryValue = null
          } else {
            _tmpMaxDailySecondaryMeterEntryValue =
                _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
          }
          val _tmpMaxMeterEntryValue: Double?
          if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
            _tmpMaxMeterEntryValue = null
          } else {
            _tmpMaxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
          }
          val _tmpMaxSecondaryMeterValue: Double?
          if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
            _tmpMaxSecondaryMeterValue = null
          } else {
            _tmpMaxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
          }
          val _tmpMake: String?
          if (_cursor.isNull(_cursorIndexOfMake)) {
            _tmpMake = null
          } else {
            _tmpMake = _cursor.getString(_cursorIndexOfMake)
          }
          val _tmpMeterName: String?
          if (_cursor.isNull(_cursorIndexOfMeterName)) {
            _tmpMeterName = null
          } else {
            _tmpMeterName = _cursor.getString(_cursorIndexOfMeterName)
          }
          val _tmpMeterUnit: String?
          if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
            _tmpMeterUnit = null
          } else {
            _tmpMeterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
          }
          val _tmpModel: String?
          if (_cursor.isNull(_cursorIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _cursor.getString(_cursorIndexOfModel)
          }
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpNotes: String?
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes)
          }
          val _tmpOwnership: String?
          if (_cursor.isNull(_cursorIndexOfOwnership)) {
            _tmpOwnership = null
          } else {
            _tmpOwnership = _cursor.getString(_cursorIndexOfOwnership)
          }
          val _tmpPermissions: String?
          if (_cursor.isNull(_cursorIndexOfPermissions)) {
            _tmpPermissions = null
          } else {
            _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
          }
          val _tmpPermissions_1 =
              __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
          val _tmpPurchaseDetail: String?
          if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
            _tmpPurchaseDetail = null
          } else {
            _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
          }
          // Purchase detail, specs and axle config are each decoded from text into one object by
          // their own converter, with a null column still passed through.
          val _tmpPurchaseDetail_1 =
              __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
          val _tmpRegistrationState: String?
          if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
            _tmpRegistrationState = null
          } else {
            _tmpRegistrationState = _cursor.getString(_cursorIndexOfRegistrationState)
          }
          val _tmpResidualValue: Double?
          if (_cursor.isNull(_cursorIndexOfResidualValue)) {
            _tmpResidualValue = null
          } else {
            _tmpResidualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
          }
          val _tmpSecondaryMeter: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecondaryMeter)
          }
          _tmpSecondaryMeter = _tmp_2?.let { it != 0 }
          val _tmpSecondaryMeterDate: String?
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
            _tmpSecondaryMeterDate = null
          } else {
            _tmpSecondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
          }
          val _tmpSecondaryMeterName: String?
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
            _tmpSecondaryMeterName = null
          } else {
            _tmpSecondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
          }
          val _tmpSecondaryMeterUnit: String?
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
            _tmpSecondaryMeterUnit = null
          } else {
            _tmpSecondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
          }
          val _tmpSecondaryMeterValue: Double?
          if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
            _tmpSecondaryMeterValue = null
          } else {
            _tmpSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
          }
          val _tmpServiceEntriesCount: Int?
          if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
            _tmpServiceEntriesCount = null
          } else {
            _tmpServiceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
          }
          val _tmpServiceRemindersCount: Int?
          if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
            _tmpServiceRemindersCount = null
          } else {
            _tmpServiceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
          }
          val _tmpSpecs: String?
          if (_cursor.isNull(_cursorIndexOfSpecs)) {
            _tmpSpecs = null
          } else {
            _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
          }
          val _tmpSpecs_1 = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
          val _tmpSystemOfMeasurement: String?
          if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
            _tmpSystemOfMeasurement = null
          } else {
            _tmpSystemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
          }
          val _tmpTrim: String?
          if (_cursor.isNull(_cursorIndexOfTrim)) {
            _tmpTrim = null
          } else {
            _tmpTrim = _cursor.getString(_cursorIndexOfTrim)
          }
          val _tmpTypeName: String?
          if (_cursor.isNull(_cursorIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName)
          }
          val _tmpVehicleRenewalRemindersCount: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
            _tmpVehicleRenewalRemindersCount = null
          } else {
            _tmpVehicleRenewalRemindersCount =
                _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
          }
          val _tmpVehicleStatusId: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
            _tmpVehicleStatusId = null
          } else {
            _tmpVehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
          }
          val _tmpVehicleStatusColor: String?
          if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
            _tmpVehicleStatusColor = null
          } else {
            _tmpVehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
          }
          val _tmpVehicleStatusName: String?
          if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
            _tmpVehicleStatusName = null
          } else {
            _tmpVehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
          }
          val _tmpVehicleTypeId: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
            _tmpVehicleTypeId = null
          } else {
            _tmpVehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
          }
          val _tmpVehicleTypeName: String?
          if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
            _tmpVehicleTypeName = null
          } else {
            _tmpVehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
          }
          val _tmpVendorName: String?
          if (_cursor.isNull(_cursorIndexOfVendorName)) {
            _tmpVendorName = null
          } else {
            _tmpVendorName = _cursor.getString(_cursorIndexOfVendorName)
          }
          val _tmpVin: String?
          if (_cursor.isNull(_cursorIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _cursor.getString(_cursorIndexOfVin)
          }
          val _tmpWorkOrdersCount: Int?
          if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
            _tmpWorkOrdersCount = null
          } else {
            _tmpWorkOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
          }
          val _tmpYear: Int?
          if (_cursor.isNull(_cursorIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _cursor.getInt(_cursorIndexOfYear)
          }
          val _tmpAxleConfig: String?
          if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
            _tmpAxleConfig = null
          } else {
            _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
          }
          val _tmpAxleConfig_1 = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
          val _tmpWarrantiesCount: Int?
          if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
            _tmpWarrantiesCount = null
          } else {
            _tmpWarrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
          }
          val _tmpWarrantiesActiveCount: Int?
          if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
            _tmpWarrantiesActiveCount = null
          } else {
            _tmpWarrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
          }
          val _tmpVehicleAssigned: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfVehicleAssigned)
          }
          // This is the column the three-argument paged query compares with 1 or 0; a NULL here
          // becomes a null property, and such a vehicle matches neither value of that filter.
          _tmpVehicleAssigned = _tmp_3?.let { it != 0 }
          val _tmpLastInspectedAt: String?
          if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
            _tmpLastInspectedAt = null
          } else {
            // lastInspectedAt is kept as raw text; whether it is non-null is what the
            // frequently-inspected paged query filters on.
            _tmpLastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
          }
          // Vehicle is created empty and each property is assigned by name, so unlike the
          // InspectionForm call the order of these lines does not matter; a newly added column
          // needs both an index lookup and an assignment here, or the property keeps whatever
          // Vehicle's default is.
          _item = Vehicle()
          _item.aiEnabled = _tmpAiEnabled
          _item.color = _tmpColor
          _item.comments = _tmpComments_1
          _item.commentsCount = _tmpCommentsCount
          _item.currentMeterDate = _tmpCurrentMeterDate
          _item.currentMeterValue = _tmpCurrentMeterValue
          _item.customFields = _tmpCustomFields_1
          _item.defaultImageUrl = _tmpDefaultImageUrl
          _item.defaultImageUrlMedium = _tmpDefaultImageUrlMedium
          _item.documents = _tmpDocuments_1
          _item.driver = _tmpDriver_1
          _item.documentsCount = _tmpDocumentsCount
          _item.fuelEntriesCount = _tmpFuelEntriesCount
          _item.fuelTypeId = _tmpFuelTypeId
          _item.fuelTypeName = _tmpFuelTypeName
          _item.fuelVolumeUnits = _tmpFuelVolumeUnits
          _item.groupId = _tmpGroupId
          _item.groupName = _tmpGroupName
          _item.id = _tmpId
          _item.images = _tmpImages_1
          _item.imagesCount = _tmpImagesCount
          _item.inspectionSchedulesCount = _tmpInspectionSchedulesCount
          _item.issuesCount = _tmpIssuesCount
          _item.labels = _tmpLabels_1
          _item.licensePlate = _tmpLicensePlate
          _item.loanAccountNumber = _tmpLoanAccountNumber
          _item.loanAmount = _tmpLoanAmount
          _item.loanEndedAt = _tmpLoanEndedAt
          _item.loanInterestRate = _tmpLoanInterestRate
          _item.loanNotes = _tmpLoanNotes
          _item.loanPayment = _tmpLoanPayment
          _item.loanStartedAt = _tmpLoanStartedAt
          _item.loanVendorId = _tmpLoanVendorId
          _item.loanVendorName = _tmpLoanVendorName
          _item.manageVehicle = _tmpManageVehicle
          _item.maxDailyMeterEntryValue = _tmpMaxDailyMeterEntryValue
          _item.maxDailySecondaryMeterEntryValue = _tmpMaxDailySecondaryMeterEntryValue
          _item.maxMeterEntryValue = _tmpMaxMeterEntryValue
          _item.maxSecondaryMeterValue = _tmpMaxSecondaryMeterValue
          _item.make = _tmpMake
          _item.meterName = _tmpMeterName
          _item.meterUnit = _tmpMeterUnit
          _item.model = _tmpModel
          _item.name = _tmpName
          _item.notes = _tmpNotes
          _item.ownership = _tmpOwnership
          _item.permissions = _tmpPermissions_1
          _item.purchaseDetail = _tmpPurchaseDetail_1
          _item.registrationState = _tmpRegistrationState
          _item.residualValue = _tmpResidualValue
          _item.secondaryMeter = _tmpSecondaryMeter
          _item.secondaryMeterDate = _tmpSecondaryMeterDate
          _item.secondaryMeterName = _tmpSecondaryMeterName
          _item.secondaryMeterUnit = _tmpSecondaryMeterUnit
          _item.secondaryMeterValue = _tmpSecondaryMeterValue
          _item.serviceEntriesCount = _tmpServiceEntriesCount
          _item.serviceRemindersCount = _tmpServiceRemindersCount
          _item.specs = _tmpSpecs_1
          _item.systemOfMeasurement = _tmpSystemOfMeasurement
          _item.trim = _tmpTrim
          _item.typeName = _tmpTypeName
          _item.vehicleRenewalRemindersCount = _tmpVehicleRenewalRemindersCount
          _item.vehicleStatusId = _tmpVehicleStatusId
          _item.vehicleStatusColor = _tmpVehicleStatusColor
          _item.vehicleStatusName = _tmpVehicleStatusName
          _item.vehicleTypeId = _tmpVehicleTypeId
          _item.vehicleTypeName = _tmpVehicleTypeName
          _item.vendorName = _tmpVendorName
          _item.vin = _tmpVin
          _item.workOrdersCount = _tmpWorkOrdersCount
          _item.year = _tmpYear
          _item.axleConfig = _tmpAxleConfig_1
          _item.warrantiesCount = _tmpWarrantiesCount
          _item.warrantiesActiveCount = _tmpWarrantiesActiveCount
          _item.vehicleAssigned = _tmpVehicleAssigned
          _item.lastInspectedAt = _tmpLastInspectedAt
          _result.add(_item)
        }
        // The commit happens only after the whole list is built; the outer finally ends the
        // transaction on every path.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Releasing the statement returns it to Room's shared pool of query objects, so it must
        // not be touched after this block.
        _statement.release()
      }
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Coroutine version of the vararg insert. execute is passed true to mark this as transactional
   * work, and the callable still opens its own transaction around the insert, so all the given
   * rows are written together or not at all.
   */
  public override suspend fun insertSuspending(vararg obj: InspectionFormVehicleJoinEntity): Unit =
      execute(__db, true, object : Callable<Unit> {
    // Runs on an executor chosen by execute, so the blocking transaction calls inside it do not
    // hold the caller's thread.
    public override fun call() {
      __db.beginTransaction()
      try {
        // Uses the same shared adapter, and so the same OR IGNORE handling, as the blocking
        // inserts.
        __insertionAdapterOfInspectionFormVehicleJoinEntity.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Lists the type converter classes that must be supplied to the database from outside. The list
   * is empty, which matches that every converter used here is constructed as a field of this
   * class.
   */
  public companion object {
    // JvmStatic lets Java callers reach this as a static method on the class instead of going
    // through the companion object.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
