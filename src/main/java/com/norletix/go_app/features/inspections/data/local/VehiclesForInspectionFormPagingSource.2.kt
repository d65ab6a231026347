package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Pages vehicles for the inspection form by running the given query with LIMIT/OFFSET and mapping
 * each row to a Vehicle by hand. The DAO instance is held only for its type converters, which turn
 * the JSON-like text columns back into objects. The table names are spread into the base class so
 * that a write to any of those tables invalidates this source and makes the pager load again.
 */
class VehiclesForInspectionFormPagingSource(
    sqLiteQuery: RoomSQLiteQuery,
    private val dao: InspectionFormVehicleJoinDao_Impl,
    database: RoomDatabase,
    tableNames: Array<String>
) : LimitOffsetPagingSource<Vehicle>(sqLiteQuery, database, *tableNames) {
    
    /**
     * Turns one page's cursor into Vehicles, one per row, in cursor order. An empty cursor gives
     * an empty list. Each column is looked up by name, so the query's SELECT order does not
     * matter. Every column listed below must be present, though.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // getColumnIndexOrThrow throws IllegalArgumentException if the query does not return a
        // column with this exact name. Renaming a Vehicle column or dropping it from the query
        // therefore fails the whole page load, not just that field. The lookups run once per page,
        // not once per row.
        val cursorIndexOfAiEnabled = getColumnIndexOrThrow(cursor, "aiEnabled")
        val cursorIndexOfColor = getColumnIndexOrThrow(cursor, "color")
        val cursorIndexOfComments = getColumnIndexOrThrow(cursor, "comments")
        val cursorIndexOfCommentsCount = getColumnIndexOrThrow(cursor, "commentsCount")
        val cursorIndexOfCurrentMeterDate = getColumnIndexOrThrow(cursor, "currentMeterDate")
        val cursorIndexOfCurrentMeterValue = getColumnIndexOrThrow(cursor, "currentMeterValue")
        val cursorIndexOfCustomFields = getColumnIndexOrThrow(cursor, "customFields")
        val cursorIndexOfDefaultImageUrl = getColumnIndexOrThrow(cursor, "defaultImageUrl")
        val cursorIndexOfDefaultImageUrlMedium = getColumnIndexOrThrow(cursor, "defaultImageUrlMedium")
        val cursorIndexOfDocuments = getColumnIndexOrThrow(cursor, "documents")
        val cursorIndexOfDriver = getColumnIndexOrThrow(cursor, "driver")
        val cursorIndexOfDocumentsCount = getColumnIndexOrThrow(cursor, "documentsCount")
        val cursorIndexOfFuelEntriesCount = getColumnIndexOrThrow(cursor, "fuelEntriesCount")
        val cursorIndexOfFuelTypeId = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val cursorIndexOfFuelTypeName = getColumnIndexOrThrow(cursor, "fuelTypeName")
        val cursorIndexOfFuelVolumeUnits = getColumnIndexOrThrow(cursor, "fuelVolumeUnits")
        val cursorIndexOfGroupId = getColumnIndexOrThrow(cursor, "groupId")
        val cursorIndexOfGroupName = getColumnIndexOrThrow(cursor, "groupName")
        val cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        val cursorIndexOfImages = getColumnIndexOrThrow(cursor, "images")
        val cursorIndexOfImagesCount = getColumnIndexOrThrow(cursor, "imagesCount")
        val cursorIndexOfInspectionSchedulesCount = getColumnIndexOrThrow(cursor, "inspectionSchedulesCount")
        val cursorIndexOfIssuesCount = getColumnIndexOrThrow(cursor, "issuesCount")
        val cursorIndexOfLabels = getColumnIndexOrThrow(cursor, "labels")
        val cursorIndexOfLicensePlate = getColumnIndexOrThrow(cursor, "licensePlate")
        val cursorIndexOfLoanAccountNumber = getColumnIndexOrThrow(cursor, "loanAccountNumber")
        val cursorIndexOfLoanAmount = getColumnIndexOrThrow(cursor, "loanAmount")
        val cursorIndexOfLoanEndedAt = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val cursorIndexOfLoanInterestRate = getColumnIndexOrThrow(cursor, "loanInterestRate")
        val cursorIndexOfLoanNotes = getColumnIndexOrThrow(cursor, "loanNotes")
        val cursorIndexOfLoanPayment = getColumnIndexOrThrow(cursor, "loanPayment")
        val cursorIndexOfLoanStartedAt = getColumnIndexOrThrow(cursor, "loanStartedAt")
        val cursorIndexOfLoanVendorId = getColumnIndexOrThrow(cursor, "loanVendorId")
        val cursorIndexOfLoanVendorName = getColumnIndexOrThrow(cursor, "loanVendorName")
        val cursorIndexOfManageVehicle = getColumnIndexOrThrow(cursor, "manageVehicle")
        val cursorIndexOfMaxDailyMeterEntryValue = getColumnIndexOrThrow(cursor, "maxDailyMeterEntryValue")
        val cursorIndexOfMaxDailySecondaryMeterEntryValue = getColumnIndexOrThrow(cursor, "maxDailySecondaryMeterEntryValue")
        val cursorIndexOfMaxMeterEntryValue = getColumnIndexOrThrow(cursor, "maxMeterEntryValue")
        val cursorIndexOfMaxSecondaryMeterValue = getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue")
        val cursorIndexOfMake = getColumnIndexOrThrow(cursor, "make")
        val cursorIndexOfMeterName = getColumnIndexOrThrow(cursor, "meterName")
        val cursorIndexOfMeterUnit = getColumnIndexOrThrow(cursor, "meterUnit")
        val cursorIndexOfModel = getColumnIndexOrThrow(cursor, "model")
        val cursorIndexOfName = getColumnIndexOrThrow(cursor, "name")
        val cursorIndexOfNotes = getColumnIndexOrThrow(cursor, "notes")
        val cursorIndexOfOwnership = getColumnIndexOrThrow(cursor, "ownership")
        val cursorIndexOfPermissions = getColumnIndexOrThrow(cursor, "permissions")
        val cursorIndexOfPurchaseDetail = getColumnIndexOrThrow(cursor, "purchaseDetail")
        val cursorIndexOfRegistrationState = getColumnIndexOrThrow(cursor, "registrationState")
        val cursorIndexOfResidualValue = getColumnIndexOrThrow(cursor, "residualValue")
        val cursorIndexOfSecondaryMeter = getColumnIndexOrThrow(cursor, "secondaryMeter")
        val cursorIndexOfSecondaryMeterDate = getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val cursorIndexOfSecondaryMeterName = getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val cursorIndexOfSecondaryMeterUnit = getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
        val cursorIndexOfSecondaryMeterValue = getColumnIndexOrThrow(cursor, "secondaryMeterValue")
        val cursorIndexOfServiceEntriesCount = getColumnIndexOrThrow(cursor, "serviceEntriesCount")
        val cursorIndexOfServiceRemindersCount = getColumnIndexOrThrow(cursor, "serviceRemindersCount")
        val cursorIndexOfSpecs = getColumnIndexOrThrow(cursor, "specs")
        val cursorIndexOfSystemOfMeasurement = getColumnIndexOrThrow(cursor, "systemOfMeasurement")
        val cursorIndexOfTrim = getColumnIndexOrThrow(cursor, "trim")
        val cursorIndexOfTypeName = getColumnIndexOrThrow(cursor, "typeName")
        val cursorIndexOfVehicleRenewalRemindersCount = getColumnIndexOrThrow(cursor, "vehicleRenewalRemindersCount")
        val cursorIndexOfVehicleStatusId = getColumnIndexOrThrow(cursor, "vehicleStatusId")
        val cursorIndexOfVehicleStatusColor = getColumnIndexOrThrow(cursor, "vehicleStatusColor")
        val cursorIndexOfVehicleStatusName = getColumnIndexOrThrow(cursor, "vehicleStatusName")
        val cursorIndexOfVehicleTypeId = getColumnIndexOrThrow(cursor, "vehicleTypeId")
        val cursorIndexOfVehicleTypeName = getColumnIndexOrThrow(cursor, "vehicleTypeName")
        val cursorIndexOfVendorName = getColumnIndexOrThrow(cursor, "vendorName")
        val cursorIndexOfVin = getColumnIndexOrThrow(cursor, "vin")
        val cursorIndexOfWorkOrdersCount = getColumnIndexOrThrow(cursor, "workOrdersCount")
        val cursorIndexOfYear = getColumnIndexOrThrow(cursor, "year")
        val cursorIndexOfAxleConfig = getColumnIndexOrThrow(cursor, "axleConfig")
        val cursorIndexOfWarrantiesCount = getColumnIndexOrThrow(cursor, "warrantiesCount")
        val cursorIndexOfWarrantiesActiveCount = getColumnIndexOrThrow(cursor, "warrantiesActiveCount")
        val cursorIndexOfVehicleAssigned = getColumnIndexOrThrow(cursor, "vehicleAssigned")
        val cursorIndexOfLastInspectedAt = getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // Sized from cursor.count so the list does not grow while rows are added; for a page of 20
        // rows, 20 slots are reserved up front.
        val _result = ArrayList<Vehicle>(cursor.count)
        // moveToNext reads from the cursor's current position up to the last row, so rows before
        // that position are not included.
        while (cursor.moveToNext()) {
            // Every field below is assigned on every row, including explicit nulls. A NULL column
            // therefore replaces whatever default Vehicle() sets for that field.
            val _item = Vehicle()
            // SQLite has no boolean type, so this flag is stored as an INTEGER and read as a
            // nullable Int first. That keeps NULL apart from 0.
            val _tmpAiEnabled: Int?
            if (cursor.isNull(cursorIndexOfAiEnabled)) {
                _tmpAiEnabled = null
            } else {
                _tmpAiEnabled = cursor.getInt(cursorIndexOfAiEnabled)
            }
            // NULL stays null (unknown), 0 becomes false, and any other value becomes true. For
            // example, 1 or 2 both map to true.
            _item.aiEnabled = _tmpAiEnabled?.let { it != 0 }
            if (cursor.isNull(cursorIndexOfColor)) {
                _item.color = null
            } else {
                _item.color = cursor.getString(cursorIndexOfColor)
            }
            // The comments column holds serialized text. It is read as a nullable String so the
            // converter receives null for SQL NULL rather than an empty string.
            val _tmp: String?
            if (cursor.isNull(cursorIndexOfComments)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(cursorIndexOfComments)
            }
            // The converter comes from the DAO, so this mapping stays consistent with how the same
            // column is written and read elsewhere through that DAO.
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
                _item.currentMeterValue = cursor.getDouble(cursorIndexOfCurrentMeterValue)
            }
            // Custom fields are stored as one text value and rebuilt into a map by the DAO's
            // converter. A NULL column is passed to it as null.
            val _tmp_1: String?
            if (cursor.isNull(cursorIndexOfCustomFields)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(cursorIndexOfCustomFields)
            }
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
            _item.documents = dao.__documentConverter.toDocumentsList(_tmp_2)
            val _tmp_3: String?
            if (cursor.isNull(cursorIndexOfDriver)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getString(cursorIndexOfDriver)
            }
            // The driver is stored as a single serialized contact in one column, not as a joined
            // row. It is rebuilt here from that text.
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
            // The id is nullable on Vehicle, and a NULL id column yields a Vehicle with a null id
            // rather than an error.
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
            val _tmp_5: String?
            _tmp_5 = cursor.getString(cursorIndexOfLabels)
            // Labels are rebuilt into a list by the DAO's label converter from the raw column
            // text.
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
            val _tmpManageVehicle: Int?
            if (cursor.isNull(cursorIndexOfManageVehicle)) {
                _tmpManageVehicle = null
            } else {
                _tmpManageVehicle = cursor.getInt(cursorIndexOfManageVehicle)
            }
            // Same INTEGER-to-Boolean rule as aiEnabled: NULL gives null, 0 gives false, and
            // anything else gives true.
            _item.manageVehicle = _tmpManageVehicle?.let { it != 0 }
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
            _item.permissions = dao.__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_6)
            val _tmp_7: String?
            if (cursor.isNull(cursorIndexOfPurchaseDetail)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(cursorIndexOfPurchaseDetail)
            }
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
            val _tmpSecondaryMeter: Int?
            if (cursor.isNull(cursorIndexOfSecondaryMeter)) {
                _tmpSecondaryMeter = null
            } else {
                _tmpSecondaryMeter = cursor.getInt(cursorIndexOfSecondaryMeter)
            }
            // The secondaryMeter flag follows the same rule: NULL gives null, 0 gives false, and
            // any non-zero value gives true. It is read separately from the secondary meter value,
            // date, name and unit columns, which have their own NULL handling.
            _item.secondaryMeter = _tmpSecondaryMeter?.let { it != 0 }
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
            val _tmpVehicleAssigned: Int?
            if (cursor.isNull(cursorIndexOfVehicleAssigned)) {
                _tmpVehicleAssigned = null
            } else {
                _tmpVehicleAssigned = cursor.getInt(cursorIndexOfVehicleAssigned)
            }
            // vehicleAssigned uses the same three-way mapping, so callers must handle null as well
            // as true and false.
            _item.vehicleAssigned = _tmpVehicleAssigned?.let { it != 0 }
            if (cursor.isNull(cursorIndexOfLastInspectedAt)) {
                _item.lastInspectedAt = null
            } else {
                _item.lastInspectedAt = cursor.getString(cursorIndexOfLastInspectedAt)
            }
            // Rows are appended in cursor order, so the page keeps the order set by the query's
            // ORDER BY.
            _result.add(_item)
        }
        // The list holds exactly one Vehicle per row read. The base paging source decides the page
        // keys from the LIMIT and OFFSET it used, not from this list.
        return _result
    }
}
