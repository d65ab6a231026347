/*
 * Records the acceptance of user terms as a single Int date; IssuedCard.acceptedTerms counts
 * acceptance as given whenever this object is present.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class UserTermsAcceptance(
    val date: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The whole parcel is this one Int, so createFromParcel reads exactly one Int back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(date)
    }

    class Creator: Parcelable.Creator<UserTermsAcceptance> {

        override fun createFromParcel(parcel: Parcel): UserTermsAcceptance {
            val date = parcel.readInt()
            return UserTermsAcceptance(date)
        }

        override fun newArray(size: Int): Array<UserTermsAcceptance?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserTermsAcceptance> = Creator()
    }
}
