/*
 * Holds a warranty distance limit as a count plus a unit, written to a parcel as that int followed
 * by the unit's constant name.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty

import android.os.Parcel
import android.os.Parcelable

data class WarrantyDistance(
    val value: Int,
    val unit: DistanceUnit
): Parcelable {
    /**
     * Accepts a text label such as "miles"; unknown labels throw.
     */
    constructor(value: Int, unit: String) : this(value, DistanceUnit.fromString(unit))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeString(unit.name)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarrantyDistance> = object: Parcelable.Creator<WarrantyDistance> {
            override fun createFromParcel(source: Parcel): WarrantyDistance {
                // The parcel holds the constant name, e.g. "MILES", so valueOf is used rather than
                // the lowercase parser; a null string throws.
                return WarrantyDistance(
                    source.readInt(),
                    DistanceUnit.valueOf(source.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<WarrantyDistance?> = arrayOfNulls(size)
        }
    }
}
