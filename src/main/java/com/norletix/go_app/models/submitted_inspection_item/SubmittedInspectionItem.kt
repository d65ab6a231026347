/*
 * Holds one answer to an inspection item within a submitted inspection form, stored as a Room row,
 * passed between Android components as a Parcelable and exposed to attachment handling through
 * Attachable. The update methods (resultUpdated, meterEntryUpdated, commentUpdated) write into the
 * shared result, meter entry, comment, location and submittedAt fields. The query methods (failed,
 * passed, isCompleted, failItemCount and the per-tire checks) then read those same fields against
 * the rules in inspectionItem. Most behaviour branches on inspectionItem's type, so inspectionItem
 * should be set before results are written or judged. With no item, updates only create an empty
 * result, and most queries return false.
 */
package com.norletix.go_app.models.submitted_inspection_item

import com.google.gson.annotations.SerializedName
import android.location.Location
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.keyForTire
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemResultConverter
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryConverter
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.submitted_inspection_item_result.TireReadingInspectionResult
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.HashMap

/**
 * The composite index covers lookups that filter by inspectionFormId, or by inspectionFormId and
 * vehicleId together.
 */
@Entity(
    indices = [Index(value = ["inspectionFormId", "vehicleId"])],
)
@TypeConverters(
    CommentConverter::class,
    ImageConverter::class,
    InspectionItemConverter::class,
    MeterEntryConverter::class,
    SubmittedInspectionItemResultConverter::class,
)
@Parcelize
data class SubmittedInspectionItem(
    @Ignore
    @ExcludeSerialization
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,

    @ExcludeSerialization
    override var comments: List<Comment>? = null,

    override var commentsAttributes: List<Comment>? = null,

    @ExcludeSerialization
    var commentsCount: Int? = null,

    @PrimaryKey(autoGenerate = true)
    @ExcludeSerialization
    var id: Long? = null,

    @Ignore
    @ExcludeSerialization
    var date: String? = null,

    @Ignore
    @ExcludeSerialization
    override var documents: List<Document>? = null,

    @Ignore
    @ExcludeSerialization
    override var documentsAttributes: List<Document>? = null,

    @ExcludeSerialization
    override var images: List<Image>? = null,

    override var imagesAttributes: List<Image>? = null,

    @ExcludeSerialization
    var imagesCount: Int? = null,

    @ExcludeSerialization
    var inspectionFormId: Int? = null,

    @ExcludeSerialization
    var inspectionItem: InspectionItem? = null,

    var inspectionItemId: Int? = null,

    @Ignore
    @ExcludeSerialization
    @SerializedName("issue")
    val linkedIssue: LinkedIssue? = null,

    var latitude: Float? = null,

    var longitude: Float? = null,

    var meterEntryAttributes: MeterEntry? = null,

    @ExcludeSerialization
    var meterEntryValue: String? = null,

    var result: SubmittedInspectionItemResult? = null,

    var secondaryMeterEntryAttributes: MeterEntry? = null,

    @ExcludeSerialization
    var secondaryMeterEntryValue: String? = null,

    @ExcludeSerialization
    var sectionTitle: String? = null,

    var submittedAt: String? = null,

    @ExcludeSerialization
    var submittedInspectionFormId: Int? = null,

    @ExcludeSerialization
    var vehicleId: Int? = null,

    var fixedIssue: Boolean = false,
) : Parcelable, Attachable {
    // An empty or null value clears the result and also clears latitude, longitude and
    // submittedAt. An existing result object is reused, so fields this method does not touch
    // survive, such as the local photo or meter URIs.
    fun resultUpdated(value: String?, location: Location?) {
        fun hasValue() = !value.isNullOrEmpty()
        if (!hasValue()) {
            result = null
        } else {
            if (result == null) {
                // A new result copies the form and vehicle ids at creation time. Later changes to
                // those ids on this item are not reflected in it.
                result = SubmittedInspectionItemResult(inspectionFormId = inspectionFormId, vehicleId = vehicleId)
            }
            // Item types not listed here keep the created or existing result unchanged. Examples
            // are PHOTO, TIRE and METER_ENTRY. They are still stamped with location and time
            // below.
            when (inspectionItem?.inspectionItemType()) {
                InspectionItem.InspectionItemType.SIGNATURE -> result?.signatureFileUrl = value
                InspectionItem.InspectionItemType.PASS_FAIL, InspectionItem.InspectionItemType.DROPDOWN -> result?.label = value
                InspectionItem.InspectionItemType.NUMBER,
                InspectionItem.InspectionItemType.DATE,
                InspectionItem.InspectionItemType.DATE_TIME,
                -> result?.value = SubmittedInspectionItemResult.Value.StringValue(value.orEmpty())
                InspectionItem.InspectionItemType.FREE_TEXT -> result?.text = value
                else -> {
                }
            }
        }
        latitude = if (hasValue()) location?.latitude?.toFloat() else null
        longitude = if (hasValue()) location?.longitude?.toFloat() else null
        // A non-empty value with a null location still records submittedAt but leaves the
        // coordinates null.
        submittedAt = if (hasValue()) Date().formatToServerTimestamp() else null
    }

    // Tire counterpart of the string overload. A null reading clears the result and returns early,
    // so any previous latitude, longitude and submittedAt stay as they were.
    fun resultUpdated(tireResult: TireReadingInspectionResult?, location: Location?) {
        if (tireResult == null) {
            result = null
            return
        } else {
            if (result == null) {
                result = SubmittedInspectionItemResult(inspectionFormId = inspectionFormId, vehicleId = vehicleId)
            }
            when (inspectionItem?.inspectionItemType()) {
                // Only TIRE items store the reading. For any other type, the result object is
                // created or kept but its value is left unchanged.
                InspectionItem.InspectionItemType.TIRE -> result?.value = SubmittedInspectionItemResult.Value.TireReadingValue(tireResult)
                else -> {
                }
            }
        }
        latitude = location?.latitude?.toFloat()
        longitude = location?.longitude?.toFloat()
        submittedAt = Date().formatToServerTimestamp()
    }

    // Attachments are keyed by the inspection item's id, not by this row's own generated id.
    override fun attachableId(): Int? = inspectionItemId

    override fun attachableIdAsLong(): Long? = inspectionItemId?.toLong()

    override fun attachableName(): String? = inspectionItem?.label

    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.SUBMITTED_INSPECTION_FORMS

    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.SubmittedInspectionItem

    @Parcelize
    data class LinkedIssue(
        val id: Int?,
        val name: String?,
        val number: String?,
        val assetName: String?,
    ) : Parcelable

    // A null comment, or one with empty text, clears the list to empty and sets the count to 0.
    // Otherwise the list is replaced by just this comment with count 1, so earlier comments are
    // dropped.
    fun commentUpdated(comment: Comment?) {
        if (comment?.comment.isNullOrEmpty()) {
            comments = listOf()
            commentsCount = 0
        } else {
            comments = listOf(comment!!)
            commentsCount = 1
        }
    }

    // Non-tire items contribute 1 when failed and 0 otherwise. Tire items contribute one per
    // out-of-range reading. Example: tread min 4 with readings "3", "5", "2" and no pressure
    // limits gives 2. Readings that do not parse are skipped.
    fun failItemCount(): Int {
        return if (failed()) {
            when (inspectionItem?.inspectionItemType()) {
                InspectionItem.InspectionItemType.TIRE -> {
                    val tireTreadMin = inspectionItem?.requirementSettings?.tireTreadDepthRangeMin
                    val tireTreadMax = inspectionItem?.requirementSettings?.tireTreadDepthRangeMax
                    val pressureMin = inspectionItem?.requirementSettings?.tirePressureRangeMin
                    val pressureMax = inspectionItem?.requirementSettings?.tirePressureRangeMax
                    var count = 0
                    (result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data?.let {
                        it.tireTread.values
                            .mapNotNull { tread -> tread.parseNumber() }
                            .forEach { value ->
                                if (tireTreadMin != null && value < tireTreadMin) count++
                                if (tireTreadMax != null && value > tireTreadMax) count++
                            }
                        it.tirePressure.values
                            .mapNotNull { psi -> psi.parseNumber() }
                            .forEach { value ->
                                if (pressureMin != null && value < pressureMin) count++
                                if (pressureMax != null && value > pressureMax) count++
                            }
                    }
                    count
                }
                else -> {
                    1
                }
            }
        } else {
            0
        }
    }

    // Reports failure only on evidence. A missing or unparseable answer, an unknown dropdown label
    // or an unlisted type all yield false.
    fun failed(): Boolean {
        return when (inspectionItem?.inspectionItemType()) {
            InspectionItem.InspectionItemType.NUMBER -> {
                val max = inspectionItem?.numericRangeMax
                val min = inspectionItem?.numericRangeMin
                // Example: min 10, max 20. Text "25" fails, and "20" does not fail because the
                // bounds are inclusive. A null bound never causes a failure on its side.
                val value = (result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data?.let { it.parseNumber() } ?: return false
                ((min?.let { value >= min } ?: true).not()) || ((max?.let { value <= max } ?: true).not())
            }
            // A label that matches no option, or an option without failIfChosen set, counts as not
            // failed.
            InspectionItem.InspectionItemType.DROPDOWN -> inspectionItem?.dropdownOptions?.find { it.label == result?.label }?.failIfChosen ?: false
            InspectionItem.InspectionItemType.PASS_FAIL -> result?.label == inspectionItem?.failLabel
            // Any single tread or pressure reading outside a set bound fails the whole item.
            // Bounds left null are not checked.
            InspectionItem.InspectionItemType.TIRE -> {
                val tireTreadMin = inspectionItem?.requirementSettings?.tireTreadDepthRangeMin
                val tireTreadMax = inspectionItem?.requirementSettings?.tireTreadDepthRangeMax
                val pressureMin = inspectionItem?.requirementSettings?.tirePressureRangeMin
                val pressureMax = inspectionItem?.requirementSettings?.tirePressureRangeMax
                (result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data?.let {
                    (tireTreadMin != null && it.tireTread.values.mapNotNull { tread -> tread.parseNumber() }.any { value -> value < tireTreadMin }) ||
                        (tireTreadMax != null && it.tireTread.values.mapNotNull { tread -> tread.parseNumber() }.any { value -> value > tireTreadMax }) ||
                        (pressureMin != null && it.tirePressure.values.mapNotNull { psi -> psi.parseNumber() }.any { value -> value < pressureMin }) ||
                        (pressureMax != null && it.tirePressure.values.mapNotNull { psi -> psi.parseNumber() }.any { value -> value > pressureMax })
                } ?: false
            }
            else -> false
        }
    }

    // True when neither count was ever set, or when both are exactly 0. A mix of null and 0
    // returns false, as does any positive count.
    fun hasNoRemarks() = if (commentsCount == null && imagesCount == null) {
        true
    } else {
        commentsCount != null && commentsCount == 0 && imagesCount != null && imagesCount == 0
    }

    // Decides whether the inspector has finished answering, which is separate from pass or fail.
    fun isCompleted() = when (inspectionItem?.inspectionItemType()) {
        InspectionItem.InspectionItemType.TIRE -> {
            val tireResult = (result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data
            val pressureRequired = inspectionItem?.requirementSettings?.tirePressure ?: false
            val treadRequired = inspectionItem?.requirementSettings?.tireTread ?: false
            // Every tire in the axle config needs a reading stored under keyForTire. An axle
            // config with no tires counts as complete because all() on an empty list is true. A
            // missing reading or axle config leaves this null, which counts as not completed
            // below.
            val treadCompleted = tireResult?.axleConfig?.let { axleConfig -> axleConfig.tires.all { treadRequired && tireResult.tireTread.containsKey(axleConfig.keyForTire(it)) } }
            val pressureCompleted = tireResult?.axleConfig?.let { axleConfig -> axleConfig.tires.all { pressureRequired && tireResult.tirePressure.containsKey(axleConfig.keyForTire(it)) } }
            if (treadRequired && pressureRequired) {
                treadCompleted == true && pressureCompleted == true
            } else if (treadRequired) {
                treadCompleted == true
            } else if (pressureRequired) {
                pressureCompleted == true
            } else {
                // A tire item that requires neither tread nor pressure is never treated as
                // completed.
                false
            }
        }
        InspectionItem.InspectionItemType.METER_ENTRY -> {
            // With photo verification on, either meter suffices, as long as it has both an entry
            // and a non-empty local photo URI. The secondary-meter requirement is not checked
            // here, unlike in passed().
            if (inspectionItem?.requireMeterEntryPhotoVerification == true) {
                val hasPrimaryMeterPhoto = ((result?.localMeterEntryUri?.isNotEmpty()) == true) && meterEntryAttributes != null
                val hasSecondaryMeterPhoto = ((result?.localSecondaryMeterEntryUri?.isNotEmpty()) == true) && secondaryMeterEntryAttributes != null
                hasPrimaryMeterPhoto || hasSecondaryMeterPhoto
            } else {
                meterEntryAttributes != null || secondaryMeterEntryAttributes != null
            }
        }
        else -> result != null
    }

    // A null meterValue clears the chosen meter's entry.
    fun meterEntryUpdated(meterValue: Double?, rollover: Boolean, isPrimaryMeter: Boolean, location: Location?) {
        val meterEntry = meterValue?.let {
            MeterEntry(value = it)
        }
        if (isPrimaryMeter) {
            meterEntryAttributes = meterEntry
        } else {
            secondaryMeterEntryAttributes = meterEntry
        }
        // Only the primary meter stamps or clears location and submittedAt. Secondary meter
        // changes leave them untouched.
        if (isPrimaryMeter) {
            latitude = if (meterEntry != null) location?.latitude?.toFloat() else null
            longitude = if (meterEntry != null) location?.longitude?.toFloat() else null
            submittedAt = if (meterEntry != null) Date().formatToServerTimestamp() else null
        }
    }

    // N/A applies only to PASS_FAIL items whose chosen label equals the item's naLabel.
    fun na(): Boolean {
        if (inspectionItem?.isInspectionItemType(InspectionItem.InspectionItemType.PASS_FAIL) == true) {
            return this.result?.label == inspectionItem?.naLabel
        }
        return false
    }

    // Unlike failed(), this requires positive evidence of a good answer. An empty NUMBER or an
    // unknown dropdown label is therefore neither passed nor failed. Types not listed here count
    // as passed.
    fun passed(vehicle: Vehicle?): Boolean = when (inspectionItem?.inspectionItemType()) {
        InspectionItem.InspectionItemType.NUMBER -> {
            val max = inspectionItem?.numericRangeMax
            val min = inspectionItem?.numericRangeMin
            val value = (result?.value as? SubmittedInspectionItemResult.Value.StringValue)?.data?.let { it.parseNumber() } ?: return false
            (max?.let { value <= max } ?: true) && (min?.let { value >= min } ?: true)
        }
        // Passes only when the chosen option exists and has failIfChosen explicitly false. A null
        // flag does not pass.
        InspectionItem.InspectionItemType.DROPDOWN -> inspectionItem?.dropdownOptions?.find { it.label == result?.label }?.failIfChosen == false
        InspectionItem.InspectionItemType.PASS_FAIL -> result?.label == inspectionItem?.passLabel
        InspectionItem.InspectionItemType.DATE,
        InspectionItem.InspectionItemType.DATE_TIME,
        -> result?.value != null

        InspectionItem.InspectionItemType.FREE_TEXT -> result?.text != null
        // Checks run from strictest to loosest. Example: the item requires photo verification and
        // a secondary meter, and the vehicle has a secondary meter. Then both meter entries and
        // both local photo URIs must be present.
        InspectionItem.InspectionItemType.METER_ENTRY -> if (
            inspectionItem?.requireMeterEntryPhotoVerification == true &&
            inspectionItem?.requireSecondaryMeterIfOneExists == true &&
            vehicle?.secondaryMeter == true
        ) {
            val hasPhotoVerification = (result?.localMeterEntryUri?.isNotEmpty() == true) && (result?.localSecondaryMeterEntryUri?.isNotEmpty() == true)
            meterEntryAttributes != null && secondaryMeterEntryAttributes != null && hasPhotoVerification
        } else if (inspectionItem?.requireSecondaryMeterIfOneExists == true && vehicle?.secondaryMeter == true) {
            meterEntryAttributes != null && secondaryMeterEntryAttributes != null
        } else if (inspectionItem?.requireMeterEntryPhotoVerification == true) {
            meterEntryAttributes != null && (result?.localMeterEntryUri?.isNotEmpty()) == true
        } else {
            meterEntryAttributes != null
        }
        // A photo counts once a local URI is recorded in the result. The string overload of
        // resultUpdated does not set this.
        InspectionItem.InspectionItemType.PHOTO -> result?.localUri != null
        InspectionItem.InspectionItemType.SIGNATURE -> result?.signatureFileUrl != null
        // A tire item passes only when every required reading is present and none is out of range.
        InspectionItem.InspectionItemType.TIRE -> isCompleted() && !failed()
        else -> true
    }

    // True when either remark flag is set on the item, whatever the item's outcome.
    fun requireRemarks(): Boolean {
        return (inspectionItem?.requireRemarkForPass == true) || (inspectionItem?.requireRemarkForFail == true)
    }

    // A missing or unparseable reading does not count as a failure.
    fun tireItemPressurePassed(key: String) = when (inspectionItem?.inspectionItemType()) {
        InspectionItem.InspectionItemType.TIRE -> {
            val pressureMin = inspectionItem?.requirementSettings?.tirePressureRangeMin
            val pressureMax = inspectionItem?.requirementSettings?.tirePressureRangeMax
            (result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data?.let {
                val tirePressureReading = it.tirePressure.get(key)?.let { psi -> psi.parseNumber() }
                !((pressureMin != null && tirePressureReading != null && tirePressureReading < pressureMin) ||
                    (pressureMax != null && tirePressureReading != null && tirePressureReading > pressureMax))
            } ?: true
        }
        else -> {
            false
        }
    }

    // A missing or unparseable reading does not count as a failure.
    fun tireItemTreadPassed(key: String) = when (inspectionItem?.inspectionItemType()) {
        InspectionItem.InspectionItemType.TIRE -> {
            val treadMin = inspectionItem?.requirementSettings?.tireTreadDepthRangeMin
            val treadMax = inspectionItem?.requirementSettings?.tireTreadDepthRangeMax
            (result?.value as? SubmittedInspectionItemResult.Value.TireReadingValue)?.data?.let {
                val tireTreadDepthReading = it.tireTread.get(key)?.let { tread -> tread.parseNumber() }
                !((treadMin != null && tireTreadDepthReading != null && tireTreadDepthReading < treadMin) ||
                    (treadMax != null && tireTreadDepthReading != null && tireTreadDepthReading > treadMax))
            } ?: true
        }
        else -> {
            false
        }
    }
}
