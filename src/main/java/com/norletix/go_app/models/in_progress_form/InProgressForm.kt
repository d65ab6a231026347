/*
 * Holds a form's completed and total item counts plus a progress value, and parcels them as three
 * ints.
 */
package com.norletix.go_app.models.in_progress_form

import android.os.Parcel
import android.os.Parcelable

data class InProgressForm(
    val completedItems: Int,
    val totalItems: Int,
    val progress: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completedItems)
        dest.writeInt(totalItems)
        dest.writeInt(progress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InProgressForm> = object : Parcelable.Creator<InProgressForm> {
            // Reads the ints in the order writeToParcel wrote them; since all three share one
            // type, a mismatch would swap values without any error.
            override fun createFromParcel(parcel: Parcel) = InProgressForm(
                completedItems = parcel.readInt(),
                totalItems = parcel.readInt(),
                progress = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<InProgressForm>(size)
        }
    }
}
