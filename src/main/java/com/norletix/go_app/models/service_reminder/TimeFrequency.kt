/*
 * Wraps a nullable time-unit string as a Selectable that can be parcelled, and offers a fixed list
 * of four units to choose from.
 */
package com.norletix.go_app.models.service_reminder

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class TimeFrequency(
    var value: String? = null
) : Selectable, Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * Uses the string's hash as the id, so equal strings give equal ids and a null value gives 0.
     */
    override fun id(): Int = value.hashCode()

    /**
     * Capitalises only the first letter, so "weeks" becomes "Weeks"; a null value stays null.
     */
    override fun displayText(): String? = value?.let { it.replaceFirstChar { ch -> ch.uppercase() } }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeFrequency> {
        override fun createFromParcel(parcel: Parcel): TimeFrequency {
            return TimeFrequency(parcel)
        }

        override fun newArray(size: Int): Array<TimeFrequency?> {
            return arrayOfNulls(size)
        }

        /**
         * Lists the units from days to years; one list instance is shared by all callers.
         */
        val TIME_FREQUENCIES: ArrayList<TimeFrequency> = arrayListOf(
            TimeFrequency("days"),
            TimeFrequency("weeks"),
            TimeFrequency("months"),
            TimeFrequency("years"),
        )
    }
}
