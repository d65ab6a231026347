/*
 * Carries one inspection schedule, with its form, vehicle, due flags and inspection timestamps,
 * through Android Parcels using hand-written code. writeToParcel lays out the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so any
 * change to one must be matched in the other.
 */
package com.norletix.go_app.models.inspection_schedule

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.parcelableCreator

data class InspectionSchedule(
    val dueSoon: Boolean? = null,
    val id: Int? = null,
    val inspectionForm: InspectionForm? = null,
    val lastInspectedAt: String? = null,
    val lastInspectedByCurrentUserAt: String? = null,
    val nextDueAt: String? = null,
    val overdue: Boolean? = null,
    val vehicle: Vehicle? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable non-string field gets a presence marker first: 0 for null, 1 otherwise.
        // The value follows only when present, and a Boolean is stored as 1 or 0, so dueSoon =
        // false writes 1 then 0.
        if (dueSoon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (dueSoon) 1 else 0)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id.toInt())
        }
        if (inspectionForm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested form writes itself inline right after its marker, and the reader passes
            // that same Parcel position to the InspectionForm creator.
            inspectionForm.writeToParcel(dest, flags)
        }
        // Strings get no marker, because writeString records null itself and readString returns
        // it.
        dest.writeString(lastInspectedAt)
        dest.writeString(lastInspectedByCurrentUserAt)
        dest.writeString(nextDueAt)
        if (overdue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (overdue) 1 else 0)
        }
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle.writeToParcel(dest, flags);
        }
    }

    companion object CREATOR: Parcelable.Creator<InspectionSchedule> {
        override fun createFromParcel(parcel: Parcel): InspectionSchedule{
            // Kotlin evaluates the arguments left to right, so each marker is read before its
            // value. A marker of 0 skips the value read, matching the writer.
            return InspectionSchedule(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<InspectionForm>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel)
            )
        }
        /**
         * Creates a typed array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<InspectionSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
