/*
 * Stores, deletes and loads Vehicle rows in a Room database, implementing VehicleDao with blocking
 * methods and suspending twins that pass the same work to CoroutinesRoom.execute. Writes go
 * through an insertion adapter, a deletion adapter and a shared SQLite statement, each built once
 * in init. Each write is wrapped in a begin, mark-successful, end transaction, so a failure
 * part-way rolls back the whole call. Reads bind an id or search text into a pooled
 * RoomSQLiteQuery, resolve column positions by name, then copy each row into a new Vehicle,
 * turning 0/1 integers into nullable Booleans and passing structured text columns through the ten
 * converter fields. The row-to-Vehicle mapping appears in full in six places, so a column added to
 * or renamed in Vehicle must be changed in each of them.
 */
package com.norletix.go_app.models.vehicle

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.features.tires.domain.model.AxleConfigConverter
import com.norletix.go_app.features.vehicles.list.data.model.LabelDtoTypeConverter
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.contact.ContactConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.permission_type.PermissionTypesHashMapConverter
import com.norletix.go_app.models.purchase_detail.PurchaseDetailConverter
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsConverter
import java.util.concurrent.Callable

/**
 * Holds one RoomDatabase plus the converters and adapters that every method reuses; per call, only
 * query objects, cursors and result Vehicles are created. Blocking methods check that they are not
 * running inside a suspending Room transaction, while the suspending ones skip that check because
 * their work runs inside CoroutinesRoom.execute.
 */
@StabilityInferred(parameters = 0)
class VehicleDao_Impl(
  __db: RoomDatabase,
) : VehicleDao {
  /**
   * The single database all methods work through: it opens and ends transactions, runs the cursors
   * and backs the pooled queries, the adapters and the shared statement.
   */
  private val __db: RoomDatabase

  /**
   * The converters are created once and shared by every read in this DAO. They are internal rather
   * than private, so other code in the same module, including the insertion adapter that is handed
   * this DAO, can reach them.
   */
  internal val __commentConverter: CommentConverter

  /**
   * Turns the stored customFields text, or null, into the map assigned to Vehicle.customFields.
   */
  internal val __customFieldHashMapConverter: CustomFieldHashMapConverter

  internal val __documentConverter: DocumentConverter

  /**
   * Used for the driver column, which is decoded into one contact object rather than a list.
   */
  internal val __contactConverter: ContactConverter

  internal val __imageConverter: ImageConverter

  /**
   * Decodes the labels column into the list assigned to Vehicle.labels.
   */
  internal val __labelDtoTypeConverter: LabelDtoTypeConverter

  /**
   * Produces the permissions hash map from the stored permissions text; the key and value types
   * come from this converter, not from the DAO.
   */
  internal val __permissionTypesHashMapConverter: PermissionTypesHashMapConverter

  internal val __purchaseDetailConverter: PurchaseDetailConverter

  /**
   * Decodes the specs column into the single specs object on Vehicle.
   */
  internal val __vehicleSpecsConverter: VehicleSpecsConverter

  internal val __axleConfigConverter: AxleConfigConverter

  /**
   * Writes Vehicle rows for all four insert entry points: both insert overloads and both
   * insertSuspending overloads.
   */
  private val __insertionAdapterOfVehicle: EntityInsertionAdapter<Vehicle>

  /**
   * Removes Vehicle rows that match the given entities; delete uses its batch form and
   * deleteSuspending its single-entity form.
   */
  private val __deletionAdapterOfVehicle: EntityDeletionOrUpdateAdapter<Vehicle>

  /**
   * A reusable compiled statement that only deleteAll runs. It is acquired and released around
   * each use, so two callers running at once do not share one statement object.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  /**
   * Order matters here: every converter is assigned before this is passed to the insertion adapter
   * below, so the adapter can never observe this DAO with a converter field still unset.
   */
  init {
    this.__db = __db
    this.__commentConverter = CommentConverter()
    this.__customFieldHashMapConverter = CustomFieldHashMapConverter()
    this.__documentConverter = DocumentConverter()
    this.__contactConverter = ContactConverter()
    this.__imageConverter = ImageConverter()
    this.__labelDtoTypeConverter = LabelDtoTypeConverter()
    this.__permissionTypesHashMapConverter = PermissionTypesHashMapConverter()
    this.__purchaseDetailConverter = PurchaseDetailConverter()
    this.__vehicleSpecsConverter = VehicleSpecsConverter()
    this.__axleConfigConverter = AxleConfigConverter()
    // The insertion adapter receives this DAO as well as the database, which gives it access to
    // the internal converter fields assigned just above.
    this.__insertionAdapterOfVehicle = VehicleInsertionAdapter(__db, this)
    // The deletion adapter and the shared statement get only the database and are not given this
    // DAO.
    this.__deletionAdapterOfVehicle = VehicleDeletionAdapter(__db)
    this.__preparedStmtOfDeleteAll = VehicleDeleteAllStatement(__db)
  }

  /**
   * Inserts all given vehicles in one transaction. Called with no arguments, the transaction opens
   * and commits without writing anything. If any row fails, the exception propagates and rows
   * already written by this call are rolled back.
   */
  public override fun insert(vararg obj: Vehicle) {
    // Room's check that this blocking method is not being called from inside a suspending
    // transaction; it throws instead of running there.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Example: for insert(a, b, c) where writing b throws, control leaves this line,
      // setTransactionSuccessful is skipped, and endTransaction rolls back a as well, leaving the
      // table as it was before the call.
      __insertionAdapterOfVehicle.insert(obj)
      // Marks the transaction for commit. It must come after every write and before
      // endTransaction; if it is not reached, endTransaction rolls back.
      __db.setTransactionSuccessful()
    } finally {
      // Runs on both success and failure, so this thread never leaves the transaction open. The
      // data is committed only if the line above was reached.
      __db.endTransaction()
    }
  }

  /**
   * Suspending form of the vararg insert. CoroutinesRoom.execute runs the callable off the
   * caller's thread, with the true flag selecting Room's transaction dispatcher. The caller
   * suspends until the rows are written, or until the exception is rethrown to it.
   */
  public override suspend fun insertSuspending(vararg obj: Vehicle): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The callable still opens its own transaction, so the vararg batch commits or rolls back as
      // one unit, just as in the blocking insert. No not-in-suspending-transaction assertion is
      // made on this path.
      __db.beginTransaction()
      try {
        __insertionAdapterOfVehicle.insert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the given vehicles in one transaction; a throw on any of them rolls back the deletes
   * already done in this call.
   */
  public override fun delete(vararg obj: Vehicle) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple returns how many rows were affected, but that count is dropped, so a
      // vehicle with no matching row causes no error and no signal to the caller.
      __deletionAdapterOfVehicle.handleMultiple(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Takes a single vehicle, unlike the vararg delete, and runs it through the deletion adapter's
   * single-entity handle on the transaction dispatcher.
   */
  public override suspend fun deleteSuspending(obj: Vehicle): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The affected-row count from handle is ignored, so deleting a vehicle that is no longer
        // stored completes normally.
        __deletionAdapterOfVehicle.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * List overload of insert with the same all-or-nothing transaction; an empty list commits an
   * empty transaction.
   */
  public override fun insert(obj: List<Vehicle>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The adapter has an overload that takes the list directly, so no copy into an array is
      // needed.
      __insertionAdapterOfVehicle.insert(obj)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Unlike its vararg twin, this one has a block body, so the Unit from execute is discarded
   * rather than returned; callers see the same suspension and the same exceptions.
   */
  public override suspend fun insertSuspending(obj: List<Vehicle>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfVehicle.insert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Executes the prepared statement held in __preparedStmtOfDeleteAll inside a transaction. Its
   * effect is whatever that statement's SQL does, and only a row count comes back, which is
   * discarded.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back even when beginTransaction itself throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete is meant for statements that return no rows. The number of changed
        // rows it returns is not used.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Release comes only after the inner finally has ended the transaction, so the statement is
      // never handed to another caller while this one is still using it.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Loads every Vehicle row into memory at once on the calling thread. An empty table gives an
   * empty list, never null.
   */
  public override fun fetchAll(): List<Vehicle> {
    // SQLite treats table names case-insensitively, so VEHICLE here names the same table as
    // Vehicle in the other queries.
    val _sql: String = "SELECT * FROM VEHICLE"
    // Takes a pooled query object sized for zero bind arguments; the finally below hands it back
    // to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // false means the cursor is used as the database returns it rather than being copied first,
    // and null means no cancellation signal is attached to this blocking read.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // All column positions are resolved once, before any row is read, so per-row reads use plain
      // ints. A missing column makes getColumnIndexOrThrow throw here, and the whole call fails
      // instead of returning partly filled vehicles.
      val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
      val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
      val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
      val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor,
          "commentsCount")
      val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterDate")
      val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterValue")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrl")
      val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrlMedium")
      val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
      val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
      val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor,
          "documentsCount")
      val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "fuelEntriesCount")
      val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
      val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor, "fuelTypeName")
      val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor,
          "fuelVolumeUnits")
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
      val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor,
          "loanAccountNumber")
      val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
      val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
      val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor,
          "loanInterestRate")
      val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
      val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
      val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor,
          "loanStartedAt")
      val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor, "loanVendorId")
      val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor,
          "loanVendorName")
      val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor,
          "manageVehicle")
      val _cursorIndexOfMaxDailyMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue")
      val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue")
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
      val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor,
          "purchaseDetail")
      val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor,
          "registrationState")
      val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor,
          "residualValue")
      val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeter")
      val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterDate")
      val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterName")
      val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterUnit")
      val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterValue")
      val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceEntriesCount")
      val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceRemindersCount")
      val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
      val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
          "systemOfMeasurement")
      val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
      val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
      val _cursorIndexOfVehicleRenewalRemindersCount: Int =
          getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount")
      val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusId")
      val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusColor")
      val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusName")
      val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeId")
      val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeName")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
      val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor,
          "workOrdersCount")
      val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
      val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
      val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesCount")
      val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesActiveCount")
      val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor,
          "vehicleAssigned")
      val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor,
          "lastInspectedAt")
      // The list is sized from the row count, so it does not grow during the loop. With 0 rows it
      // starts empty and the loop body never runs.
      val _result: MutableList<Vehicle> = ArrayList<Vehicle>(_cursor.getCount())
      // A fresh cursor sits before the first row: the first moveToNext lands on row 0, and the
      // loop ends when it returns false after the last row.
      while (_cursor.moveToNext()) {
        val _item: Vehicle
        // Each row gets a new Vehicle that is filled through setters, so Vehicle needs a
        // no-argument constructor and a mutable property for every mapped column.
        _item = Vehicle()
        // Flags are stored as integers. The raw value is read into a nullable Int first, so that
        // SQL NULL can come out as null.
        val _tmpAiEnabled: Int?
        if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
          _tmpAiEnabled = null
        } else {
          _tmpAiEnabled = _cursor.getInt(_cursorIndexOfAiEnabled)
        }
        // Any non-zero value counts as true: 1 gives true, 0 gives false, 7 also gives true, and
        // NULL gives null rather than false.
        _item.aiEnabled = _tmpAiEnabled?.let { it != 0 }
        // Text columns check isNull before calling getString, so a NULL column is stored on the
        // item as an explicit null.
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null
        } else {
          _item.color = _cursor.getString(_cursorIndexOfColor)
        }
        // Structured columns are read as raw text first, with NULL kept as null, and the text then
        // goes to the matching converter.
        val _tmpComments: String?
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments)
        }
        // Whatever toCommentsList returns, for text or for null, becomes the item's comments; this
        // method adds no fallback of its own.
        _item.comments = __commentConverter.toCommentsList(_tmpComments)
        // The isNull check matters for integers because Cursor.getInt on a NULL column returns 0.
        // Without it, an unknown count would read as zero. Example: NULL stays null and 0 stays 0.
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _item.commentsCount = null
        } else {
          _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
        }
        // Dates are kept as the stored text; this method does no parsing and no time-zone
        // handling.
        if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
          _item.currentMeterDate = null
        } else {
          _item.currentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
        }
        // The same applies to doubles: getDouble on NULL yields 0.0, which would make a missing
        // meter value look like a stored reading of zero.
        if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
          _item.currentMeterValue = null
        } else {
          _item.currentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
        }
        val _tmpCustomFields: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
        }
        // The converter runs while the cursor is still open and inside the try, so an exception
        // from it still reaches the finally that closes the cursor.
        _item.customFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
          _item.defaultImageUrl = null
        } else {
          _item.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
        }
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
          _item.defaultImageUrlMedium = null
        } else {
          _item.defaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
        }
        val _tmpDocuments: String?
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmpDocuments = null
        } else {
          _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
        }
        _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
        val _tmpDriver: String?
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _tmpDriver = null
        } else {
          _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
        }
        // The driver column holds the text of one contact, which the contact converter turns into
        // a single object, not a list.
        _item.driver = __contactConverter.toContact(_tmpDriver)
        if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
          _item.documentsCount = null
        } else {
          _item.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
          _item.fuelEntriesCount = null
        } else {
          _item.fuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
          _item.fuelTypeId = null
        } else {
          _item.fuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
          _item.fuelTypeName = null
        } else {
          _item.fuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
          _item.fuelVolumeUnits = null
        } else {
          _item.fuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _item.groupId = null
        } else {
          _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName)
        }
        // id is nullable on Vehicle, so even the key column goes through the null check; a stored
        // id of 12 comes back as 12.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpImages: String?
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages)
        }
        // images is decoded from its own text column; imagesCount, read next, comes from a
        // separate integer column and is not derived from this list.
        _item.images = __imageConverter.toImagesList(_tmpImages)
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _item.imagesCount = null
        } else {
          _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
        }
        if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
          _item.inspectionSchedulesCount = null
        } else {
          // Counts such as inspectionSchedulesCount are copied as stored (3 comes back as 3); this
          // method does not recompute them from other tables.
          _item.inspectionSchedulesCount = _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
        }
        if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
          _item.issuesCount = null
        } else {
          _item.issuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
        }
        val _tmpLabels: String
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
        _item.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _item.licensePlate = null
        } else {
          _item.licensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
          _item.loanAccountNumber = null
        } else {
          _item.loanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
        }
        // Loan amount, interest rate and payment are read as doubles: a stored 1250.5 comes back
        // as 1250.5 and NULL as null, with no rounding or currency handling here.
        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
          _item.loanAmount = null
        } else {
          _item.loanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
        }
        if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
          _item.loanEndedAt = null
        } else {
          _item.loanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
          _item.loanInterestRate = null
        } else {
          _item.loanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
          _item.loanNotes = null
        } else {
          _item.loanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
        }
        if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
          _item.loanPayment = null
        } else {
          _item.loanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
        }
        if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
          _item.loanStartedAt = null
        } else {
          _item.loanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
          _item.loanVendorId = null
        } else {
          _item.loanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
          _item.loanVendorName = null
        } else {
          _item.loanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
        }
        val _tmpManageVehicle: Int?
        if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
          _tmpManageVehicle = null
        } else {
          _tmpManageVehicle = _cursor.getInt(_cursorIndexOfManageVehicle)
        }
        // The let lambda runs only for a non-null Int, so a NULL manageVehicle gives null, not
        // false. A caller testing == true treats null and false alike.
        _item.manageVehicle = _tmpManageVehicle?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
          _item.maxDailyMeterEntryValue = null
        } else {
          // Meter limits are copied as stored; this method does not compare them with
          // currentMeterValue or with each other.
          _item.maxDailyMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
          _item.maxDailySecondaryMeterEntryValue = null
        } else {
          _item.maxDailySecondaryMeterEntryValue =
              _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
          _item.maxMeterEntryValue = null
        } else {
          _item.maxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
          _item.maxSecondaryMeterValue = null
        } else {
          _item.maxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _item.make = null
        } else {
          _item.make = _cursor.getString(_cursorIndexOfMake)
        }
        if (_cursor.isNull(_cursorIndexOfMeterName)) {
          _item.meterName = null
        } else {
          _item.meterName = _cursor.getString(_cursorIndexOfMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
          _item.meterUnit = null
        } else {
          _item.meterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _item.model = null
        } else {
          _item.model = _cursor.getString(_cursorIndexOfModel)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _item.notes = null
        } else {
          _item.notes = _cursor.getString(_cursorIndexOfNotes)
        }
        if (_cursor.isNull(_cursorIndexOfOwnership)) {
          _item.ownership = null
        } else {
          _item.ownership = _cursor.getString(_cursorIndexOfOwnership)
        }
        val _tmpPermissions: String?
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
        }
        // The permissions text becomes a map through its converter; which permission keys exist
        // depends entirely on the stored text and that converter.
        _item.permissions = __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
        val _tmpPurchaseDetail: String?
        if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
          _tmpPurchaseDetail = null
        } else {
          _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
        }
        // purchaseDetail decodes into a single object; the converter alone decides what a NULL
        // column turns into.
        _item.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
        if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
          _item.registrationState = null
        } else {
          _item.registrationState = _cursor.getString(_cursorIndexOfRegistrationState)
        }
        if (_cursor.isNull(_cursorIndexOfResidualValue)) {
          _item.residualValue = null
        } else {
          _item.residualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
        }
        val _tmpSecondaryMeter: Int?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
          _tmpSecondaryMeter = null
        } else {
          _tmpSecondaryMeter = _cursor.getInt(_cursorIndexOfSecondaryMeter)
        }
        // secondaryMeter is decoded independently of the secondary meter date, name, unit and
        // value that follow; each of those has its own column and null check.
        _item.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
          _item.secondaryMeterDate = null
        } else {
          _item.secondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
          _item.secondaryMeterName = null
        } else {
          _item.secondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
          _item.secondaryMeterUnit = null
        } else {
          _item.secondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
          _item.secondaryMeterValue = null
        } else {
          // Because each secondary meter field is read on its own, a row can come back with a
          // secondaryMeterValue but a null secondaryMeterUnit, or the other way round.
          _item.secondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
          _item.serviceEntriesCount = null
        } else {
          _item.serviceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
          _item.serviceRemindersCount = null
        } else {
          _item.serviceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
        }
        val _tmpSpecs: String?
        if (_cursor.isNull(_cursorIndexOfSpecs)) {
          _tmpSpecs = null
        } else {
          _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
        }
        // specs goes through the vehicle-specs converter with the raw text or null, exactly as
        // stored.
        _item.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
        if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
          _item.systemOfMeasurement = null
        } else {
          // Unit-related text such as systemOfMeasurement and fuelVolumeUnits is copied verbatim;
          // no unit conversion takes place while loading.
          _item.systemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
        }
        if (_cursor.isNull(_cursorIndexOfTrim)) {
          _item.trim = null
        } else {
          _item.trim = _cursor.getString(_cursorIndexOfTrim)
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _item.typeName = null
        } else {
          _item.typeName = _cursor.getString(_cursorIndexOfTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
          _item.vehicleRenewalRemindersCount = null
        } else {
          _item.vehicleRenewalRemindersCount =
              _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
          _item.vehicleStatusId = null
        } else {
          _item.vehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
          _item.vehicleStatusColor = null
        } else {
          _item.vehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
          _item.vehicleStatusName = null
        } else {
          _item.vehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
          _item.vehicleTypeId = null
        } else {
          _item.vehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
          _item.vehicleTypeName = null
        } else {
          _item.vehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _item.vendorName = null
        } else {
          _item.vendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _item.vin = null
        } else {
          // vin is copied as stored, with no change of case and no removal of spaces.
          _item.vin = _cursor.getString(_cursorIndexOfVin)
        }
        if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
          _item.workOrdersCount = null
        } else {
          _item.workOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null
        } else {
          _item.year = _cursor.getInt(_cursorIndexOfYear)
        }
        val _tmpAxleConfig: String?
        if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
          _tmpAxleConfig = null
        } else {
          _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
        }
        _item.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
        if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
          _item.warrantiesCount = null
        } else {
          _item.warrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
        }
        if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
          _item.warrantiesActiveCount = null
        } else {
          // warrantiesCount and warrantiesActiveCount are separate columns, each copied as stored
          // and with its own null check.
          _item.warrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
        }
        val _tmpVehicleAssigned: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
          _tmpVehicleAssigned = null
        } else {
          _tmpVehicleAssigned = _cursor.getInt(_cursorIndexOfVehicleAssigned)
        }
        _item.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
          _item.lastInspectedAt = null
        } else {
          // lastInspectedAt is the last column mapped. A new column on the entity needs a lookup
          // above and a block like this in all six mapping copies in this class.
          _item.lastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
        }
        // The item is added only after all of its fields are set, so a converter throwing midway
        // leaves that row out and ends the whole call with the exception.
        _result.add(_item)
      }
      // Returning from inside try still runs the finally, so the cursor and query are cleaned up
      // before the caller gets the list.
      return _result
    } finally {
      // The cursor is closed first, then the query object goes back to the pool; both happen even
      // if a getter or converter threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Suspending version of fetchAll: the same query and row mapping run inside
   * CoroutinesRoom.execute on Room's query dispatcher, so the caller's thread is not blocked.
   */
  public override suspend fun fetchAllSuspending(): List<Vehicle> {
    val _sql: String = "SELECT * FROM VEHICLE"
    // The query is acquired on the caller's side before dispatch and released inside the
    // callable's finally, on the worker thread.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createCancellationSignal returns a platform CancellationSignal, which is passed to execute
    // together with the callable.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means this read needs no transaction, so execute uses Room's query dispatcher rather
    // than its transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Vehicle>>
        {
      public override fun call(): List<Vehicle> {
        // Runs on the dispatcher's thread; unlike the blocking reads, there is no
        // not-in-suspending-transaction assertion here.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up inside call, so a missing column turns into an exception
          // rethrown from the suspending function at the call site.
          val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor,
              "commentsCount")
          val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor,
              "currentMeterDate")
          val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor,
              "currentMeterValue")
          val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor,
              "customFields")
          val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "defaultImageUrl")
          val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
              "defaultImageUrlMedium")
          val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
          val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
          val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor,
              "documentsCount")
          val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor,
              "fuelEntriesCount")
          val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
          val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor,
              "fuelTypeName")
          val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor,
              "fuelVolumeUnits")
          val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
          val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(_cursor, "groupName")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor,
              "imagesCount")
          val _cursorIndexOfInspectionSchedulesCount: Int = getColumnIndexOrThrow(_cursor,
              "inspectionSchedulesCount")
          val _cursorIndexOfIssuesCount: Int = getColumnIndexOrThrow(_cursor, "issuesCount")
          val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, "labels")
          val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_cursor,
              "licensePlate")
          val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor,
              "loanAccountNumber")
          val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
          val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
          val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor,
              "loanInterestRate")
          val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
          val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
          val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor,
              "loanStartedAt")
          val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor,
              "loanVendorId")
          val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor,
              "loanVendorName")
          val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor,
              "manageVehicle")
          val _cursorIndexOfMaxDailyMeterEntryValue: Int =
              getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue")
          val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
              getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue")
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
          val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor,
              "permissions")
          val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor,
              "purchaseDetail")
          val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor,
              "registrationState")
          val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor,
              "residualValue")
          val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeter")
          val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterDate")
          val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterName")
          val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterUnit")
          val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterValue")
          val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
              "serviceEntriesCount")
          val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
              "serviceRemindersCount")
          val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
          val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
              "systemOfMeasurement")
          val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
          val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
          val _cursorIndexOfVehicleRenewalRemindersCount: Int =
              getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount")
          val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusId")
          val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusColor")
          val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusName")
          val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor,
              "vehicleTypeId")
          val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor,
              "vehicleTypeName")
          val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
          val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
          val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor,
              "workOrdersCount")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
          val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor,
              "warrantiesCount")
          val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
              "warrantiesActiveCount")
          val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor,
              "vehicleAssigned")
          val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor,
              "lastInspectedAt")
          val _result: MutableList<Vehicle> = ArrayList<Vehicle>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Vehicle
            _item = Vehicle()
            val _tmpAiEnabled: Int?
            if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
              _tmpAiEnabled = null
            } else {
              _tmpAiEnabled = _cursor.getInt(_cursorIndexOfAiEnabled)
            }
            _item.aiEnabled = _tmpAiEnabled?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _item.color = null
            } else {
              _item.color = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpComments: String?
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments)
            }
            _item.comments = __commentConverter.toCommentsList(_tmpComments)
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _item.commentsCount = null
            } else {
              _item.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
              _item.currentMeterDate = null
            } else {
              _item.currentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
            }
            if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
              _item.currentMeterValue = null
            } else {
              _item.currentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
            }
            val _tmpCustomFields: String?
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustomFields = null
            } else {
              _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
            }
            _item.customFields =
                __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
            if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
              _item.defaultImageUrl = null
            } else {
              // Both image URL columns are plain text copied as-is; nothing here checks or
              // rewrites the URLs.
              _item.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
            }
            if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
              _item.defaultImageUrlMedium = null
            } else {
              _item.defaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
            }
            val _tmpDocuments: String?
            if (_cursor.isNull(_cursorIndexOfDocuments)) {
              _tmpDocuments = null
            } else {
              _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
            }
            // documentsCount further down is a separate stored integer. It is not taken from the
            // size of the documents list decoded here.
            _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
            val _tmpDriver: String?
            if (_cursor.isNull(_cursorIndexOfDriver)) {
              _tmpDriver = null
            } else {
              _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
            }
            _item.driver = __contactConverter.toContact(_tmpDriver)
            if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
              _item.documentsCount = null
            } else {
              _item.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
            }
            if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
              _item.fuelEntriesCount = null
            } else {
              _item.fuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
            }
            if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
              _item.fuelTypeId = null
            } else {
              // Reference ids such as fuelTypeId are copied as plain Ints. This DAO does not look
              // up the fuel type; fuelTypeName is read from its own column.
              _item.fuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
            }
            if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
              _item.fuelTypeName = null
            } else {
              _item.fuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
              _item.fuelVolumeUnits = null
            } else {
              _item.fuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.groupId = null
            } else {
              _item.groupId = _cursor.getInt(_cursorIndexOfGroupId)
            }
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _item.groupName = null
            } else {
              _item.groupName = _cursor.getString(_cursorIndexOfGroupName)
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null
            } else {
              _item.id = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImages: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages)
            }
            _item.images = __imageConverter.toImagesList(_tmpImages)
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _item.imagesCount = null
            } else {
              _item.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
              _item.inspectionSchedulesCount = null
            } else {
              _item.inspectionSchedulesCount =
                  _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
            }
            if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
              _item.issuesCount = null
            } else {
              _item.issuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
            }
            val _tmpLabels: String
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
            _item.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
            if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
              _item.licensePlate = null
            } else {
              _item.licensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
            }
            if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
              _item.loanAccountNumber = null
            } else {
              _item.loanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
            }
            if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
              _item.loanAmount = null
            } else {
              _item.loanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
            }
            if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
              _item.loanEndedAt = null
            } else {
              _item.loanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
            }
            if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
              _item.loanInterestRate = null
            } else {
              _item.loanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
            }
            if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
              _item.loanNotes = null
            } else {
              _item.loanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
            }
            if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
              _item.loanPayment = null
            } else {
              _item.loanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
            }
            if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
              _item.loanStartedAt = null
            } else {
              _item.loanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
            }
            if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
              _item.loanVendorId = null
            } else {
              // loanVendorId and loanVendorName come from separate columns, and nothing here ties
              // one to the other.
              _item.loanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
            }
            if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
              _item.loanVendorName = null
            } else {
              _item.loanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
            }
            val _tmpManageVehicle: Int?
            if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
              _tmpManageVehicle = null
            } else {
              _tmpManageVehicle = _cursor.getInt(_cursorIndexOfManageVehicle)
            }
            _item.manageVehicle = _tmpManageVehicle?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
              _item.maxDailyMeterEntryValue = null
            } else {
              _item.maxDailyMeterEntryValue =
                  _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
              _item.maxDailySecondaryMeterEntryValue = null
            } else {
              _item.maxDailySecondaryMeterEntryValue =
                  _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
              _item.maxMeterEntryValue = null
            } else {
              _item.maxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
              _item.maxSecondaryMeterValue = null
            } else {
              _item.maxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
            }
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _item.make = null
            } else {
              // make, model and trim are plain text fields; none of them is trimmed or case-folded
              // on the way out.
              _item.make = _cursor.getString(_cursorIndexOfMake)
            }
            if (_cursor.isNull(_cursorIndexOfMeterName)) {
              _item.meterName = null
            } else {
              _item.meterName = _cursor.getString(_cursorIndexOfMeterName)
            }
            if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
              _item.meterUnit = null
            } else {
              _item.meterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _item.model = null
            } else {
              _item.model = _cursor.getString(_cursorIndexOfModel)
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName)
            }
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _item.notes = null
            } else {
              _item.notes = _cursor.getString(_cursorIndexOfNotes)
            }
            if (_cursor.isNull(_cursorIndexOfOwnership)) {
              _item.ownership = null
            } else {
              _item.ownership = _cursor.getString(_cursorIndexOfOwnership)
            }
            val _tmpPermissions: String?
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
            }
            _item.permissions =
                __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
            val _tmpPurchaseDetail: String?
            if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
              _tmpPurchaseDetail = null
            } else {
              _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
            }
            _item.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
            if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
              _item.registrationState = null
            } else {
              _item.registrationState = _cursor.getString(_cursorIndexOfRegistrationState)
            }
            if (_cursor.isNull(_cursorIndexOfResidualValue)) {
              _item.residualValue = null
            } else {
              // residualValue follows the double rule: getDouble is called only when the column is
              // not NULL.
              _item.residualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
            }
            val _tmpSecondaryMeter: Int?
            if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
              _tmpSecondaryMeter = null
            } else {
              _tmpSecondaryMeter = _cursor.getInt(_cursorIndexOfSecondaryMeter)
            }
            _item.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
              _item.secondaryMeterDate = null
            } else {
              _item.secondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
              _item.secondaryMeterName = null
            } else {
              _item.secondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
              _item.secondaryMeterUnit = null
            } else {
              _item.secondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
              _item.secondaryMeterValue = null
            } else {
              _item.secondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
            }
            if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
              _item.serviceEntriesCount = null
            } else {
              _item.serviceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
            }
            if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
              _item.serviceRemindersCount = null
            } else {
              _item.serviceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
            }
            val _tmpSpecs: String?
            if (_cursor.isNull(_cursorIndexOfSpecs)) {
              _tmpSpecs = null
            } else {
              _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
            }
            _item.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
            if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
              _item.systemOfMeasurement = null
            } else {
              _item.systemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
            }
            if (_cursor.isNull(_cursorIndexOfTrim)) {
              _item.trim = null
            } else {
              _item.trim = _cursor.getString(_cursorIndexOfTrim)
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _item.typeName = null
            } else {
              _item.typeName = _cursor.getString(_cursorIndexOfTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
              _item.vehicleRenewalRemindersCount = null
            } else {
              _item.vehicleRenewalRemindersCount =
                  _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
              _item.vehicleStatusId = null
            } else {
              _item.vehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
              _item.vehicleStatusColor = null
            } else {
              // Status id, color and name are three independent columns. The color is kept as
              // stored text and is not parsed into a color value here.
              _item.vehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
              _item.vehicleStatusName = null
            } else {
              _item.vehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _item.vehicleTypeId = null
            } else {
              _item.vehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
              _item.vehicleTypeName = null
            } else {
              _item.vehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfVendorName)) {
              _item.vendorName = null
            } else {
              _item.vendorName = _cursor.getString(_cursorIndexOfVendorName)
            }
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _item.vin = null
            } else {
              _item.vin = _cursor.getString(_cursorIndexOfVin)
            }
            if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
              _item.workOrdersCount = null
            } else {
              _item.workOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
            }
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _item.year = null
            } else {
              // year is read as an Int; a stored 2019 comes back as 2019 and NULL as null.
              _item.year = _cursor.getInt(_cursorIndexOfYear)
            }
            val _tmpAxleConfig: String?
            if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
              _tmpAxleConfig = null
            } else {
              _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
            }
            _item.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
            if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
              _item.warrantiesCount = null
            } else {
              _item.warrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
            }
            if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
              _item.warrantiesActiveCount = null
            } else {
              _item.warrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
            }
            val _tmpVehicleAssigned: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
              _tmpVehicleAssigned = null
            } else {
              _tmpVehicleAssigned = _cursor.getInt(_cursorIndexOfVehicleAssigned)
            }
            _item.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
              _item.lastInspectedAt = null
            } else {
              _item.lastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
            }
            _result.add(_item)
          }
          // The list returned from call becomes the value that the suspended execute call resumes
          // with.
          return _result
        } finally {
          // Cleanup runs on the worker thread inside call, whether mapping finished or failed.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking lookup of one vehicle by id that treats absence as an error: a missing row throws
   * IllegalStateException instead of returning null.
   */
  public override fun fetch(id: Int): Vehicle {
    // The id is supplied as a bound parameter, not written into the SQL text.
    val _sql: String = "SELECT * FROM Vehicle where id = ?"
    // A pooled query with room for exactly one bind argument, matching the single ? in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The bind position is 1-based; with one parameter it is only ever 1.
    var _argIndex: Int = 1
    // fetch(42) binds 42L to the first ?, so the query matches rows whose id equals 42.
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
      val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
      val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
      val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor,
          "commentsCount")
      val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterDate")
      val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterValue")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrl")
      val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrlMedium")
      val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
      val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
      val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor,
          "documentsCount")
      val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "fuelEntriesCount")
      val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
      val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor, "fuelTypeName")
      val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor,
          "fuelVolumeUnits")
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
      val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor,
          "loanAccountNumber")
      val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
      val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
      val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor,
          "loanInterestRate")
      val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
      val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
      val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor,
          "loanStartedAt")
      val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor, "loanVendorId")
      val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor,
          "loanVendorName")
      val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor,
          "manageVehicle")
      val _cursorIndexOfMaxDailyMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue")
      val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue")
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
      val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor,
          "purchaseDetail")
      val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor,
          "registrationState")
      val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor, "residualValue")
      val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeter")
      val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterDate")
      val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterName")
      val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterUnit")
      val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterValue")
      val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceEntriesCount")
      val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceRemindersCount")
      val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
      val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
          "systemOfMeasurement")
      val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
      val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
      val _cursorIndexOfVehicleRenewalRemindersCount: Int =
          getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount")
      val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusId")
      val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusColor")
      val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusName")
      val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeId")
      val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeName")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
      val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor,
          "workOrdersCount")
      val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
      val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
      val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesCount")
      val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesActiveCount")
      val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor,
          "vehicleAssigned")
      val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor,
          "lastInspectedAt")
      // _result is a val assigned once per branch: either a filled Vehicle, or never, because the
      // else branch throws.
      val _result: Vehicle
      // moveToFirst maps only the first matching row, so any further rows with the same id are
      // ignored; zero rows take the else branch.
      if (_cursor.moveToFirst()) {
        _result = Vehicle()
        val _tmpAiEnabled: Int?
        if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
          _tmpAiEnabled = null
        } else {
          _tmpAiEnabled = _cursor.getInt(_cursorIndexOfAiEnabled)
        }
        _result.aiEnabled = _tmpAiEnabled?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _result.color = null
        } else {
          _result.color = _cursor.getString(_cursorIndexOfColor)
        }
        val _tmpComments: String?
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments)
        }
        _result.comments = __commentConverter.toCommentsList(_tmpComments)
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _result.commentsCount = null
        } else {
          _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
        }
        if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
          _result.currentMeterDate = null
        } else {
          _result.currentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
        }
        if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
          _result.currentMeterValue = null
        } else {
          _result.currentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
        }
        val _tmpCustomFields: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
        }
        // As in the list reads, converter output is stored directly on the returned Vehicle, and a
        // converter exception propagates out of fetch after the cursor is closed.
        _result.customFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
          _result.defaultImageUrl = null
        } else {
          _result.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
        }
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
          _result.defaultImageUrlMedium = null
        } else {
          _result.defaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
        }
        val _tmpDocuments: String?
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmpDocuments = null
        } else {
          _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
        }
        _result.documents = __documentConverter.toDocumentsList(_tmpDocuments)
        val _tmpDriver: String?
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _tmpDriver = null
        } else {
          _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
        }
        _result.driver = __contactConverter.toContact(_tmpDriver)
        if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
          _result.documentsCount = null
        } else {
          _result.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
          _result.fuelEntriesCount = null
        } else {
          _result.fuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
          _result.fuelTypeId = null
        } else {
          _result.fuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
          _result.fuelTypeName = null
        } else {
          _result.fuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
          _result.fuelVolumeUnits = null
        } else {
          _result.fuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null
        } else {
          _result.groupId = _cursor.getInt(_cursorIndexOfGroupId)
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.groupName = null
        } else {
          _result.groupName = _cursor.getString(_cursorIndexOfGroupName)
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null
        } else {
          // The WHERE id = ? filter means the row found carries the requested id, so fetch(42)
          // stores 42 here. A NULL id cannot satisfy the equality test.
          _result.id = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpImages: String?
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages)
        }
        _result.images = __imageConverter.toImagesList(_tmpImages)
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _result.imagesCount = null
        } else {
          _result.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
        }
        if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
          _result.inspectionSchedulesCount = null
        } else {
          _result.inspectionSchedulesCount =
              _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
        }
        if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
          _result.issuesCount = null
        } else {
          _result.issuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
        }
        val _tmpLabels: String
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
        _result.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _result.licensePlate = null
        } else {
          _result.licensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
          _result.loanAccountNumber = null
        } else {
          _result.loanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
        }
        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
          _result.loanAmount = null
        } else {
          _result.loanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
        }
        if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
          _result.loanEndedAt = null
        } else {
          _result.loanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
          _result.loanInterestRate = null
        } else {
          _result.loanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
          _result.loanNotes = null
        } else {
          _result.loanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
        }
        if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
          _result.loanPayment = null
        } else {
          _result.loanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
        }
        if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
          _result.loanStartedAt = null
        } else {
          _result.loanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
          _result.loanVendorId = null
        } else {
          _result.loanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
          _result.loanVendorName = null
        } else {
          _result.loanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
        }
        val _tmpManageVehicle: Int?
        if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
          _tmpManageVehicle = null
        } else {
          _tmpManageVehicle = _cursor.getInt(_cursorIndexOfManageVehicle)
        }
        // manageVehicle on the single result uses the same non-zero test; a stored 1 gives true
        // and 0 gives false.
        _result.manageVehicle = _tmpManageVehicle?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
          _result.maxDailyMeterEntryValue = null
        } else {
          _result.maxDailyMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
          _result.maxDailySecondaryMeterEntryValue = null
        } else {
          _result.maxDailySecondaryMeterEntryValue =
              _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
          _result.maxMeterEntryValue = null
        } else {
          _result.maxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
          _result.maxSecondaryMeterValue = null
        } else {
          _result.maxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _result.make = null
        } else {
          _result.make = _cursor.getString(_cursorIndexOfMake)
        }
        if (_cursor.isNull(_cursorIndexOfMeterName)) {
          _result.meterName = null
        } else {
          _result.meterName = _cursor.getString(_cursorIndexOfMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
          _result.meterUnit = null
        } else {
          _result.meterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _result.notes = null
        } else {
          _result.notes = _cursor.getString(_cursorIndexOfNotes)
        }
        if (_cursor.isNull(_cursorIndexOfOwnership)) {
          _result.ownership = null
        } else {
          _result.ownership = _cursor.getString(_cursorIndexOfOwnership)
        }
        val _tmpPermissions: String?
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
        }
        _result.permissions = __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
        val _tmpPurchaseDetail: String?
        if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
          _tmpPurchaseDetail = null
        } else {
          _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
        }
        _result.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
        if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
          _result.registrationState = null
        } else {
          _result.registrationState = _cursor.getString(_cursorIndexOfRegistrationState)
        }
        if (_cursor.isNull(_cursorIndexOfResidualValue)) {
          _result.residualValue = null
        } else {
          _result.residualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
        }
        val _tmpSecondaryMeter: Int?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
          _tmpSecondaryMeter = null
        } else {
          _tmpSecondaryMeter = _cursor.getInt(_cursorIndexOfSecondaryMeter)
        }
        _result.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
          _result.secondaryMeterDate = null
        } else {
          _result.secondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
          _result.secondaryMeterName = null
        } else {
          _result.secondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
          _result.secondaryMeterUnit = null
        } else {
          _result.secondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
          _result.secondaryMeterValue = null
        } else {
          _result.secondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
          _result.serviceEntriesCount = null
        } else {
          _result.serviceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
          _result.serviceRemindersCount = null
        } else {
          _result.serviceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
        }
        val _tmpSpecs: String?
        if (_cursor.isNull(_cursorIndexOfSpecs)) {
          _tmpSpecs = null
        } else {
          _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
        }
        _result.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
        if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
          _result.systemOfMeasurement = null
        } else {
          _result.systemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
        }
        if (_cursor.isNull(_cursorIndexOfTrim)) {
          _result.trim = null
        } else {
          _result.trim = _cursor.getString(_cursorIndexOfTrim)
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.typeName = null
        } else {
          _result.typeName = _cursor.getString(_cursorIndexOfTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
          _result.vehicleRenewalRemindersCount = null
        } else {
          _result.vehicleRenewalRemindersCount =
              _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
          _result.vehicleStatusId = null
        } else {
          _result.vehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
          _result.vehicleStatusColor = null
        } else {
          _result.vehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
          _result.vehicleStatusName = null
        } else {
          _result.vehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
          _result.vehicleTypeId = null
        } else {
          _result.vehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
          _result.vehicleTypeName = null
        } else {
          _result.vehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _result.vendorName = null
        } else {
          _result.vendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _result.vin = null
        } else {
          _result.vin = _cursor.getString(_cursorIndexOfVin)
        }
        if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
          _result.workOrdersCount = null
        } else {
          _result.workOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.year = null
        } else {
          _result.year = _cursor.getInt(_cursorIndexOfYear)
        }
        val _tmpAxleConfig: String?
        if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
          _tmpAxleConfig = null
        } else {
          _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
        }
        _result.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
        if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
          _result.warrantiesCount = null
        } else {
          _result.warrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
        }
        if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
          _result.warrantiesActiveCount = null
        } else {
          _result.warrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
        }
        val _tmpVehicleAssigned: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
          _tmpVehicleAssigned = null
        } else {
          _tmpVehicleAssigned = _cursor.getInt(_cursorIndexOfVehicleAssigned)
        }
        _result.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
          _result.lastInspectedAt = null
        } else {
          _result.lastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
        }
      } else {
        // No row for the id. The exception is thrown inside try, so the finally still closes the
        // cursor and releases the query before the exception reaches the caller.
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.norletix.go_app.models.vehicle.Vehicle>.")
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Suspending lookup by id that returns null when no row matches, unlike the blocking fetch,
   * which throws.
   */
  public override suspend fun fetchSuspending(id: Int): Vehicle? {
    val _sql: String = "SELECT * FROM Vehicle where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound before dispatch, so the callable only runs the query that is already
    // prepared.
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs without a transaction on the query dispatcher. The nullable Callable type lets the
    // empty case pass null back through execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Vehicle?> {
      public override fun call(): Vehicle? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
          val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor,
              "commentsCount")
          val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor,
              "currentMeterDate")
          val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor,
              "currentMeterValue")
          val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor,
              "customFields")
          val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor,
              "defaultImageUrl")
          val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
              "defaultImageUrlMedium")
          val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
          val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
          val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor,
              "documentsCount")
          val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor,
              "fuelEntriesCount")
          val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
          val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor,
              "fuelTypeName")
          val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor,
              "fuelVolumeUnits")
          val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
          val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(_cursor, "groupName")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
          val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(_cursor,
              "imagesCount")
          val _cursorIndexOfInspectionSchedulesCount: Int = getColumnIndexOrThrow(_cursor,
              "inspectionSchedulesCount")
          val _cursorIndexOfIssuesCount: Int = getColumnIndexOrThrow(_cursor, "issuesCount")
          val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, "labels")
          val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_cursor,
              "licensePlate")
          val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor,
              "loanAccountNumber")
          val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
          val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
          val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor,
              "loanInterestRate")
          val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
          val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
          val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor,
              "loanStartedAt")
          val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor,
              "loanVendorId")
          val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor,
              "loanVendorName")
          val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor,
              "manageVehicle")
          val _cursorIndexOfMaxDailyMeterEntryValue: Int =
              getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue")
          val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
              getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue")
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
          val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(_cursor,
              "permissions")
          val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor,
              "purchaseDetail")
          val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor,
              "registrationState")
          val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor,
              "residualValue")
          val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeter")
          val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterDate")
          val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterName")
          val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterUnit")
          val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
              "secondaryMeterValue")
          val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
              "serviceEntriesCount")
          val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
              "serviceRemindersCount")
          val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
          val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
              "systemOfMeasurement")
          val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
          val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
          val _cursorIndexOfVehicleRenewalRemindersCount: Int =
              getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount")
          val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusId")
          val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusColor")
          val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor,
              "vehicleStatusName")
          val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor,
              "vehicleTypeId")
          val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor,
              "vehicleTypeName")
          val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
          val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
          val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor,
              "workOrdersCount")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
          val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor,
              "warrantiesCount")
          val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
              "warrantiesActiveCount")
          val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor,
              "vehicleAssigned")
          val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor,
              "lastInspectedAt")
          // Nullable result: set to a new Vehicle when a row exists, otherwise to null in the else
          // branch.
          val _result: Vehicle?
          if (_cursor.moveToFirst()) {
            _result = Vehicle()
            val _tmpAiEnabled: Int?
            if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
              _tmpAiEnabled = null
            } else {
              _tmpAiEnabled = _cursor.getInt(_cursorIndexOfAiEnabled)
            }
            _result.aiEnabled = _tmpAiEnabled?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _result.color = null
            } else {
              _result.color = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpComments: String?
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments)
            }
            // Converters here run on the dispatcher thread, not the caller's, so any converter
            // used by this DAO is called from more than one thread.
            _result.comments = __commentConverter.toCommentsList(_tmpComments)
            if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
              _result.commentsCount = null
            } else {
              _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
            }
            if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
              _result.currentMeterDate = null
            } else {
              _result.currentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
            }
            if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
              _result.currentMeterValue = null
            } else {
              _result.currentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
            }
            val _tmpCustomFields: String?
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmpCustomFields = null
            } else {
              _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
            }
            _result.customFields =
                __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
            if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
              _result.defaultImageUrl = null
            } else {
              _result.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
            }
            if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
              _result.defaultImageUrlMedium = null
            } else {
              _result.defaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
            }
            val _tmpDocuments: String?
            if (_cursor.isNull(_cursorIndexOfDocuments)) {
              _tmpDocuments = null
            } else {
              _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
            }
            _result.documents = __documentConverter.toDocumentsList(_tmpDocuments)
            val _tmpDriver: String?
            if (_cursor.isNull(_cursorIndexOfDriver)) {
              _tmpDriver = null
            } else {
              _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
            }
            // The driver contact is decoded the same way in all lookups; only the result handling
            // around it differs between fetch, fetchSuspending and fetchByIdNullable.
            _result.driver = __contactConverter.toContact(_tmpDriver)
            if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
              _result.documentsCount = null
            } else {
              _result.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
            }
            if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
              _result.fuelEntriesCount = null
            } else {
              _result.fuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
            }
            if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
              _result.fuelTypeId = null
            } else {
              _result.fuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
            }
            if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
              _result.fuelTypeName = null
            } else {
              _result.fuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
              _result.fuelVolumeUnits = null
            } else {
              _result.fuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _result.groupId = null
            } else {
              _result.groupId = _cursor.getInt(_cursorIndexOfGroupId)
            }
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _result.groupName = null
            } else {
              _result.groupName = _cursor.getString(_cursorIndexOfGroupName)
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null
            } else {
              _result.id = _cursor.getInt(_cursorIndexOfId)
            }
            val _tmpImages: String?
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmpImages = null
            } else {
              _tmpImages = _cursor.getString(_cursorIndexOfImages)
            }
            _result.images = __imageConverter.toImagesList(_tmpImages)
            if (_cursor.isNull(_cursorIndexOfImagesCount)) {
              _result.imagesCount = null
            } else {
              _result.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
            }
            if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
              _result.inspectionSchedulesCount = null
            } else {
              _result.inspectionSchedulesCount =
                  _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
            }
            if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
              _result.issuesCount = null
            } else {
              _result.issuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
            }
            val _tmpLabels: String
            _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
            _result.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
            if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
              _result.licensePlate = null
            } else {
              _result.licensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
            }
            if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
              _result.loanAccountNumber = null
            } else {
              _result.loanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
            }
            if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
              _result.loanAmount = null
            } else {
              _result.loanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
            }
            if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
              _result.loanEndedAt = null
            } else {
              _result.loanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
            }
            if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
              _result.loanInterestRate = null
            } else {
              _result.loanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
            }
            if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
              _result.loanNotes = null
            } else {
              _result.loanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
            }
            if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
              _result.loanPayment = null
            } else {
              _result.loanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
            }
            if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
              _result.loanStartedAt = null
            } else {
              _result.loanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
            }
            if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
              _result.loanVendorId = null
            } else {
              _result.loanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
            }
            if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
              _result.loanVendorName = null
            } else {
              _result.loanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
            }
            val _tmpManageVehicle: Int?
            if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
              _tmpManageVehicle = null
            } else {
              _tmpManageVehicle = _cursor.getInt(_cursorIndexOfManageVehicle)
            }
            _result.manageVehicle = _tmpManageVehicle?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
              _result.maxDailyMeterEntryValue = null
            } else {
              _result.maxDailyMeterEntryValue =
                  _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
              _result.maxDailySecondaryMeterEntryValue = null
            } else {
              _result.maxDailySecondaryMeterEntryValue =
                  _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
              _result.maxMeterEntryValue = null
            } else {
              _result.maxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
            }
            if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
              _result.maxSecondaryMeterValue = null
            } else {
              _result.maxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
            }
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _result.make = null
            } else {
              _result.make = _cursor.getString(_cursorIndexOfMake)
            }
            if (_cursor.isNull(_cursorIndexOfMeterName)) {
              _result.meterName = null
            } else {
              _result.meterName = _cursor.getString(_cursorIndexOfMeterName)
            }
            if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
              _result.meterUnit = null
            } else {
              _result.meterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
            }
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _result.model = null
            } else {
              _result.model = _cursor.getString(_cursorIndexOfModel)
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName)
            }
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _result.notes = null
            } else {
              _result.notes = _cursor.getString(_cursorIndexOfNotes)
            }
            if (_cursor.isNull(_cursorIndexOfOwnership)) {
              _result.ownership = null
            } else {
              _result.ownership = _cursor.getString(_cursorIndexOfOwnership)
            }
            val _tmpPermissions: String?
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmpPermissions = null
            } else {
              _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
            }
            _result.permissions =
                __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
            val _tmpPurchaseDetail: String?
            if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
              _tmpPurchaseDetail = null
            } else {
              _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
            }
            _result.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
            if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
              _result.registrationState = null
            } else {
              _result.registrationState = _cursor.getString(_cursorIndexOfRegistrationState)
            }
            if (_cursor.isNull(_cursorIndexOfResidualValue)) {
              _result.residualValue = null
            } else {
              _result.residualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
            }
            val _tmpSecondaryMeter: Int?
            if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
              _tmpSecondaryMeter = null
            } else {
              _tmpSecondaryMeter = _cursor.getInt(_cursorIndexOfSecondaryMeter)
            }
            _result.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
              _result.secondaryMeterDate = null
            } else {
              _result.secondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
              _result.secondaryMeterName = null
            } else {
              _result.secondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
              _result.secondaryMeterUnit = null
            } else {
              _result.secondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
            }
            if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
              _result.secondaryMeterValue = null
            } else {
              _result.secondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
            }
            if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
              _result.serviceEntriesCount = null
            } else {
              _result.serviceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
            }
            if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
              _result.serviceRemindersCount = null
            } else {
              _result.serviceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
            }
            val _tmpSpecs: String?
            if (_cursor.isNull(_cursorIndexOfSpecs)) {
              _tmpSpecs = null
            } else {
              _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
            }
            _result.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
            if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
              _result.systemOfMeasurement = null
            } else {
              _result.systemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
            }
            if (_cursor.isNull(_cursorIndexOfTrim)) {
              _result.trim = null
            } else {
              _result.trim = _cursor.getString(_cursorIndexOfTrim)
            }
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _result.typeName = null
            } else {
              _result.typeName = _cursor.getString(_cursorIndexOfTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
              _result.vehicleRenewalRemindersCount = null
            } else {
              _result.vehicleRenewalRemindersCount =
                  _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
              _result.vehicleStatusId = null
            } else {
              _result.vehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
              _result.vehicleStatusColor = null
            } else {
              _result.vehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
              _result.vehicleStatusName = null
            } else {
              _result.vehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
              _result.vehicleTypeId = null
            } else {
              _result.vehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
            }
            if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
              _result.vehicleTypeName = null
            } else {
              _result.vehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
            }
            if (_cursor.isNull(_cursorIndexOfVendorName)) {
              _result.vendorName = null
            } else {
              _result.vendorName = _cursor.getString(_cursorIndexOfVendorName)
            }
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _result.vin = null
            } else {
              _result.vin = _cursor.getString(_cursorIndexOfVin)
            }
            if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
              _result.workOrdersCount = null
            } else {
              _result.workOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
            }
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _result.year = null
            } else {
              _result.year = _cursor.getInt(_cursorIndexOfYear)
            }
            val _tmpAxleConfig: String?
            if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
              _tmpAxleConfig = null
            } else {
              _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
            }
            _result.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
            if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
              _result.warrantiesCount = null
            } else {
              _result.warrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
            }
            if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
              _result.warrantiesActiveCount = null
            } else {
              _result.warrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
            }
            val _tmpVehicleAssigned: Int?
            if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
              _tmpVehicleAssigned = null
            } else {
              _tmpVehicleAssigned = _cursor.getInt(_cursorIndexOfVehicleAssigned)
            }
            _result.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
            if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
              _result.lastInspectedAt = null
            } else {
              _result.lastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
            }
          } else {
            // An unknown id returns null rather than throwing: fetchSuspending(999) on a table
            // with no id 999 yields null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking counterpart of fetchSuspending: the same query and mapping run on the caller's
   * thread, and the result is null when the id has no row.
   */
  public override fun fetchByIdNullable(id: Int): Vehicle? {
    val _sql: String = "SELECT * FROM Vehicle where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(_cursor, "aiEnabled")
      val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
      val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_cursor, "comments")
      val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(_cursor,
          "commentsCount")
      val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterDate")
      val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "currentMeterValue")
      val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(_cursor, "customFields")
      val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrl")
      val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(_cursor,
          "defaultImageUrlMedium")
      val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(_cursor, "documents")
      val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(_cursor, "driver")
      val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(_cursor,
          "documentsCount")
      val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "fuelEntriesCount")
      val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(_cursor, "fuelTypeId")
      val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(_cursor, "fuelTypeName")
      val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(_cursor,
          "fuelVolumeUnits")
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
      val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(_cursor,
          "loanAccountNumber")
      val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(_cursor, "loanAmount")
      val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(_cursor, "loanEndedAt")
      val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(_cursor,
          "loanInterestRate")
      val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(_cursor, "loanNotes")
      val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(_cursor, "loanPayment")
      val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(_cursor,
          "loanStartedAt")
      val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(_cursor, "loanVendorId")
      val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(_cursor,
          "loanVendorName")
      val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(_cursor,
          "manageVehicle")
      val _cursorIndexOfMaxDailyMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailyMeterEntryValue")
      val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
          getColumnIndexOrThrow(_cursor, "maxDailySecondaryMeterEntryValue")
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
      val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(_cursor,
          "purchaseDetail")
      val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(_cursor,
          "registrationState")
      val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(_cursor, "residualValue")
      val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeter")
      val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterDate")
      val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterName")
      val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterUnit")
      val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(_cursor,
          "secondaryMeterValue")
      val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceEntriesCount")
      val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(_cursor,
          "serviceRemindersCount")
      val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(_cursor, "specs")
      val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(_cursor,
          "systemOfMeasurement")
      val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(_cursor, "trim")
      val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(_cursor, "typeName")
      val _cursorIndexOfVehicleRenewalRemindersCount: Int =
          getColumnIndexOrThrow(_cursor, "vehicleRenewalRemindersCount")
      val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusId")
      val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusColor")
      val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleStatusName")
      val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeId")
      val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(_cursor,
          "vehicleTypeName")
      val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(_cursor, "vendorName")
      val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_cursor, "vin")
      val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(_cursor,
          "workOrdersCount")
      val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
      val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(_cursor, "axleConfig")
      val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesCount")
      val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(_cursor,
          "warrantiesActiveCount")
      val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(_cursor,
          "vehicleAssigned")
      val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(_cursor,
          "lastInspectedAt")
      val _result: Vehicle?
      if (_cursor.moveToFirst()) {
        _result = Vehicle()
        val _tmpAiEnabled: Int?
        if (_cursor.isNull(_cursorIndexOfAiEnabled)) {
          _tmpAiEnabled = null
        } else {
          _tmpAiEnabled = _cursor.getInt(_cursorIndexOfAiEnabled)
        }
        // aiEnabled on this nullable result decodes like everywhere else: NULL gives null, 0 gives
        // false, any other integer gives true.
        _result.aiEnabled = _tmpAiEnabled?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _result.color = null
        } else {
          _result.color = _cursor.getString(_cursorIndexOfColor)
        }
        val _tmpComments: String?
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments)
        }
        _result.comments = __commentConverter.toCommentsList(_tmpComments)
        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
          _result.commentsCount = null
        } else {
          _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount)
        }
        if (_cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
          _result.currentMeterDate = null
        } else {
          _result.currentMeterDate = _cursor.getString(_cursorIndexOfCurrentMeterDate)
        }
        if (_cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
          _result.currentMeterValue = null
        } else {
          _result.currentMeterValue = _cursor.getDouble(_cursorIndexOfCurrentMeterValue)
        }
        val _tmpCustomFields: String?
        if (_cursor.isNull(_cursorIndexOfCustomFields)) {
          _tmpCustomFields = null
        } else {
          _tmpCustomFields = _cursor.getString(_cursorIndexOfCustomFields)
        }
        _result.customFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
          _result.defaultImageUrl = null
        } else {
          _result.defaultImageUrl = _cursor.getString(_cursorIndexOfDefaultImageUrl)
        }
        if (_cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
          _result.defaultImageUrlMedium = null
        } else {
          _result.defaultImageUrlMedium = _cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
        }
        val _tmpDocuments: String?
        if (_cursor.isNull(_cursorIndexOfDocuments)) {
          _tmpDocuments = null
        } else {
          _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments)
        }
        _result.documents = __documentConverter.toDocumentsList(_tmpDocuments)
        val _tmpDriver: String?
        if (_cursor.isNull(_cursorIndexOfDriver)) {
          _tmpDriver = null
        } else {
          _tmpDriver = _cursor.getString(_cursorIndexOfDriver)
        }
        // The contact converter receives null when the driver column is NULL; what driver becomes
        // in that case depends on the converter.
        _result.driver = __contactConverter.toContact(_tmpDriver)
        if (_cursor.isNull(_cursorIndexOfDocumentsCount)) {
          _result.documentsCount = null
        } else {
          _result.documentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
          _result.fuelEntriesCount = null
        } else {
          _result.fuelEntriesCount = _cursor.getInt(_cursorIndexOfFuelEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeId)) {
          _result.fuelTypeId = null
        } else {
          _result.fuelTypeId = _cursor.getInt(_cursorIndexOfFuelTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfFuelTypeName)) {
          _result.fuelTypeName = null
        } else {
          _result.fuelTypeName = _cursor.getString(_cursorIndexOfFuelTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
          _result.fuelVolumeUnits = null
        } else {
          _result.fuelVolumeUnits = _cursor.getString(_cursorIndexOfFuelVolumeUnits)
        }
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _result.groupId = null
        } else {
          _result.groupId = _cursor.getInt(_cursorIndexOfGroupId)
        }
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.groupName = null
        } else {
          _result.groupName = _cursor.getString(_cursorIndexOfGroupName)
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId)
        }
        val _tmpImages: String?
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages)
        }
        _result.images = __imageConverter.toImagesList(_tmpImages)
        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
          _result.imagesCount = null
        } else {
          _result.imagesCount = _cursor.getInt(_cursorIndexOfImagesCount)
        }
        if (_cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
          _result.inspectionSchedulesCount = null
        } else {
          _result.inspectionSchedulesCount =
              _cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
        }
        if (_cursor.isNull(_cursorIndexOfIssuesCount)) {
          _result.issuesCount = null
        } else {
          _result.issuesCount = _cursor.getInt(_cursorIndexOfIssuesCount)
        }
        val _tmpLabels: String
        _tmpLabels = _cursor.getString(_cursorIndexOfLabels)
        _result.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
        if (_cursor.isNull(_cursorIndexOfLicensePlate)) {
          _result.licensePlate = null
        } else {
          _result.licensePlate = _cursor.getString(_cursorIndexOfLicensePlate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
          _result.loanAccountNumber = null
        } else {
          _result.loanAccountNumber = _cursor.getString(_cursorIndexOfLoanAccountNumber)
        }
        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
          _result.loanAmount = null
        } else {
          _result.loanAmount = _cursor.getDouble(_cursorIndexOfLoanAmount)
        }
        if (_cursor.isNull(_cursorIndexOfLoanEndedAt)) {
          _result.loanEndedAt = null
        } else {
          _result.loanEndedAt = _cursor.getString(_cursorIndexOfLoanEndedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanInterestRate)) {
          _result.loanInterestRate = null
        } else {
          _result.loanInterestRate = _cursor.getDouble(_cursorIndexOfLoanInterestRate)
        }
        if (_cursor.isNull(_cursorIndexOfLoanNotes)) {
          _result.loanNotes = null
        } else {
          _result.loanNotes = _cursor.getString(_cursorIndexOfLoanNotes)
        }
        if (_cursor.isNull(_cursorIndexOfLoanPayment)) {
          _result.loanPayment = null
        } else {
          _result.loanPayment = _cursor.getDouble(_cursorIndexOfLoanPayment)
        }
        if (_cursor.isNull(_cursorIndexOfLoanStartedAt)) {
          _result.loanStartedAt = null
        } else {
          _result.loanStartedAt = _cursor.getString(_cursorIndexOfLoanStartedAt)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorId)) {
          _result.loanVendorId = null
        } else {
          _result.loanVendorId = _cursor.getInt(_cursorIndexOfLoanVendorId)
        }
        if (_cursor.isNull(_cursorIndexOfLoanVendorName)) {
          _result.loanVendorName = null
        } else {
          _result.loanVendorName = _cursor.getString(_cursorIndexOfLoanVendorName)
        }
        val _tmpManageVehicle: Int?
        if (_cursor.isNull(_cursorIndexOfManageVehicle)) {
          _tmpManageVehicle = null
        } else {
          _tmpManageVehicle = _cursor.getInt(_cursorIndexOfManageVehicle)
        }
        _result.manageVehicle = _tmpManageVehicle?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
          _result.maxDailyMeterEntryValue = null
        } else {
          _result.maxDailyMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
          _result.maxDailySecondaryMeterEntryValue = null
        } else {
          _result.maxDailySecondaryMeterEntryValue =
              _cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
          _result.maxMeterEntryValue = null
        } else {
          _result.maxMeterEntryValue = _cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
        }
        if (_cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
          _result.maxSecondaryMeterValue = null
        } else {
          _result.maxSecondaryMeterValue = _cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _result.make = null
        } else {
          _result.make = _cursor.getString(_cursorIndexOfMake)
        }
        if (_cursor.isNull(_cursorIndexOfMeterName)) {
          _result.meterName = null
        } else {
          _result.meterName = _cursor.getString(_cursorIndexOfMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfMeterUnit)) {
          _result.meterUnit = null
        } else {
          _result.meterUnit = _cursor.getString(_cursorIndexOfMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _result.model = null
        } else {
          _result.model = _cursor.getString(_cursorIndexOfModel)
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _result.notes = null
        } else {
          _result.notes = _cursor.getString(_cursorIndexOfNotes)
        }
        if (_cursor.isNull(_cursorIndexOfOwnership)) {
          _result.ownership = null
        } else {
          _result.ownership = _cursor.getString(_cursorIndexOfOwnership)
        }
        val _tmpPermissions: String?
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions)
        }
        _result.permissions = __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
        val _tmpPurchaseDetail: String?
        if (_cursor.isNull(_cursorIndexOfPurchaseDetail)) {
          _tmpPurchaseDetail = null
        } else {
          _tmpPurchaseDetail = _cursor.getString(_cursorIndexOfPurchaseDetail)
        }
        // purchaseDetail is rebuilt from stored text on every lookup, so each call returns a newly
        // decoded object.
        _result.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
        if (_cursor.isNull(_cursorIndexOfRegistrationState)) {
          _result.registrationState = null
        } else {
          _result.registrationState = _cursor.getString(_cursorIndexOfRegistrationState)
        }
        if (_cursor.isNull(_cursorIndexOfResidualValue)) {
          _result.residualValue = null
        } else {
          _result.residualValue = _cursor.getDouble(_cursorIndexOfResidualValue)
        }
        val _tmpSecondaryMeter: Int?
        if (_cursor.isNull(_cursorIndexOfSecondaryMeter)) {
          _tmpSecondaryMeter = null
        } else {
          _tmpSecondaryMeter = _cursor.getInt(_cursorIndexOfSecondaryMeter)
        }
        _result.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
          _result.secondaryMeterDate = null
        } else {
          _result.secondaryMeterDate = _cursor.getString(_cursorIndexOfSecondaryMeterDate)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
          _result.secondaryMeterName = null
        } else {
          _result.secondaryMeterName = _cursor.getString(_cursorIndexOfSecondaryMeterName)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
          _result.secondaryMeterUnit = null
        } else {
          _result.secondaryMeterUnit = _cursor.getString(_cursorIndexOfSecondaryMeterUnit)
        }
        if (_cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
          _result.secondaryMeterValue = null
        } else {
          _result.secondaryMeterValue = _cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
        }
        if (_cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
          _result.serviceEntriesCount = null
        } else {
          _result.serviceEntriesCount = _cursor.getInt(_cursorIndexOfServiceEntriesCount)
        }
        if (_cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
          _result.serviceRemindersCount = null
        } else {
          _result.serviceRemindersCount = _cursor.getInt(_cursorIndexOfServiceRemindersCount)
        }
        val _tmpSpecs: String?
        if (_cursor.isNull(_cursorIndexOfSpecs)) {
          _tmpSpecs = null
        } else {
          _tmpSpecs = _cursor.getString(_cursorIndexOfSpecs)
        }
        _result.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
        if (_cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
          _result.systemOfMeasurement = null
        } else {
          _result.systemOfMeasurement = _cursor.getString(_cursorIndexOfSystemOfMeasurement)
        }
        if (_cursor.isNull(_cursorIndexOfTrim)) {
          _result.trim = null
        } else {
          _result.trim = _cursor.getString(_cursorIndexOfTrim)
        }
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _result.typeName = null
        } else {
          _result.typeName = _cursor.getString(_cursorIndexOfTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
          _result.vehicleRenewalRemindersCount = null
        } else {
          _result.vehicleRenewalRemindersCount =
              _cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusId)) {
          _result.vehicleStatusId = null
        } else {
          _result.vehicleStatusId = _cursor.getInt(_cursorIndexOfVehicleStatusId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
          _result.vehicleStatusColor = null
        } else {
          _result.vehicleStatusColor = _cursor.getString(_cursorIndexOfVehicleStatusColor)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleStatusName)) {
          _result.vehicleStatusName = null
        } else {
          _result.vehicleStatusName = _cursor.getString(_cursorIndexOfVehicleStatusName)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeId)) {
          _result.vehicleTypeId = null
        } else {
          _result.vehicleTypeId = _cursor.getInt(_cursorIndexOfVehicleTypeId)
        }
        if (_cursor.isNull(_cursorIndexOfVehicleTypeName)) {
          _result.vehicleTypeName = null
        } else {
          _result.vehicleTypeName = _cursor.getString(_cursorIndexOfVehicleTypeName)
        }
        if (_cursor.isNull(_cursorIndexOfVendorName)) {
          _result.vendorName = null
        } else {
          _result.vendorName = _cursor.getString(_cursorIndexOfVendorName)
        }
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _result.vin = null
        } else {
          _result.vin = _cursor.getString(_cursorIndexOfVin)
        }
        if (_cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
          _result.workOrdersCount = null
        } else {
          _result.workOrdersCount = _cursor.getInt(_cursorIndexOfWorkOrdersCount)
        }
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.year = null
        } else {
          _result.year = _cursor.getInt(_cursorIndexOfYear)
        }
        val _tmpAxleConfig: String?
        if (_cursor.isNull(_cursorIndexOfAxleConfig)) {
          _tmpAxleConfig = null
        } else {
          _tmpAxleConfig = _cursor.getString(_cursorIndexOfAxleConfig)
        }
        _result.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
        if (_cursor.isNull(_cursorIndexOfWarrantiesCount)) {
          _result.warrantiesCount = null
        } else {
          _result.warrantiesCount = _cursor.getInt(_cursorIndexOfWarrantiesCount)
        }
        if (_cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
          _result.warrantiesActiveCount = null
        } else {
          _result.warrantiesActiveCount = _cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
        }
        val _tmpVehicleAssigned: Int?
        if (_cursor.isNull(_cursorIndexOfVehicleAssigned)) {
          _tmpVehicleAssigned = null
        } else {
          _tmpVehicleAssigned = _cursor.getInt(_cursorIndexOfVehicleAssigned)
        }
        _result.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
        if (_cursor.isNull(_cursorIndexOfLastInspectedAt)) {
          _result.lastInspectedAt = null
        } else {
          _result.lastInspectedAt = _cursor.getString(_cursorIndexOfLastInspectedAt)
        }
      } else {
        // No matching row: the method returns null once the finally has closed the cursor.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds a paging source that lists vehicles whose name contains the given text, ordered by
   * name. Nothing is read until the paging library loads a page. ORDER BY name ASC uses SQLite's
   * default binary collation, so "Zebra" sorts before "alpha".
   */
  public override fun queryVehiclesPaged(query: String): PagingSource<Int, Vehicle> {
    // '%' || ? || '%' wraps the bound text in wildcards. The query "van" gives the pattern %van%,
    // which matches "Cargo Van" because SQLite LIKE ignores ASCII case by default. An empty query
    // gives %% and matches every non-NULL name, while rows with a NULL name never match. A % or _
    // inside the query text also acts as a wildcard.
    val _sql: String = "SELECT * FROM Vehicle WHERE name LIKE '%' || ? || '%' ORDER BY name ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // bindString passes the search text as a parameter, so quotes or other SQL characters in it do
    // not change the statement's structure.
    _statement.bindString(_argIndex, query)
    // LimitOffsetPagingSource owns the query from here on. It runs the query per page with LIMIT
    // and OFFSET, gives each page's cursor to convertRows, and invalidates itself when the Vehicle
    // table changes. After each invalidation, this method must be called again for a new source.
    return object : LimitOffsetPagingSource<Vehicle>(_statement, __db, "Vehicle") {
      // Maps one page's cursor. It neither closes the cursor nor releases the query; both stay
      // with the paging source that called it.
      protected override fun convertRows(cursor: Cursor): MutableList<Vehicle> {
        // Column positions are looked up again for every page, because each page arrives on a new
        // cursor.
        val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(cursor, "aiEnabled")
        val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
        val _cursorIndexOfComments: Int = getColumnIndexOrThrow(cursor, "comments")
        val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(cursor,
            "commentsCount")
        val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(cursor,
            "currentMeterDate")
        val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(cursor,
            "currentMeterValue")
        val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(cursor,
            "customFields")
        val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(cursor,
            "defaultImageUrl")
        val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(cursor,
            "defaultImageUrlMedium")
        val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(cursor, "documents")
        val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(cursor, "driver")
        val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(cursor,
            "documentsCount")
        val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(cursor,
            "fuelEntriesCount")
        val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(cursor,
            "fuelTypeName")
        val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(cursor,
            "fuelVolumeUnits")
        val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(cursor, "groupId")
        val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(cursor, "groupName")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfImages: Int = getColumnIndexOrThrow(cursor, "images")
        val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(cursor, "imagesCount")
        val _cursorIndexOfInspectionSchedulesCount: Int = getColumnIndexOrThrow(cursor,
            "inspectionSchedulesCount")
        val _cursorIndexOfIssuesCount: Int = getColumnIndexOrThrow(cursor, "issuesCount")
        val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(cursor, "labels")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(cursor, "licensePlate")
        val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(cursor,
            "loanAccountNumber")
        val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(cursor, "loanAmount")
        val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(cursor,
            "loanInterestRate")
        val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(cursor, "loanNotes")
        val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(cursor, "loanPayment")
        val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(cursor,
            "loanStartedAt")
        val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(cursor,
            "loanVendorId")
        val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(cursor,
            "loanVendorName")
        val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(cursor,
            "manageVehicle")
        val _cursorIndexOfMaxDailyMeterEntryValue: Int = getColumnIndexOrThrow(cursor,
            "maxDailyMeterEntryValue")
        val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int =
            getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue")
        val _cursorIndexOfMaxMeterEntryValue: Int = getColumnIndexOrThrow(cursor,
            "maxMeterEntryValue")
        val _cursorIndexOfMaxSecondaryMeterValue: Int = getColumnIndexOrThrow(cursor,
            "maxSecondaryMeterValue")
        val _cursorIndexOfMake: Int = getColumnIndexOrThrow(cursor, "make")
        val _cursorIndexOfMeterName: Int = getColumnIndexOrThrow(cursor, "meterName")
        val _cursorIndexOfMeterUnit: Int = getColumnIndexOrThrow(cursor, "meterUnit")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(cursor, "model")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfNotes: Int = getColumnIndexOrThrow(cursor, "notes")
        val _cursorIndexOfOwnership: Int = getColumnIndexOrThrow(cursor, "ownership")
        val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(cursor, "permissions")
        val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(cursor,
            "purchaseDetail")
        val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(cursor,
            "registrationState")
        val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(cursor,
            "residualValue")
        val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(cursor,
            "secondaryMeter")
        val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(cursor,
            "secondaryMeterDate")
        val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(cursor,
            "secondaryMeterName")
        val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(cursor,
            "secondaryMeterUnit")
        val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(cursor,
            "secondaryMeterValue")
        val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(cursor,
            "serviceEntriesCount")
        val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(cursor,
            "serviceRemindersCount")
        val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(cursor, "specs")
        val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(cursor,
            "systemOfMeasurement")
        val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(cursor, "trim")
        val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(cursor, "typeName")
        val _cursorIndexOfVehicleRenewalRemindersCount: Int =
            getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount")
        val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(cursor,
            "vehicleStatusId")
        val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(cursor,
            "vehicleStatusColor")
        val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(cursor,
            "vehicleStatusName")
        val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(cursor,
            "vehicleTypeId")
        val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(cursor,
            "vehicleTypeName")
        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(cursor, "vendorName")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(cursor, "vin")
        val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(cursor,
            "workOrdersCount")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(cursor, "year")
        val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(cursor, "axleConfig")
        val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(cursor,
            "warrantiesCount")
        val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(cursor,
            "warrantiesActiveCount")
        val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(cursor,
            "vehicleAssigned")
        val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(cursor,
            "lastInspectedAt")
        // The list is sized to the page's row count, so a page limited to 20 rows allocates 20
        // slots.
        val _result: MutableList<Vehicle> = ArrayList<Vehicle>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: Vehicle
          _item = Vehicle()
          val _tmpAiEnabled: Int?
          if (cursor.isNull(_cursorIndexOfAiEnabled)) {
            _tmpAiEnabled = null
          } else {
            _tmpAiEnabled = cursor.getInt(_cursorIndexOfAiEnabled)
          }
          _item.aiEnabled = _tmpAiEnabled?.let { it != 0 }
          if (cursor.isNull(_cursorIndexOfColor)) {
            _item.color = null
          } else {
            _item.color = cursor.getString(_cursorIndexOfColor)
          }
          val _tmpComments: String?
          if (cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = cursor.getString(_cursorIndexOfComments)
          }
          _item.comments = __commentConverter.toCommentsList(_tmpComments)
          if (cursor.isNull(_cursorIndexOfCommentsCount)) {
            _item.commentsCount = null
          } else {
            _item.commentsCount = cursor.getInt(_cursorIndexOfCommentsCount)
          }
          if (cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
            _item.currentMeterDate = null
          } else {
            _item.currentMeterDate = cursor.getString(_cursorIndexOfCurrentMeterDate)
          }
          if (cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
            _item.currentMeterValue = null
          } else {
            _item.currentMeterValue = cursor.getDouble(_cursorIndexOfCurrentMeterValue)
          }
          val _tmpCustomFields: String?
          if (cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmpCustomFields = null
          } else {
            _tmpCustomFields = cursor.getString(_cursorIndexOfCustomFields)
          }
          _item.customFields = __customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
          if (cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
            _item.defaultImageUrl = null
          } else {
            _item.defaultImageUrl = cursor.getString(_cursorIndexOfDefaultImageUrl)
          }
          if (cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
            _item.defaultImageUrlMedium = null
          } else {
            _item.defaultImageUrlMedium = cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
          }
          val _tmpDocuments: String?
          if (cursor.isNull(_cursorIndexOfDocuments)) {
            _tmpDocuments = null
          } else {
            _tmpDocuments = cursor.getString(_cursorIndexOfDocuments)
          }
          _item.documents = __documentConverter.toDocumentsList(_tmpDocuments)
          val _tmpDriver: String?
          if (cursor.isNull(_cursorIndexOfDriver)) {
            _tmpDriver = null
          } else {
            _tmpDriver = cursor.getString(_cursorIndexOfDriver)
          }
          _item.driver = __contactConverter.toContact(_tmpDriver)
          if (cursor.isNull(_cursorIndexOfDocumentsCount)) {
            _item.documentsCount = null
          } else {
            _item.documentsCount = cursor.getInt(_cursorIndexOfDocumentsCount)
          }
          if (cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
            _item.fuelEntriesCount = null
          } else {
            _item.fuelEntriesCount = cursor.getInt(_cursorIndexOfFuelEntriesCount)
          }
          if (cursor.isNull(_cursorIndexOfFuelTypeId)) {
            _item.fuelTypeId = null
          } else {
            _item.fuelTypeId = cursor.getInt(_cursorIndexOfFuelTypeId)
          }
          if (cursor.isNull(_cursorIndexOfFuelTypeName)) {
            _item.fuelTypeName = null
          } else {
            _item.fuelTypeName = cursor.getString(_cursorIndexOfFuelTypeName)
          }
          if (cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
            _item.fuelVolumeUnits = null
          } else {
            _item.fuelVolumeUnits = cursor.getString(_cursorIndexOfFuelVolumeUnits)
          }
          if (cursor.isNull(_cursorIndexOfGroupId)) {
            _item.groupId = null
          } else {
            _item.groupId = cursor.getInt(_cursorIndexOfGroupId)
          }
          if (cursor.isNull(_cursorIndexOfGroupName)) {
            _item.groupName = null
          } else {
            _item.groupName = cursor.getString(_cursorIndexOfGroupName)
          }
          if (cursor.isNull(_cursorIndexOfId)) {
            _item.id = null
          } else {
            _item.id = cursor.getInt(_cursorIndexOfId)
          }
          val _tmpImages: String?
          if (cursor.isNull(_cursorIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = cursor.getString(_cursorIndexOfImages)
          }
          _item.images = __imageConverter.toImagesList(_tmpImages)
          if (cursor.isNull(_cursorIndexOfImagesCount)) {
            _item.imagesCount = null
          } else {
            _item.imagesCount = cursor.getInt(_cursorIndexOfImagesCount)
          }
          if (cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
            _item.inspectionSchedulesCount = null
          } else {
            _item.inspectionSchedulesCount = cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
          }
          if (cursor.isNull(_cursorIndexOfIssuesCount)) {
            _item.issuesCount = null
          } else {
            _item.issuesCount = cursor.getInt(_cursorIndexOfIssuesCount)
          }
          val _tmpLabels: String
          _tmpLabels = cursor.getString(_cursorIndexOfLabels)
          _item.labels = __labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
          if (cursor.isNull(_cursorIndexOfLicensePlate)) {
            _item.licensePlate = null
          } else {
            _item.licensePlate = cursor.getString(_cursorIndexOfLicensePlate)
          }
          if (cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
            _item.loanAccountNumber = null
          } else {
            _item.loanAccountNumber = cursor.getString(_cursorIndexOfLoanAccountNumber)
          }
          if (cursor.isNull(_cursorIndexOfLoanAmount)) {
            _item.loanAmount = null
          } else {
            _item.loanAmount = cursor.getDouble(_cursorIndexOfLoanAmount)
          }
          if (cursor.isNull(_cursorIndexOfLoanEndedAt)) {
            _item.loanEndedAt = null
          } else {
            _item.loanEndedAt = cursor.getString(_cursorIndexOfLoanEndedAt)
          }
          if (cursor.isNull(_cursorIndexOfLoanInterestRate)) {
            _item.loanInterestRate = null
          } else {
            _item.loanInterestRate = cursor.getDouble(_cursorIndexOfLoanInterestRate)
          }
          if (cursor.isNull(_cursorIndexOfLoanNotes)) {
            _item.loanNotes = null
          } else {
            _item.loanNotes = cursor.getString(_cursorIndexOfLoanNotes)
          }
          if (cursor.isNull(_cursorIndexOfLoanPayment)) {
            _item.loanPayment = null
          } else {
            _item.loanPayment = cursor.getDouble(_cursorIndexOfLoanPayment)
          }
          if (cursor.isNull(_cursorIndexOfLoanStartedAt)) {
            _item.loanStartedAt = null
          } else {
            _item.loanStartedAt = cursor.getString(_cursorIndexOfLoanStartedAt)
          }
          if (cursor.isNull(_cursorIndexOfLoanVendorId)) {
            _item.loanVendorId = null
          } else {
            _item.loanVendorId = cursor.getInt(_cursorIndexOfLoanVendorId)
          }
          if (cursor.isNull(_cursorIndexOfLoanVendorName)) {
            _item.loanVendorName = null
          } else {
            _item.loanVendorName = cursor.getString(_cursorIndexOfLoanVendorName)
          }
          val _tmpManageVehicle: Int?
          if (cursor.isNull(_cursorIndexOfManageVehicle)) {
            _tmpManageVehicle = null
          } else {
            _tmpManageVehicle = cursor.getInt(_cursorIndexOfManageVehicle)
          }
          _item.manageVehicle = _tmpManageVehicle?.let { it != 0 }
          if (cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
            _item.maxDailyMeterEntryValue = null
          } else {
            _item.maxDailyMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
          }
          if (cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
            _item.maxDailySecondaryMeterEntryValue = null
          } else {
            _item.maxDailySecondaryMeterEntryValue =
                cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
          }
          if (cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
            _item.maxMeterEntryValue = null
          } else {
            _item.maxMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
          }
          if (cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
            _item.maxSecondaryMeterValue = null
          } else {
            _item.maxSecondaryMeterValue = cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
          }
          if (cursor.isNull(_cursorIndexOfMake)) {
            _item.make = null
          } else {
            _item.make = cursor.getString(_cursorIndexOfMake)
          }
          if (cursor.isNull(_cursorIndexOfMeterName)) {
            _item.meterName = null
          } else {
            _item.meterName = cursor.getString(_cursorIndexOfMeterName)
          }
          if (cursor.isNull(_cursorIndexOfMeterUnit)) {
            _item.meterUnit = null
          } else {
            _item.meterUnit = cursor.getString(_cursorIndexOfMeterUnit)
          }
          if (cursor.isNull(_cursorIndexOfModel)) {
            _item.model = null
          } else {
            _item.model = cursor.getString(_cursorIndexOfModel)
          }
          // name is the column this paged query filters and sorts on. Because NULL names never
          // pass the LIKE test, every vehicle mapped here has a non-null name.
          if (cursor.isNull(_cursorIndexOfName)) {
            _item.name = null
          } else {
            _item.name = cursor.getString(_cursorIndexOfName)
          }
          if (cursor.isNull(_cursorIndexOfNotes)) {
            _item.notes = null
          } else {
            _item.notes = cursor.getString(_cursorIndexOfNotes)
          }
          if (cursor.isNull(_cursorIndexOfOwnership)) {
            _item.ownership = null
          } else {
            _item.ownership = cursor.getString(_cursorIndexOfOwnership)
          }
          val _tmpPermissions: String?
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmpPermissions = null
          } else {
            _tmpPermissions = cursor.getString(_cursorIndexOfPermissions)
          }
          _item.permissions = __permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
          val _tmpPurchaseDetail: String?
          if (cursor.isNull(_cursorIndexOfPurchaseDetail)) {
            _tmpPurchaseDetail = null
          } else {
            _tmpPurchaseDetail = cursor.getString(_cursorIndexOfPurchaseDetail)
          }
          _item.purchaseDetail = __purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
          if (cursor.isNull(_cursorIndexOfRegistrationState)) {
            _item.registrationState = null
          } else {
            _item.registrationState = cursor.getString(_cursorIndexOfRegistrationState)
          }
          if (cursor.isNull(_cursorIndexOfResidualValue)) {
            _item.residualValue = null
          } else {
            _item.residualValue = cursor.getDouble(_cursorIndexOfResidualValue)
          }
          val _tmpSecondaryMeter: Int?
          if (cursor.isNull(_cursorIndexOfSecondaryMeter)) {
            _tmpSecondaryMeter = null
          } else {
            _tmpSecondaryMeter = cursor.getInt(_cursorIndexOfSecondaryMeter)
          }
          _item.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
          if (cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
            _item.secondaryMeterDate = null
          } else {
            _item.secondaryMeterDate = cursor.getString(_cursorIndexOfSecondaryMeterDate)
          }
          if (cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
            _item.secondaryMeterName = null
          } else {
            _item.secondaryMeterName = cursor.getString(_cursorIndexOfSecondaryMeterName)
          }
          if (cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
            _item.secondaryMeterUnit = null
          } else {
            _item.secondaryMeterUnit = cursor.getString(_cursorIndexOfSecondaryMeterUnit)
          }
          if (cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
            _item.secondaryMeterValue = null
          } else {
            _item.secondaryMeterValue = cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
          }
          if (cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
            _item.serviceEntriesCount = null
          } else {
            _item.serviceEntriesCount = cursor.getInt(_cursorIndexOfServiceEntriesCount)
          }
          if (cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
            _item.serviceRemindersCount = null
          } else {
            _item.serviceRemindersCount = cursor.getInt(_cursorIndexOfServiceRemindersCount)
          }
          val _tmpSpecs: String?
          if (cursor.isNull(_cursorIndexOfSpecs)) {
            _tmpSpecs = null
          } else {
            _tmpSpecs = cursor.getString(_cursorIndexOfSpecs)
          }
          _item.specs = __vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
          if (cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
            _item.systemOfMeasurement = null
          } else {
            _item.systemOfMeasurement = cursor.getString(_cursorIndexOfSystemOfMeasurement)
          }
          if (cursor.isNull(_cursorIndexOfTrim)) {
            _item.trim = null
          } else {
            _item.trim = cursor.getString(_cursorIndexOfTrim)
          }
          if (cursor.isNull(_cursorIndexOfTypeName)) {
            _item.typeName = null
          } else {
            _item.typeName = cursor.getString(_cursorIndexOfTypeName)
          }
          if (cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
            _item.vehicleRenewalRemindersCount = null
          } else {
            _item.vehicleRenewalRemindersCount =
                cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
          }
          if (cursor.isNull(_cursorIndexOfVehicleStatusId)) {
            _item.vehicleStatusId = null
          } else {
            _item.vehicleStatusId = cursor.getInt(_cursorIndexOfVehicleStatusId)
          }
          if (cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
            _item.vehicleStatusColor = null
          } else {
            _item.vehicleStatusColor = cursor.getString(_cursorIndexOfVehicleStatusColor)
          }
          if (cursor.isNull(_cursorIndexOfVehicleStatusName)) {
            _item.vehicleStatusName = null
          } else {
            _item.vehicleStatusName = cursor.getString(_cursorIndexOfVehicleStatusName)
          }
          if (cursor.isNull(_cursorIndexOfVehicleTypeId)) {
            _item.vehicleTypeId = null
          } else {
            _item.vehicleTypeId = cursor.getInt(_cursorIndexOfVehicleTypeId)
          }
          if (cursor.isNull(_cursorIndexOfVehicleTypeName)) {
            _item.vehicleTypeName = null
          } else {
            _item.vehicleTypeName = cursor.getString(_cursorIndexOfVehicleTypeName)
          }
          if (cursor.isNull(_cursorIndexOfVendorName)) {
            _item.vendorName = null
          } else {
            _item.vendorName = cursor.getString(_cursorIndexOfVendorName)
          }
          if (cursor.isNull(_cursorIndexOfVin)) {
            _item.vin = null
          } else {
            _item.vin = cursor.getString(_cursorIndexOfVin)
          }
          if (cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
            _item.workOrdersCount = null
          } else {
            _item.workOrdersCount = cursor.getInt(_cursorIndexOfWorkOrdersCount)
          }
          if (cursor.isNull(_cursorIndexOfYear)) {
            _item.year = null
          } else {
            _item.year = cursor.getInt(_cursorIndexOfYear)
          }
          val _tmpAxleConfig: String?
          if (cursor.isNull(_cursorIndexOfAxleConfig)) {
            _tmpAxleConfig = null
          } else {
            _tmpAxleConfig = cursor.getString(_cursorIndexOfAxleConfig)
          }
          _item.axleConfig = __axleConfigConverter.toAxleConfig(_tmpAxleConfig)
          if (cursor.isNull(_cursorIndexOfWarrantiesCount)) {
            _item.warrantiesCount = null
          } else {
            _item.warrantiesCount = cursor.getInt(_cursorIndexOfWarrantiesCount)
          }
          if (cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
            _item.warrantiesActiveCount = null
          } else {
            _item.warrantiesActiveCount = cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
          }
          val _tmpVehicleAssigned: Int?
          if (cursor.isNull(_cursorIndexOfVehicleAssigned)) {
            _tmpVehicleAssigned = null
          } else {
            _tmpVehicleAssigned = cursor.getInt(_cursorIndexOfVehicleAssigned)
          }
          _item.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
          if (cursor.isNull(_cursorIndexOfLastInspectedAt)) {
            _item.lastInspectedAt = null
          } else {
            _item.lastInspectedAt = cursor.getString(_cursorIndexOfLastInspectedAt)
          }
          _result.add(_item)
        }
        // The list becomes the page's data, in the name order the query produced.
        return _result
      }
    }
  }

  public companion object {
    /**
     * Reports that this DAO needs no converters supplied from outside; all ten are constructed in
     * init.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
