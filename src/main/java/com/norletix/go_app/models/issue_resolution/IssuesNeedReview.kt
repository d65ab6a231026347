/*
 * Carries a list of resolved issues together with the vehicle and inspection form they belong to,
 * so that all three can travel between Android components as one Parcelable. Writing puts down the
 * issue count, then each issue, then the vehicle, then the form. Reading consumes the same
 * sequence. Each nested Issue embeds its own copy of an inspection form inline.
 */
package com.norletix.go_app.models.issue_resolution

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.parcelableCreator

data class IssuesNeedReview(
    val resolvedIssues: List<Issue>,
    val vehicle: Vehicle,
    val inspectionForm: InspectionForm,
): Parcelable {
    data class Issue(
        val id: Int,
        val number: String,
        val inspectionForm: InspectionForm,
        val name: String?,
        val summary: String?,
        val description: String?,
        val resolvedAt: String?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<Issue> {
            /**
             * Reads in exactly the order writeToParcel writes: id, number, the embedded form, then
             * the four nullable strings. The !! on number holds for parcels produced by
             * writeToParcel, since number is a non-null String.
             */
            override fun createFromParcel(parcel: Parcel) = Issue(
                parcel.readInt(),
                parcel.readString()!!,
                parcelableCreator<InspectionForm>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Issue?> = Array(size) { null }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(number)
            // The form is written inline with no null marker, so createFromParcel must read it
            // immediately after number and before name.
            inspectionForm.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(summary)
            parcel.writeString(description)
            parcel.writeString(resolvedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<IssuesNeedReview> {
        override fun createFromParcel(parcel: Parcel): IssuesNeedReview {
            // The count written first decides how many issues to read. For example, 2 reads two
            // Issue records before the vehicle, and 0 gives an empty list.
            val resolvedIssuesSize = parcel.readInt()
            val list = mutableListOf<Issue>()
            for (index in 0 until resolvedIssuesSize) {
                list.add(Issue.CREATOR.createFromParcel(parcel))
            }

            return IssuesNeedReview(
                list,
                Vehicle.CREATOR.createFromParcel(parcel),
                parcelableCreator<InspectionForm>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<IssuesNeedReview?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resolvedIssues.size)
        for (issue in resolvedIssues) {
            issue.writeToParcel(parcel, flags)
        }

        // Vehicle and form come after every issue, so a reader can only reach them once all issues
        // have been consumed.
        vehicle.writeToParcel(parcel, flags)
        inspectionForm.writeToParcel(parcel, flags)
    }
}
