/*
 * Turns rows of a Room query into pages of Vehicle objects for the Paging library.
 * LimitOffsetPagingSource runs the given query with a LIMIT and OFFSET for each page it is asked
 * for, then hands the resulting cursor to convertRows, which maps every row to a new Vehicle.
 * Plain columns are copied with a null check per column. Integer flag columns become nullable
 * Booleans. Text columns holding structured values are rebuilt into objects through converter
 * instances held by the supplied VehicleDao_Impl. Every column name looked up in convertRows must
 * be present in the query's result, or the page load throws.
 */
package com.norletix.go_app.models.vehicle

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow

/**
 * Extends Room's limit/offset paging source. The tables array is spread into the base constructor,
 * so changes to those tables invalidate this source and make the pager load fresh data. The dao
 * reference is kept only to reach its type converters while rows are read. The query and database
 * pass straight to the base class, which runs the query.
 */
internal class QueryVehiclesPagedSource(
    query: RoomSQLiteQuery,
    private val dao: VehicleDao_Impl,
    database: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<Vehicle>(query, database, *tables) {

    /**
     * The base class calls this once per loaded page, with a cursor that holds just that page's
     * rows and is positioned before the first row. It returns one Vehicle per row in cursor order,
     * so an empty page gives an empty list. Every column is looked up by name first, so the SELECT
     * may list columns in any order and may carry extra ones, which are ignored.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // Column positions are resolved once per page rather than once per row.
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
        // result set, so renaming or dropping any of these columns in the query or table breaks
        // every page load, not just one field.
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
        val maxMeterEntryValueIndex = getColumnIndexOrThrow(cursor, "maxMeterEntryValue")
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
        val secondaryMeterDateIndex = getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val secondaryMeterNameIndex = getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val secondaryMeterUnitIndex = getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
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
        val vehicleStatusColorIndex = getColumnIndexOrThrow(cursor, "vehicleStatusColor")
        val vehicleStatusNameIndex = getColumnIndexOrThrow(cursor, "vehicleStatusName")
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
        val lastInspectedAtIndex = getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // Pre-sizing to cursor.count avoids the list growing while items are added; for example, a
        // 20-row page allocates 20 slots once.
        val result = ArrayList<Vehicle>(cursor.count)
        // moveToNext advances from the initial before-first position and returns false after the
        // last row, so each row is visited exactly once and the loop body never runs on an empty
        // cursor.
        while (cursor.moveToNext()) {
            // A new Vehicle is created for each row, and each column below is written to it
            // explicitly, so constructor defaults survive only in properties not read here.
            val item = Vehicle()
            // Flag columns are stored as integers; reading them into a nullable Int first keeps
            // SQL NULL apart from 0.
            val tmpAiEnabled: Int?
            if (cursor.isNull(aiEnabledIndex)) {
                tmpAiEnabled = null
            } else {
                tmpAiEnabled = cursor.getInt(aiEnabledIndex)
            }
            // Any non-zero value maps to true, so 1 or even 2 gives true, 0 gives false, and NULL
            // stays null instead of defaulting to false.
            item.aiEnabled = tmpAiEnabled?.let { it != 0 }
            if (cursor.isNull(colorIndex)) {
                item.color = null
            } else {
                item.color = cursor.getString(colorIndex)
            }
            // Structured values are kept as text in one column and rebuilt by a converter on the
            // DAO. The converter is called with null when the column is NULL, so that converter
            // decides how an absent value looks on the Vehicle.
            val _tmpComments: String?
            if (cursor.isNull(commentsIndex)) {
                _tmpComments = null
            } else {
                _tmpComments = cursor.getString(commentsIndex)
            }
            item.comments = dao.__commentConverter.toCommentsList(_tmpComments)
            // getInt returns 0 for a NULL column, so without this check a missing count would read
            // as zero; the check keeps it null. The same pattern repeats for every nullable number
            // below.
            if (cursor.isNull(commentsCountIndex)) {
                item.commentsCount = null
            } else {
                item.commentsCount = cursor.getInt(commentsCountIndex)
            }
            // Dates such as this one are copied as raw strings, so no parsing or time zone
            // handling happens while rows are read.
            if (cursor.isNull(currentMeterDateIndex)) {
                item.currentMeterDate = null
            } else {
                item.currentMeterDate = cursor.getString(currentMeterDateIndex)
            }
            // Decimal columns use the same guard because getDouble yields 0.0 for NULL, so a meter
            // value that was never recorded stays null rather than 0.0.
            if (cursor.isNull(currentMeterValueIndex)) {
                item.currentMeterValue = null
            } else {
                item.currentMeterValue = cursor.getDouble(currentMeterValueIndex)
            }
            val _tmpCustomFields: String?
            if (cursor.isNull(customFieldsIndex)) {
                _tmpCustomFields = null
            } else {
                _tmpCustomFields = cursor.getString(customFieldsIndex)
            }
            item.customFields = dao.__customFieldHashMapConverter.toCustomFieldsHashMap(
                _tmpCustomFields)
            if (cursor.isNull(defaultImageUrlIndex)) {
                item.defaultImageUrl = null
            } else {
                item.defaultImageUrl = cursor.getString(defaultImageUrlIndex)
            }
            if (cursor.isNull(defaultImageUrlMediumIndex)) {
                item.defaultImageUrlMedium = null
            } else {
                item.defaultImageUrlMedium = cursor.getString(defaultImageUrlMediumIndex)
            }
            val _tmpDocuments: String?
            if (cursor.isNull(documentsIndex)) {
                _tmpDocuments = null
            } else {
                _tmpDocuments = cursor.getString(documentsIndex)
            }
            // Documents and, further down, images are lists stored as text, each rebuilt by its
            // own converter. The separate count columns are read on their own and are not derived
            // from these lists.
            item.documents = dao.__documentConverter.toDocumentsList(_tmpDocuments)
            val _tmpDriver: String?
            if (cursor.isNull(driverIndex)) {
                _tmpDriver = null
            } else {
                _tmpDriver = cursor.getString(driverIndex)
            }
            // The driver column holds a single contact stored as text. The contact converter
            // rebuilds it, or receives null when no driver is stored.
            item.driver = dao.__contactConverter.toContact(_tmpDriver)
            if (cursor.isNull(documentsCountIndex)) {
                item.documentsCount = null
            } else {
                item.documentsCount = cursor.getInt(documentsCountIndex)
            }
            if (cursor.isNull(fuelEntriesCountIndex)) {
                item.fuelEntriesCount = null
            } else {
                item.fuelEntriesCount = cursor.getInt(fuelEntriesCountIndex)
            }
            if (cursor.isNull(fuelTypeIdIndex)) {
                item.fuelTypeId = null
            } else {
                item.fuelTypeId = cursor.getInt(fuelTypeIdIndex)
            }
            if (cursor.isNull(fuelTypeNameIndex)) {
                item.fuelTypeName = null
            } else {
                item.fuelTypeName = cursor.getString(fuelTypeNameIndex)
            }
            if (cursor.isNull(fuelVolumeUnitsIndex)) {
                item.fuelVolumeUnits = null
            } else {
                item.fuelVolumeUnits = cursor.getString(fuelVolumeUnitsIndex)
            }
            if (cursor.isNull(groupIdIndex)) {
                item.groupId = null
            } else {
                item.groupId = cursor.getInt(groupIdIndex)
            }
            if (cursor.isNull(groupNameIndex)) {
                item.groupName = null
            } else {
                item.groupName = cursor.getString(groupNameIndex)
            }
            // The id is also read as a nullable Int, so a row without an id produces a Vehicle
            // whose id is null rather than 0, and code that keys vehicles by id has to allow for
            // that.
            if (cursor.isNull(idIndex)) {
                item.id = null
            } else {
                item.id = cursor.getInt(idIndex)
            }
            val _tmpImages: String?
            if (cursor.isNull(imagesIndex)) {
                _tmpImages = null
            } else {
                _tmpImages = cursor.getString(imagesIndex)
            }
            item.images = dao.__imageConverter.toImagesList(_tmpImages)
            if (cursor.isNull(imagesCountIndex)) {
                item.imagesCount = null
            } else {
                item.imagesCount = cursor.getInt(imagesCountIndex)
            }
            if (cursor.isNull(inspectionSchedulesCountIndex)) {
                item.inspectionSchedulesCount = null
            } else {
                item.inspectionSchedulesCount = cursor.getInt(inspectionSchedulesCountIndex)
            }
            if (cursor.isNull(issuesCountIndex)) {
                item.issuesCount = null
            } else {
                item.issuesCount = cursor.getInt(issuesCountIndex)
            }
            val _tmpLabels = cursor.getString(labelsIndex)
            item.labels = dao.__labelDtoTypeConverter.toLabelDtoList(_tmpLabels)
            if (cursor.isNull(licensePlateIndex)) {
                item.licensePlate = null
            } else {
                item.licensePlate = cursor.getString(licensePlateIndex)
            }
            // The loan fields are copied as stored: amount, interest rate and payment as nullable
            // Doubles, start and end as raw strings, and the vendor id as a nullable Int.
            if (cursor.isNull(loanAccountNumberIndex)) {
                item.loanAccountNumber = null
            } else {
                item.loanAccountNumber = cursor.getString(loanAccountNumberIndex)
            }
            if (cursor.isNull(loanAmountIndex)) {
                item.loanAmount = null
            } else {
                item.loanAmount = cursor.getDouble(loanAmountIndex)
            }
            if (cursor.isNull(loanEndedAtIndex)) {
                item.loanEndedAt = null
            } else {
                item.loanEndedAt = cursor.getString(loanEndedAtIndex)
            }
            if (cursor.isNull(loanInterestRateIndex)) {
                item.loanInterestRate = null
            } else {
                item.loanInterestRate = cursor.getDouble(loanInterestRateIndex)
            }
            if (cursor.isNull(loanNotesIndex)) {
                item.loanNotes = null
            } else {
                item.loanNotes = cursor.getString(loanNotesIndex)
            }
            if (cursor.isNull(loanPaymentIndex)) {
                item.loanPayment = null
            } else {
                item.loanPayment = cursor.getDouble(loanPaymentIndex)
            }
            if (cursor.isNull(loanStartedAtIndex)) {
                item.loanStartedAt = null
            } else {
                item.loanStartedAt = cursor.getString(loanStartedAtIndex)
            }
            if (cursor.isNull(loanVendorIdIndex)) {
                item.loanVendorId = null
            } else {
                item.loanVendorId = cursor.getInt(loanVendorIdIndex)
            }
            if (cursor.isNull(loanVendorNameIndex)) {
                item.loanVendorName = null
            } else {
                item.loanVendorName = cursor.getString(loanVendorNameIndex)
            }
            // Same integer-to-Boolean handling as aiEnabled: a stored 1 becomes true and NULL
            // stays null.
            val tmpManageVehicle: Int?
            if (cursor.isNull(manageVehicleIndex)) {
                tmpManageVehicle = null
            } else {
                tmpManageVehicle = cursor.getInt(manageVehicleIndex)
            }
            item.manageVehicle = tmpManageVehicle?.let { it != 0 }
            // The maximum-entry limits are read as nullable Doubles, so an unset limit stays null
            // instead of becoming 0.0, which would otherwise look like a limit of zero.
            if (cursor.isNull(maxDailyMeterEntryValueIndex)) {
                item.maxDailyMeterEntryValue = null
            } else {
                item.maxDailyMeterEntryValue = cursor.getDouble(maxDailyMeterEntryValueIndex)
            }
            if (cursor.isNull(maxDailySecondaryMeterEntryValueIndex)) {
                item.maxDailySecondaryMeterEntryValue = null
            } else {
                item.maxDailySecondaryMeterEntryValue =
                    cursor.getDouble(maxDailySecondaryMeterEntryValueIndex)
            }
            if (cursor.isNull(maxMeterEntryValueIndex)) {
                item.maxMeterEntryValue = null
            } else {
                item.maxMeterEntryValue = cursor.getDouble(maxMeterEntryValueIndex)
            }
            if (cursor.isNull(maxSecondaryMeterValueIndex)) {
                item.maxSecondaryMeterValue = null
            } else {
                item.maxSecondaryMeterValue = cursor.getDouble(maxSecondaryMeterValueIndex)
            }
            if (cursor.isNull(makeIndex)) {
                item.make = null
            } else {
                item.make = cursor.getString(makeIndex)
            }
            if (cursor.isNull(meterNameIndex)) {
                item.meterName = null
            } else {
                item.meterName = cursor.getString(meterNameIndex)
            }
            if (cursor.isNull(meterUnitIndex)) {
                item.meterUnit = null
            } else {
                item.meterUnit = cursor.getString(meterUnitIndex)
            }
            if (cursor.isNull(modelIndex)) {
                item.model = null
            } else {
                item.model = cursor.getString(modelIndex)
            }
            if (cursor.isNull(nameIndex)) {
                item.name = null
            } else {
                item.name = cursor.getString(nameIndex)
            }
            if (cursor.isNull(notesIndex)) {
                item.notes = null
            } else {
                item.notes = cursor.getString(notesIndex)
            }
            if (cursor.isNull(ownershipIndex)) {
                item.ownership = null
            } else {
                item.ownership = cursor.getString(ownershipIndex)
            }
            val _tmpPermissions: String?
            if (cursor.isNull(permissionsIndex)) {
                _tmpPermissions = null
            } else {
                _tmpPermissions = cursor.getString(permissionsIndex)
            }
            // Permissions are rebuilt into a map from the stored text by the DAO's permission
            // converter, and null is passed through when the column is NULL.
            item.permissions = dao.__permissionTypesHashMapConverter.toPermissionsHashMap(
                _tmpPermissions)
            val _tmpPurchaseDetail: String?
            if (cursor.isNull(purchaseDetailIndex)) {
                _tmpPurchaseDetail = null
            } else {
                _tmpPurchaseDetail = cursor.getString(purchaseDetailIndex)
            }
            // Purchase detail is one nested object stored as text and restored through its
            // converter.
            item.purchaseDetail = dao.__purchaseDetailConverter.toPurchaseDetail(_tmpPurchaseDetail)
            if (cursor.isNull(registrationStateIndex)) {
                item.registrationState = null
            } else {
                item.registrationState = cursor.getString(registrationStateIndex)
            }
            if (cursor.isNull(residualValueIndex)) {
                item.residualValue = null
            } else {
                item.residualValue = cursor.getDouble(residualValueIndex)
            }
            // secondaryMeter is a flag, not a reading; the reading itself lives in
            // secondaryMeterValue further down and is read as a nullable Double.
            val tmpSecondaryMeter: Int?
            if (cursor.isNull(secondaryMeterIndex)) {
                tmpSecondaryMeter = null
            } else {
                tmpSecondaryMeter = cursor.getInt(secondaryMeterIndex)
            }
            item.secondaryMeter = tmpSecondaryMeter?.let { it != 0 }
            if (cursor.isNull(secondaryMeterDateIndex)) {
                item.secondaryMeterDate = null
            } else {
                item.secondaryMeterDate = cursor.getString(secondaryMeterDateIndex)
            }
            if (cursor.isNull(secondaryMeterNameIndex)) {
                item.secondaryMeterName = null
            } else {
                item.secondaryMeterName = cursor.getString(secondaryMeterNameIndex)
            }
            if (cursor.isNull(secondaryMeterUnitIndex)) {
                item.secondaryMeterUnit = null
            } else {
                item.secondaryMeterUnit = cursor.getString(secondaryMeterUnitIndex)
            }
            if (cursor.isNull(secondaryMeterValueIndex)) {
                item.secondaryMeterValue = null
            } else {
                item.secondaryMeterValue = cursor.getDouble(secondaryMeterValueIndex)
            }
            if (cursor.isNull(serviceEntriesCountIndex)) {
                item.serviceEntriesCount = null
            } else {
                item.serviceEntriesCount = cursor.getInt(serviceEntriesCountIndex)
            }
            if (cursor.isNull(serviceRemindersCountIndex)) {
                item.serviceRemindersCount = null
            } else {
                item.serviceRemindersCount = cursor.getInt(serviceRemindersCountIndex)
            }
            val _tmpSpecs: String?
            if (cursor.isNull(specsIndex)) {
                _tmpSpecs = null
            } else {
                _tmpSpecs = cursor.getString(specsIndex)
            }
            // Specs are restored through the vehicle specs converter, which is given null when the
            // row has none.
            item.specs = dao.__vehicleSpecsConverter.toVehicleSpecs(_tmpSpecs)
            if (cursor.isNull(systemOfMeasurementIndex)) {
                item.systemOfMeasurement = null
            } else {
                item.systemOfMeasurement = cursor.getString(systemOfMeasurementIndex)
            }
            if (cursor.isNull(trimIndex)) {
                item.trim = null
            } else {
                item.trim = cursor.getString(trimIndex)
            }
            if (cursor.isNull(typeNameIndex)) {
                item.typeName = null
            } else {
                item.typeName = cursor.getString(typeNameIndex)
            }
            if (cursor.isNull(vehicleRenewalRemindersCountIndex)) {
                item.vehicleRenewalRemindersCount = null
            } else {
                item.vehicleRenewalRemindersCount = cursor.getInt(vehicleRenewalRemindersCountIndex)
            }
            // Status id, color and name are separate columns, each nullable on its own, so a row
            // may carry a status id together with a null name.
            if (cursor.isNull(vehicleStatusIdIndex)) {
                item.vehicleStatusId = null
            } else {
                item.vehicleStatusId = cursor.getInt(vehicleStatusIdIndex)
            }
            if (cursor.isNull(vehicleStatusColorIndex)) {
                item.vehicleStatusColor = null
            } else {
                item.vehicleStatusColor = cursor.getString(vehicleStatusColorIndex)
            }
            if (cursor.isNull(vehicleStatusNameIndex)) {
                item.vehicleStatusName = null
            } else {
                item.vehicleStatusName = cursor.getString(vehicleStatusNameIndex)
            }
            if (cursor.isNull(vehicleTypeIdIndex)) {
                item.vehicleTypeId = null
            } else {
                item.vehicleTypeId = cursor.getInt(vehicleTypeIdIndex)
            }
            if (cursor.isNull(vehicleTypeNameIndex)) {
                item.vehicleTypeName = null
            } else {
                item.vehicleTypeName = cursor.getString(vehicleTypeNameIndex)
            }
            if (cursor.isNull(vendorNameIndex)) {
                item.vendorName = null
            } else {
                item.vendorName = cursor.getString(vendorNameIndex)
            }
            if (cursor.isNull(vinIndex)) {
                item.vin = null
            } else {
                item.vin = cursor.getString(vinIndex)
            }
            if (cursor.isNull(workOrdersCountIndex)) {
                item.workOrdersCount = null
            } else {
                item.workOrdersCount = cursor.getInt(workOrdersCountIndex)
            }
            // year is an integer column, so a stored 2019 reads back as 2019 and NULL stays null.
            if (cursor.isNull(yearIndex)) {
                item.year = null
            } else {
                item.year = cursor.getInt(yearIndex)
            }
            val _tmpAxleConfig: String?
            if (cursor.isNull(axleConfigIndex)) {
                _tmpAxleConfig = null
            } else {
                _tmpAxleConfig = cursor.getString(axleConfigIndex)
            }
            // Axle configuration is one more text-encoded object, rebuilt by its own converter.
            item.axleConfig = dao.__axleConfigConverter.toAxleConfig(_tmpAxleConfig)
            if (cursor.isNull(warrantiesCountIndex)) {
                item.warrantiesCount = null
            } else {
                item.warrantiesCount = cursor.getInt(warrantiesCountIndex)
            }
            if (cursor.isNull(warrantiesActiveCountIndex)) {
                item.warrantiesActiveCount = null
            } else {
                item.warrantiesActiveCount = cursor.getInt(warrantiesActiveCountIndex)
            }
            // vehicleAssigned follows the same flag mapping: 0 gives false, any other value gives
            // true, and NULL gives null.
            val tmpVehicleAssigned: Int?
            if (cursor.isNull(vehicleAssignedIndex)) {
                tmpVehicleAssigned = null
            } else {
                tmpVehicleAssigned = cursor.getInt(vehicleAssignedIndex)
            }
            item.vehicleAssigned = tmpVehicleAssigned?.let { it != 0 }
            if (cursor.isNull(lastInspectedAtIndex)) {
                item.lastInspectedAt = null
            } else {
                item.lastInspectedAt = cursor.getString(lastInspectedAtIndex)
            }
            // The item is added only after all its columns are set, so a converter that throws
            // partway aborts the whole page rather than adding a half-filled Vehicle.
            result.add(item)
        }
        // The list keeps cursor order, which is the order the query's own sorting produces. The
        // base class wraps it into the page it hands to the pager.
        return result
    }

}
