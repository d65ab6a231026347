/*
 * Wraps an optional CardIssuing and parcels it the way CardIssuing handles its terms acceptance: a
 * 0 flag for null, or 1 followed by the nested fields.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class Individual(
    val cardIssuing: CardIssuing?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Individual> {
        override fun createFromParcel(parcel: Parcel): Individual {
            return Individual(
                cardIssuing = if (parcel.readInt() == 0) null else CardIssuing.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Individual?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cardIssuing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This flag and CardIssuing's own flag form a nested chain, so a present CardIssuing
            // without a terms acceptance is written as 1, then 0.
            cardIssuing.writeToParcel(parcel, flags)
        }
    }
}
