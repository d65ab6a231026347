/*
 * Holds whether a wallet is eligible and parcels that flag as an Int.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class Wallet(
    val eligible: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True goes out as 1 and false as 0; createFromParcel treats any non-zero Int as true, so
        // the value survives the round trip.
        dest.writeInt(if (eligible) 1 else 0)
    }

    class Creator:  Parcelable.Creator<Wallet> {

        override fun createFromParcel(parcel: Parcel): Wallet {
            val eligible = parcel.readInt() != 0
            return Wallet(eligible)
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Wallet> = Creator()
    }
}
