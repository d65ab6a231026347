/*
 * Stores one issue resolution as a Room table row and can also be passed between components as a
 * Parcelable. The confirmed and rejected states come only from whether their timestamp strings are
 * set. Nullable Int fields are parceled as a 0/1 flag and then the value, and createFromParcel
 * reads them back in the same order.
 */
package com.norletix.go_app.models.issue_resolution

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IssueResolution(
    var confirmedAt: String? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var issueId: Int? = null,
    var issueName: String? = null,
    var rejectedAt: String? = null,
    var submittedInspectionFormId: Int? = null,
) : Parcelable {
    /**
     * Only whether the timestamp is present counts; its text is never parsed.
     */
    fun confirmed(): Boolean = confirmedAt != null

    fun rejected(): Boolean = rejectedAt != null

    companion object CREATOR : Parcelable.Creator<IssueResolution> {
        override fun createFromParcel(parcel: Parcel): IssueResolution {
            // The read order mirrors writeToParcel: id 5 is written as 1, 5 and read back as 5,
            // while a null id is written as a single 0.
            return IssueResolution(
                confirmedAt = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                issueId = if (parcel.readInt() == 0) null else parcel.readInt(),
                issueName = parcel.readString(),
                rejectedAt = parcel.readString(),
                submittedInspectionFormId = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<IssueResolution?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirmedAt)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because id is a mutable var, so Kotlin cannot smart-cast it after
            // the null check.
            dest.writeInt(id!!)
        }
        if (issueId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issueId!!)
        }
        dest.writeString(issueName)
        dest.writeString(rejectedAt)
        if (submittedInspectionFormId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(submittedInspectionFormId!!)
        }
    }
}
