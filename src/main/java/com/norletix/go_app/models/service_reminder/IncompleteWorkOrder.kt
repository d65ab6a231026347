package com.norletix.go_app.models.service_reminder

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an incomplete work order.
 *
 * @property id Work order ID
 * @property number Human-readable work order number
 * @property issuedDate Work order issued date
 */
data class IncompleteWorkOrder(
    val id: Int,
    val number: String,
    val issuedDate: String
) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel: id, number, then issuedDate. A null
     * string read fails the `!!` with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This field order is the parcel layout the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(number)
        parcel.writeString(issuedDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IncompleteWorkOrder> {
        override fun createFromParcel(parcel: Parcel): IncompleteWorkOrder =
            IncompleteWorkOrder(parcel)

        override fun newArray(size: Int): Array<IncompleteWorkOrder?> =
            arrayOfNulls(size)
    }
}
