/*
 * Sealed set of three cases, each pairing a vehicle with a submitted form, an issue to review or
 * an upcoming form, so an exhaustive when must cover all three.
 */
package com.norletix.go_app.models.home

import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.issue_resolution.IssuesNeedReview
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle

sealed interface InspectionGroup {
  data class InProgress(
    val submittedInspectionForm: SubmittedInspectionForm,
    val vehicle: Vehicle,
  ) : InspectionGroup

  data class IssueNeedReview(
    val issue: IssuesNeedReview.Issue,
    val vehicle: Vehicle,
  ) : InspectionGroup

  /**
   * With the defaults, an entry needs only a form and a vehicle and starts as not overdue.
   */
  data class Upcoming(
    val inspectionForm: InspectionForm,
    val vehicle: Vehicle,
    val lastInspectedByCurrentUserAt: String? = null,
    val overDue: Boolean = false,
  ) : InspectionGroup
}
