/*
 * Holds one part set record with its id, timestamp string, part id, unit cost in cents, optional
 * quantities and optional order number, and makes it Parcelable by hand. writeToParcel and the
 * private Parcel constructor must walk the fields in the same order. Each nullable Double is
 * preceded by an Int flag, 0 for null and 1 for present, so the reader knows whether a Double
 * follows.
 */
package com.norletix.go_app.models.part_set

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PartSet(
    val id: Long,
    val addedAt: String,
    val partId: Long,
    val unitCostCents: Int,
    val availableQuantity: Double? = null,
    val leftoverQuantity: Double? = null,
    val purchaseOrderNumber: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(addedAt)
        parcel.writeLong(partId)
        parcel.writeInt(unitCostCents)

        if (availableQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(availableQuantity)
        }

        if (leftoverQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(leftoverQuantity)
        }

        parcel.writeString(purchaseOrderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartSet> {
            override fun createFromParcel(parcel: Parcel): PartSet {
                return PartSet(parcel)
            }

            // Returns an empty array for the platform to fill.
            override fun newArray(size: Int): Array<PartSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
