/*
 * Defines an inspection item that Room stores as a table row and that can be passed between
 * Android components through a Parcel. Room stores the dropdown option list, the form and the
 * requirement settings through the three converters named in @TypeConverters. For the Parcel,
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order. Each nullable number, boolean, list or nested form is preceded by an int
 * presence flag, while strings are written directly. The type string maps to an enum that pairs
 * each kind of item with an icon.
 */
package com.norletix.go_app.models.inspection_item

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.data.local.converters.InspectionDropdownOptionsConverter
import com.norletix.go_app.features.inspections.data.local.converters.InspectionFormConverter
import com.norletix.go_app.features.inspections.data.local.converters.RequirementSettingsConverter
import com.norletix.go_app.models.inspection_dropdown_option.InspectionDropdownOption
import com.norletix.go_app.models.inspection_form.InspectionForm
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable with a null default, so an instance can be built with no arguments,
 * and id is the Room primary key.
 */
@Entity
@TypeConverters(InspectionDropdownOptionsConverter::class, InspectionFormConverter::class, RequirementSettingsConverter::class)
data class InspectionItem(
    var dropdownOptions: List<InspectionDropdownOption>? = null,
    var enableNaOptionForSubmission: Boolean? = null,
    var failLabel: String? = null,
    @PrimaryKey
    var id: Int? = null,
    var inspectionForm: InspectionForm? = null,
    var instructions: String? = null,
    var label: String? = null,
    var naLabel: String? = null,
    var numericRangeMax: Double? = null,
    var numericRangeMin: Double? = null,
    var passLabel: String? = null,
    var position: Int? = null,
    var required: Boolean? = null,
    var requireMeterEntryPhotoVerification: Boolean? = null,
    var requireRemarkForFail: Boolean? = null,
    var requireRemarkForPass: Boolean? = null,
    var requireSecondaryMeterIfOneExists: Boolean? = null,
    var shortDescription: String? = null,
    var type: String? = null,
    var updatedAt: String? = null,
    var versionKey: String? = null,
    var requirementSettings: RequirementSettings? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionItem> = Creator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added, removed or
     * reordered field must change both sides, or every later read lands on the wrong bytes.
     */
    class Creator : Parcelable.Creator<InspectionItem> {
        override fun createFromParcel(parcel: Parcel): InspectionItem {
            // A zero flag means the list was null; otherwise a size follows, then each option's
            // own payload, so a two-option list arrives as 1, 2, option, option.
            val dropdownOptionsValue = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<InspectionDropdownOption>(size).apply {
                    repeat(size) { add(InspectionDropdownOption.CREATOR.createFromParcel(parcel)) }
                }
            }
            // A nullable Boolean takes two ints, a presence flag then 1 or 0: false arrives as 1
            // then 0 and yields false, while null arrives as a single 0.
            val enableNaOptionForSubmissionValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val failLabelValue = parcel.readString()
            // The same flag-then-value pattern rebuilds id, so a null id costs one int and a
            // present id costs two.
            val idValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            // The form is read through the parcelize-generated creator, while writeToParcel writes
            // it by calling the form's own writeToParcel, so both must agree on the form's layout.
            val inspectionFormValue = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<InspectionForm>().createFromParcel(parcel) }
            val instructionsValue = parcel.readString()
            val labelValue = parcel.readString()
            val naLabelValue = parcel.readString()
            // A present range bound is a flag followed by a double, and an absent one is the flag
            // 0 alone.
            val numericRangeMaxValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
            val numericRangeMinValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
            val passLabelValue = parcel.readString()
            val positionValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val requiredValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val requireMeterEntryPhotoVerificationValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val requireRemarkForFailValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val requireRemarkForPassValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            val requireSecondaryMeterIfOneExistsValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            // Strings carry no presence flag, because readString returns null for a string written
            // as null.
            val shortDescriptionValue = parcel.readString()
            val typeValue = parcel.readString()
            val updatedAtValue = parcel.readString()
            val versionKeyValue = parcel.readString()
            // requirementSettings goes through Java serialization, and the nullable cast lets a
            // null written by writeSerializable come back as null.
            val requirementSettingsValue = parcel.readSerializable() as RequirementSettings?

            return InspectionItem(
                dropdownOptionsValue,
                enableNaOptionForSubmissionValue,
                failLabelValue,
                idValue,
                inspectionFormValue,
                instructionsValue,
                labelValue,
                naLabelValue,
                numericRangeMaxValue,
                numericRangeMinValue,
                passLabelValue,
                positionValue,
                requiredValue,
                requireMeterEntryPhotoVerificationValue,
                requireRemarkForFailValue,
                requireRemarkForPassValue,
                requireSecondaryMeterIfOneExistsValue,
                shortDescriptionValue,
                typeValue,
                updatedAtValue,
                versionKeyValue,
                requirementSettingsValue
            )
        }

        /**
         * Required by the Parcelable.Creator interface for building typed arrays; every slot
         * starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<InspectionItem?>(size)
    }

    /**
     * Pairs each raw type string stored in type with the drawable shown for that kind of item;
     * SECTION carries 0 in place of a drawable id.
     */
    enum class InspectionItemType(
            val rawValue: String,
            val icon: Int,
    ) {
        DATE("InspectionDateItem", R.drawable.ic_line_calendar_time),
        DATE_TIME("InspectionDatetimeItem", R.drawable.ic_line_calendar_time),
        DROPDOWN("InspectionDropdownItem", R.drawable.ic_line_list_select),
        FREE_TEXT("InspectionFreeTextItem", R.drawable.ic_line_content),
        METER_ENTRY("InspectionMeterEntryItem", R.drawable.ic_line_meter),
        NUMBER("InspectionNumericItem", R.drawable.ic_hashtag),
        PASS_FAIL("InspectionPassFailItem", R.drawable.ic_line_check_circle),
        PHOTO("InspectionPhotoItem", R.drawable.ic_line_photo),
        SECTION("InspectionSectionItem", 0),
        SIGNATURE("InspectionSignatureItem", R.drawable.ic_line_feather_pen),
        TIRE("InspectionTireReadingsItem", R.drawable.ic_wheel)
    }

    /**
     * Any type that matches no listed rawValue, including null, maps to SECTION, so
     * "InspectionNumericItem" gives NUMBER but null or an unknown string gives SECTION.
     */
    fun inspectionItemType(): InspectionItemType = when (type) {
        InspectionItemType.DATE.rawValue -> InspectionItemType.DATE
        InspectionItemType.DATE_TIME.rawValue -> InspectionItemType.DATE_TIME
        InspectionItemType.DROPDOWN.rawValue -> InspectionItemType.DROPDOWN
        InspectionItemType.FREE_TEXT.rawValue -> InspectionItemType.FREE_TEXT
        InspectionItemType.METER_ENTRY.rawValue -> InspectionItemType.METER_ENTRY
        InspectionItemType.NUMBER.rawValue -> InspectionItemType.NUMBER
        InspectionItemType.PASS_FAIL.rawValue -> InspectionItemType.PASS_FAIL
        InspectionItemType.PHOTO.rawValue -> InspectionItemType.PHOTO
        InspectionItemType.SIGNATURE.rawValue -> InspectionItemType.SIGNATURE
        InspectionItemType.TIRE.rawValue -> InspectionItemType.TIRE
        else -> InspectionItemType.SECTION
    }

    /**
     * An exact string comparison, so unlike inspectionItemType an unknown or null type does not
     * count as SECTION; asking for SECTION is true only when type is "InspectionSectionItem".
     */
    fun isInspectionItemType(inspectionItemType: InspectionItemType): Boolean {
        return type == inspectionItemType.rawValue
    }

    /**
     * Returns 0 because the written contents carry no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes fields in the order createFromParcel reads them; each nullable non-string field gets
     * a 0 flag when null or a 1 flag followed by its value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            when (dropdownOptions) {
                null -> writeInt(0)
                else -> {
                    // After the flag come the list size and each option's own payload, which
                    // createFromParcel reads with InspectionDropdownOption.CREATOR.
                    writeInt(1)
                    dropdownOptions?.apply {
                        writeInt(this.size)
                        this.forEach { it.writeToParcel(dest, flags) }
                    }
                }
            }

            when (enableNaOptionForSubmission) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The Boolean is stored as the int 1 or 0 because createFromParcel turns any
                    // nonzero int back into true.
                    enableNaOptionForSubmission?.let { writeInt(if (it) 1 else 0) }
                }
            }

            // writeString handles null itself, so strings need no presence flag.
            writeString(failLabel)

            when (id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    id?.let { writeInt(it) }
                }
            }

            when (inspectionForm) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The form writes its fields inline right after the flag, so its layout sits
                    // in the middle of this item's layout.
                    inspectionForm?.writeToParcel(this, flags)
                }
            }

            writeString(instructions)
            writeString(label)
            writeString(naLabel)

            when (numericRangeMax) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // Written as a double to match the readDouble in createFromParcel.
                    numericRangeMax?.let { writeDouble(it) }
                }
            }

            when (numericRangeMin) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    numericRangeMin?.let { writeDouble(it) }
                }
            }

            writeString(passLabel)

            when (position) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    position?.let { writeInt(it) }
                }
            }

            when (required) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    required?.let { writeInt(if (it) 1 else 0) }
                }
            }

            when (requireMeterEntryPhotoVerification) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    requireMeterEntryPhotoVerification?.let { writeInt(if (it) 1 else 0) }
                }
            }

            when (requireRemarkForFail) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    requireRemarkForFail?.let { writeInt(if (it) 1 else 0) }
                }
            }

            when (requireRemarkForPass) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    requireRemarkForPass?.let { writeInt(if (it) 1 else 0) }
                }
            }

            when (requireSecondaryMeterIfOneExists) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    requireSecondaryMeterIfOneExists?.let { writeInt(if (it) 1 else 0) }
                }
            }

            writeString(shortDescription)
            // This raw string is what inspectionItemType and isInspectionItemType compare against
            // the enum's rawValue.
            writeString(type)
            writeString(updatedAt)
            writeString(versionKey)
            // Written last, matching the final readSerializable in createFromParcel.
            writeSerializable(requirementSettings)
        }
    }


}
