/*
 * Carries a single snoozeUntil string and parcels it as one string. Reading uses !!, so a parcel
 * holding a null string there throws NullPointerException instead of building a request.
 */
package com.norletix.go_app.models.service_reminder

import android.os.Parcel
import android.os.Parcelable

data class SnoozeRequest(
    val snoozeUntil: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(snoozeUntil)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SnoozeRequest> {
        override fun createFromParcel(parcel: Parcel): SnoozeRequest {
            return SnoozeRequest(parcel)
        }

        override fun newArray(size: Int): Array<SnoozeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
