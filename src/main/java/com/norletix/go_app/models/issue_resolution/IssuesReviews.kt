/*
 * Pairs an optional open-issues review with an optional resolved-issues review. Each one is
 * parceled behind an int flag: 0 means absent, and 1 means present and is followed by the item's
 * own fields. The private constructor reads a flag and only then reads an item.
 */
package com.norletix.go_app.models.issue_resolution

import android.os.Parcel
import android.os.Parcelable

data class IssuesReviews(
    val openIssuesReview: IssuesReviewItem? = null,
    val resolvedIssuesReview: IssuesReviewItem? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { IssuesReviewItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { IssuesReviewItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (openIssuesReview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                openIssuesReview.writeToParcel(parcel, flags)
            }

            if (resolvedIssuesReview == null) {
                writeInt(0)
                // Returning here skips only the resolved-issues write, because the open review has
                // already been written.
                return
            }

            writeInt(1)
            resolvedIssuesReview.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuesReviews> {
        override fun createFromParcel(parcel: Parcel): IssuesReviews {
            return IssuesReviews(parcel)
        }

        override fun newArray(size: Int): Array<IssuesReviews?> = arrayOfNulls(size)
    }
}
