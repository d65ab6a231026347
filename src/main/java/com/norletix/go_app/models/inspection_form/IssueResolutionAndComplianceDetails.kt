/*
 * Holds which source issues come from and whether a signature is required, parceled as the enum
 * constant's name followed by a 0/1 int.
 */
package com.norletix.go_app.models.inspection_form

import android.os.Parcel
import android.os.Parcelable

data class IssueResolutionAndComplianceDetails(
    val source: IssueResolutionAndComplianceSource,
    val requireSignature: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source.name)
        dest.writeInt(if (requireSignature) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueResolutionAndComplianceDetails> = object : Parcelable.Creator<IssueResolutionAndComplianceDetails> {
            override fun createFromParcel(parcel: Parcel) = IssueResolutionAndComplianceDetails(
                source = IssueResolutionAndComplianceSource.valueOf(parcel.readString()!!),
                requireSignature = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<IssueResolutionAndComplianceDetails>(size)
        }
    }
}
