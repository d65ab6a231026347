/*
 * Holds one spending limit, an amount paired with an interval string, parcelled as a double
 * followed by a string.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class SpendingLimit(
    val amount: Double,
    val interval: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(interval)
    }

    class Creator: Parcelable.Creator<SpendingLimit> {

        /**
         * Reads the amount and then the interval, in the order writeToParcel writes them; the
         * interval assertion relies on the writer always sending the non-null property.
         */
        override fun createFromParcel(parcel: Parcel): SpendingLimit {
            val amount = parcel.readDouble()
            val interval = parcel.readString()!!
            return SpendingLimit(amount, interval)
        }

        override fun newArray(size: Int): Array<SpendingLimit?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpendingLimit> = Creator()
    }
}
