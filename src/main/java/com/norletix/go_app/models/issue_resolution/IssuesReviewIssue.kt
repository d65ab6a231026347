/*
 * Holds an issue number and an optional status, parceled as an int followed by a nullable string
 * that the private constructor reads back in that order.
 */
package com.norletix.go_app.models.issue_resolution

import android.os.Parcel
import android.os.Parcelable

data class IssuesReviewIssue(
    val number: Int,
    val status: String? = null
) : Parcelable {

    /**
     * Reachable only through CREATOR. Its read order must stay in step with writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(number)
            writeString(status)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuesReviewIssue> {
        override fun createFromParcel(parcel: Parcel): IssuesReviewIssue {
            return IssuesReviewIssue(parcel)
        }

        override fun newArray(size: Int): Array<IssuesReviewIssue?> = arrayOfNulls(size)
    }
}
