/*
 * Holds opening hours as a list of day entries plus a 24-hour flag, and passes them through a
 * Parcel. Writing puts the list size first, then each day through the day entry's own writer, then
 * the flag. Reading must consume that same sequence.
 */
package com.norletix.go_app.models.shop

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class HoursOfOperation(
    @field:SerializedName("OpeningHours")
    var openingHours: List<DayData>,
    @field:SerializedName("TwentyFourHours")
    var twentyFourHours: Boolean,
) : Parcelable {

    // Parcelable methods
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count lets the reader know where the list ends; two days write 2 and then both
        // entries.
        dest.writeInt(openingHours.size)
        openingHours.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (twentyFourHours) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HoursOfOperation> {
        override fun createFromParcel(parcel: Parcel): HoursOfOperation {
            val openingHoursSize = parcel.readInt()
            val openingHours = ArrayList<DayData>(openingHoursSize).apply {
                repeat(openingHoursSize) {
                    add(DayData.CREATOR.createFromParcel(parcel))
                }
            }
            
            // The flag is read only after every day entry has been consumed, matching the write
            // order.
            return HoursOfOperation(
                openingHours,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HoursOfOperation?> = arrayOfNulls(size)
    }
}
