/*
 * Turns the rows of a Room query into `Vehicle` objects, one page at a time, for a positional
 * paged list. The base `LimitOffsetDataSource` runs the query with LIMIT/OFFSET windows and passes
 * each window's `Cursor` to `convertRows`. `convertRows` looks up every column position by name
 * once, then walks the rows. For each row it copies SQL NULL through as Kotlin null, turns integer
 * flag columns into nullable Booleans, and sends structured text columns through type converters
 * owned by the DAO. The DAO instance is therefore shared state: its converter fields must exist
 * and match the text stored in these columns.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Sets up a paged source over one fixed query. The two `true` flags ask the base class to run its
 * count and range loads inside a transaction and to register its table observer immediately, so a
 * write to any table named in `tables` invalidates this source. `dao` is kept only for its
 * converter fields; it is not used to run queries here.
 */
class VehicleLimitOffsetDataSource(
    query: RoomSQLiteQuery,
    private val dao: InspectionFormVehicleJoinDao_Impl,
    database: RoomDatabase,
    vararg tables: String
) : LimitOffsetDataSource<Vehicle>(database, query, true, true, *tables) {

    /**
     * Builds one `Vehicle` per row of the cursor the base class hands over for a page, in cursor
     * order. The method only advances the cursor; it never closes it, and it keeps no state
     * between calls. Each page load therefore repeats the column lookups. A cursor holding 20 rows
     * yields a list of exactly 20 vehicles.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // `getColumnIndexOrThrow` fails if a name is missing from the result set. If the query
        // stops selecting any of these columns, or a column is renamed, the whole page load throws
        // before any row is read, so the query and this list of names must change together. Each
        // position is resolved once here, so the per-row reads below use plain integer indexes.
        val cursorIndexOfAiEnabled = getColumnIndexOrThrow(cursor, "aiEnabled")
        val cursorIndexOfColor = getColumnIndexOrThrow(cursor, "color")
        val cursorIndexOfComments = getColumnIndexOrThrow(cursor, "comments")
        val cursorIndexOfCommentsCount = getColumnIndexOrThrow(cursor, "commentsCount")
        // The meter date is read as text and never parsed, so `Vehicle` receives whatever format
        // was stored.
        val cursorIndexOfCurrentMeterDate =
            getColumnIndexOrThrow(cursor, "currentMeterDate")
        val cursorIndexOfCurrentMeterValue =
            getColumnIndexOrThrow(cursor, "currentMeterValue")
        // The structured columns (`customFields`, `documents`, `driver`, `images`, `labels`,
        // `permissions`, `purchaseDetail`, `specs`, `axleConfig`) are stored as single text
        // columns and decoded later in the row loop.
        val cursorIndexOfCustomFields = getColumnIndexOrThrow(cursor, "customFields")
        val cursorIndexOfDefaultImageUrl =
            getColumnIndexOrThrow(cursor, "defaultImageUrl")
        val cursorIndexOfDefaultImageUrlMedium =
            getColumnIndexOrThrow(cursor, "defaultImageUrlMedium")
        val cursorIndexOfDocuments = getColumnIndexOrThrow(cursor, "documents")
        val cursorIndexOfDriver = getColumnIndexOrThrow(cursor, "driver")
        val cursorIndexOfDocumentsCount =
            getColumnIndexOrThrow(cursor, "documentsCount")
        val cursorIndexOfFuelEntriesCount =
            getColumnIndexOrThrow(cursor, "fuelEntriesCount")
        val cursorIndexOfFuelTypeId = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val cursorIndexOfFuelTypeName =
            getColumnIndexOrThrow(cursor, "fuelTypeName")
        val cursorIndexOfFuelVolumeUnits =
            getColumnIndexOrThrow(cursor, "fuelVolumeUnits")
        val cursorIndexOfGroupId = getColumnIndexOrThrow(cursor, "groupId")
        val cursorIndexOfGroupName = getColumnIndexOrThrow(cursor, "groupName")
        // The primary identifier is also read as a nullable column below, so it goes through the
        // same NULL check as every other field.
        val cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        val cursorIndexOfImages = getColumnIndexOrThrow(cursor, "images")
        val cursorIndexOfImagesCount = getColumnIndexOrThrow(cursor, "imagesCount")
        val cursorIndexOfInspectionSchedulesCount =
            getColumnIndexOrThrow(cursor, "inspectionSchedulesCount")
        val cursorIndexOfIssuesCount = getColumnIndexOrThrow(cursor, "issuesCount")
        val cursorIndexOfLabels = getColumnIndexOrThrow(cursor, "labels")
        val cursorIndexOfLicensePlate = getColumnIndexOrThrow(cursor, "licensePlate")
        val cursorIndexOfLoanAccountNumber =
            getColumnIndexOrThrow(cursor, "loanAccountNumber")
        val cursorIndexOfLoanAmount = getColumnIndexOrThrow(cursor, "loanAmount")
        val cursorIndexOfLoanEndedAt = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val cursorIndexOfLoanInterestRate =
            getColumnIndexOrThrow(cursor, "loanInterestRate")
        val cursorIndexOfLoanNotes =
            getColumnIndexOrThrow(cursor, "loanNotes")
        val cursorIndexOfLoanPayment =
            getColumnIndexOrThrow(cursor, "loanPayment")
        val cursorIndexOfLoanStartedAt =
            getColumnIndexOrThrow(cursor, "loanStartedAt")
        // The loan columns are independent of one another: each one is read and null-checked on
        // its own, with no rule tying amount, dates and vendor together.
        val cursorIndexOfLoanVendorId = getColumnIndexOrThrow(cursor, "loanVendorId")
        val cursorIndexOfLoanVendorName =
            getColumnIndexOrThrow(cursor, "loanVendorName")
        val cursorIndexOfManageVehicle =
            getColumnIndexOrThrow(cursor, "manageVehicle")
        val cursorIndexOfMaxDailyMeterEntryValue =
            getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue")
        val cursorIndexOfMaxDailySecondaryMeterEntryValue =
            getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue")
        val cursorIndexOfMaxMeterEntryValue =
            getColumnIndexOrThrow(cursor, "maxMeterEntryValue")
        val cursorIndexOfMaxSecondaryMeterValue =
            getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue")
        val cursorIndexOfMake = getColumnIndexOrThrow(cursor, "make")
        val cursorIndexOfMeterName = getColumnIndexOrThrow(cursor, "meterName")
        val cursorIndexOfMeterUnit = getColumnIndexOrThrow(cursor, "meterUnit")
        val cursorIndexOfModel = getColumnIndexOrThrow(cursor, "model")
        val cursorIndexOfName = getColumnIndexOrThrow(cursor, "name")
        val cursorIndexOfNotes = getColumnIndexOrThrow(cursor, "notes")
        val cursorIndexOfOwnership = getColumnIndexOrThrow(cursor, "ownership")
        val cursorIndexOfPermissions = getColumnIndexOrThrow(cursor, "permissions")
        val cursorIndexOfPurchaseDetail =
            getColumnIndexOrThrow(cursor, "purchaseDetail")
        val cursorIndexOfRegistrationState =
            getColumnIndexOrThrow(cursor, "registrationState")
        val cursorIndexOfResidualValue = getColumnIndexOrThrow(cursor, "residualValue")
        val cursorIndexOfSecondaryMeter = getColumnIndexOrThrow(cursor, "secondaryMeter")
        val cursorIndexOfSecondaryMeterDate =
            getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val cursorIndexOfSecondaryMeterName =
            getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val cursorIndexOfSecondaryMeterUnit =
            getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
        val cursorIndexOfSecondaryMeterValue =
            getColumnIndexOrThrow(cursor, "secondaryMeterValue")
        val cursorIndexOfServiceEntriesCount =
            getColumnIndexOrThrow(cursor, "serviceEntriesCount")
        val cursorIndexOfServiceRemindersCount =
            getColumnIndexOrThrow(cursor, "serviceRemindersCount")
        val cursorIndexOfSpecs = getColumnIndexOrThrow(cursor, "specs")
        val cursorIndexOfSystemOfMeasurement =
            getColumnIndexOrThrow(cursor, "systemOfMeasurement")
        // `trim` here is a column name matched literally by the cursor lookup, not a string
        // operation.
        val cursorIndexOfTrim = getColumnIndexOrThrow(cursor, "trim")
        val cursorIndexOfTypeName = getColumnIndexOrThrow(cursor, "typeName")
        val cursorIndexOfVehicleRenewalRemindersCount =
            getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount")
        val cursorIndexOfVehicleStatusId =
            getColumnIndexOrThrow(cursor, "vehicleStatusId")
        val cursorIndexOfVehicleStatusColor =
            getColumnIndexOrThrow(cursor, "vehicleStatusColor")
        val cursorIndexOfVehicleStatusName =
            getColumnIndexOrThrow(cursor, "vehicleStatusName")
        val cursorIndexOfVehicleTypeId =
            getColumnIndexOrThrow(cursor, "vehicleTypeId")
        val cursorIndexOfVehicleTypeName =
            getColumnIndexOrThrow(cursor, "vehicleTypeName")
        val cursorIndexOfVendorName = getColumnIndexOrThrow(cursor, "vendorName")
        val cursorIndexOfVin = getColumnIndexOrThrow(cursor, "vin")
        val cursorIndexOfWorkOrdersCount =
            getColumnIndexOrThrow(cursor, "workOrdersCount")
        val cursorIndexOfYear = getColumnIndexOrThrow(cursor, "year")
        // These last few columns are checked like all the others, so a query that omits any one of
        // them fails the lookup for the whole page.
        val cursorIndexOfAxleConfig = getColumnIndexOrThrow(cursor, "axleConfig")
        val cursorIndexOfWarrantiesCount =
            getColumnIndexOrThrow(cursor, "warrantiesCount")
        val cursorIndexOfWarrantiesActiveCount =
            getColumnIndexOrThrow(cursor, "warrantiesActiveCount")
        val cursorIndexOfVehicleAssigned =
            getColumnIndexOrThrow(cursor, "vehicleAssigned")
        val cursorIndexOfLastInspectedAt =
            getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // Pre-sizes the list to the number of rows in this window, so a page of 20 rows allocates
        // capacity 20 once. An empty window gives capacity 0 and an empty result.
        val _result = ArrayList<Vehicle>(cursor.count)
        // A fresh cursor sits before its first row, so the first `moveToNext` lands on row one.
        // When the rows run out, `moveToNext` returns false and ends the loop. An empty cursor
        // therefore returns an empty list without touching any column.
        while (cursor.moveToNext()) {
            val _item: Vehicle
            // `Vehicle` is built with its no-argument constructor and filled property by property,
            // so every field not assigned below keeps whatever default the class gives it.
            _item = Vehicle()
            // Flags are stored as INTEGER. The first step keeps SQL NULL distinct from 0, because
            // `getInt` on a NULL column would otherwise read as 0 and become false.
            val _tmpAiEnabled: Int?
            if (cursor.isNull(cursorIndexOfAiEnabled)) {
                _tmpAiEnabled = null
            } else {
                _tmpAiEnabled = cursor.getInt(cursorIndexOfAiEnabled)
            }
            // The second step maps the integer to a nullable Boolean: NULL stays null, 0 becomes
            // false, and any other value, such as 1 or 2, becomes true.
            val _tmpAiEnabled_1: Boolean?
            if (_tmpAiEnabled == null) {
                _tmpAiEnabled_1 = null
            } else {
                _tmpAiEnabled_1 = _tmpAiEnabled != 0
            }
            _item.aiEnabled = _tmpAiEnabled_1
            // Every plain column uses this same check-then-read shape. For numeric columns it
            // matters: without `isNull`, a NULL count would arrive as 0 and a NULL amount as 0.0,
            // and callers could no longer tell "unknown" from zero.
            if (cursor.isNull(cursorIndexOfColor)) {
                _item.color = null
            } else {
                _item.color = cursor.getString(cursorIndexOfColor)
            }
            // Converter-backed columns are read into a nullable temporary first, so the converter
            // receives null for SQL NULL and decides for itself what an absent value becomes.
            val _tmp: String?
            if (cursor.isNull(cursorIndexOfComments)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(cursorIndexOfComments)
            }
            // The converter comes from a field on the DAO object, so this class and the DAO decode
            // comments with the same converter instance. Renaming or removing that field on the
            // DAO breaks this line.
            _item.comments = dao.__commentConverter.toCommentsList(_tmp)
            if (cursor.isNull(cursorIndexOfCommentsCount)) {
                _item.commentsCount = null
            } else {
                _item.commentsCount = cursor.getInt(cursorIndexOfCommentsCount)
            }
            if (cursor.isNull(cursorIndexOfCurrentMeterDate)) {
                _item.currentMeterDate = null
            } else {
                _item.currentMeterDate = cursor.getString(cursorIndexOfCurrentMeterDate)
            }
            if (cursor.isNull(cursorIndexOfCurrentMeterValue)) {
                _item.currentMeterValue = null
            } else {
                // Decimal columns use `getDouble`. Under SQLite's type coercion, an integer stored
                // in such a column, for example 5, comes back as 5.0.
                _item.currentMeterValue = cursor.getDouble(cursorIndexOfCurrentMeterValue)
            }
            val _tmp_1: String?
            if (cursor.isNull(cursorIndexOfCustomFields)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(cursorIndexOfCustomFields)
            }
            // Custom fields are decoded from one text column into a map by the DAO's custom-field
            // converter.
            _item.customFields = dao.__customFieldHashMapConverter.toCustomFieldsHashMap(_tmp_1)
            if (cursor.isNull(cursorIndexOfDefaultImageUrl)) {
                _item.defaultImageUrl = null
            } else {
                _item.defaultImageUrl = cursor.getString(cursorIndexOfDefaultImageUrl)
            }
            if (cursor.isNull(cursorIndexOfDefaultImageUrlMedium)) {
                _item.defaultImageUrlMedium = null
            } else {
                _item.defaultImageUrlMedium = cursor.getString(cursorIndexOfDefaultImageUrlMedium)
            }
            val _tmp_2: String?
            if (cursor.isNull(cursorIndexOfDocuments)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getString(cursorIndexOfDocuments)
            }
            // The documents text column becomes a list through the DAO's document converter.
            _item.documents = dao.__documentConverter.toDocumentsList(_tmp_2)
            val _tmp_3: String?
            if (cursor.isNull(cursorIndexOfDriver)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getString(cursorIndexOfDriver)
            }
            // `driver` decodes into a single contact object rather than a list, through the
            // contact converter.
            _item.driver = dao.__contactConverter.toContact(_tmp_3)
            if (cursor.isNull(cursorIndexOfDocumentsCount)) {
                _item.documentsCount = null
            } else {
                _item.documentsCount = cursor.getInt(cursorIndexOfDocumentsCount)
            }
            if (cursor.isNull(cursorIndexOfFuelEntriesCount)) {
                _item.fuelEntriesCount = null
            } else {
                _item.fuelEntriesCount = cursor.getInt(cursorIndexOfFuelEntriesCount)
            }
            if (cursor.isNull(cursorIndexOfFuelTypeId)) {
                _item.fuelTypeId = null
            } else {
                _item.fuelTypeId = cursor.getInt(cursorIndexOfFuelTypeId)
            }
            if (cursor.isNull(cursorIndexOfFuelTypeName)) {
                _item.fuelTypeName = null
            } else {
                _item.fuelTypeName = cursor.getString(cursorIndexOfFuelTypeName)
            }
            if (cursor.isNull(cursorIndexOfFuelVolumeUnits)) {
                _item.fuelVolumeUnits = null
            } else {
                _item.fuelVolumeUnits = cursor.getString(cursorIndexOfFuelVolumeUnits)
            }
            if (cursor.isNull(cursorIndexOfGroupId)) {
                _item.groupId = null
            } else {
                _item.groupId = cursor.getInt(cursorIndexOfGroupId)
            }
            if (cursor.isNull(cursorIndexOfGroupName)) {
                _item.groupName = null
            } else {
                _item.groupName = cursor.getString(cursorIndexOfGroupName)
            }
            // `id` is nullable here, so a row whose id column is NULL still produces a `Vehicle`,
            // with `id` null instead of 0.
            if (cursor.isNull(cursorIndexOfId)) {
                _item.id = null
            } else {
                _item.id = cursor.getInt(cursorIndexOfId)
            }
            val _tmp_4: String?
            if (cursor.isNull(cursorIndexOfImages)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(cursorIndexOfImages)
            }
            // Images follow the same text-to-list path as comments and documents, using the image
            // converter held by the DAO.
            _item.images = dao.__imageConverter.toImagesList(_tmp_4)
            if (cursor.isNull(cursorIndexOfImagesCount)) {
                _item.imagesCount = null
            } else {
                _item.imagesCount = cursor.getInt(cursorIndexOfImagesCount)
            }
            if (cursor.isNull(cursorIndexOfInspectionSchedulesCount)) {
                _item.inspectionSchedulesCount = null
            } else {
                _item.inspectionSchedulesCount = cursor.getInt(cursorIndexOfInspectionSchedulesCount)
            }
            if (cursor.isNull(cursorIndexOfIssuesCount)) {
                _item.issuesCount = null
            } else {
                _item.issuesCount = cursor.getInt(cursorIndexOfIssuesCount)
            }
            val _tmp_5: String
            _tmp_5 = cursor.getString(cursorIndexOfLabels)
            _item.labels = dao.__labelDtoTypeConverter.toLabelDtoList(_tmp_5)
            if (cursor.isNull(cursorIndexOfLicensePlate)) {
                _item.licensePlate = null
            } else {
                _item.licensePlate = cursor.getString(cursorIndexOfLicensePlate)
            }
            if (cursor.isNull(cursorIndexOfLoanAccountNumber)) {
                _item.loanAccountNumber = null
            } else {
                _item.loanAccountNumber = cursor.getString(cursorIndexOfLoanAccountNumber)
            }
            // Loan amount, interest rate and payment are read as doubles and are not scaled or
            // rounded here.
            if (cursor.isNull(cursorIndexOfLoanAmount)) {
                _item.loanAmount = null
            } else {
                _item.loanAmount = cursor.getDouble(cursorIndexOfLoanAmount)
            }
            if (cursor.isNull(cursorIndexOfLoanEndedAt)) {
                _item.loanEndedAt = null
            } else {
                _item.loanEndedAt = cursor.getString(cursorIndexOfLoanEndedAt)
            }
            if (cursor.isNull(cursorIndexOfLoanInterestRate)) {
                _item.loanInterestRate = null
            } else {
                _item.loanInterestRate = cursor.getDouble(cursorIndexOfLoanInterestRate)
            }
            if (cursor.isNull(cursorIndexOfLoanNotes)) {
                _item.loanNotes = null
            } else {
                _item.loanNotes = cursor.getString(cursorIndexOfLoanNotes)
            }
            if (cursor.isNull(cursorIndexOfLoanPayment)) {
                _item.loanPayment = null
            } else {
                _item.loanPayment = cursor.getDouble(cursorIndexOfLoanPayment)
            }
            if (cursor.isNull(cursorIndexOfLoanStartedAt)) {
                _item.loanStartedAt = null
            } else {
                _item.loanStartedAt = cursor.getString(cursorIndexOfLoanStartedAt)
            }
            if (cursor.isNull(cursorIndexOfLoanVendorId)) {
                _item.loanVendorId = null
            } else {
                _item.loanVendorId = cursor.getInt(cursorIndexOfLoanVendorId)
            }
            if (cursor.isNull(cursorIndexOfLoanVendorName)) {
                _item.loanVendorName = null
            } else {
                _item.loanVendorName = cursor.getString(cursorIndexOfLoanVendorName)
            }
            // `manageVehicle` uses the same two-step flag mapping: NULL gives null, 0 gives false,
            // and any other integer gives true.
            val _tmpManageVehicle: Int?
            if (cursor.isNull(cursorIndexOfManageVehicle)) {
                _tmpManageVehicle = null
            } else {
                _tmpManageVehicle = cursor.getInt(cursorIndexOfManageVehicle)
            }
            val _tmpManageVehicle_1: Boolean?
            if (_tmpManageVehicle == null) {
                _tmpManageVehicle_1 = null
            } else {
                _tmpManageVehicle_1 = _tmpManageVehicle != 0
            }
            _item.manageVehicle = _tmpManageVehicle_1
            if (cursor.isNull(cursorIndexOfMaxDailyMeterEntryValue)) {
                _item.maxDailyMeterEntryValue = null
            } else {
                _item.maxDailyMeterEntryValue = cursor.getDouble(cursorIndexOfMaxDailyMeterEntryValue)
            }
            if (cursor.isNull(cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
                _item.maxDailySecondaryMeterEntryValue = null
            } else {
                _item.maxDailySecondaryMeterEntryValue = cursor.getDouble(cursorIndexOfMaxDailySecondaryMeterEntryValue)
            }
            if (cursor.isNull(cursorIndexOfMaxMeterEntryValue)) {
                _item.maxMeterEntryValue = null
            } else {
                _item.maxMeterEntryValue = cursor.getDouble(cursorIndexOfMaxMeterEntryValue)
            }
            if (cursor.isNull(cursorIndexOfMaxSecondaryMeterValue)) {
                _item.maxSecondaryMeterValue = null
            } else {
                _item.maxSecondaryMeterValue = cursor.getDouble(cursorIndexOfMaxSecondaryMeterValue)
            }
            if (cursor.isNull(cursorIndexOfMake)) {
                _item.make = null
            } else {
                _item.make = cursor.getString(cursorIndexOfMake)
            }
            if (cursor.isNull(cursorIndexOfMeterName)) {
                _item.meterName = null
            } else {
                _item.meterName = cursor.getString(cursorIndexOfMeterName)
            }
            if (cursor.isNull(cursorIndexOfMeterUnit)) {
                _item.meterUnit = null
            } else {
                _item.meterUnit = cursor.getString(cursorIndexOfMeterUnit)
            }
            if (cursor.isNull(cursorIndexOfModel)) {
                _item.model = null
            } else {
                _item.model = cursor.getString(cursorIndexOfModel)
            }
            if (cursor.isNull(cursorIndexOfName)) {
                _item.name = null
            } else {
                _item.name = cursor.getString(cursorIndexOfName)
            }
            if (cursor.isNull(cursorIndexOfNotes)) {
                _item.notes = null
            } else {
                _item.notes = cursor.getString(cursorIndexOfNotes)
            }
            if (cursor.isNull(cursorIndexOfOwnership)) {
                _item.ownership = null
            } else {
                _item.ownership = cursor.getString(cursorIndexOfOwnership)
            }
            val _tmp_6: String?
            if (cursor.isNull(cursorIndexOfPermissions)) {
                _tmp_6 = null
            } else {
                _tmp_6 = cursor.getString(cursorIndexOfPermissions)
            }
            // Permissions are decoded from text into a map by the DAO's permission converter. An
            // absent column value reaches the converter as null.
            _item.permissions = dao.__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_6)
            val _tmp_7: String?
            if (cursor.isNull(cursorIndexOfPurchaseDetail)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(cursorIndexOfPurchaseDetail)
            }
            // Purchase detail is a nested object stored as text and rebuilt by its converter.
            _item.purchaseDetail = dao.__purchaseDetailConverter.toPurchaseDetail(_tmp_7)
            if (cursor.isNull(cursorIndexOfRegistrationState)) {
                _item.registrationState = null
            } else {
                _item.registrationState = cursor.getString(cursorIndexOfRegistrationState)
            }
            if (cursor.isNull(cursorIndexOfResidualValue)) {
                _item.residualValue = null
            } else {
                _item.residualValue = cursor.getDouble(cursorIndexOfResidualValue)
            }
            // `secondaryMeter` is a flag handled like `aiEnabled`. The secondary-meter date, name,
            // unit and value columns that follow are read regardless of whether this flag is true,
            // false or null.
            val _tmpSecondaryMeter: Int?
            if (cursor.isNull(cursorIndexOfSecondaryMeter)) {
                _tmpSecondaryMeter = null
            } else {
                _tmpSecondaryMeter = cursor.getInt(cursorIndexOfSecondaryMeter)
            }
            val _tmpSecondaryMeter_1: Boolean?
            if (_tmpSecondaryMeter == null) {
                _tmpSecondaryMeter_1 = null
            } else {
                _tmpSecondaryMeter_1 = _tmpSecondaryMeter != 0
            }
            _item.secondaryMeter = _tmpSecondaryMeter_1
            if (cursor.isNull(cursorIndexOfSecondaryMeterDate)) {
                _item.secondaryMeterDate = null
            } else {
                _item.secondaryMeterDate = cursor.getString(cursorIndexOfSecondaryMeterDate)
            }
            if (cursor.isNull(cursorIndexOfSecondaryMeterName)) {
                _item.secondaryMeterName = null
            } else {
                _item.secondaryMeterName = cursor.getString(cursorIndexOfSecondaryMeterName)
            }
            if (cursor.isNull(cursorIndexOfSecondaryMeterUnit)) {
                _item.secondaryMeterUnit = null
            } else {
                _item.secondaryMeterUnit = cursor.getString(cursorIndexOfSecondaryMeterUnit)
            }
            if (cursor.isNull(cursorIndexOfSecondaryMeterValue)) {
                _item.secondaryMeterValue = null
            } else {
                _item.secondaryMeterValue = cursor.getDouble(cursorIndexOfSecondaryMeterValue)
            }
            if (cursor.isNull(cursorIndexOfServiceEntriesCount)) {
                _item.serviceEntriesCount = null
            } else {
                _item.serviceEntriesCount = cursor.getInt(cursorIndexOfServiceEntriesCount)
            }
            if (cursor.isNull(cursorIndexOfServiceRemindersCount)) {
                _item.serviceRemindersCount = null
            } else {
                _item.serviceRemindersCount = cursor.getInt(cursorIndexOfServiceRemindersCount)
            }
            val _tmp_8: String?
            if (cursor.isNull(cursorIndexOfSpecs)) {
                _tmp_8 = null
            } else {
                _tmp_8 = cursor.getString(cursorIndexOfSpecs)
            }
            // Vehicle specs are stored as text and decoded by the specs converter taken from the
            // DAO.
            _item.specs = dao.__vehicleSpecsConverter.toVehicleSpecs(_tmp_8)
            if (cursor.isNull(cursorIndexOfSystemOfMeasurement)) {
                _item.systemOfMeasurement = null
            } else {
                _item.systemOfMeasurement = cursor.getString(cursorIndexOfSystemOfMeasurement)
            }
            if (cursor.isNull(cursorIndexOfTrim)) {
                _item.trim = null
            } else {
                _item.trim = cursor.getString(cursorIndexOfTrim)
            }
            if (cursor.isNull(cursorIndexOfTypeName)) {
                _item.typeName = null
            } else {
                _item.typeName = cursor.getString(cursorIndexOfTypeName)
            }
            if (cursor.isNull(cursorIndexOfVehicleRenewalRemindersCount)) {
                _item.vehicleRenewalRemindersCount = null
            } else {
                _item.vehicleRenewalRemindersCount = cursor.getInt(cursorIndexOfVehicleRenewalRemindersCount)
            }
            if (cursor.isNull(cursorIndexOfVehicleStatusId)) {
                _item.vehicleStatusId = null
            } else {
                _item.vehicleStatusId = cursor.getInt(cursorIndexOfVehicleStatusId)
            }
            if (cursor.isNull(cursorIndexOfVehicleStatusColor)) {
                _item.vehicleStatusColor = null
            } else {
                _item.vehicleStatusColor = cursor.getString(cursorIndexOfVehicleStatusColor)
            }
            if (cursor.isNull(cursorIndexOfVehicleStatusName)) {
                _item.vehicleStatusName = null
            } else {
                _item.vehicleStatusName = cursor.getString(cursorIndexOfVehicleStatusName)
            }
            if (cursor.isNull(cursorIndexOfVehicleTypeId)) {
                _item.vehicleTypeId = null
            } else {
                _item.vehicleTypeId = cursor.getInt(cursorIndexOfVehicleTypeId)
            }
            if (cursor.isNull(cursorIndexOfVehicleTypeName)) {
                _item.vehicleTypeName = null
            } else {
                _item.vehicleTypeName = cursor.getString(cursorIndexOfVehicleTypeName)
            }
            if (cursor.isNull(cursorIndexOfVendorName)) {
                _item.vendorName = null
            } else {
                _item.vendorName = cursor.getString(cursorIndexOfVendorName)
            }
            if (cursor.isNull(cursorIndexOfVin)) {
                _item.vin = null
            } else {
                _item.vin = cursor.getString(cursorIndexOfVin)
            }
            if (cursor.isNull(cursorIndexOfWorkOrdersCount)) {
                _item.workOrdersCount = null
            } else {
                _item.workOrdersCount = cursor.getInt(cursorIndexOfWorkOrdersCount)
            }
            // The model year is read as a nullable integer; no range is enforced here.
            if (cursor.isNull(cursorIndexOfYear)) {
                _item.year = null
            } else {
                _item.year = cursor.getInt(cursorIndexOfYear)
            }
            val _tmp_9: String?
            if (cursor.isNull(cursorIndexOfAxleConfig)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getString(cursorIndexOfAxleConfig)
            }
            // The axle configuration is rebuilt from text by its converter. It is the last
            // converter-backed field in the row.
            _item.axleConfig = dao.__axleConfigConverter.toAxleConfig(_tmp_9)
            if (cursor.isNull(cursorIndexOfWarrantiesCount)) {
                _item.warrantiesCount = null
            } else {
                _item.warrantiesCount = cursor.getInt(cursorIndexOfWarrantiesCount)
            }
            if (cursor.isNull(cursorIndexOfWarrantiesActiveCount)) {
                _item.warrantiesActiveCount = null
            } else {
                _item.warrantiesActiveCount = cursor.getInt(cursorIndexOfWarrantiesActiveCount)
            }
            // `vehicleAssigned` is another integer flag: NULL gives null, 0 gives false, and any
            // non-zero value gives true.
            val _tmpVehicleAssigned: Int?
            if (cursor.isNull(cursorIndexOfVehicleAssigned)) {
                _tmpVehicleAssigned = null
            } else {
                _tmpVehicleAssigned = cursor.getInt(cursorIndexOfVehicleAssigned)
            }
            val _tmpVehicleAssigned_1: Boolean?
            if (_tmpVehicleAssigned == null) {
                _tmpVehicleAssigned_1 = null
            } else {
                _tmpVehicleAssigned_1 = _tmpVehicleAssigned != 0
            }
            _item.vehicleAssigned = _tmpVehicleAssigned_1
            // `lastInspectedAt` is kept as the stored string, like the other date columns, with no
            // parsing.
            if (cursor.isNull(cursorIndexOfLastInspectedAt)) {
                _item.lastInspectedAt = null
            } else {
                _item.lastInspectedAt = cursor.getString(cursorIndexOfLastInspectedAt)
            }
            // Rows are appended in cursor order, which is the query's ORDER BY order. The
            // positional paging in the base class relies on that order staying stable between the
            // count and each page's offset.
            _result.add(_item)
        }
        // The returned list has one entry per row read from the cursor and goes back to the base
        // class as the page's data.
        return _result
    }
}
