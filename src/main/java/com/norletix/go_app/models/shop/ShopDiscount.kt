/*
 * Carries the text values of a shop discount, all as nullable strings, and copies them through a
 * Parcel. Each field is written and read back in one fixed order, so reordering either side would
 * put values into the wrong fields.
 */
package com.norletix.go_app.models.shop

import android.os.Parcel
import android.os.Parcelable

data class ShopDiscount(
    var currentTotalAmount: String?,
    var discountKey: String?,
    var discountNotes: String?,
    var discountText: String?,
    var discountedTotalAmount: String?,
) : Parcelable {

    // Parcelable methods
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentTotalAmount)
        dest.writeString(discountKey)
        dest.writeString(discountNotes)
        dest.writeString(discountText)
        dest.writeString(discountedTotalAmount)
    }

    companion object CREATOR : Parcelable.Creator<ShopDiscount> {
        /**
         * Any of the five values may come back null, since none is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): ShopDiscount {
            return ShopDiscount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopDiscount?> = arrayOfNulls(size)
    }
}
