/*
 * Parcelable inspection details: failed item label, form, submission count and last submission
 * time, all nullable.
 */
package com.norletix.go_app.models.issue

import android.os.Parcelable
import com.norletix.go_app.models.inspection_form.InspectionForm
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueSource(
    val failedInspectionItemLabel: String?,
    val inspectionForm: InspectionForm?,
    val inspectionSubmissionsCount: Int?,
    val lastInspectionSubmissionAt: String?,
) : Parcelable
