/*
 * Pairs two Wallet values and parcels them by delegating to Wallet's own writeToParcel and
 * CREATOR. The constructor reads applePay and then googlePay, which matches the order
 * writeToParcel writes them. Reordering only one side would swap the two wallets.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable

data class Wallets(
    val applePay: Wallet,
    val googlePay: Wallet
): Parcelable {
    constructor(parcel: Parcel) : this(
        Wallet.CREATOR.createFromParcel(parcel),
        Wallet.CREATOR.createFromParcel(parcel) ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        applePay.writeToParcel(parcel, flags)
        googlePay.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wallets> {
        override fun createFromParcel(parcel: Parcel): Wallets {
            return Wallets(parcel)
        }

        override fun newArray(size: Int): Array<Wallets?> {
            return arrayOfNulls(size)
        }
    }
}
