/*
 * Holds one measurement unit as an immutable record that can be offered in selection lists through
 * Selectable and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair: fields are read back in exactly the order they are written, and
 * accountId is preceded by a presence flag.
 */
package com.norletix.go_app.models.measurement_unit

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.model.Selectable

data class MeasurementUnit(
    val id: Int,

    val accountId: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val name: String? = null,
    val symbol: String? = null,
    val updatedAt: String? = null,
) : Selectable, Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; moving one read or write shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun id(): Int? {
        return id
    }

    /**
     * The label can be null, since name has no default value.
     */
    override fun displayText(): String? {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A leading 1 or 0 says whether an accountId follows, so null survives the round trip;
        // accountId 7 is written as 1 then 7.
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeasurementUnit> {
        override fun createFromParcel(parcel: Parcel): MeasurementUnit {
            return MeasurementUnit(parcel)
        }

        override fun newArray(size: Int): Array<MeasurementUnit?> {
            return arrayOfNulls(size)
        }
    }
}
