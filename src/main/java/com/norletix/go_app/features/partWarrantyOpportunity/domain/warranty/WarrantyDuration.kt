/*
 * Holds a warranty duration as a count plus a unit, written to a parcel as that int followed by
 * the unit's constant name.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty

import android.os.Parcel
import android.os.Parcelable

data class WarrantyDuration (
    val value: Int,
    val unit: DurationUnit,
): Parcelable {
    /**
     * Accepts "years" or "months"; any other label throws.
     */
    constructor(value: Int, unit: String) : this(value, DurationUnit.fromString(unit))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeString(unit.name)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarrantyDuration> = object : Parcelable.Creator<WarrantyDuration> {
            override fun createFromParcel(source: Parcel): WarrantyDuration {
                // Reads the constant name, e.g. "YEARS", through valueOf, because the lowercase
                // toString form is not what gets written; a null string throws.
                return WarrantyDuration(
                    source.readInt(),
                    DurationUnit.valueOf(source.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<WarrantyDuration?> = arrayOfNulls(size)
        }
    }
}
