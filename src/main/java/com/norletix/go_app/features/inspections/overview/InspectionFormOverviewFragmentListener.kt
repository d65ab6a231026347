/*
 * Declares three host callbacks; only showRemarksDialog carries data: a failure flag, a String
 * value and the SubmittedInspectionItem.
 */
package com.norletix.go_app.features.inspections.overview

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

interface InspectionFormOverviewFragmentListener {
    fun showRemarksDialog(markedAsFailure: Boolean, value: String, submittedInspectionItem: SubmittedInspectionItem)
    fun inspectionSubmitted()
    fun dismissInspection()
}
