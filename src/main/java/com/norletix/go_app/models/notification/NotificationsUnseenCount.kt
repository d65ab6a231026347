/*
 * Wraps one unseen-notification count and parcels it as a single int, which CREATOR reads straight
 * back. The count is non-null, so no presence marker is written.
 */
package com.norletix.go_app.models.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationsUnseenCount(
    val unseenCount: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unseenCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationsUnseenCount> {
        override fun createFromParcel(parcel: Parcel): NotificationsUnseenCount {
            return NotificationsUnseenCount(
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NotificationsUnseenCount?> {
            return arrayOfNulls(size)
        }
    }
}
