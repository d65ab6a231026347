/*
 * Holds a custom field definition, including its data type, label, allowed values and flags, and
 * turns raw values into display text by that data type. It travels between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order and Creator reads them back in
 * that same order, so the two must change together. CREATOR in the companion exposes Creator to
 * the framework.
 */
package com.norletix.go_app.models.custom_field

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay

data class CustomField(
    var accountId: Int? = null,
    var canUpdate: Boolean? = null,
    var createdAt: String? = null,
    var customFieldType: String? = null,
    var dataType: String? = null,
    var description: String? = null,
    var id: Int? = null,
    var key: String? = null,
    var label: String? = null,
    var position: Int? = null,
    var updatedAt: String? = null,
    var values: List<String>? = null,
    var required: Boolean? = false
) : Parcelable {

    enum class Value(val value: String) {
        NONE("None")
    }

    enum class Type(val value: String) {
        CONTACT("contact"),

        EQUIPMENT("equipment"),

        FUEL_ENTRY("fuel_entry"),

        ISSUE("issue"),

        PART("part"),

        PURCHASE_DETAIL("purchase_detail"),

        SERVICE_ENTRY("service_entry"),

        VEHICLE("vehicle"),

        VEHICLE_ASSIGNMENT("vehicle_assignment"),

        VEHICLE_RENEWAL_REMINDER("vehicle_renewal_reminder"),

        VENDOR("vendor"),

        WORK_ORDER("work_order")
    }

    /**
     * The lowercase strings that formattedValue compares with the dataType field.
     */
    enum class DataType(val type: String) {
        CHECKBOX("checkbox"),
        DATE("date"),
        DROPDOWN("dropdown"),
        TEXT("text")
    }

    /**
     * Returns display text for a raw value, or null when the value can't be shown for this field's
     * data type.
     */
    fun formattedValue(value: Any?): String? {
        // dataType is lowercased first, so "Checkbox" or "DATE" still match. A null or unknown
        // dataType falls to the last branch, where a non-String value such as an Int gives null.
        return when (dataType?.lowercase()) {
            DataType.CHECKBOX.type -> {
                // Accepts a Boolean or a string in any case, so "TRUE" shows the yes text, while
                // "1" or null gives null.
                if ((value as? String)?.lowercase() == "true" || value as? Boolean == true) {
                    AlviVioApplication.applicationContext().getString(R.string.yes_plain_text)
                } else if ((value as? String)?.lowercase() == "false" || value as? Boolean == false) {
                    AlviVioApplication.applicationContext().getString(R.string.no_plain_text)
                } else {
                    null
                }
            }

            // A string that parseYearMonthDay cannot read yields null, not the raw text.
            DataType.DATE.type -> (value as? String)?.let { formattedValue ->
                formattedValue.parseYearMonthDay()
                    ?.let { date ->
                        date.formatToMonthDayYear()
                    }
            }

            else -> value as? String
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable Int or Boolean is written as a 0/1 presence flag, followed by its value
        // only when present. Booleans are stored as 1 or 0.
        if (accountId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(accountId!!)
        }
        if (canUpdate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canUpdate!!) 1 else 0)
        }
        // writeString carries null by itself, so String fields need no flag.
        writeString(createdAt)
        writeString(customFieldType)
        writeString(dataType)
        writeString(description)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        writeString(key)
        writeString(label)
        if (position == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(position!!)
        }
        writeString(updatedAt)
        // Read back by createStringArrayList in Creator, and a null list returns as null.
        writeStringList(values)
        if (required == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (required!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CustomField> {
        /**
         * Arguments follow constructor order, which matches the write order. A flag of 0 consumes
         * no further Int, so a null id reads just one Int.
         */
        override fun createFromParcel(parcel: Parcel): CustomField = CustomField(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
        )

        override fun newArray(size: Int): Array<CustomField?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomField> = Creator()
    }
}
