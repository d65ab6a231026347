/*
 * Defines the vehicle record that Room stores as a table row, Gson maps from JSON through its
 * field annotations, and Android passes between components as a Parcelable. The constructor
 * properties hold the vehicle's own values plus counts of related records. Small helpers rebuild
 * related objects such as status, group, fuel type and loan vendor from paired id and name fields,
 * and turn stored unit codes into display text. validateMeter and calculateMaxMeter together judge
 * a proposed reading against the last stored reading, a per-day maximum and a suggested maximum.
 * writeToParcel and CREATOR.createFromParcel must visit the properties in exactly the same order
 * with the same presence flags, because the parcel carries no field names.
 */
package com.norletix.go_app.models.vehicle

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.numOfDays
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.AxleConfigConverter
import com.norletix.go_app.features.vehicles.list.data.model.LabelDto
import com.norletix.go_app.features.vehicles.list.data.model.LabelDtoTypeConverter
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.contact.ContactConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.fuel_type.FuelType
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.permission_type.PermissionTypesHashMapConverter
import com.norletix.go_app.models.purchase_detail.PurchaseDetail
import com.norletix.go_app.models.purchase_detail.PurchaseDetailConverter
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.models.vehicle_specs.VehicleSpecsConverter
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.models.vendor.Vendor
import java.util.Date
import kotlinx.parcelize.parcelableCreator

@Entity
@TypeConverters(
    CommentConverter::class,
    ContactConverter::class,
    CustomFieldHashMapConverter::class,
    DocumentConverter::class,
    ImageConverter::class,
    LabelDtoTypeConverter::class,
    PermissionTypesHashMapConverter::class,
    PurchaseDetailConverter::class,
    VehicleSpecsConverter::class,
    AxleConfigConverter::class
)
/**
 * Every constructor parameter has a default, so callers can supply any subset.
 * CREATOR.createFromParcel calls this constructor with positional arguments, so adding, removing
 * or reordering a parameter must be matched there and at the same position in writeToParcel.
 */
data class Vehicle(

    @Ignore override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var aiEnabled: Boolean? = null,
    var color: String? = null,
    override var comments: List<Comment>? = ArrayList(),
    @Ignore override var commentsAttributes: List<Comment>? = ArrayList(),
    var commentsCount: Int? = null,
    var currentMeterDate: String? = null,
    var currentMeterValue: Double? = null,
    override var customFields: HashMap<String, Any?>? = HashMap(),
    override var defaultImageUrl: String? = null,
    var defaultImageUrlMedium: String? = null,
    override var documents: List<Document>? = ArrayList(),
    @Ignore override var documentsAttributes: List<Document>? = ArrayList(),
    var driver: Contact? = null,
    @field:SerializedName("documents_including_nested_resources_count")
    var documentsCount: Int? = null,
    var fuelEntriesCount: Int? = null,
    var fuelTypeId: Int? = null,
    var fuelTypeName: String? = null,
    var fuelVolumeUnits: String? = null,
    var groupId: Int? = null,
    var groupName: String? = null,
    @PrimaryKey override var id: Int? = null,
    override var images: List<Image>? = ArrayList(),
    @Ignore override var imagesAttributes: List<Image>? = ArrayList(),
    var imagesCount: Int? = null,
    var inspectionSchedulesCount: Int? = null,
    var issuesCount: Int? = null,
    @ColumnInfo(defaultValue = "")
    var labels: List<LabelDto> = emptyList(),
    var licensePlate: String? = null,
    @Ignore var linkedVehicleIds: List<Int>? = ArrayList(),
    var loanAccountNumber: String? = null,
    var loanAmount: Double? = null,
    var loanEndedAt: String? = null,
    var loanInterestRate: Double? = null,
    var loanNotes: String? = null,
    var loanPayment: Double? = null,
    var loanStartedAt: String? = null,
    var loanVendorId: Int? = null,
    var loanVendorName: String? = null,
    var manageVehicle: Boolean? = null,
    var maxDailyMeterEntryValue: Double? = null,
    var maxDailySecondaryMeterEntryValue: Double? = null,
    var maxMeterEntryValue: Double? = null,
    var maxSecondaryMeterValue: Double? = null,
    var make: String? = null,
    var meterName: String? = null,
    var meterUnit: String? = null,
    var model: String? = null,
    override var name: String? = null,
    var notes: String? = null,
    var ownership: String? = null,
    override var permissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var purchaseDetail: PurchaseDetail? = null,
    @Ignore var purchaseDetailAttributes: PurchaseDetail? = null,
    var registrationState: String? = null,
    var residualValue: Double? = null,
    var secondaryMeter: Boolean? = null,
    var secondaryMeterDate: String? = null,
    var secondaryMeterName: String? = null,
    var secondaryMeterUnit: String? = null,
    var secondaryMeterValue: Double? = null,
    var serviceEntriesCount: Int? = null,
    var serviceRemindersCount: Int? = null,
    var specs: VehicleSpecs? = null,
    @Ignore var specsAttributes: VehicleSpecs? = null,
    var systemOfMeasurement: String? = null,
    var trim: String? = null,
    var typeName: String? = null,
    var vehicleRenewalRemindersCount: Int? = null,
    var vehicleStatusId: Int? = null,
    var vehicleStatusColor: String? = null,
    var vehicleStatusName: String? = null,
    var vehicleTypeId: Int? = null,
    var vehicleTypeName: String? = null,
    var vendorName: String? = null,
    var vin: String? = null,
    var workOrdersCount: Int? = null,
    var year: Int? = null,
    @Ignore override var currentLocationEntry: LocationEntry? = null,
    var axleConfig: AxleConfig? = null,
    @field:SerializedName("warranties_count")
    var warrantiesCount: Int? = null,
    @field:SerializedName("warranties_active_count")
    var warrantiesActiveCount: Int? = null,
    var vehicleAssigned: Boolean? = null,
    var lastInspectedAt: String? = null

) : Parcelable, Asset, Attachable, CustomFieldable {

    // Joins year, make and model, each followed by one space and skipped when null. For example,
    // year 2019, make "Ford" and no model give "2019 Ford " with a trailing space, and when all
    // three are null nothing is produced.
    fun description(): String {
        return "${year?.let { "${it} " } ?: ""}${make?.let { "${it} " } ?: ""}${model?.let { "${it} " } ?: ""}"
    }

    // Satisfies the id() of an implemented interface by returning the primary key property, which
    // is null for a vehicle that has no id yet.
    @Ignore
    override fun id() = id

    // Returns the medium-size URL, not defaultImageUrl, so anything using this interface method
    // gets the medium variant.
    override fun imageUrl(): String? = defaultImageUrlMedium

    // The subtitle is the year/make/model text from description(), while displayText below is the
    // vehicle name, which may be null.
    override fun subtitle() = description()

    override fun displayText() = name

    // Classifies a proposed reading for the primary or secondary meter. With no earlier reading
    // date it accepts any value. Otherwise the checks run in a fixed order: a value below the last
    // reading gives TOO_LOW, a value above the ceiling from calculateMaxMeter gives TOO_HIGH_MAX,
    // a value above the stored suggested maximum gives TOO_HIGH_SUGGESTED, and anything else is
    // VALID. A value over both limits therefore reports the ceiling. Example: last reading 1000,
    // ceiling 2500, suggested maximum 2000: 950 is TOO_LOW, 2600 is TOO_HIGH_MAX, 2100 is
    // TOO_HIGH_SUGGESTED, 1800 is VALID.
    fun validateMeter(
        newValue: Double,
        isPrimary: Boolean,
        resourceDate: String?
    ): MeterEntry.MeterEntryValidityType {
        // isPrimary picks one of two parallel sets: currentMeterDate, currentMeterValue and
        // maxMeterEntryValue, or secondaryMeterDate, secondaryMeterValue and
        // maxSecondaryMeterValue.
        val previousMeterLogDate = if (isPrimary) currentMeterDate else secondaryMeterDate
        val previousMeterMeterValue = if (isPrimary) currentMeterValue else secondaryMeterValue
        val suggestedMaximum = if (isPrimary) maxMeterEntryValue else maxSecondaryMeterValue

        // Without a previous date there is no reference point, so even a value below a stored
        // previous value is returned as VALID here.
        if (previousMeterLogDate == null) {
            return MeterEntry.MeterEntryValidityType.VALID
        }

        // The ceiling is recomputed from the same stored values inside calculateMaxMeter, which
        // substitutes 0.0 for a missing previous value or daily maximum.
        val calculatedMaximum = calculateMaxMeter(isPrimary, resourceDate, previousMeterLogDate)

        // A null previous value skips the lower bound entirely. A value equal to the previous
        // reading passes this check.
        return if (previousMeterMeterValue != null && newValue < previousMeterMeterValue) {
            MeterEntry.MeterEntryValidityType.TOO_LOW
        } else if (newValue > calculatedMaximum) {
            MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX
        } else if (suggestedMaximum != null && newValue > suggestedMaximum) {
            MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED
        } else {
            MeterEntry.MeterEntryValidityType.VALID
        }
    }

    // Builds a FuelType only when fuelTypeId is set, so a stored name without an id yields null.
    // The name may still be null when the id is present.
    fun fuelType(): FuelType? {
        return fuelTypeId?.let {
            FuelType(id = it, name = fuelTypeName)
        }
    }

    // Maps the stored unit code to a string resource, plural or singular by the flag. Only
    // "us_gallons", "liters" and "uk_gallons" are recognised; null or any other code yields a
    // dynamic empty text instead of a resource. The function shares its name with the
    // fuelVolumeUnits property, and Kotlin tells them apart because this one takes an argument.
    fun fuelVolumeUnits(plural: Boolean): UiText {
        // The match is exact and case-sensitive, so a code such as "Liters" falls through to the
        // else branch.
        return when (fuelVolumeUnits) {
            "us_gallons" -> if (plural) {
                UiText.StringResource(R.string.unit_gallons)
            } else {
                UiText.StringResource(R.string.unit_gallon)
            }
            "liters" -> if (plural) {
                UiText.StringResource(R.string.unit_liters)
            } else {
                UiText.StringResource(R.string.unit_liter)
            }
            "uk_gallons" -> if (plural) {
                UiText.StringResource(R.string.unit_gallons_uk)
            } else {
                UiText.StringResource(R.string.unit_gallon_uk)
            }
            else -> UiText.DynamicString("")
        }
    }

    // A Group is built only when groupId is set, taking groupName as given, even if it is null.
    fun group(): Group? {
        return groupId?.let {
            Group(id = it, name = groupName)
        }
    }

    // True for any non-null count other than zero, so a negative count also reads as having
    // warranties. warrantiesActiveCount is not consulted.
    fun hasWarranties(): Boolean {
        return warrantiesCount != null && warrantiesCount != 0
    }

    // Assignment is judged from the driver object's id, not from the vehicleAssigned flag. A
    // driver present with a null id reads as unassigned.
    fun isAssigned(): Boolean {
        return driver?.id != null
    }

    // Returns a Vendor only when loanVendorId is set; loanVendorName alone produces null.
    fun loanVendor(): Vendor? {
        return loanVendorId?.let {
            Vendor(id = it, name = loanVendorName)
        }
    }

    // A stored meter name is shown as given. Without one, the generic odometer string resource is
    // used.
    fun meterDisplayName(): UiText {
        return meterName?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.odometer_plain_text)
    }

    // The secondary meter falls back to the same odometer resource as the primary one, so two
    // unnamed meters display the same label.
    fun secondaryMeterDisplayName(): UiText {
        return secondaryMeterName?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.odometer_plain_text)
    }

    // Short labels for the same three codes as fuelVolumeUnits(plural), returned as plain strings
    // rather than resources. Unrecognised or null codes give an empty string.
    fun shortFuelVolumeUnits(): String {
        return when (fuelVolumeUnits) {
            "us_gallons" -> "gal"
            "uk_gallons" -> "gal (UK)"
            "liters" -> "L"
            else -> ""
        }
    }

    // Spec units depend only on systemOfMeasurement being exactly "imperial" or "metric". Any
    // other value, including null, returns null, so callers must handle a missing unit. The volume
    // and weight helpers below follow the same rule.
    fun specMeasurementUnit(): String? {
        return when (systemOfMeasurement) {
            "imperial" -> "in"
            "metric" -> "cm"
            else -> null
        }
    }

    // The imperial volume label contains a space before the superscript three, so comparisons
    // against it must include that space.
    fun specVolumeUnit(): String? {
        return when (systemOfMeasurement) {
            "imperial" -> "ft ³"
            "metric" -> "L"
            else -> null
        }
    }

    // Weight unit for spec values, again null for an unrecognised or missing system.
    fun specWeightUnit(): String? {
        return when (systemOfMeasurement) {
            "imperial" -> "lb"
            "metric" -> "kg"
            else -> null
        }
    }

    // Status carries id, name and color from three flat properties. It is built only when the id
    // is set, and name and color can still be null.
    fun status(): VehicleStatus? {
        return vehicleStatusId?.let {
            VehicleStatus(id = it, name = vehicleStatusName, color = vehicleStatusColor)
        }
    }

    // Highest meter value reachable by the resource date: last reading plus the daily maximum for each day since it.
    fun calculateMaxMeter(
        isPrimary: Boolean,
        resourceDate: String?,
        meterDate: String?
    ): Double {
        // resourceDate is parsed as a timestamp and meterDate with the year-month-day parser. When
        // either string is null, or its parser yields null, the current time is used in its place.
        val resourceDateObj = (resourceDate?.parseTimeStamp()) ?: Date()
        val previousMeterDateObj = (meterDate?.parseYearMonthDay()) ?: Date()

        // A missing daily maximum counts as 0.0, which makes the ceiling equal to the previous
        // reading no matter how many days have passed.
        val maxDailyMeter = if (isPrimary) {
            maxDailyMeterEntryValue ?: 0.0
        } else {
            maxDailySecondaryMeterEntryValue ?: 0.0
        }

        // The elapsed count comes from the numOfDays extension, measured from the previous reading
        // date to the resource date.
        val numOfDays = previousMeterDateObj.numOfDays(resourceDateObj)
        // A missing previous value counts as 0.0, so the ceiling is then only the accumulated
        // daily allowance.
        val previousMeterValue = if (isPrimary) currentMeterValue ?: 0.0 else secondaryMeterValue ?: 0.0

        // One day is added so that a count of 0 still allows one day's maximum. Example: previous
        // 1000, daily maximum 500 and a count of 2 give 1000 + 3 × 500 = 2500.
        return (previousMeterValue + ((numOfDays + 1) * maxDailyMeter))
    }

    // Tags this record with the VEHICLE asset type. The fully qualified name refers to the
    // AssetType nested in Asset.
    override fun assetType() = com.norletix.go_app.models.asset.Asset.AssetType.VEHICLE

    // attachableId and attachableName reuse the primary key and the vehicle name, and both may be
    // null.
    override fun attachableId() = id

    override fun attachablePermissionType() = PermissionTypes.VEHICLE

    override fun attachableType() = Attachable.AttachableType.Vehicle

    override fun attachableName() = name

    // Zero declares that the flattened form contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Flattens every property, including those Room ignores, in constructor parameter order. Each
    // nullable non-string property is preceded by an int flag, 0 for null and 1 for present, and
    // its value follows only when present. Strings are written directly, and booleans become ints
    // 1 or 0. The sequence must stay in step with createFromParcel field by field, or every later
    // value is read into the wrong property.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout for the nested permission map: flag, entry count, then for each entry the key, an
        // inner flag, the inner count, and each inner key with its boolean as 1 or 0.
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachmentPermissions?.size?.let { dest.writeInt(it) }
            for ((key, value) in attachmentPermissions!!) {
                dest.writeString(key)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.size.let { dest.writeInt(it) }
                    for ((innerKey, innerValue) in value) {
                        dest.writeString(innerKey)
                        dest.writeInt(if (innerValue) 1 else 0)
                    }
                }
            }
        }
        // A Boolean? needs both the presence flag and a second int for the value, so true is
        // written as 1, 1 and false as 1, 0.
        if (aiEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            aiEnabled?.let { dest.writeInt(if (it) 1 else 0) }
        }
        // Parcel.writeString records null on its own, so strings carry no separate flag and are
        // read back with readString alone.
        dest.writeString(color)
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Comments are written with writeParcelable, which stores each element's class name
            // before its data. The reader therefore needs a class loader to resolve it. Documents
            // and images below use the same scheme.
            dest.writeInt(comments!!.size)
            for (i in comments!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsAttributes!!.size)
            for (i in commentsAttributes!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commentsCount?.let { dest.writeInt(it) }
        }
        dest.writeString(currentMeterDate)
        if (currentMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentMeterValue?.let { dest.writeDouble(it) }
        }
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Custom field values go through writeValue, which tags each value with its type. A
            // value of a type Parcel cannot marshal makes this call throw.
            customFields?.size?.let { dest.writeInt(it) }
            for ((key, value) in customFields!!) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
        dest.writeString(defaultImageUrl)
        dest.writeString(defaultImageUrlMedium)
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documents!!.size)
            for (i in documents!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentsAttributes!!.size)
            for (i in documentsAttributes!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (driver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The driver is written through its own writeToParcel with no class name, so the
            // reader must call Contact's CREATOR directly after the flag. purchaseDetail, specs,
            // currentLocationEntry and axleConfig below are written the same way.
            driver?.writeToParcel(dest, flags)
        }
        if (documentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            documentsCount?.let { dest.writeInt(it) }
        }
        if (fuelEntriesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fuelEntriesCount?.let { dest.writeInt(it) }
        }
        if (fuelTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fuelTypeId?.let { dest.writeInt(it) }
        }
        dest.writeString(fuelTypeName)
        dest.writeString(fuelVolumeUnits)
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            groupId?.let { dest.writeInt(it) }
        }
        dest.writeString(groupName)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id?.let { dest.writeInt(it) }
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            for (i in images!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesAttributes!!.size)
            for (i in imagesAttributes!!) {
                dest.writeParcelable(i, flags)
            }
        }
        if (imagesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imagesCount?.let { dest.writeInt(it) }
        }
        if (inspectionSchedulesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inspectionSchedulesCount?.let { dest.writeInt(it) }
        }
        if (issuesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            issuesCount?.let { dest.writeInt(it) }
        }
        // labels is non-null by type, so it has no presence flag: only the count, then each
        // label's own fields.
        dest.writeInt(labels.size)
        for (i in labels) {
            i.writeToParcel(dest, flags)
        }
        dest.writeString(licensePlate)
        if (linkedVehicleIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Linked ids follow the count as plain ints. This list is excluded from the Room table
            // but still crosses the parcel.
            linkedVehicleIds?.size?.let { dest.writeInt(it) }
            for (i in linkedVehicleIds!!) {
                dest.writeInt(i)
            }
        }
        dest.writeString(loanAccountNumber)
        if (loanAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loanAmount?.let { dest.writeDouble(it) }
        }
        dest.writeString(loanEndedAt)
        if (loanInterestRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loanInterestRate?.let { dest.writeDouble(it) }
        }
        dest.writeString(loanNotes)
        if (loanPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loanPayment?.let { dest.writeDouble(it) }
        }
        dest.writeString(loanStartedAt)
        if (loanVendorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loanVendorId?.let { dest.writeInt(it) }
        }
        dest.writeString(loanVendorName)
        if (manageVehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manageVehicle?.let { dest.writeInt(if (it) 1 else 0) }
        }
        if (maxDailyMeterEntryValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maxDailyMeterEntryValue?.let { dest.writeDouble(it) }
        }
        if (maxDailySecondaryMeterEntryValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maxDailySecondaryMeterEntryValue?.let { dest.writeDouble(it) }
        }
        if (maxMeterEntryValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maxMeterEntryValue?.let { dest.writeDouble(it) }
        }
        if (maxSecondaryMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maxSecondaryMeterValue?.let { dest.writeDouble(it) }
        }
        dest.writeString(make)
        dest.writeString(meterName)
        dest.writeString(meterUnit)
        dest.writeString(model)
        dest.writeString(name)
        dest.writeString(notes)
        dest.writeString(ownership)
        // permissions uses the same two-level layout as attachmentPermissions at the top of this
        // method.
        if (permissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            permissions?.size?.let { dest.writeInt(it) }
            for ((key, value) in permissions!!) {
                dest.writeString(key)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.size.let { dest.writeInt(it) }
                    for ((innerKey, innerValue) in value) {
                        dest.writeString(innerKey)
                        dest.writeInt(if (innerValue) 1 else 0)
                    }
                }
            }
        }
        // purchaseDetail and purchaseDetailAttributes each have their own flag, so either may be
        // present without the other. specs and specsAttributes below work the same way.
        if (purchaseDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            purchaseDetail?.writeToParcel(dest, flags)
        }
        if (purchaseDetailAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            purchaseDetailAttributes?.writeToParcel(dest, flags)
        }
        dest.writeString(registrationState)
        if (residualValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            residualValue?.let { dest.writeDouble(it) }
        }
        if (secondaryMeter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryMeter?.let { dest.writeInt(if (it) 1 else 0) }
        }
        dest.writeString(secondaryMeterDate)
        dest.writeString(secondaryMeterName)
        dest.writeString(secondaryMeterUnit)
        if (secondaryMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondaryMeterValue?.let { dest.writeDouble(it) }
        }
        if (serviceEntriesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceEntriesCount?.let { dest.writeInt(it) }
        }
        if (serviceRemindersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceRemindersCount?.let { dest.writeInt(it) }
        }
        if (specs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            specs?.writeToParcel(dest, flags)
        }
        if (specsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            specsAttributes?.writeToParcel(dest, flags)
        }
        dest.writeString(systemOfMeasurement)
        dest.writeString(trim)
        dest.writeString(typeName)
        if (vehicleRenewalRemindersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleRenewalRemindersCount?.let { dest.writeInt(it) }
        }
        if (vehicleStatusId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleStatusId?.let { dest.writeInt(it) }
        }
        dest.writeString(vehicleStatusColor)
        dest.writeString(vehicleStatusName)
        if (vehicleTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleTypeId?.let { dest.writeInt(it) }
        }
        dest.writeString(vehicleTypeName)
        dest.writeString(vendorName)
        dest.writeString(vin)
        if (workOrdersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            workOrdersCount?.let { dest.writeInt(it) }
        }
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            year?.let { dest.writeInt(it) }
        }
        // currentLocationEntry is excluded from the Room table but is still kept across the
        // parcel.
        if (currentLocationEntry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentLocationEntry?.writeToParcel(dest, flags)
        }
        // On the reading side, axleConfig is rebuilt through kotlinx.parcelize's parcelableCreator
        // rather than a named CREATOR reference.
        if (axleConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            axleConfig?.writeToParcel(dest, flags)
        }
        if (warrantiesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warrantiesCount?.let { dest.writeInt(it) }
        }
        if (warrantiesActiveCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warrantiesActiveCount?.let { dest.writeInt(it) }
        }
        if (vehicleAssigned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleAssigned?.let { dest.writeInt(if (it) 1 else 0) }
        }
        // This is the last value written, and it must be the last one read in createFromParcel. A
        // new property goes at the same position in both methods.
        dest.writeString(lastInspectedAt)
    }

    // Named CREATOR so that Android finds the static CREATOR field every Parcelable class must
    // expose. createFromParcel reads each value in the order writeToParcel wrote it, then passes
    // all of them to the constructor.
    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>?
            if (parcel.readInt() == 0) {
                attachmentPermissions = null
            } else {
                // Rebuilds the nested map entry by entry. A key whose inner flag is 0 is read but
                // not put into the map, so it does not survive the round trip.
                val size = parcel.readInt()
                attachmentPermissions = HashMap(size)
                for (i in 0 until size) {
                    // readString()!! throws if a key comes back null. The writer only writes map
                    // keys, which are non-null by type.
                    val key = parcel.readString()!!
                    val value: HashMap<String, Boolean>?
                    if (parcel.readInt() == 0) {
                        value = null
                    } else {
                        val innerSize = parcel.readInt()
                        value = HashMap(innerSize)
                        for (i in 0 until innerSize) {
                            value.put(parcel.readString()!!, parcel.readInt() != 0)
                        }
                    }
                    value?.let { attachmentPermissions[key] = it }
                }
            }
            // The presence flag is read first. Only when it is 1 is the second int read, and any
            // non-zero value becomes true.
            val aiEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val color = parcel.readString()
            val comments: MutableList<Comment>?
            if (parcel.readInt() == 0) {
                comments = null
            } else {
                val size = parcel.readInt()
                comments = ArrayList(size)
                for (i in 0 until size) {
                    // readParcelable uses the class name stored by writeParcelable and this
                    // class's loader to find the element type. The !! throws if an element comes
                    // back null.
                    comments.add(i, parcel.readParcelable<Comment>(Vehicle::class.java.classLoader)!!)
                }
            }
            val commentsAttributes: MutableList<Comment>?
            if (parcel.readInt() == 0) {
                commentsAttributes = null
            } else {
                val size = parcel.readInt()
                commentsAttributes = ArrayList(size)
                for (i in 0 until size) {
                    commentsAttributes.add(i, parcel.readParcelable<Comment>(Vehicle::class.java.classLoader)!!)
                }
            }
            // Each optional int or double consumes its flag and then, only when present, its
            // value. Dropping either read would shift every later field.
            val commentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val currentMeterDate = parcel.readString()
            val currentMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val customFields: HashMap<String, Any?>?
            if (parcel.readInt() == 0) {
                customFields = null
            } else {
                val size = parcel.readInt()
                customFields = HashMap(size)
                for (i in 0 until size) {
                    // readValue restores each custom field using the type tag that writeValue
                    // stored.
                    customFields[parcel.readString()!!] = parcel.readValue(Vehicle::class.java.classLoader)
                }
            }
            val defaultImageUrl = parcel.readString()
            val defaultImageUrlMedium = parcel.readString()
            val documents: MutableList<Document>?
            if (parcel.readInt() == 0) {
                documents = null
            } else {
                val size = parcel.readInt()
                documents = ArrayList(size)
                for (i in 0 until size) {
                    documents.add(i, parcel.readParcelable<Document>(Vehicle::class.java.classLoader)!!)
                }
            }
            val documentsAttributes: MutableList<Document>?
            if (parcel.readInt() == 0) {
                documentsAttributes = null
            } else {
                val size = parcel.readInt()
                documentsAttributes = ArrayList(size)
                for (i in 0 until size) {
                    documentsAttributes.add(i, parcel.readParcelable<Document>(Vehicle::class.java.classLoader)!!)
                }
            }
            val driver: Contact?
            if (parcel.readInt() == 0) {
                driver = null
            } else {
                // Read through Contact's CREATOR directly, matching the untagged writeToParcel
                // call on the writing side.
                driver = Contact.CREATOR.createFromParcel(parcel)
            }
            val documentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val fuelEntriesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val fuelTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val fuelTypeName = parcel.readString()
            val fuelVolumeUnits = parcel.readString()
            val groupId = if (parcel.readInt() == 0) null else parcel.readInt()
            val groupName = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val images: MutableList<Image>?
            if (parcel.readInt() == 0) {
                images = null
            } else {
                val size = parcel.readInt()
                // A plain mutable list is used here instead of a sized ArrayList; the resulting
                // elements are the same either way.
                images = mutableListOf()
                for (i in 0 until size) {
                    images.add(i, parcel.readParcelable<Image>(Vehicle::class.java.classLoader)!!)
                }
            }
            val imagesAttributes: MutableList<Image>?
            if (parcel.readInt() == 0) {
                imagesAttributes = null
            } else {
                val size = parcel.readInt()
                imagesAttributes = mutableListOf()
                for (i in 0 until size) {
                    imagesAttributes.add(i, parcel.readParcelable<Image>(Vehicle::class.java.classLoader)!!)
                }
            }
            val imagesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val inspectionSchedulesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val issuesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            // No presence flag for labels: the count is read directly, matching writeToParcel.
            val labelsSize = parcel.readInt()
            val labels = mutableListOf<LabelDto>()
            for (i in 0 until labelsSize) {
                // parcelableCreator finds LabelDto's CREATOR from the type argument and reads one
                // label's fields per pass.
                labels.add(i, parcelableCreator<LabelDto>().createFromParcel(parcel))
            }
            val licensePlate = parcel.readString()
            val linkedVehicleIds: MutableList<Int>?
            if (parcel.readInt() == 0) {
                linkedVehicleIds = null
            } else {
                val size = parcel.readInt()
                linkedVehicleIds = mutableListOf()
                for (i in 0 until size) {
                    // Each linked id is one plain int, read in the order written.
                    linkedVehicleIds.add(i, parcel.readInt())
                }
            }
            val loanAccountNumber = parcel.readString()
            val loanAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val loanEndedAt = parcel.readString()
            val loanInterestRate = if (parcel.readInt() == 0) null else parcel.readDouble()
            val loanNotes = parcel.readString()
            val loanPayment = if (parcel.readInt() == 0) null else parcel.readDouble()
            val loanStartedAt = parcel.readString()
            val loanVendorId = if (parcel.readInt() == 0) null else parcel.readInt()
            val loanVendorName = parcel.readString()
            val manageVehicle = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val maxDailyMeterEntryValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val maxDailySecondaryMeterEntryValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val maxMeterEntryValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val maxSecondaryMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val make = parcel.readString()
            val meterName = parcel.readString()
            val meterUnit = parcel.readString()
            val model = parcel.readString()
            val name = parcel.readString()
            val notes = parcel.readString()
            val ownership = parcel.readString()
            val permissions: HashMap<String, HashMap<String, Boolean>>?
            if (parcel.readInt() == 0) {
                permissions = null
            } else {
                val size = parcel.readInt()
                permissions = HashMap(size)
                // Same two-level layout as attachmentPermissions, and keys whose inner flag is 0
                // are likewise dropped.
                for (i in 0 until size) {
                    val key = parcel.readString()!!
                    val value: HashMap<String, Boolean>?
                    if (parcel.readInt() == 0) {
                        value = null
                    } else {
                        val innerSize = parcel.readInt()
                        value = HashMap(innerSize)
                        for (i in 0 until innerSize) {
                            value.put(parcel.readString()!!, parcel.readInt() != 0)
                        }
                    }
                    value?.let { permissions[key] = it }
                }
            }
            val purchaseDetail: PurchaseDetail?
            if (parcel.readInt() == 0) {
                purchaseDetail = null
            } else {
                // Each PurchaseDetail is read by its CREATOR right after its own flag, so the two
                // values are independent.
                purchaseDetail = PurchaseDetail.CREATOR.createFromParcel(parcel)
            }
            val purchaseDetailAttributes: PurchaseDetail?
            if (parcel.readInt() == 0) {
                purchaseDetailAttributes = null
            } else {
                purchaseDetailAttributes = PurchaseDetail.CREATOR.createFromParcel(parcel)
            }
            val registrationState = parcel.readString()
            val residualValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val secondaryMeter = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val secondaryMeterDate = parcel.readString()
            val secondaryMeterName = parcel.readString()
            val secondaryMeterUnit = parcel.readString()
            val secondaryMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val serviceEntriesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val serviceRemindersCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val specs: VehicleSpecs?
            if (parcel.readInt() == 0) {
                specs = null
            } else {
                // VehicleSpecs values are read through the class's CREATOR, since the writer used
                // writeToParcel without a class name.
                specs = VehicleSpecs.CREATOR.createFromParcel(parcel)
            }
            val specsAttributes: VehicleSpecs?
            if (parcel.readInt() == 0) {
                specsAttributes = null
            } else {
                specsAttributes = VehicleSpecs.CREATOR.createFromParcel(parcel)
            }
            val systemOfMeasurement = parcel.readString()
            val trim = parcel.readString()
            val typeName = parcel.readString()
            val vehicleRenewalRemindersCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleStatusId = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleStatusColor = parcel.readString()
            val vehicleStatusName = parcel.readString()
            val vehicleTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleTypeName = parcel.readString()
            val vendorName = parcel.readString()
            val vin = parcel.readString()
            val workOrdersCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val year = if (parcel.readInt() == 0) null else parcel.readInt()
            val currentLocationEntry: LocationEntry?
            if (parcel.readInt() == 0) {
                currentLocationEntry = null
            } else {
                // LocationEntry is rebuilt through its CREATOR after the flag, matching its
                // untagged write.
                currentLocationEntry = LocationEntry.CREATOR.createFromParcel(parcel)
            }
            val axleConfig: AxleConfig?
            if (parcel.readInt() == 0) {
                axleConfig = null
            } else {
                // parcelableCreator resolves AxleConfig's CREATOR from the type argument.
                axleConfig = parcelableCreator<AxleConfig>().createFromParcel(parcel)
            }
            val warrantiesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val warrantiesActiveCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleAssigned = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val lastInspectedAt = parcel.readString()
            // Arguments are positional and must follow the constructor's parameter order. Many
            // neighbours share a type, such as the runs of String? values, so a swap would still
            // compile and would silently move values between properties.
            val vehicle = Vehicle(attachmentPermissions, aiEnabled, color, comments, commentsAttributes, commentsCount, currentMeterDate, currentMeterValue, customFields, defaultImageUrl, defaultImageUrlMedium, documents, documentsAttributes, driver, documentsCount, fuelEntriesCount, fuelTypeId, fuelTypeName, fuelVolumeUnits, groupId, groupName, id, images, imagesAttributes, imagesCount, inspectionSchedulesCount, issuesCount, labels, licensePlate, linkedVehicleIds, loanAccountNumber, loanAmount, loanEndedAt, loanInterestRate, loanNotes, loanPayment, loanStartedAt, loanVendorId, loanVendorName, manageVehicle, maxDailyMeterEntryValue, maxDailySecondaryMeterEntryValue, maxMeterEntryValue, maxSecondaryMeterValue, make, meterName, meterUnit, model, name, notes, ownership, permissions, purchaseDetail, purchaseDetailAttributes, registrationState, residualValue, secondaryMeter, secondaryMeterDate, secondaryMeterName, secondaryMeterUnit, secondaryMeterValue, serviceEntriesCount, serviceRemindersCount, specs, specsAttributes, systemOfMeasurement, trim, typeName, vehicleRenewalRemindersCount, vehicleStatusId, vehicleStatusColor, vehicleStatusName, vehicleTypeId, vehicleTypeName, vendorName, vin, workOrdersCount, year, currentLocationEntry, axleConfig, warrantiesCount, warrantiesActiveCount, vehicleAssigned, lastInspectedAt)
            return vehicle
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

}
