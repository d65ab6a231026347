/*
 * Names a shop feature with its group and an optional display name, and passes the three strings
 * through a Parcel in declaration order.
 */
package com.norletix.go_app.models.shop

import android.os.Parcel
import android.os.Parcelable

data class ShopFeature(
    val feature: String,
    val group: String,
    val displayName: String?,
) : Parcelable {

    // Parcelable methods
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feature)
        dest.writeString(group)
        dest.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<ShopFeature> {
        override fun createFromParcel(parcel: Parcel): ShopFeature {
            // Feature and group must be non-null in the parcel, or the assertion throws; display
            // name may be null.
            return ShopFeature(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopFeature?> = arrayOfNulls(size)
    }
}
