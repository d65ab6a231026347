/*
 * Turns inspection schedules into upcoming inspection groups, leaving out any schedule whose form
 * and vehicle already have an in-progress submission. The in-progress submissions are fetched from
 * the repository on every call and grouped by form id. Each schedule is checked against its form's
 * group, and schedules missing a form or a vehicle are then dropped.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.models.home.InspectionGroup
import com.norletix.go_app.models.inspection_schedule.InspectionSchedule
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import javax.inject.Inject

class ScheduledInspectionsUseCase @Inject constructor(
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
) {
    suspend operator fun invoke(inspectionSchedules: List<InspectionSchedule>): List<InspectionGroup.Upcoming> {
        val inProgressSubmissions = submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms()
        // groupBy keeps every submission for each form id, so each vehicle with an in-progress
        // submission of a form is compared below. Submissions with no form all share the null key.
        val inProgressInspectionFormsMap: Map<Int?, List<SubmittedInspectionForm>> = inProgressSubmissions.groupBy { it.inspectionForm?.id }

        // filter out inspection schedules that match the inProgressInspectionFormsMap
        val inspectionSchedulesWithoutDuplicatedInProgress: List<InspectionSchedule> = inspectionSchedules.filterNot { inspectionSchedule ->
            inspectionSchedule.inspectionForm?.id.let { inspectionFormId ->
                return@filterNot inProgressInspectionFormsMap[inspectionFormId]
                    ?.any { it.vehicleId == inspectionSchedule.vehicle?.id } ?: false
            }
        }

        // Example: a schedule for form 3 on vehicle 7 is dropped above if any in-progress
        // submission of form 3 has vehicleId 7, while one for form 3 on vehicle 8 reaches this
        // step.
        return inspectionSchedulesWithoutDuplicatedInProgress.mapNotNull { inspectionSchedule ->
            val form = inspectionSchedule.inspectionForm ?: return@mapNotNull null
            val vehicle = inspectionSchedule.vehicle ?: return@mapNotNull null

            // A null overdue flag counts as not overdue.
            InspectionGroup.Upcoming(
                inspectionForm = form,
                vehicle = vehicle,
                lastInspectedByCurrentUserAt = inspectionSchedule.lastInspectedByCurrentUserAt,
                overDue = inspectionSchedule.overdue ?: false,
            )
        }
    }
}
