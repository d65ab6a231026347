/*
 * Carries the four text fields of a notification type across a Parcel, writing them in declaration
 * order and reading them back in that same order.
 */
package com.norletix.go_app.models.notification_type

import android.os.Parcel
import android.os.Parcelable

data class NotificationType(
    val label: String?,
    val hint: String?,
    val email: String?,
    val pushMobile: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(hint)
        parcel.writeString(email)
        parcel.writeString(pushMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationType> {
        override fun createFromParcel(parcel: Parcel): NotificationType {
            return NotificationType(parcel)
        }

        override fun newArray(size: Int): Array<NotificationType?> {
            return arrayOfNulls(size)
        }
    }
}
