/*
 * Wraps an optional UserTermsAcceptance and parcels it behind a presence flag: 0 alone for null,
 * or 1 followed by the acceptance's own fields. createFromParcel reads these back in the same
 * order.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class CardIssuing(
    val userTermsAcceptance: UserTermsAcceptance?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CardIssuing> {
        override fun createFromParcel(parcel: Parcel): CardIssuing {
            return CardIssuing(
                userTermsAcceptance = if (parcel.readInt() == 0) null else UserTermsAcceptance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CardIssuing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userTermsAcceptance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes straight into this parcel, so the flag has to come first
            // for the reader to know whether to call UserTermsAcceptance.CREATOR.
            userTermsAcceptance.writeToParcel(parcel, flags)
        }
    }
}
