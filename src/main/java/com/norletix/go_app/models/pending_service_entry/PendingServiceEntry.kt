/*
 * Holds one pending service entry in which every field is optional, and makes it Parcelable by
 * hand. Nullable id, totalAmount and vehicleID are each written as an Int flag, 1 when the value
 * is present and 0 when it is null, with the value following only when present. The date goes
 * through Java serialization. Strings are written directly, nulls included. The private
 * constructor reads this exact sequence, so adding or reordering a field means changing both sides
 * together.
 */
package com.norletix.go_app.models.pending_service_entry

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Date

@StabilityInferred(parameters = 0)
data class PendingServiceEntry(
    val id: Long? = null,
    val date: Date? = null,
    val totalAmount: Double? = null,
    val vehicleID: Long? = null,
    val vehicleName: String? = null,
    val vendorName: String? = null,
    val vehicleImageUrl: String? = null,
    val vehicleImageUrlMedium: String? = null,
    val vehicleImageUrlSmall: String? = null,
    val vehicleImageUrlLarge: String? = null,
    val autoIntegrateRoLink: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block returns Unit rather than null, so the elvis branch writes the 0 flag only
        // when id itself is null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeSerializable(date)

        totalAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        vehicleID?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(vehicleName)
        parcel.writeString(vendorName)
        parcel.writeString(vehicleImageUrl)
        parcel.writeString(vehicleImageUrlMedium)
        parcel.writeString(vehicleImageUrlSmall)
        parcel.writeString(vehicleImageUrlLarge)
        parcel.writeString(autoIntegrateRoLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingServiceEntry> {
            override fun createFromParcel(parcel: Parcel): PendingServiceEntry {
                return PendingServiceEntry(parcel)
            }

            override fun newArray(size: Int): Array<PendingServiceEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
