/*
 * Groups a card's spending limits with their currency and parcels them as a count-prefixed list of
 * limits followed by the currency string. createFromParcel reads these back in the same order.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class SpendingControls(
    val spendingLimits: List<SpendingLimit>,
    val spendingLimitsCurrency: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many limits to rebuild; an empty list writes 0 and reads
        // back as an empty list.
        dest.writeInt(spendingLimits.size)
        spendingLimits.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(spendingLimitsCurrency)
    }

    class Creator: Parcelable.Creator<SpendingControls> {

        override fun createFromParcel(parcel: Parcel): SpendingControls {
            val size = parcel.readInt()
            val spendingLimits: MutableList<SpendingLimit> = ArrayList(size)

            for (i in 0 until size) {
                spendingLimits.add(SpendingLimit.CREATOR.createFromParcel(parcel))
            }

            // The currency is read only after every limit has been read.
            val spendingLimitCurrency = parcel.readString()!!

            return SpendingControls(spendingLimits, spendingLimitCurrency)
        }

        override fun newArray(size: Int): Array<SpendingControls?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpendingControls> = Creator()
    }
}
