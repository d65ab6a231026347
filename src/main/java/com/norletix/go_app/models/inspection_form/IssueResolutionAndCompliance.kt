/*
 * Groups the optional open-issue and resolved-issue settings of an inspection form and parcels
 * them. Each side is written as a 0/1 presence flag, followed by the details' own fields when
 * present, so a parcel with both sides null holds just two zeros.
 */
package com.norletix.go_app.models.inspection_form

import android.os.Parcel
import android.os.Parcelable

data class IssueResolutionAndCompliance(
    val openIssues: IssueResolutionAndComplianceDetails?,
    val resolvedIssues: IssueResolutionAndComplianceDetails?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (openIssues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The details are written inline through their own writeToParcel, not as a nested
            // Parcelable, so the reader must call their CREATOR directly at this same position.
            openIssues.writeToParcel(dest, flags)
        }

        if (resolvedIssues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            resolvedIssues.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueResolutionAndCompliance> = object : Parcelable.Creator<IssueResolutionAndCompliance> {
            override fun createFromParcel(parcel: Parcel): IssueResolutionAndCompliance {
                return IssueResolutionAndCompliance(
                    openIssues = if (parcel.readInt() == 0) {
                        null
                    } else {
                        IssueResolutionAndComplianceDetails.CREATOR.createFromParcel(parcel)
                    },
                    resolvedIssues = if (parcel.readInt() == 0) {
                        null
                    } else {
                        IssueResolutionAndComplianceDetails.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<IssueResolutionAndCompliance>(size)
        }
    }
}
