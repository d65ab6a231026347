/*
 * Turns a Vehicle into one row of the Vehicle table for Room's insert calls. Room prepares the
 * statement from createQuery and calls bind once per entity, which fills the placeholders by
 * 1-based position in the same order as the column list. Plain fields are bound as they are, and
 * Booleans become 1 or 0. List, map and object fields are first turned into strings by converters
 * reached through the VehicleDao_Impl passed in. A null value is bound as SQL NULL, except labels,
 * whose converter result is bound without a null check.
 */
package com.norletix.go_app.models.vehicle

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The dao reference is used here only to reach the converter objects it exposes. bind reads them
 * on every call to turn the Vehicle's composite fields into text.
 */
@Suppress("DEPRECATION")
internal class VehicleInsertionAdapter(
  database: RoomDatabase,
  private val dao: VehicleDao_Impl,
) : EntityInsertionAdapter<Vehicle>(database) {
  /**
   * INSERT OR REPLACE means that when the new row breaks a UNIQUE or PRIMARY KEY constraint,
   * SQLite removes the conflicting row and inserts this one instead of failing. Re-inserting a
   * Vehicle that conflicts therefore overwrites the whole row, including columns left null on the
   * new object. The list names 76 columns, and bind relies on their order.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Vehicle` (`aiEnabled`,`color`,`comments`,`commentsCount`,`currentMeterDate`,`currentMeterValue`,`customFields`,`defaultImageUrl`,`defaultImageUrlMedium`,`documents`,`driver`,`documentsCount`,`fuelEntriesCount`,`fuelTypeId`,`fuelTypeName`,`fuelVolumeUnits`,`groupId`,`groupName`,`id`,`images`,`imagesCount`,`inspectionSchedulesCount`,`issuesCount`,`labels`,`licensePlate`,`loanAccountNumber`,`loanAmount`,`loanEndedAt`,`loanInterestRate`,`loanNotes`,`loanPayment`,`loanStartedAt`,`loanVendorId`,`loanVendorName`,`manageVehicle`,`maxDailyMeterEntryValue`,`maxDailySecondaryMeterEntryValue`,`maxMeterEntryValue`,`maxSecondaryMeterValue`,`make`,`meterName`,`meterUnit`,`model`,`name`,`notes`,`ownership`,`permissions`,`purchaseDetail`,`registrationState`,`residualValue`,`secondaryMeter`,`secondaryMeterDate`,`secondaryMeterName`,`secondaryMeterUnit`,`secondaryMeterValue`,`serviceEntriesCount`,`serviceRemindersCount`,`specs`,`systemOfMeasurement`,`trim`,`typeName`,`vehicleRenewalRemindersCount`,`vehicleStatusId`,`vehicleStatusColor`,`vehicleStatusName`,`vehicleTypeId`,`vehicleTypeName`,`vendorName`,`vin`,`workOrdersCount`,`year`,`axleConfig`,`warrantiesCount`,`warrantiesActiveCount`,`vehicleAssigned`,`lastInspectedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each bind index is the column's 1-based place in the query's column list, not its place in
   * field order or name order. For example, driver is 11, between documents and documentsCount,
   * and id is 19. Inserting a column into the query shifts every later index, so the query and
   * these calls must change together.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: Vehicle) {
    // Booleans are stored as integers: true binds 1, false binds 0, and null stays NULL. For
    // example, aiEnabled = false gives bindLong(1, 0L).
    val _tmp: Int? = entity.aiEnabled?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmp.toLong())
    }
    val _tmpColor: String? = entity.color
    if (_tmpColor == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpColor)
    }
    // The comments list is stored as one text value produced by the DAO's comment converter. If
    // the converter returns null, the column gets NULL.
    val _tmpComments: String? = dao.__commentConverter.fromCommentsList(entity.comments)
    if (_tmpComments == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpComments)
    }
    // Int values are widened with toLong because the statement binds integers as 64-bit. The value
    // itself never changes: commentsCount 3 binds as 3L at index 4.
    val _tmpCommentsCount: Int? = entity.commentsCount
    if (_tmpCommentsCount == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCommentsCount.toLong())
    }
    // currentMeterDate is a String and is bound as text unchanged, with no parsing or format
    // check. Whatever text the entity carries is what gets stored.
    val _tmpCurrentMeterDate: String? = entity.currentMeterDate
    if (_tmpCurrentMeterDate == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpCurrentMeterDate)
    }
    // Doubles go to bindDouble and are stored as REAL. NULL stays distinct from 0.0, so a missing
    // meter value is not recorded as zero.
    val _tmpCurrentMeterValue: Double? = entity.currentMeterValue
    if (_tmpCurrentMeterValue == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpCurrentMeterValue)
    }
    // customFields is a map that the DAO's converter serializes into a single string before
    // binding. The stored text is exactly what that converter returns, or NULL if it returns null.
    val _tmpCustomFields: String? =
        dao.__customFieldHashMapConverter.fromCustomFieldsHashMap(entity.customFields)
    if (_tmpCustomFields == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpCustomFields)
    }
    val _tmpDefaultImageUrl: String? = entity.defaultImageUrl
    if (_tmpDefaultImageUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpDefaultImageUrl)
    }
    val _tmpDefaultImageUrlMedium: String? = entity.defaultImageUrlMedium
    if (_tmpDefaultImageUrlMedium == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpDefaultImageUrlMedium)
    }
    // Documents follow the same pattern as comments: the converter's string output at index 10, or
    // NULL when it yields null.
    val _tmpDocuments: String? = dao.__documentConverter.fromDocumentsList(entity.documents)
    if (_tmpDocuments == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpDocuments)
    }
    // driver is a single object, not a list, but the contact converter likewise turns it into text
    // before it is bound at index 11.
    val _tmpDriver: String? = dao.__contactConverter.fromContact(entity.driver)
    if (_tmpDriver == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpDriver)
    }
    val _tmpDocumentsCount: Int? = entity.documentsCount
    if (_tmpDocumentsCount == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpDocumentsCount.toLong())
    }
    val _tmpFuelEntriesCount: Int? = entity.fuelEntriesCount
    if (_tmpFuelEntriesCount == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpFuelEntriesCount.toLong())
    }
    val _tmpFuelTypeId: Int? = entity.fuelTypeId
    if (_tmpFuelTypeId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpFuelTypeId.toLong())
    }
    val _tmpFuelTypeName: String? = entity.fuelTypeName
    if (_tmpFuelTypeName == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpFuelTypeName)
    }
    val _tmpFuelVolumeUnits: String? = entity.fuelVolumeUnits
    if (_tmpFuelVolumeUnits == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpFuelVolumeUnits)
    }
    val _tmpGroupId: Int? = entity.groupId
    if (_tmpGroupId == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpGroupId.toLong())
    }
    val _tmpGroupName: String? = entity.groupName
    if (_tmpGroupName == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpGroupName)
    }
    // The id is bound like any other column, at index 19. A null id is passed as NULL, and how
    // SQLite treats that depends on the table's definition of id.
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpId.toLong())
    }
    // The images list is converted to text and bound at index 20, which sits between id and
    // imagesCount in the query.
    val _tmpImages: String? = dao.__imageConverter.fromImagesList(entity.images)
    if (_tmpImages == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmpImages)
    }
    val _tmpImagesCount: Int? = entity.imagesCount
    if (_tmpImagesCount == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpImagesCount.toLong())
    }
    val _tmpInspectionSchedulesCount: Int? = entity.inspectionSchedulesCount
    if (_tmpInspectionSchedulesCount == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpInspectionSchedulesCount.toLong())
    }
    val _tmpIssuesCount: Int? = entity.issuesCount
    if (_tmpIssuesCount == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpIssuesCount.toLong())
    }
    // Unlike the other converted fields, the labels converter is typed to return a non-null
    // String. There is no NULL branch, so index 24 always receives text.
    val _tmpLabels: String = dao.__labelDtoTypeConverter.fromLabelDtoList(entity.labels)
    statement.bindString(24, _tmpLabels)
    val _tmpLicensePlate: String? = entity.licensePlate
    if (_tmpLicensePlate == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmpLicensePlate)
    }
    val _tmpLoanAccountNumber: String? = entity.loanAccountNumber
    if (_tmpLoanAccountNumber == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, _tmpLoanAccountNumber)
    }
    // Loan amount, interest rate and payment are Doubles bound as REAL, so they carry binary
    // floating-point rounding. For example, 0.1 is stored as the nearest double, not exactly.
    val _tmpLoanAmount: Double? = entity.loanAmount
    if (_tmpLoanAmount == null) {
      statement.bindNull(27)
    } else {
      statement.bindDouble(27, _tmpLoanAmount)
    }
    val _tmpLoanEndedAt: String? = entity.loanEndedAt
    if (_tmpLoanEndedAt == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpLoanEndedAt)
    }
    val _tmpLoanInterestRate: Double? = entity.loanInterestRate
    if (_tmpLoanInterestRate == null) {
      statement.bindNull(29)
    } else {
      statement.bindDouble(29, _tmpLoanInterestRate)
    }
    val _tmpLoanNotes: String? = entity.loanNotes
    if (_tmpLoanNotes == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, _tmpLoanNotes)
    }
    val _tmpLoanPayment: Double? = entity.loanPayment
    if (_tmpLoanPayment == null) {
      statement.bindNull(31)
    } else {
      statement.bindDouble(31, _tmpLoanPayment)
    }
    val _tmpLoanStartedAt: String? = entity.loanStartedAt
    if (_tmpLoanStartedAt == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, _tmpLoanStartedAt)
    }
    // loanVendorId is an Int widened to Long at index 33. The vendor's name is stored separately
    // at 34, and neither is checked against the other.
    val _tmpLoanVendorId: Int? = entity.loanVendorId
    if (_tmpLoanVendorId == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpLoanVendorId.toLong())
    }
    val _tmpLoanVendorName: String? = entity.loanVendorName
    if (_tmpLoanVendorName == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, _tmpLoanVendorName)
    }
    // manageVehicle uses the same Boolean rule as aiEnabled: true binds 1 and false binds 0 at
    // index 35, and null stays NULL.
    val _tmpManageVehicle: Int? = entity.manageVehicle?.let { if (it) 1 else 0 }
    if (_tmpManageVehicle == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpManageVehicle.toLong())
    }
    // The four max values at indexes 36 to 39 are independent nullable Doubles. Each is bound on
    // its own, so any mix of NULL and numbers can be stored.
    val _tmpMaxDailyMeterEntryValue: Double? = entity.maxDailyMeterEntryValue
    if (_tmpMaxDailyMeterEntryValue == null) {
      statement.bindNull(36)
    } else {
      statement.bindDouble(36, _tmpMaxDailyMeterEntryValue)
    }
    val _tmpMaxDailySecondaryMeterEntryValue: Double? = entity.maxDailySecondaryMeterEntryValue
    if (_tmpMaxDailySecondaryMeterEntryValue == null) {
      statement.bindNull(37)
    } else {
      statement.bindDouble(37, _tmpMaxDailySecondaryMeterEntryValue)
    }
    val _tmpMaxMeterEntryValue: Double? = entity.maxMeterEntryValue
    if (_tmpMaxMeterEntryValue == null) {
      statement.bindNull(38)
    } else {
      statement.bindDouble(38, _tmpMaxMeterEntryValue)
    }
    val _tmpMaxSecondaryMeterValue: Double? = entity.maxSecondaryMeterValue
    if (_tmpMaxSecondaryMeterValue == null) {
      statement.bindNull(39)
    } else {
      statement.bindDouble(39, _tmpMaxSecondaryMeterValue)
    }
    // make sits at 40, after the four max values. That matches its place in the query rather than
    // alphabetical order, so its index must not be moved to sit before them.
    val _tmpMake: String? = entity.make
    if (_tmpMake == null) {
      statement.bindNull(40)
    } else {
      statement.bindString(40, _tmpMake)
    }
    val _tmpMeterName: String? = entity.meterName
    if (_tmpMeterName == null) {
      statement.bindNull(41)
    } else {
      statement.bindString(41, _tmpMeterName)
    }
    val _tmpMeterUnit: String? = entity.meterUnit
    if (_tmpMeterUnit == null) {
      statement.bindNull(42)
    } else {
      statement.bindString(42, _tmpMeterUnit)
    }
    val _tmpModel: String? = entity.model
    if (_tmpModel == null) {
      statement.bindNull(43)
    } else {
      statement.bindString(43, _tmpModel)
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(44)
    } else {
      statement.bindString(44, _tmpName)
    }
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(45)
    } else {
      statement.bindString(45, _tmpNotes)
    }
    val _tmpOwnership: String? = entity.ownership
    if (_tmpOwnership == null) {
      statement.bindNull(46)
    } else {
      statement.bindString(46, _tmpOwnership)
    }
    // The permissions map is serialized by its own converter and bound at 47, with NULL when the
    // converter gives null.
    val _tmpPermissions: String? =
        dao.__permissionTypesHashMapConverter.fromPermissionsHashMap(entity.permissions)
    if (_tmpPermissions == null) {
      statement.bindNull(47)
    } else {
      statement.bindString(47, _tmpPermissions)
    }
    // purchaseDetail is a single object converted to text at index 48, following the same null
    // rule as the other converted fields.
    val _tmpPurchaseDetail: String? =
        dao.__purchaseDetailConverter.fromPurchaseDetail(entity.purchaseDetail)
    if (_tmpPurchaseDetail == null) {
      statement.bindNull(48)
    } else {
      statement.bindString(48, _tmpPurchaseDetail)
    }
    val _tmpRegistrationState: String? = entity.registrationState
    if (_tmpRegistrationState == null) {
      statement.bindNull(49)
    } else {
      statement.bindString(49, _tmpRegistrationState)
    }
    val _tmpResidualValue: Double? = entity.residualValue
    if (_tmpResidualValue == null) {
      statement.bindNull(50)
    } else {
      statement.bindDouble(50, _tmpResidualValue)
    }
    // The secondaryMeter flag at 51 is bound independently of the secondary meter date, name, unit
    // and value at 52 to 55. A false or null flag does not clear those columns.
    val _tmpSecondaryMeter: Int? = entity.secondaryMeter?.let { if (it) 1 else 0 }
    if (_tmpSecondaryMeter == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmpSecondaryMeter.toLong())
    }
    val _tmpSecondaryMeterDate: String? = entity.secondaryMeterDate
    if (_tmpSecondaryMeterDate == null) {
      statement.bindNull(52)
    } else {
      statement.bindString(52, _tmpSecondaryMeterDate)
    }
    val _tmpSecondaryMeterName: String? = entity.secondaryMeterName
    if (_tmpSecondaryMeterName == null) {
      statement.bindNull(53)
    } else {
      statement.bindString(53, _tmpSecondaryMeterName)
    }
    val _tmpSecondaryMeterUnit: String? = entity.secondaryMeterUnit
    if (_tmpSecondaryMeterUnit == null) {
      statement.bindNull(54)
    } else {
      statement.bindString(54, _tmpSecondaryMeterUnit)
    }
    // secondaryMeterValue is bound as REAL at 55, so NULL and 0.0 stay different values, just as
    // for the primary meter.
    val _tmpSecondaryMeterValue: Double? = entity.secondaryMeterValue
    if (_tmpSecondaryMeterValue == null) {
      statement.bindNull(55)
    } else {
      statement.bindDouble(55, _tmpSecondaryMeterValue)
    }
    val _tmpServiceEntriesCount: Int? = entity.serviceEntriesCount
    if (_tmpServiceEntriesCount == null) {
      statement.bindNull(56)
    } else {
      statement.bindLong(56, _tmpServiceEntriesCount.toLong())
    }
    val _tmpServiceRemindersCount: Int? = entity.serviceRemindersCount
    if (_tmpServiceRemindersCount == null) {
      statement.bindNull(57)
    } else {
      statement.bindLong(57, _tmpServiceRemindersCount.toLong())
    }
    // specs is converted by the vehicle specs converter and bound at 58, or NULL when the
    // converter yields null.
    val _tmpSpecs: String? = dao.__vehicleSpecsConverter.fromVehicleSpecs(entity.specs)
    if (_tmpSpecs == null) {
      statement.bindNull(58)
    } else {
      statement.bindString(58, _tmpSpecs)
    }
    val _tmpSystemOfMeasurement: String? = entity.systemOfMeasurement
    if (_tmpSystemOfMeasurement == null) {
      statement.bindNull(59)
    } else {
      statement.bindString(59, _tmpSystemOfMeasurement)
    }
    val _tmpTrim: String? = entity.trim
    if (_tmpTrim == null) {
      statement.bindNull(60)
    } else {
      statement.bindString(60, _tmpTrim)
    }
    val _tmpTypeName: String? = entity.typeName
    if (_tmpTypeName == null) {
      statement.bindNull(61)
    } else {
      statement.bindString(61, _tmpTypeName)
    }
    val _tmpVehicleRenewalRemindersCount: Int? = entity.vehicleRenewalRemindersCount
    if (_tmpVehicleRenewalRemindersCount == null) {
      statement.bindNull(62)
    } else {
      statement.bindLong(62, _tmpVehicleRenewalRemindersCount.toLong())
    }
    // The vehicle status id, color and name at 63 to 65 are bound separately. A null id does not
    // prevent a color or name from being stored.
    val _tmpVehicleStatusId: Int? = entity.vehicleStatusId
    if (_tmpVehicleStatusId == null) {
      statement.bindNull(63)
    } else {
      statement.bindLong(63, _tmpVehicleStatusId.toLong())
    }
    val _tmpVehicleStatusColor: String? = entity.vehicleStatusColor
    if (_tmpVehicleStatusColor == null) {
      statement.bindNull(64)
    } else {
      statement.bindString(64, _tmpVehicleStatusColor)
    }
    val _tmpVehicleStatusName: String? = entity.vehicleStatusName
    if (_tmpVehicleStatusName == null) {
      statement.bindNull(65)
    } else {
      statement.bindString(65, _tmpVehicleStatusName)
    }
    val _tmpVehicleTypeId: Int? = entity.vehicleTypeId
    if (_tmpVehicleTypeId == null) {
      statement.bindNull(66)
    } else {
      statement.bindLong(66, _tmpVehicleTypeId.toLong())
    }
    val _tmpVehicleTypeName: String? = entity.vehicleTypeName
    if (_tmpVehicleTypeName == null) {
      statement.bindNull(67)
    } else {
      statement.bindString(67, _tmpVehicleTypeName)
    }
    val _tmpVendorName: String? = entity.vendorName
    if (_tmpVendorName == null) {
      statement.bindNull(68)
    } else {
      statement.bindString(68, _tmpVendorName)
    }
    val _tmpVin: String? = entity.vin
    if (_tmpVin == null) {
      statement.bindNull(69)
    } else {
      statement.bindString(69, _tmpVin)
    }
    val _tmpWorkOrdersCount: Int? = entity.workOrdersCount
    if (_tmpWorkOrdersCount == null) {
      statement.bindNull(70)
    } else {
      statement.bindLong(70, _tmpWorkOrdersCount.toLong())
    }
    // year is a plain Int bound at 71. For example, 2019 binds as 2019L with no range check.
    val _tmpYear: Int? = entity.year
    if (_tmpYear == null) {
      statement.bindNull(71)
    } else {
      statement.bindLong(71, _tmpYear.toLong())
    }
    // axleConfig is converted by its own converter and bound at 72, which is the first column
    // after year in the query.
    val _tmpAxleConfig: String? = dao.__axleConfigConverter.fromAxleConfig(entity.axleConfig)
    if (_tmpAxleConfig == null) {
      statement.bindNull(72)
    } else {
      statement.bindString(72, _tmpAxleConfig)
    }
    val _tmpWarrantiesCount: Int? = entity.warrantiesCount
    if (_tmpWarrantiesCount == null) {
      statement.bindNull(73)
    } else {
      statement.bindLong(73, _tmpWarrantiesCount.toLong())
    }
    val _tmpWarrantiesActiveCount: Int? = entity.warrantiesActiveCount
    if (_tmpWarrantiesActiveCount == null) {
      statement.bindNull(74)
    } else {
      statement.bindLong(74, _tmpWarrantiesActiveCount.toLong())
    }
    // vehicleAssigned follows the same Boolean rule at index 75: true binds 1, false binds 0, and
    // null stays NULL.
    val _tmpVehicleAssigned: Int? = entity.vehicleAssigned?.let { if (it) 1 else 0 }
    if (_tmpVehicleAssigned == null) {
      statement.bindNull(75)
    } else {
      statement.bindLong(75, _tmpVehicleAssigned.toLong())
    }
    // lastInspectedAt is the last column, at index 76. A column appended to the query needs its
    // binding added after this one, at index 77.
    val _tmpLastInspectedAt: String? = entity.lastInspectedAt
    if (_tmpLastInspectedAt == null) {
      statement.bindNull(76)
    } else {
      statement.bindString(76, _tmpLastInspectedAt)
    }
  }
}
