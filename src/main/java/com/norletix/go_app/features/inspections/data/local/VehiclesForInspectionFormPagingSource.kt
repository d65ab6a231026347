/*
 * Turns the rows of a paged vehicle query into Vehicle objects for a list of vehicles tied to an
 * inspection form. The class extends the Room paging base class. That base class runs the supplied
 * query one page at a time and passes each page's cursor to convertRows. The tables passed to the
 * constructor are the ones the base class watches: a change to any of them invalidates the source,
 * so a fresh one has to be built. convertRows resolves every column name to an index once, then
 * reads each row with per-column null checks. Stored text goes through converters held on the DAO,
 * and all values are copied onto a new Vehicle.
 */
package com.norletix.go_app.features.inspections.data.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * The query must select every column that convertRows names, under exactly those names, or loading
 * the first page throws. The dao is used only to reach its converter fields, so text columns are
 * decoded by the DAO's own converter instances. roomDatabase and the tables go straight to the
 * base class, and the spread operator forwards the vararg array as separate arguments.
 */
class VehiclesForInspectionFormPagingSource(
    query: RoomSQLiteQuery,
    private val dao: InspectionFormVehicleJoinDao_Impl,
    roomDatabase: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<Vehicle>(query, roomDatabase, *tables) {

    /**
     * Maps one page of rows to vehicles in cursor order, one Vehicle per row, so the list keeps
     * whatever ordering the query applies. An empty cursor yields an empty list. The method only
     * moves forward through the cursor and does not close it. Nothing is kept between calls, so
     * every page resolves its column indices again.
     */
    override fun convertRows(cursor: Cursor): List<Vehicle> {
        // Column positions are looked up once per page, before the loop, so the per-row reads
        // below use plain integers instead of name lookups. getColumnIndexOrThrow throws when a
        // name is absent from the result. Renaming or dropping a column in the query therefore
        // fails here, rather than silently leaving a property at its default.
        val _cursorIndexOfAiEnabled: Int = getColumnIndexOrThrow(cursor, "aiEnabled")
        val _cursorIndexOfColor: Int = getColumnIndexOrThrow(cursor, "color")
        val _cursorIndexOfComments: Int = getColumnIndexOrThrow(cursor, "comments")
        val _cursorIndexOfCommentsCount: Int = getColumnIndexOrThrow(cursor, "commentsCount")
        val _cursorIndexOfCurrentMeterDate: Int = getColumnIndexOrThrow(cursor, "currentMeterDate")
        val _cursorIndexOfCurrentMeterValue: Int = getColumnIndexOrThrow(cursor, "currentMeterValue")
        val _cursorIndexOfCustomFields: Int = getColumnIndexOrThrow(cursor, "customFields")
        val _cursorIndexOfDefaultImageUrl: Int = getColumnIndexOrThrow(cursor, "defaultImageUrl")
        val _cursorIndexOfDefaultImageUrlMedium: Int = getColumnIndexOrThrow(cursor, "defaultImageUrlMedium")
        val _cursorIndexOfDocuments: Int = getColumnIndexOrThrow(cursor, "documents")
        val _cursorIndexOfDriver: Int = getColumnIndexOrThrow(cursor, "driver")
        val _cursorIndexOfDocumentsCount: Int = getColumnIndexOrThrow(cursor, "documentsCount")
        val _cursorIndexOfFuelEntriesCount: Int = getColumnIndexOrThrow(cursor, "fuelEntriesCount")
        val _cursorIndexOfFuelTypeId: Int = getColumnIndexOrThrow(cursor, "fuelTypeId")
        val _cursorIndexOfFuelTypeName: Int = getColumnIndexOrThrow(cursor, "fuelTypeName")
        val _cursorIndexOfFuelVolumeUnits: Int = getColumnIndexOrThrow(cursor, "fuelVolumeUnits")
        val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(cursor, "groupId")
        val _cursorIndexOfGroupName: Int = getColumnIndexOrThrow(cursor, "groupName")
        // id is resolved like every other column, and nothing in this method treats it as a key. A
        // row with a NULL id still becomes a Vehicle whose id is null, and duplicate ids produce
        // duplicate vehicles.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfImages: Int = getColumnIndexOrThrow(cursor, "images")
        val _cursorIndexOfImagesCount: Int = getColumnIndexOrThrow(cursor, "imagesCount")
        val _cursorIndexOfInspectionSchedulesCount: Int = getColumnIndexOrThrow(cursor, "inspectionSchedulesCount")
        val _cursorIndexOfIssuesCount: Int = getColumnIndexOrThrow(cursor, "issuesCount")
        // labels is the only column in this method read without an isNull check. Its value goes
        // straight into a non-null String that is handed to the label converter.
        val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(cursor, "labels")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(cursor, "licensePlate")
        val _cursorIndexOfLoanAccountNumber: Int = getColumnIndexOrThrow(cursor, "loanAccountNumber")
        val _cursorIndexOfLoanAmount: Int = getColumnIndexOrThrow(cursor, "loanAmount")
        val _cursorIndexOfLoanEndedAt: Int = getColumnIndexOrThrow(cursor, "loanEndedAt")
        val _cursorIndexOfLoanInterestRate: Int = getColumnIndexOrThrow(cursor, "loanInterestRate")
        val _cursorIndexOfLoanNotes: Int = getColumnIndexOrThrow(cursor, "loanNotes")
        val _cursorIndexOfLoanPayment: Int = getColumnIndexOrThrow(cursor, "loanPayment")
        val _cursorIndexOfLoanStartedAt: Int = getColumnIndexOrThrow(cursor, "loanStartedAt")
        val _cursorIndexOfLoanVendorId: Int = getColumnIndexOrThrow(cursor, "loanVendorId")
        val _cursorIndexOfLoanVendorName: Int = getColumnIndexOrThrow(cursor, "loanVendorName")
        val _cursorIndexOfManageVehicle: Int = getColumnIndexOrThrow(cursor, "manageVehicle")
        // The three lookups that wrap over two lines behave exactly like the single-line ones;
        // only the line breaks differ.
        val _cursorIndexOfMaxDailyMeterEntryValue: Int = getColumnIndexOrThrow(cursor,
            "maxDailyMeterEntryValue")
        val _cursorIndexOfMaxDailySecondaryMeterEntryValue: Int = getColumnIndexOrThrow(cursor,
            "maxDailySecondaryMeterEntryValue")
        val _cursorIndexOfMaxMeterEntryValue: Int = getColumnIndexOrThrow(cursor,
            "maxMeterEntryValue")
        val _cursorIndexOfMaxSecondaryMeterValue: Int = getColumnIndexOrThrow(cursor, "maxSecondaryMeterValue")
        val _cursorIndexOfMake: Int = getColumnIndexOrThrow(cursor, "make")
        val _cursorIndexOfMeterName: Int = getColumnIndexOrThrow(cursor, "meterName")
        val _cursorIndexOfMeterUnit: Int = getColumnIndexOrThrow(cursor, "meterUnit")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(cursor, "model")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfNotes: Int = getColumnIndexOrThrow(cursor, "notes")
        val _cursorIndexOfOwnership: Int = getColumnIndexOrThrow(cursor, "ownership")
        val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(cursor, "permissions")
        val _cursorIndexOfPurchaseDetail: Int = getColumnIndexOrThrow(cursor, "purchaseDetail")
        val _cursorIndexOfRegistrationState: Int = getColumnIndexOrThrow(cursor, "registrationState")
        val _cursorIndexOfResidualValue: Int = getColumnIndexOrThrow(cursor, "residualValue")
        val _cursorIndexOfSecondaryMeter: Int = getColumnIndexOrThrow(cursor, "secondaryMeter")
        val _cursorIndexOfSecondaryMeterDate: Int = getColumnIndexOrThrow(cursor, "secondaryMeterDate")
        val _cursorIndexOfSecondaryMeterName: Int = getColumnIndexOrThrow(cursor, "secondaryMeterName")
        val _cursorIndexOfSecondaryMeterUnit: Int = getColumnIndexOrThrow(cursor, "secondaryMeterUnit")
        val _cursorIndexOfSecondaryMeterValue: Int = getColumnIndexOrThrow(cursor, "secondaryMeterValue")
        val _cursorIndexOfServiceEntriesCount: Int = getColumnIndexOrThrow(cursor, "serviceEntriesCount")
        val _cursorIndexOfServiceRemindersCount: Int = getColumnIndexOrThrow(cursor, "serviceRemindersCount")
        val _cursorIndexOfSpecs: Int = getColumnIndexOrThrow(cursor, "specs")
        val _cursorIndexOfSystemOfMeasurement: Int = getColumnIndexOrThrow(cursor,
            "systemOfMeasurement")
        val _cursorIndexOfTrim: Int = getColumnIndexOrThrow(cursor, "trim")
        val _cursorIndexOfTypeName: Int = getColumnIndexOrThrow(cursor, "typeName")
        val _cursorIndexOfVehicleRenewalRemindersCount: Int = getColumnIndexOrThrow(cursor,
            "vehicleRenewalRemindersCount")
        val _cursorIndexOfVehicleStatusId: Int = getColumnIndexOrThrow(cursor, "vehicleStatusId")
        val _cursorIndexOfVehicleStatusColor: Int = getColumnIndexOrThrow(cursor,
            "vehicleStatusColor")
        val _cursorIndexOfVehicleStatusName: Int = getColumnIndexOrThrow(cursor, "vehicleStatusName")
        val _cursorIndexOfVehicleTypeId: Int = getColumnIndexOrThrow(cursor, "vehicleTypeId")
        val _cursorIndexOfVehicleTypeName: Int = getColumnIndexOrThrow(cursor, "vehicleTypeName")
        val _cursorIndexOfVendorName: Int = getColumnIndexOrThrow(cursor, "vendorName")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(cursor, "vin")
        val _cursorIndexOfWorkOrdersCount: Int = getColumnIndexOrThrow(cursor, "workOrdersCount")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(cursor, "year")
        // axleConfig is resolved here but is a text column that is decoded through a converter
        // further down, not copied as plain text.
        val _cursorIndexOfAxleConfig: Int = getColumnIndexOrThrow(cursor, "axleConfig")
        val _cursorIndexOfWarrantiesCount: Int = getColumnIndexOrThrow(cursor, "warrantiesCount")
        val _cursorIndexOfWarrantiesActiveCount: Int = getColumnIndexOrThrow(cursor,
            "warrantiesActiveCount")
        val _cursorIndexOfVehicleAssigned: Int = getColumnIndexOrThrow(cursor, "vehicleAssigned")
        // lastInspectedAt is the last of 76 columns. Each index resolved above has exactly one
        // read in the loop and one assignment onto the Vehicle. Adding a column therefore needs
        // all three: a lookup here, a null-checked read, and an assignment.
        val _cursorIndexOfLastInspectedAt: Int = getColumnIndexOrThrow(cursor, "lastInspectedAt")
        // The list is sized from the cursor's row count so that adding rows never regrows it. For
        // a page of 20 rows, the backing array starts with room for 20.
        val _result: MutableList<Vehicle> = ArrayList(cursor.getCount())
        // A cursor starts before its first row, so moveToNext both advances and reports whether a
        // row exists. With zero rows the body never runs and the empty list is returned.
        while (cursor.moveToNext()) {
            // _tmp is declared before any column is read and is assigned only after every value
            // for the row is in hand. The object is then created and filled in one block.
            val _tmp: Vehicle
            val _tmpAiEnabled: Boolean?
            val _tmpAiEnabled_: Int?
            if (cursor.isNull(_cursorIndexOfAiEnabled)) {
                _tmpAiEnabled_ = null
            } else {
                _tmpAiEnabled_ = cursor.getInt(_cursorIndexOfAiEnabled)
            }
            // Flags are stored as integers and decoded through a nullable Int so that NULL stays
            // apart from false. NULL stays null, 0 becomes false, and any other value becomes
            // true. For example, 1 and 2 both read as true.
            _tmpAiEnabled = _tmpAiEnabled_?.let { it != 0 }
            val _tmpColor: String?
            if (cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null
            } else {
                // Plain text columns such as color are copied exactly as stored, with no trimming,
                // parsing or validation.
                _tmpColor = cursor.getString(_cursorIndexOfColor)
            }
            val _tmp_1: String?
            if (cursor.isNull(_cursorIndexOfComments)) {
                _tmp_1 = null
            } else {
                // comments is kept in one text column. The raw string, or null when the column is
                // NULL, goes to the DAO's comment converter.
                _tmp_1 = cursor.getString(_cursorIndexOfComments)
            }
            // The converter turns the stored text into the comments list. Whatever it returns for
            // a null input becomes the Vehicle's comments as is.
            val _tmpComments = dao.__commentConverter.toCommentsList(_tmp_1)
            // commentsCount is read independently of the comments list. Nothing here checks that
            // the count matches the number of decoded comments.
            var _tmpCommentsCount: Int?
            if (cursor.isNull(_cursorIndexOfCommentsCount)) {
                _tmpCommentsCount = null
            } else {
                _tmpCommentsCount = cursor.getInt(_cursorIndexOfCommentsCount)
            }
            val _tmpCurrentMeterDate: String?
            if (cursor.isNull(_cursorIndexOfCurrentMeterDate)) {
                _tmpCurrentMeterDate = null
            } else {
                // Date columns such as currentMeterDate stay strings, because nothing in this
                // method parses them. Any format checking happens wherever the Vehicle's dates are
                // later used.
                _tmpCurrentMeterDate = cursor.getString(_cursorIndexOfCurrentMeterDate)
            }
            val _tmpCurrentMeterValue: Double?
            if (cursor.isNull(_cursorIndexOfCurrentMeterValue)) {
                _tmpCurrentMeterValue = null
            } else {
                // Numeric measurements are read with getDouble. A value stored as the integer
                // 12500 reads back as 12500.0, and NULL becomes null instead of 0.0.
                _tmpCurrentMeterValue = cursor.getDouble(_cursorIndexOfCurrentMeterValue)
            }
            val _tmp_2: String?
            if (cursor.isNull(_cursorIndexOfCustomFields)) {
                _tmp_2 = null
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCustomFields)
            }
            // customFields text is decoded into a map by the DAO's custom field converter, which
            // also receives null when the column is NULL.
            val _tmpCustomFields = dao.__customFieldHashMapConverter.toCustomFieldsHashMap(_tmp_2)
            val _tmpDefaultImageUrl: String?
            if (cursor.isNull(_cursorIndexOfDefaultImageUrl)) {
                _tmpDefaultImageUrl = null
            } else {
                _tmpDefaultImageUrl = cursor.getString(_cursorIndexOfDefaultImageUrl)
            }
            val _tmpDefaultImageUrlMedium: String?
            if (cursor.isNull(_cursorIndexOfDefaultImageUrlMedium)) {
                _tmpDefaultImageUrlMedium = null
            } else {
                _tmpDefaultImageUrlMedium = cursor.getString(_cursorIndexOfDefaultImageUrlMedium)
            }
            val _tmp_3: String?
            if (cursor.isNull(_cursorIndexOfDocuments)) {
                _tmp_3 = null
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfDocuments)
            }
            // documents goes through its own converter into a list. As with comments,
            // documentsCount is read separately and is not compared with the list's size.
            val _tmpDocuments = dao.__documentConverter.toDocumentsList(_tmp_3)
            val _tmp_4: String?
            if (cursor.isNull(_cursorIndexOfDriver)) {
                _tmp_4 = null
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDriver)
            }
            // driver is a single stored text value that the contact converter turns into one
            // object, not a list.
            val _tmpDriver = dao.__contactConverter.toContact(_tmp_4)
            val _tmpDocumentsCount: Int?
            if (cursor.isNull(_cursorIndexOfDocumentsCount)) {
                _tmpDocumentsCount = null
            } else {
                _tmpDocumentsCount = cursor.getInt(_cursorIndexOfDocumentsCount)
            }
            val _tmpFuelEntriesCount: Int?
            if (cursor.isNull(_cursorIndexOfFuelEntriesCount)) {
                _tmpFuelEntriesCount = null
            } else {
                _tmpFuelEntriesCount = cursor.getInt(_cursorIndexOfFuelEntriesCount)
            }
            val _tmpFuelTypeId: Int?
            if (cursor.isNull(_cursorIndexOfFuelTypeId)) {
                _tmpFuelTypeId = null
            } else {
                _tmpFuelTypeId = cursor.getInt(_cursorIndexOfFuelTypeId)
            }
            val _tmpFuelTypeName: String?
            if (cursor.isNull(_cursorIndexOfFuelTypeName)) {
                _tmpFuelTypeName = null
            } else {
                _tmpFuelTypeName = cursor.getString(_cursorIndexOfFuelTypeName)
            }
            val _tmpFuelVolumeUnits: String?
            if (cursor.isNull(_cursorIndexOfFuelVolumeUnits)) {
                _tmpFuelVolumeUnits = null
            } else {
                _tmpFuelVolumeUnits = cursor.getString(_cursorIndexOfFuelVolumeUnits)
            }
            val _tmpGroupId: Int?
            if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null
            } else {
                _tmpGroupId = cursor.getInt(_cursorIndexOfGroupId)
            }
            val _tmpGroupName: String?
            if (cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null
            } else {
                _tmpGroupName = cursor.getString(_cursorIndexOfGroupName)
            }
            val _tmpId: Int?
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
            } else {
                // Integer identifiers and counts use getInt, so a NULL column yields null rather
                // than 0.
                _tmpId = cursor.getInt(_cursorIndexOfId)
            }
            val _tmp_5: String?
            if (cursor.isNull(_cursorIndexOfImages)) {
                _tmp_5 = null
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfImages)
            }
            // images is decoded into a list by the DAO's image converter. imagesCount, read next,
            // is independent of that list.
            val _tmpImages = dao.__imageConverter.toImagesList(_tmp_5)
            val _tmpImagesCount: Int?
            if (cursor.isNull(_cursorIndexOfImagesCount)) {
                _tmpImagesCount = null
            } else {
                _tmpImagesCount = cursor.getInt(_cursorIndexOfImagesCount)
            }
            val _tmpInspectionSchedulesCount: Int?
            if (cursor.isNull(_cursorIndexOfInspectionSchedulesCount)) {
                _tmpInspectionSchedulesCount = null
            } else {
                _tmpInspectionSchedulesCount = cursor.getInt(_cursorIndexOfInspectionSchedulesCount)
            }
            val _tmpIssuesCount: Int?
            if (cursor.isNull(_cursorIndexOfIssuesCount)) {
                _tmpIssuesCount = null
            } else {
                _tmpIssuesCount = cursor.getInt(_cursorIndexOfIssuesCount)
            }
            val _tmp_6: String
            // The label text is read without first checking for NULL and is stored as a non-null
            // String before conversion.
            _tmp_6 = cursor.getString(_cursorIndexOfLabels)
            // The label converter turns that text into the labels list that is later assigned to
            // the Vehicle.
            val _tmpLabels = dao.__labelDtoTypeConverter.toLabelDtoList(_tmp_6)
            val _tmpLicensePlate: String?
            if (cursor.isNull(_cursorIndexOfLicensePlate)) {
                _tmpLicensePlate = null
            } else {
                _tmpLicensePlate = cursor.getString(_cursorIndexOfLicensePlate)
            }
            val _tmpLoanAccountNumber: String?
            if (cursor.isNull(_cursorIndexOfLoanAccountNumber)) {
                _tmpLoanAccountNumber = null
            } else {
                _tmpLoanAccountNumber = cursor.getString(_cursorIndexOfLoanAccountNumber)
            }
            val _tmpLoanAmount: Double?
            if (cursor.isNull(_cursorIndexOfLoanAmount)) {
                _tmpLoanAmount = null
            } else {
                _tmpLoanAmount = cursor.getDouble(_cursorIndexOfLoanAmount)
            }
            val _tmpLoanEndedAt: String?
            if (cursor.isNull(_cursorIndexOfLoanEndedAt)) {
                _tmpLoanEndedAt = null
            } else {
                _tmpLoanEndedAt = cursor.getString(_cursorIndexOfLoanEndedAt)
            }
            val _tmpLoanInterestRate: Double?
            if (cursor.isNull(_cursorIndexOfLoanInterestRate)) {
                _tmpLoanInterestRate = null
            } else {
                _tmpLoanInterestRate = cursor.getDouble(_cursorIndexOfLoanInterestRate)
            }
            val _tmpLoanNotes: String?
            if (cursor.isNull(_cursorIndexOfLoanNotes)) {
                _tmpLoanNotes = null
            } else {
                _tmpLoanNotes = cursor.getString(_cursorIndexOfLoanNotes)
            }
            val _tmpLoanPayment: Double?
            if (cursor.isNull(_cursorIndexOfLoanPayment)) {
                _tmpLoanPayment = null
            } else {
                _tmpLoanPayment = cursor.getDouble(_cursorIndexOfLoanPayment)
            }
            val _tmpLoanStartedAt: String?
            if (cursor.isNull(_cursorIndexOfLoanStartedAt)) {
                _tmpLoanStartedAt = null
            } else {
                _tmpLoanStartedAt = cursor.getString(_cursorIndexOfLoanStartedAt)
            }
            val _tmpLoanVendorId: Int?
            if (cursor.isNull(_cursorIndexOfLoanVendorId)) {
                _tmpLoanVendorId = null
            } else {
                _tmpLoanVendorId = cursor.getInt(_cursorIndexOfLoanVendorId)
            }
            val _tmpLoanVendorName: String?
            if (cursor.isNull(_cursorIndexOfLoanVendorName)) {
                _tmpLoanVendorName = null
            } else {
                _tmpLoanVendorName = cursor.getString(_cursorIndexOfLoanVendorName)
            }
            val _tmpManageVehicle: Boolean?
            val _tmpManageVehicle_: Int?
            if (cursor.isNull(_cursorIndexOfManageVehicle)) {
                _tmpManageVehicle_ = null
            } else {
                _tmpManageVehicle_ = cursor.getInt(_cursorIndexOfManageVehicle)
            }
            // manageVehicle uses the same integer-to-flag decoding as aiEnabled: NULL gives null,
            // 0 gives false, and anything else gives true.
            _tmpManageVehicle = _tmpManageVehicle_?.let { it != 0 }
            val _tmpMaxDailyMeterEntryValue: Double?
            if (cursor.isNull(_cursorIndexOfMaxDailyMeterEntryValue)) {
                _tmpMaxDailyMeterEntryValue = null
            } else {
                _tmpMaxDailyMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxDailyMeterEntryValue)
            }
            val _tmpMaxDailySecondaryMeterEntryValue: Double?
            if (cursor.isNull(_cursorIndexOfMaxDailySecondaryMeterEntryValue)) {
                _tmpMaxDailySecondaryMeterEntryValue = null
            } else {
                // This assignment only wraps over two lines; the read is the same getDouble call
                // used for the other meter limits.
                _tmpMaxDailySecondaryMeterEntryValue =
                    cursor.getDouble(_cursorIndexOfMaxDailySecondaryMeterEntryValue)
            }
            val _tmpMaxMeterEntryValue: Double?
            if (cursor.isNull(_cursorIndexOfMaxMeterEntryValue)) {
                _tmpMaxMeterEntryValue = null
            } else {
                _tmpMaxMeterEntryValue = cursor.getDouble(_cursorIndexOfMaxMeterEntryValue)
            }
            val _tmpMaxSecondaryMeterValue: Double?
            if (cursor.isNull(_cursorIndexOfMaxSecondaryMeterValue)) {
                _tmpMaxSecondaryMeterValue = null
            } else {
                // maxSecondaryMeterValue is copied as stored. Nothing here compares it with
                // secondaryMeterValue or the daily limits.
                _tmpMaxSecondaryMeterValue = cursor.getDouble(_cursorIndexOfMaxSecondaryMeterValue)
            }
            val _tmpMake: String?
            if (cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null
            } else {
                _tmpMake = cursor.getString(_cursorIndexOfMake)
            }
            val _tmpMeterName: String?
            if (cursor.isNull(_cursorIndexOfMeterName)) {
                _tmpMeterName = null
            } else {
                _tmpMeterName = cursor.getString(_cursorIndexOfMeterName)
            }
            val _tmpMeterUnit: String?
            if (cursor.isNull(_cursorIndexOfMeterUnit)) {
                _tmpMeterUnit = null
            } else {
                _tmpMeterUnit = cursor.getString(_cursorIndexOfMeterUnit)
            }
            val _tmpModel: String?
            if (cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null
            } else {
                _tmpModel = cursor.getString(_cursorIndexOfModel)
            }
            val _tmpName: String?
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName)
            }
            val _tmpNotes: String?
            if (cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null
            } else {
                _tmpNotes = cursor.getString(_cursorIndexOfNotes)
            }
            val _tmpOwnership: String?
            if (cursor.isNull(_cursorIndexOfOwnership)) {
                _tmpOwnership = null
            } else {
                _tmpOwnership = cursor.getString(_cursorIndexOfOwnership)
            }
            val _tmp_7: String?
            if (cursor.isNull(_cursorIndexOfPermissions)) {
                _tmp_7 = null
            } else {
                _tmp_7 = cursor.getString(_cursorIndexOfPermissions)
            }
            // permissions text is decoded into a map by the DAO's permission converter, and null
            // is passed through when the column is NULL.
            val _tmpPermissions = dao.__permissionTypesHashMapConverter.toPermissionsHashMap(_tmp_7)
            val _tmp_8: String?
            if (cursor.isNull(_cursorIndexOfPurchaseDetail)) {
                _tmp_8 = null
            } else {
                _tmp_8 = cursor.getString(_cursorIndexOfPurchaseDetail)
            }
            // purchaseDetail is one stored text value decoded into a single object, not a list or
            // map.
            val _tmpPurchaseDetail = dao.__purchaseDetailConverter.toPurchaseDetail(_tmp_8)
            val _tmpRegistrationState: String?
            if (cursor.isNull(_cursorIndexOfRegistrationState)) {
                _tmpRegistrationState = null
            } else {
                _tmpRegistrationState = cursor.getString(_cursorIndexOfRegistrationState)
            }
            val _tmpResidualValue: Double?
            if (cursor.isNull(_cursorIndexOfResidualValue)) {
                _tmpResidualValue = null
            } else {
                _tmpResidualValue = cursor.getDouble(_cursorIndexOfResidualValue)
            }
            val _tmpSecondaryMeter: Boolean?
            val _tmpSecondaryMeter_: Int?
            if (cursor.isNull(_cursorIndexOfSecondaryMeter)) {
                _tmpSecondaryMeter_ = null
            } else {
                _tmpSecondaryMeter_ = cursor.getInt(_cursorIndexOfSecondaryMeter)
            }
            // The secondaryMeter flag is decoded on its own. Nothing here clears or skips the
            // secondary meter fields that follow when the flag is false or null.
            _tmpSecondaryMeter = _tmpSecondaryMeter_?.let { it != 0 }
            val _tmpSecondaryMeterDate: String?
            if (cursor.isNull(_cursorIndexOfSecondaryMeterDate)) {
                _tmpSecondaryMeterDate = null
            } else {
                _tmpSecondaryMeterDate = cursor.getString(_cursorIndexOfSecondaryMeterDate)
            }
            val _tmpSecondaryMeterName: String?
            if (cursor.isNull(_cursorIndexOfSecondaryMeterName)) {
                _tmpSecondaryMeterName = null
            } else {
                _tmpSecondaryMeterName = cursor.getString(_cursorIndexOfSecondaryMeterName)
            }
            val _tmpSecondaryMeterUnit: String?
            if (cursor.isNull(_cursorIndexOfSecondaryMeterUnit)) {
                _tmpSecondaryMeterUnit = null
            } else {
                _tmpSecondaryMeterUnit = cursor.getString(_cursorIndexOfSecondaryMeterUnit)
            }
            val _tmpSecondaryMeterValue: Double?
            if (cursor.isNull(_cursorIndexOfSecondaryMeterValue)) {
                _tmpSecondaryMeterValue = null
            } else {
                _tmpSecondaryMeterValue = cursor.getDouble(_cursorIndexOfSecondaryMeterValue)
            }
            val _tmpServiceEntriesCount: Int?
            if (cursor.isNull(_cursorIndexOfServiceEntriesCount)) {
                _tmpServiceEntriesCount = null
            } else {
                _tmpServiceEntriesCount = cursor.getInt(_cursorIndexOfServiceEntriesCount)
            }
            val _tmpServiceRemindersCount: Int?
            if (cursor.isNull(_cursorIndexOfServiceRemindersCount)) {
                _tmpServiceRemindersCount = null
            } else {
                _tmpServiceRemindersCount = cursor.getInt(_cursorIndexOfServiceRemindersCount)
            }
            val _tmp_9: String?
            if (cursor.isNull(_cursorIndexOfSpecs)) {
                _tmp_9 = null
            } else {
                _tmp_9 = cursor.getString(_cursorIndexOfSpecs)
            }
            // specs text is decoded by the DAO's vehicle specs converter into one object.
            val _tmpSpecs = dao.__vehicleSpecsConverter.toVehicleSpecs(_tmp_9)
            val _tmpSystemOfMeasurement: String?
            if (cursor.isNull(_cursorIndexOfSystemOfMeasurement)) {
                _tmpSystemOfMeasurement = null
            } else {
                _tmpSystemOfMeasurement = cursor.getString(_cursorIndexOfSystemOfMeasurement)
            }
            val _tmpTrim: String?
            if (cursor.isNull(_cursorIndexOfTrim)) {
                _tmpTrim = null
            } else {
                _tmpTrim = cursor.getString(_cursorIndexOfTrim)
            }
            val _tmpTypeName: String?
            if (cursor.isNull(_cursorIndexOfTypeName)) {
                _tmpTypeName = null
            } else {
                _tmpTypeName = cursor.getString(_cursorIndexOfTypeName)
            }
            val _tmpVehicleRenewalRemindersCount: Int?
            if (cursor.isNull(_cursorIndexOfVehicleRenewalRemindersCount)) {
                _tmpVehicleRenewalRemindersCount = null
            } else {
                // This read only wraps over two lines; it is the usual null-checked getInt.
                _tmpVehicleRenewalRemindersCount =
                    cursor.getInt(_cursorIndexOfVehicleRenewalRemindersCount)
            }
            val _tmpVehicleStatusId: Int?
            if (cursor.isNull(_cursorIndexOfVehicleStatusId)) {
                _tmpVehicleStatusId = null
            } else {
                _tmpVehicleStatusId = cursor.getInt(_cursorIndexOfVehicleStatusId)
            }
            val _tmpVehicleStatusColor: String?
            if (cursor.isNull(_cursorIndexOfVehicleStatusColor)) {
                _tmpVehicleStatusColor = null
            } else {
                _tmpVehicleStatusColor = cursor.getString(_cursorIndexOfVehicleStatusColor)
            }
            val _tmpVehicleStatusName: String?
            if (cursor.isNull(_cursorIndexOfVehicleStatusName)) {
                _tmpVehicleStatusName = null
            } else {
                _tmpVehicleStatusName = cursor.getString(_cursorIndexOfVehicleStatusName)
            }
            val _tmpVehicleTypeId: Int?
            if (cursor.isNull(_cursorIndexOfVehicleTypeId)) {
                _tmpVehicleTypeId = null
            } else {
                _tmpVehicleTypeId = cursor.getInt(_cursorIndexOfVehicleTypeId)
            }
            val _tmpVehicleTypeName: String?
            if (cursor.isNull(_cursorIndexOfVehicleTypeName)) {
                _tmpVehicleTypeName = null
            } else {
                _tmpVehicleTypeName = cursor.getString(_cursorIndexOfVehicleTypeName)
            }
            val _tmpVendorName: String?
            if (cursor.isNull(_cursorIndexOfVendorName)) {
                _tmpVendorName = null
            } else {
                _tmpVendorName = cursor.getString(_cursorIndexOfVendorName)
            }
            val _tmpVin: String?
            if (cursor.isNull(_cursorIndexOfVin)) {
                _tmpVin = null
            } else {
                _tmpVin = cursor.getString(_cursorIndexOfVin)
            }
            val _tmpWorkOrdersCount: Int?
            if (cursor.isNull(_cursorIndexOfWorkOrdersCount)) {
                _tmpWorkOrdersCount = null
            } else {
                _tmpWorkOrdersCount = cursor.getInt(_cursorIndexOfWorkOrdersCount)
            }
            val _tmpYear: Int?
            if (cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null
            } else {
                // year is read as an Int, with no range check, so any stored number is taken as
                // is.
                _tmpYear = cursor.getInt(_cursorIndexOfYear)
            }
            val _tmp_10: String?
            if (cursor.isNull(_cursorIndexOfAxleConfig)) {
                _tmp_10 = null
            } else {
                _tmp_10 = cursor.getString(_cursorIndexOfAxleConfig)
            }
            // axleConfig is the last converter-decoded column in the row; its text, or null, goes
            // to the DAO's axle config converter.
            val _tmpAxleConfig = dao.__axleConfigConverter.toAxleConfig(_tmp_10)
            val _tmpWarrantiesCount: Int?
            if (cursor.isNull(_cursorIndexOfWarrantiesCount)) {
                _tmpWarrantiesCount = null
            } else {
                _tmpWarrantiesCount = cursor.getInt(_cursorIndexOfWarrantiesCount)
            }
            val _tmpWarrantiesActiveCount: Int?
            if (cursor.isNull(_cursorIndexOfWarrantiesActiveCount)) {
                _tmpWarrantiesActiveCount = null
            } else {
                // warrantiesActiveCount is read separately from warrantiesCount. Nothing here
                // enforces that it is no larger than the total.
                _tmpWarrantiesActiveCount = cursor.getInt(_cursorIndexOfWarrantiesActiveCount)
            }
            val _tmpVehicleAssigned: Boolean?
            val _tmpVehicleAssigned_: Int?
            if (cursor.isNull(_cursorIndexOfVehicleAssigned)) {
                _tmpVehicleAssigned_ = null
            } else {
                _tmpVehicleAssigned_ = cursor.getInt(_cursorIndexOfVehicleAssigned)
            }
            // vehicleAssigned uses the same flag decoding as the other integer flags, so only a
            // NULL column leaves it null.
            _tmpVehicleAssigned = _tmpVehicleAssigned_?.let { it != 0 }
            val _tmpLastInspectedAt: String?
            if (cursor.isNull(_cursorIndexOfLastInspectedAt)) {
                _tmpLastInspectedAt = null
            } else {
                // lastInspectedAt is kept as stored text, like the other dates, and is the final
                // value read for the row.
                _tmpLastInspectedAt = cursor.getString(_cursorIndexOfLastInspectedAt)
            }
            // Start from a vehicle with all defaults and fill in the selected columns.
            _tmp = Vehicle()
            // Each line below sets a different property, so their order has no effect on the
            // result. Any Vehicle property not named here keeps whatever Vehicle() gives it.
            _tmp.aiEnabled = _tmpAiEnabled
            _tmp.color = _tmpColor
            _tmp.comments = _tmpComments
            _tmp.commentsCount = _tmpCommentsCount
            _tmp.currentMeterDate = _tmpCurrentMeterDate
            _tmp.currentMeterValue = _tmpCurrentMeterValue
            _tmp.customFields = _tmpCustomFields
            _tmp.defaultImageUrl = _tmpDefaultImageUrl
            _tmp.defaultImageUrlMedium = _tmpDefaultImageUrlMedium
            _tmp.documents = _tmpDocuments
            // driver receives the single object built by the contact converter.
            _tmp.driver = _tmpDriver
            _tmp.documentsCount = _tmpDocumentsCount
            _tmp.fuelEntriesCount = _tmpFuelEntriesCount
            _tmp.fuelTypeId = _tmpFuelTypeId
            _tmp.fuelTypeName = _tmpFuelTypeName
            _tmp.fuelVolumeUnits = _tmpFuelVolumeUnits
            _tmp.groupId = _tmpGroupId
            _tmp.groupName = _tmpGroupName
            // id is set like any other field, even when null.
            _tmp.id = _tmpId
            _tmp.images = _tmpImages
            _tmp.imagesCount = _tmpImagesCount
            _tmp.inspectionSchedulesCount = _tmpInspectionSchedulesCount
            _tmp.issuesCount = _tmpIssuesCount
            // labels receives the list built from the text that was read without a null check.
            _tmp.labels = _tmpLabels
            _tmp.licensePlate = _tmpLicensePlate
            _tmp.loanAccountNumber = _tmpLoanAccountNumber
            _tmp.loanAmount = _tmpLoanAmount
            _tmp.loanEndedAt = _tmpLoanEndedAt
            _tmp.loanInterestRate = _tmpLoanInterestRate
            _tmp.loanNotes = _tmpLoanNotes
            _tmp.loanPayment = _tmpLoanPayment
            _tmp.loanStartedAt = _tmpLoanStartedAt
            _tmp.loanVendorId = _tmpLoanVendorId
            _tmp.loanVendorName = _tmpLoanVendorName
            _tmp.manageVehicle = _tmpManageVehicle
            _tmp.maxDailyMeterEntryValue = _tmpMaxDailyMeterEntryValue
            _tmp.maxDailySecondaryMeterEntryValue = _tmpMaxDailySecondaryMeterEntryValue
            _tmp.maxMeterEntryValue = _tmpMaxMeterEntryValue
            _tmp.maxSecondaryMeterValue = _tmpMaxSecondaryMeterValue
            _tmp.make = _tmpMake
            _tmp.meterName = _tmpMeterName
            _tmp.meterUnit = _tmpMeterUnit
            _tmp.model = _tmpModel
            _tmp.name = _tmpName
            _tmp.notes = _tmpNotes
            _tmp.ownership = _tmpOwnership
            // permissions and the other converter-built values are assigned as returned, with no
            // copying or merging.
            _tmp.permissions = _tmpPermissions
            _tmp.purchaseDetail = _tmpPurchaseDetail
            _tmp.registrationState = _tmpRegistrationState
            _tmp.residualValue = _tmpResidualValue
            _tmp.secondaryMeter = _tmpSecondaryMeter
            _tmp.secondaryMeterDate = _tmpSecondaryMeterDate
            _tmp.secondaryMeterName = _tmpSecondaryMeterName
            _tmp.secondaryMeterUnit = _tmpSecondaryMeterUnit
            _tmp.secondaryMeterValue = _tmpSecondaryMeterValue
            _tmp.serviceEntriesCount = _tmpServiceEntriesCount
            _tmp.serviceRemindersCount = _tmpServiceRemindersCount
            _tmp.specs = _tmpSpecs
            _tmp.systemOfMeasurement = _tmpSystemOfMeasurement
            _tmp.trim = _tmpTrim
            _tmp.typeName = _tmpTypeName
            _tmp.vehicleRenewalRemindersCount = _tmpVehicleRenewalRemindersCount
            _tmp.vehicleStatusId = _tmpVehicleStatusId
            _tmp.vehicleStatusColor = _tmpVehicleStatusColor
            _tmp.vehicleStatusName = _tmpVehicleStatusName
            _tmp.vehicleTypeId = _tmpVehicleTypeId
            _tmp.vehicleTypeName = _tmpVehicleTypeName
            _tmp.vendorName = _tmpVendorName
            _tmp.vin = _tmpVin
            _tmp.workOrdersCount = _tmpWorkOrdersCount
            _tmp.year = _tmpYear
            // axleConfig receives the converter's result directly.
            _tmp.axleConfig = _tmpAxleConfig
            _tmp.warrantiesCount = _tmpWarrantiesCount
            _tmp.warrantiesActiveCount = _tmpWarrantiesActiveCount
            _tmp.vehicleAssigned = _tmpVehicleAssigned
            // lastInspectedAt is the last of the 76 assignments, matching the last index resolved
            // before the loop.
            _tmp.lastInspectedAt = _tmpLastInspectedAt

            // Vehicles are appended in cursor order, so the position of each vehicle in the list
            // matches its row's position in the page.
            _result.add(_tmp)
        }
        // The mutable list is returned under the read-only List type. The base class uses it as
        // the data for this page.
        return _result
    }
}
