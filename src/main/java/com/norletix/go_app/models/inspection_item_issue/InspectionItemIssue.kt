/*
 * Extends the base issue with inspection data: the items and form involved, two form ids, and a
 * single item.
 */
package com.norletix.go_app.models.inspection_item_issue

import android.os.Parcelable
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.issue.Issue
import kotlinx.parcelize.Parcelize

// Only the (empty) primary constructor is parceled; the properties below are not.
@Parcelize
class InspectionItemIssue: Issue(), Parcelable {
    /**
     * Starts as an empty list, so callers can iterate it without a null check.
     */
    var inspectionItems: List<InspectionItem> = emptyList()
    var inspectionForm: InspectionForm? = null
    var inspectionFormId: Int? = null
    var submittedInspectionFormId: Int? = null
    var inspectionItem: InspectionItem? = null
}
