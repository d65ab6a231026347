/*
 * Describes one review: when it was submitted, where its signature lives locally and remotely, and
 * the issues it covers. Parceling writes three nullable strings, then the issue count, then each
 * issue. The private constructor reads back the same sequence. Both @ExcludeSerialization fields
 * are still written to and read from parcels.
 */
package com.norletix.go_app.models.issue_resolution

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.global.serialization.ExcludeSerialization

data class IssuesReviewItem(
    @ExcludeSerialization
    val submittedAt: String? = null,
    @ExcludeSerialization
    val localUri: String? = null,
    val signatureFileUrl: String? = null,
    val issues: List<IssuesReviewIssue> = emptyList()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<IssuesReviewIssue>().apply {
            // The size is read inside the list builder, after the three strings, matching
            // writeToParcel, which writes it after signatureFileUrl. For example, a size of 3
            // reads three IssuesReviewIssue records.
            val size = parcel.readInt()
            for (i in 0 until size) add(IssuesReviewIssue.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(submittedAt)
        parcel.writeString(localUri)
        parcel.writeString(signatureFileUrl)
        parcel.writeInt(issues.size)
        for (issue in issues) issue.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuesReviewItem> {
        override fun createFromParcel(parcel: Parcel): IssuesReviewItem {
            return IssuesReviewItem(parcel)
        }

        override fun newArray(size: Int): Array<IssuesReviewItem?> = arrayOfNulls(size)
    }
}
