/*
 * Wraps one required inspection item as an issue; only that item goes into the parcel, not
 * properties inherited from Issue.
 */
package com.norletix.go_app.models.resolvable_issue

import android.os.Parcelable
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.issue.Issue
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvableIssue(val inspectionItem: InspectionItem) : Issue(), Parcelable
