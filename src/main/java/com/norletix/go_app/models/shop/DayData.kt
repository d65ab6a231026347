/*
 * Describes one day's hours, read from JSON through the Gson field names and passed through a
 * Parcel by writing and reading its four fields in one fixed order. The all-day flag travels as an
 * int, 1 or 0.
 */
package com.norletix.go_app.models.shop

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class DayData(
    @field:SerializedName("Day")
    var day: String,
    @field:SerializedName("IsAllDay")
    var isAllDay: Boolean,
    @field:SerializedName("OpenTime")
    var openTime: String?,
    @field:SerializedName("CloseTime")
    var closeTime: String?,
) : Parcelable {

    /**
     * True only when both times are set, so an all-day entry with null times gives false.
     */
    val hasOpenHours: Boolean
        get() = openTime != null && closeTime != null

    // Parcelable methods
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeInt(if (isAllDay) 1 else 0)
        dest.writeString(openTime)
        dest.writeString(closeTime)
    }

    companion object CREATOR : Parcelable.Creator<DayData> {
        /**
         * Reads in write order; a null day in the parcel throws here because of the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): DayData {
            return DayData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DayData?> = arrayOfNulls(size)
    }
}
