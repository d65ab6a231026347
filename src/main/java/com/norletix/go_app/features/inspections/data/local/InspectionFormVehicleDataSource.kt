/*
 * Turns the rows of a Room query into `Vehicle` objects for paged loading. The
 * `LimitOffsetDataSource` base class runs the query one page at a time and hands each page's
 * cursor to `convertRows`. `convertRows` first resolves every vehicle column by name and then
 * walks the rows, building one `Vehicle` per row. Plain numeric and text columns are copied as
 * nullable values, integer flag columns become nullable Booleans, and structured text columns are
 * decoded by converter objects held on the DAO implementation passed in. When any of the listed
 * tables changes, the base class invalidates this source.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Arguments are forwarded to the base class: `database`, `query`, the two `true` flags (the base
 * class's in-transaction and register-observer-immediately options) and the spread `tables` array,
 * whose changes invalidate the source. `query` must select every column that `convertRows` looks
 * up. `dao` is kept only so its converter fields can decode the structured columns.
 */
class InspectionFormVehicleDataSource(
    query: RoomSQLiteQuery,
    private val dao: InspectionFormVehicleJoinDao_Impl,
    database: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetDataSource<Vehicle>(
    database,
    query,
    true,
    true,
    *tables
) {

    /**
     * Called by the base class with the cursor for one loaded range of rows. It returns one
     * `Vehicle` per row in cursor order, and a cursor with no rows gives an empty list. The cursor
     * is only stepped forward with `moveToNext`; it is never closed or repositioned here.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // Column positions are looked up by name once per page rather than once per row.
        // `getColumnIndexOrThrow` throws if a name is absent from the result set, so renaming or
        // dropping any of these columns in the query makes every page load fail.
        val aiEnabledIndex = getColumnIndexOrThrow(cursor, "aiEnabled")
        val colorIndex = getColumnIndexOrThrow(cursor, "color")
        val commentsIndex = getColumnIndexOrThrow(cursor, "comments")
        val commentsCountIndex = getColumnIndexOrThrow(cursor, "commentsCount")
        val currentMeterDateIndex = getColumnIndexOrThrow(cursor, "currentMeterDate")
        val currentMeterValueIndex = getColumnIndexOrThrow(cursor, "currentMeterValue")
        val customFieldsIndex = getColumnIndexOrThrow(cursor, "customFields")
        val defaultImageUrlIndex = getColumnIndexOrThrow(cursor, "defaultImageUrl")
        val defaultImageUrlMediumIndex =
            getColumnIndexOrThrow(cursor, "defaultImageUrlMedium")
        val documentsIndex = getColumnIndexOrThrow(cursor, "documents")
        val driverIndex = getColumnIndexOrThrow(cursor, "driver")
        val documentsCountIndex = getColumnIndexOrThrow(cursor, "documentsCount")
        val fuelEntriesCountIndex = getColumnIndexOrThrow(cursor, "fuelEntriesCount")
        val fuelTypeIdIndex = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val fuelTypeNameIndex = getColumnIndexOrThrow(cursor, "fuelTypeName")
        val fuelVolumeUnitsIndex = getColumnIndexOrThrow(cursor, "fuelVolumeUnits")
        val groupIdIndex = getColumnIndexOrThrow(cursor, "groupId")
        val groupNameIndex = getColumnIndexOrThrow(cursor, "groupName")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val imagesIndex = getColumnIndexOrThrow(cursor, "images")
        val imagesCountIndex = getColumnIndexOrThrow(cursor, "imagesCount")
        val inspectionSchedulesCountIndex =
            getColumnIndexOrThrow(cursor, "inspectionSchedulesCount")
        val issuesCountIndex = getColumnIndexOrThrow(cursor, "issuesCount")
        val labelsIndex = getColumnIndexOrThrow(cursor, "labels")
        val licensePlateIndex = getColumnIndexOrThrow(cursor, "licensePlate")
        val loanAccountNumberIndex = getColumnIndexOrThrow(cursor, "loanAccountNumber")
        val loanAmountIndex = getColumnIndexOrThrow(cursor, "loanAmount")
        val loanEndedAtIndex = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val loanInterestRateIndex = getColumnIndexOrThrow(cursor, "loanInterestRate")
        val loanNotesIndex = getColumnIndexOrThrow(cursor, "loanNotes")
        val loanPaymentIndex = getColumnIndexOrThrow(cursor, "loanPayment")
        val loanStartedAtIndex = getColumnIndexOrThrow(cursor, "loanStartedAt")
        val loanVendorIdIndex = getColumnIndexOrThrow(cursor, "loanVendorId")
        val loanVendorNameIndex = getColumnIndexOrThrow(cursor, "loanVendorName")
        val manageVehicleIndex = getColumnIndexOrThrow(cursor, "manageVehicle")
        val maxDailyMeterEntryValueIndex =
            getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue")
        val maxDailySecondaryMeterEntryValueIndex =
            getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue")
        val maxMeterEntryValueIndex =
            getColumnIndexOrThrow(cursor, "maxMeterEntryValue")
        val maxSecondaryMeterValueIndex =
            getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue")
        val makeIndex = getColumnIndexOrThrow(cursor, "make")
        val meterNameIndex = getColumnIndexOrThrow(cursor, "meterName")
        val meterUnitIndex = getColumnIndexOrThrow(cursor, "meterUnit")
        val modelIndex = getColumnIndexOrThrow(cursor, "model")
        val nameIndex = getColumnIndexOrThrow(cursor, "name")
        val notesIndex = getColumnIndexOrThrow(cursor, "notes")
        val ownershipIndex = getColumnIndexOrThrow(cursor, "ownership")
        val permissionsIndex = getColumnIndexOrThrow(cursor, "permissions")
        val purchaseDetailIndex = getColumnIndexOrThrow(cursor, "purchaseDetail")
        val registrationStateIndex = getColumnIndexOrThrow(cursor, "registrationState")
        val residualValueIndex = getColumnIndexOrThrow(cursor, "residualValue")
        val secondaryMeterIndex = getColumnIndexOrThrow(cursor, "secondaryMeter")
        val secondaryMeterDateIndex =
            getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val secondaryMeterNameIndex =
            getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val secondaryMeterUnitIndex =
            getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
        val secondaryMeterValueIndex =
            getColumnIndexOrThrow(cursor, "secondaryMeterValue")
        val serviceEntriesCountIndex =
            getColumnIndexOrThrow(cursor, "serviceEntriesCount")
        val serviceRemindersCountIndex =
            getColumnIndexOrThrow(cursor, "serviceRemindersCount")
        val specsIndex = getColumnIndexOrThrow(cursor, "specs")
        val systemOfMeasurementIndex =
            getColumnIndexOrThrow(cursor, "systemOfMeasurement")
        val trimIndex = getColumnIndexOrThrow(cursor, "trim")
        val typeNameIndex = getColumnIndexOrThrow(cursor, "typeName")
        val vehicleRenewalRemindersCountIndex =
            getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount")
        val vehicleStatusIdIndex = getColumnIndexOrThrow(cursor, "vehicleStatusId")
        val vehicleStatusColorIndex =
            getColumnIndexOrThrow(cursor, "vehicleStatusColor")
        val vehicleStatusNameIndex =
            getColumnIndexOrThrow(cursor, "vehicleStatusName")
        val vehicleTypeIdIndex = getColumnIndexOrThrow(cursor, "vehicleTypeId")
        val vehicleTypeNameIndex = getColumnIndexOrThrow(cursor, "vehicleTypeName")
        val vendorNameIndex = getColumnIndexOrThrow(cursor, "vendorName")
        val vinIndex = getColumnIndexOrThrow(cursor, "vin")
        val workOrdersCountIndex = getColumnIndexOrThrow(cursor, "workOrdersCount")
        val yearIndex = getColumnIndexOrThrow(cursor, "year")
        val axleConfigIndex = getColumnIndexOrThrow(cursor, "axleConfig")
        val warrantiesCountIndex = getColumnIndexOrThrow(cursor, "warrantiesCount")
        val warrantiesActiveCountIndex =
            getColumnIndexOrThrow(cursor, "warrantiesActiveCount")
        val vehicleAssignedIndex = getColumnIndexOrThrow(cursor, "vehicleAssigned")
        // All of these lookups run before any row is read, so one missing column fails the whole
        // page instead of producing partly filled vehicles.
        val lastInspectedAtIndex = getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // The list is presized to the cursor's row count so that adding rows never grows it. For
        // example, a page cursor holding 20 rows gives a capacity of 20, matching the number of
        // `add` calls the loop makes.
        val _result = ArrayList<Vehicle>(cursor.getCount())
        // The loop relies on the cursor starting before its first row, so the first `moveToNext`
        // lands on row one. It ends once `moveToNext` returns false after the last row.
        while (cursor.moveToNext()) {
            // A new `Vehicle` is created for each row, so no field values carry over from one row
            // to the next. Any `Vehicle` property not assigned below keeps whatever default the
            // no-argument constructor gives it.
            val item = Vehicle()
            // Flag columns are stored as integers and decoded in two steps: SQL NULL stays null,
            // and otherwise the integer is compared with zero. For example, NULL gives null, 0
            // gives false, and 1 gives true.
            val tmpAiEnabled: Boolean?
            val _tmp: Int?
            if (cursor.isNull(aiEnabledIndex)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(aiEnabledIndex)
            }
            tmpAiEnabled = if (_tmp == null) {
                null
            } else {
                // Any nonzero value counts as true, so a stored 2 or -1 also yields true, not only
                // 1.
                _tmp != 0
            }
            item.aiEnabled = tmpAiEnabled
            // Nullable text columns use a one-line `isNull` check. A NULL column gives null, while
            // an empty string is kept as an empty string.
            item.color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex)
            val _tmpComments: String?
            if (cursor.isNull(commentsIndex)) {
                _tmpComments = null
            } else {
                _tmpComments = cursor.getString(commentsIndex)
            }
            // The raw comments text, or null when the column is NULL, goes straight to the DAO's
            // comment converter. What `comments` holds for a NULL column is therefore decided by
            // that converter, not by this method.
            item.comments = dao.__commentConverter.toCommentsList(_tmpComments)
            val _tmpCommentsCount: Int?
            if (cursor.isNull(commentsCountIndex)) {
                _tmpCommentsCount = null
            } else {
                _tmpCommentsCount = cursor.getInt(commentsCountIndex)
            }
            // Checking `isNull` before `getInt` keeps a NULL count as null, so it stays distinct
            // from a stored count of 0.
            item.commentsCount = _tmpCommentsCount
            val _tmpCurrentMeterDate: String?
            if (cursor.isNull(currentMeterDateIndex)) {
                _tmpCurrentMeterDate = null
            } else {
                _tmpCurrentMeterDate = cursor.getString(currentMeterDateIndex)
            }
            item.currentMeterDate = _tmpCurrentMeterDate
            val _tmpCurrentMeterValue: Double?
            if (cursor.isNull(currentMeterValueIndex)) {
                _tmpCurrentMeterValue = null
            } else {
                // Meter readings are read with `getDouble`, so fractional values such as 12345.6
                // survive. NULL maps to null rather than 0.0.
                _tmpCurrentMeterValue = cursor.getDouble(currentMeterValueIndex)
            }
            item.currentMeterValue = _tmpCurrentMeterValue
            val _tmpCustomFields: String?
            if (cursor.isNull(customFieldsIndex)) {
                _tmpCustomFields = null
            } else {
                _tmpCustomFields = cursor.getString(customFieldsIndex)
            }
            // Custom fields are stored as a single text value and rebuilt into a map by the DAO's
            // custom-field converter. A NULL column is passed to the converter as null.
            item.customFields = dao.__customFieldHashMapConverter.toCustomFieldsHashMap(_tmpCustomFields)
            item.defaultImageUrl =
                if (cursor.isNull(
                        defaultImageUrlIndex
                    )
                ) {
                    null
                } else {
                    cursor.getString(
                        defaultImageUrlIndex
                    )
                }
            item.defaultImageUrlMedium = if (cursor.isNull(defaultImageUrlMediumIndex)) null else cursor.getString(defaultImageUrlMediumIndex)
            val _tmpDocuments: String?
            if (cursor.isNull(documentsIndex)) {
                _tmpDocuments = null
            } else {
                _tmpDocuments = cursor.getString(documentsIndex)
            }
            // The documents text is decoded into a list by the DAO's document converter, following
            // the same null pass-through as the comments column.
            item.documents = dao.__documentConverter.toDocumentsList(_tmpDocuments)
            val _tmpDriver: String?
            if (cursor.isNull(driverIndex)) {
                _tmpDriver = null
            } else {
                _tmpDriver = cursor.getString(driverIndex)
            }
            // The `driver` column holds one contact encoded as text, and the contact converter
            // turns it back into a single object rather than a list.
            item.driver = dao.__contactConverter.toContact(_tmpDriver)
            val _tmpDocumentsCount: Int?
            if (cursor.isNull(documentsCountIndex)) {
                _tmpDocumentsCount = null
            } else {
                _tmpDocumentsCount = cursor.getInt(documentsCountIndex)
            }
            item.documentsCount = _tmpDocumentsCount
            val _tmpFuelEntriesCount: Int?
            if (cursor.isNull(fuelEntriesCountIndex)) {
                _tmpFuelEntriesCount = null
            } else {
                _tmpFuelEntriesCount = cursor.getInt(fuelEntriesCountIndex)
            }
            item.fuelEntriesCount = _tmpFuelEntriesCount
            val _tmpFuelTypeId: Int?
            if (cursor.isNull(fuelTypeIdIndex)) {
                _tmpFuelTypeId = null
            } else {
                _tmpFuelTypeId = cursor.getInt(fuelTypeIdIndex)
            }
            // Foreign-key style ids such as the fuel type are nullable `Int`s, so a vehicle
            // without a fuel type keeps null instead of id 0.
            item.fuelTypeId = _tmpFuelTypeId
            item.fuelTypeName =
                if (cursor.isNull(
                        fuelTypeNameIndex
                    )
                ) {
                    null
                } else {
                    cursor.getString(
                        fuelTypeNameIndex
                    )
                }
            item.fuelVolumeUnits = if (cursor.isNull(fuelVolumeUnitsIndex)) null else cursor.getString(fuelVolumeUnitsIndex)
            val _tmpGroupId: Int?
            if (cursor.isNull(groupIdIndex)) {
                _tmpGroupId = null
            } else {
                _tmpGroupId = cursor.getInt(groupIdIndex)
            }
            item.groupId = _tmpGroupId
            item.groupName = if (cursor.isNull(groupNameIndex)) null else cursor.getString(groupNameIndex)
            val _tmpId: Int?
            if (cursor.isNull(idIndex)) {
                _tmpId = null
            } else {
                _tmpId = cursor.getInt(idIndex)
            }
            // Even the row id is read as nullable, so a NULL `id` column yields a vehicle whose
            // `id` is null rather than 0.
            item.id = _tmpId
            val _tmpImages: String?
            if (cursor.isNull(imagesIndex)) {
                _tmpImages = null
            } else {
                _tmpImages = cursor.getString(imagesIndex)
            }
            // The images text is rebuilt into a list by the DAO's image converter. The separate
            // `imagesCount` column below is read on its own and is not derived from that list.
            item.images = dao.__imageConverter.toImagesList(_tmpImages)
            val _tmpImagesCount: Int?
            if (cursor.isNull(imagesCountIndex)) {
                _tmpImagesCount = null
            } else {
                _tmpImagesCount = cursor.getInt(imagesCountIndex)
            }
            item.imagesCount = _tmpImagesCount
            val _tmpInspectionSchedulesCount: Int?
            if (cursor.isNull(inspectionSchedulesCountIndex)) {
                _tmpInspectionSchedulesCount = null
            } else {
                _tmpInspectionSchedulesCount = cursor.getInt(inspectionSchedulesCountIndex)
            }
            item.inspectionSchedulesCount = _tmpInspectionSchedulesCount
            val _tmpIssuesCount: Int?
            if (cursor.isNull(issuesCountIndex)) {
                _tmpIssuesCount = null
            } else {
                _tmpIssuesCount = cursor.getInt(issuesCountIndex)
            }
            item.issuesCount = _tmpIssuesCount
            val _tmpLabels: String?
            _tmpLabels = cursor.getString(labelsIndex)
            // The DAO's label converter turns the labels text into the list assigned to `labels`.
            item.labels = dao.__labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
            item.licensePlate =
                if (cursor.isNull(
                        licensePlateIndex
                    )
                ) {
                    null
                } else {
                    cursor.getString(
                        licensePlateIndex
                    )
                }
            item.loanAccountNumber = if (cursor.isNull(loanAccountNumberIndex)) null else cursor.getString(loanAccountNumberIndex)
            val _tmpLoanAmount: Double?
            if (cursor.isNull(loanAmountIndex)) {
                _tmpLoanAmount = null
            } else {
                _tmpLoanAmount = cursor.getDouble(loanAmountIndex)
            }
            // Loan money values and the interest rate are nullable `Double`s, so a vehicle without
            // loan data keeps null for each of them.
            item.loanAmount = _tmpLoanAmount
            // Loan start and end moments are stored as text and copied unchanged; no date parsing
            // happens here.
            item.loanEndedAt = if (cursor.isNull(loanEndedAtIndex)) null else cursor.getString(loanEndedAtIndex)
            val _tmpLoanInterestRate: Double?
            if (cursor.isNull(loanInterestRateIndex)) {
                _tmpLoanInterestRate = null
            } else {
                _tmpLoanInterestRate = cursor.getDouble(loanInterestRateIndex)
            }
            item.loanInterestRate = _tmpLoanInterestRate
            item.loanNotes = if (cursor.isNull(loanNotesIndex)) null else cursor.getString(loanNotesIndex)
            val _tmpLoanPayment: Double?
            if (cursor.isNull(loanPaymentIndex)) {
                _tmpLoanPayment = null
            } else {
                _tmpLoanPayment = cursor.getDouble(loanPaymentIndex)
            }
            item.loanPayment = _tmpLoanPayment
            item.loanStartedAt = if (cursor.isNull(loanStartedAtIndex)) null else cursor.getString(loanStartedAtIndex)
            val _tmpLoanVendorId: Int?
            if (cursor.isNull(loanVendorIdIndex)) {
                _tmpLoanVendorId = null
            } else {
                _tmpLoanVendorId = cursor.getInt(loanVendorIdIndex)
            }
            item.loanVendorId = _tmpLoanVendorId
            item.loanVendorName = if (cursor.isNull(loanVendorNameIndex)) null else cursor.getString(loanVendorNameIndex)
            val tmpManageVehicle: Boolean?
            val _tmp_1: Int?
            if (cursor.isNull(manageVehicleIndex)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getInt(manageVehicleIndex)
            }
            tmpManageVehicle = if (_tmp_1 == null) {
                null
            } else {
                // `manageVehicle` uses the same integer-to-Boolean rule: NULL gives null, 0 gives
                // false, and any other value gives true.
                _tmp_1 != 0
            }
            item.manageVehicle = tmpManageVehicle
            val _tmpMaxDailyMeterEntryValue: Double?
            if (cursor.isNull(maxDailyMeterEntryValueIndex)) {
                _tmpMaxDailyMeterEntryValue = null
            } else {
                _tmpMaxDailyMeterEntryValue = cursor.getDouble(maxDailyMeterEntryValueIndex)
            }
            item.maxDailyMeterEntryValue = _tmpMaxDailyMeterEntryValue
            val _tmpMaxDailySecondaryMeterEntryValue: Double?
            if (cursor.isNull(maxDailySecondaryMeterEntryValueIndex)) {
                _tmpMaxDailySecondaryMeterEntryValue = null
            } else {
                _tmpMaxDailySecondaryMeterEntryValue =
                    cursor.getDouble(maxDailySecondaryMeterEntryValueIndex)
            }
            // Daily and overall maximums for the primary and secondary meters are each copied as
            // nullable `Double`s, with no comparison or check between them.
            item.maxDailySecondaryMeterEntryValue = _tmpMaxDailySecondaryMeterEntryValue
            val _tmpMaxMeterEntryValue: Double?
            if (cursor.isNull(maxMeterEntryValueIndex)) {
                _tmpMaxMeterEntryValue = null
            } else {
                _tmpMaxMeterEntryValue = cursor.getDouble(maxMeterEntryValueIndex)
            }
            item.maxMeterEntryValue = _tmpMaxMeterEntryValue
            val _tmpMaxSecondaryMeterValue: Double?
            if (cursor.isNull(maxSecondaryMeterValueIndex)) {
                _tmpMaxSecondaryMeterValue = null
            } else {
                _tmpMaxSecondaryMeterValue = cursor.getDouble(maxSecondaryMeterValueIndex)
            }
            item.maxSecondaryMeterValue = _tmpMaxSecondaryMeterValue
            item.make = if (cursor.isNull(makeIndex)) null else cursor.getString(makeIndex)
            item.meterName = if (cursor.isNull(meterNameIndex)) null else cursor.getString(meterNameIndex)
            item.meterUnit = if (cursor.isNull(meterUnitIndex)) null else cursor.getString(meterUnitIndex)
            item.model = if (cursor.isNull(modelIndex)) null else cursor.getString(modelIndex)
            item.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
            item.notes = if (cursor.isNull(notesIndex)) null else cursor.getString(notesIndex)
            item.ownership = if (cursor.isNull(ownershipIndex)) null else cursor.getString(ownershipIndex)
            val _tmpPermissions: String?
            if (cursor.isNull(permissionsIndex)) {
                _tmpPermissions = null
            } else {
                _tmpPermissions = cursor.getString(permissionsIndex)
            }
            // Permissions are stored as text and rebuilt into a map by the DAO's permission
            // converter. The result depends only on that converter and the column value.
            item.permissions = dao.__permissionTypesHashMapConverter.toPermissionsHashMap(_tmpPermissions)
            val _tmpPurchaseDetail: String?
            if (cursor.isNull(purchaseDetailIndex)) {
                _tmpPurchaseDetail = null
            } else {
                _tmpPurchaseDetail = cursor.getString(purchaseDetailIndex)
            }
            // The purchase detail column holds a whole nested object as text, which the
            // purchase-detail converter rebuilds.
            item.purchaseDetail = dao.__purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
            item.registrationState = if (cursor.isNull(registrationStateIndex)) null else cursor.getString(registrationStateIndex)
            val _tmpResidualValue: Double?
            if (cursor.isNull(residualValueIndex)) {
                _tmpResidualValue = null
            } else {
                _tmpResidualValue = cursor.getDouble(residualValueIndex)
            }
            item.residualValue = _tmpResidualValue
            val tmpSecondaryMeter: Boolean?
            val _tmp_2: Int?
            if (cursor.isNull(secondaryMeterIndex)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getInt(secondaryMeterIndex)
            }
            tmpSecondaryMeter = if (_tmp_2 == null) {
                null
            } else {
                // `secondaryMeter` becomes true for any nonzero value and null for NULL. The
                // secondary meter date, name, unit and value below are read whatever this flag is.
                _tmp_2 != 0
            }
            item.secondaryMeter = tmpSecondaryMeter
            item.secondaryMeterDate = if (cursor.isNull(secondaryMeterDateIndex)) null else cursor.getString(secondaryMeterDateIndex)
            item.secondaryMeterName = if (cursor.isNull(secondaryMeterNameIndex)) null else cursor.getString(secondaryMeterNameIndex)
            item.secondaryMeterUnit = if (cursor.isNull(secondaryMeterUnitIndex)) null else cursor.getString(secondaryMeterUnitIndex)
            val _tmpSecondaryMeterValue: Double?
            if (cursor.isNull(secondaryMeterValueIndex)) {
                _tmpSecondaryMeterValue = null
            } else {
                _tmpSecondaryMeterValue = cursor.getDouble(secondaryMeterValueIndex)
            }
            item.secondaryMeterValue = _tmpSecondaryMeterValue
            val _tmpServiceEntriesCount: Int?
            if (cursor.isNull(serviceEntriesCountIndex)) {
                _tmpServiceEntriesCount = null
            } else {
                _tmpServiceEntriesCount = cursor.getInt(serviceEntriesCountIndex)
            }
            item.serviceEntriesCount = _tmpServiceEntriesCount
            val _tmpServiceRemindersCount: Int?
            if (cursor.isNull(serviceRemindersCountIndex)) {
                _tmpServiceRemindersCount = null
            } else {
                _tmpServiceRemindersCount = cursor.getInt(serviceRemindersCountIndex)
            }
            item.serviceRemindersCount = _tmpServiceRemindersCount
            val _tmpSpecs: String?
            if (cursor.isNull(specsIndex)) {
                _tmpSpecs = null
            } else {
                _tmpSpecs = cursor.getString(specsIndex)
            }
            // The specs column is decoded into the vehicle specs object by the DAO's specs
            // converter, with NULL passed through as null.
            item.specs = dao.__vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
            item.systemOfMeasurement = if (cursor.isNull(systemOfMeasurementIndex)) null else cursor.getString(systemOfMeasurementIndex)
            item.trim = if (cursor.isNull(trimIndex)) null else cursor.getString(trimIndex)
            item.typeName = if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex)
            val _tmpVehicleRenewalRemindersCount: Int?
            if (cursor.isNull(vehicleRenewalRemindersCountIndex)) {
                _tmpVehicleRenewalRemindersCount = null
            } else {
                _tmpVehicleRenewalRemindersCount = cursor.getInt(vehicleRenewalRemindersCountIndex)
            }
            item.vehicleRenewalRemindersCount = _tmpVehicleRenewalRemindersCount
            val _tmpVehicleStatusId: Int?
            if (cursor.isNull(vehicleStatusIdIndex)) {
                _tmpVehicleStatusId = null
            } else {
                _tmpVehicleStatusId = cursor.getInt(vehicleStatusIdIndex)
            }
            item.vehicleStatusId = _tmpVehicleStatusId
            item.vehicleStatusColor = if (cursor.isNull(vehicleStatusColorIndex)) null else cursor.getString(vehicleStatusColorIndex)
            item.vehicleStatusName = if (cursor.isNull(vehicleStatusNameIndex)) null else cursor.getString(vehicleStatusNameIndex)
            val _tmpVehicleTypeId: Int?
            if (cursor.isNull(vehicleTypeIdIndex)) {
                _tmpVehicleTypeId = null
            } else {
                _tmpVehicleTypeId = cursor.getInt(vehicleTypeIdIndex)
            }
            item.vehicleTypeId = _tmpVehicleTypeId
            item.vehicleTypeName = if (cursor.isNull(vehicleTypeNameIndex)) null else cursor.getString(vehicleTypeNameIndex)
            item.vendorName = if (cursor.isNull(vendorNameIndex)) null else cursor.getString(vendorNameIndex)
            item.vin = if (cursor.isNull(vinIndex)) null else cursor.getString(vinIndex)
            val _tmpWorkOrdersCount: Int?
            if (cursor.isNull(workOrdersCountIndex)) {
                _tmpWorkOrdersCount = null
            } else {
                _tmpWorkOrdersCount = cursor.getInt(workOrdersCountIndex)
            }
            item.workOrdersCount = _tmpWorkOrdersCount
            val _tmpYear: Int?
            if (cursor.isNull(yearIndex)) {
                _tmpYear = null
            } else {
                _tmpYear = cursor.getInt(yearIndex)
            }
            item.year = _tmpYear
            val _tmpAxleConfig: String?
            if (cursor.isNull(axleConfigIndex)) {
                _tmpAxleConfig = null
            } else {
                _tmpAxleConfig = cursor.getString(axleConfigIndex)
            }
            // The axle configuration is stored as text and rebuilt by the DAO's axle-config
            // converter.
            item.axleConfig = dao.__axleConfigConverter.toAxleConfig(_tmpAxleConfig)
            val _tmpWarrantiesCount: Int?
            if (cursor.isNull(warrantiesCountIndex)) {
                _tmpWarrantiesCount = null
            } else {
                _tmpWarrantiesCount = cursor.getInt(warrantiesCountIndex)
            }
            item.warrantiesCount = _tmpWarrantiesCount
            val _tmpWarrantiesActiveCount: Int?
            if (cursor.isNull(warrantiesActiveCountIndex)) {
                _tmpWarrantiesActiveCount = null
            } else {
                _tmpWarrantiesActiveCount = cursor.getInt(warrantiesActiveCountIndex)
            }
            item.warrantiesActiveCount = _tmpWarrantiesActiveCount
            val tmpVehicleAssigned: Boolean?
            val _tmp_3: Int?
            if (cursor.isNull(vehicleAssignedIndex)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getInt(vehicleAssignedIndex)
            }
            tmpVehicleAssigned = if (_tmp_3 == null) {
                null
            } else {
                // `vehicleAssigned` follows the same rule: NULL gives null, 0 gives false, and any
                // other integer gives true.
                _tmp_3 != 0
            }
            item.vehicleAssigned = tmpVehicleAssigned
            // The last inspection moment is copied as raw text, and NULL stays null.
            item.lastInspectedAt = if (cursor.isNull(lastInspectedAtIndex)) null else cursor.getString(lastInspectedAtIndex)
            // Vehicles are appended in the order the cursor returns rows, so the list keeps the
            // query's ordering within the page.
            _result.add(item)
        }
        // The list is handed back to the base class, which uses it as the loaded page for this
        // range.
        return _result
    }
}
