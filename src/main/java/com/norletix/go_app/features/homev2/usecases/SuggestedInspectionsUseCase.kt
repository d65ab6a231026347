/*
 * Turns in-progress inspection forms and inspection schedules into one list of
 * suggested-inspection display models. In-progress forms are fetched from
 * SubmittedInspectionFormRepository and placed first, each with a progress text and a due or
 * started description. Schedules are then appended, skipping any whose form and vehicle ids match
 * an in-progress form. Text comes from string resources through the application context, and
 * relative times come from PrettyTime. Any exception yields an empty list.
 */
package com.norletix.go_app.features.homev2.usecases

import android.content.Context

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.homev2.ui.SuggestedInspectionModel
import com.norletix.go_app.models.inspection_schedule.InspectionSchedule
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository

import org.ocpsoft.prettytime.PrettyTime

import timber.log.Timber

class SuggestedInspectionsUseCase(
    private val inspectionSchedules: List<InspectionSchedule>,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository
) {

    suspend operator fun invoke(): List<SuggestedInspectionModel> {
        try {
            val inProgressInspections = ArrayList<SubmittedInspectionForm>()
            // The application-wide context is used only to resolve string resources below.
            val context: Context = AlviVioApplication.applicationContext()
            val suggestedInspections = ArrayList<SuggestedInspectionModel>()

            // Get all in progress inspections
            inProgressInspections.addAll(submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms())

            // Each key pairs the inspection form id with the vehicle id of an in-progress form.
            // Null ids also share one key.
            val inProgressInspectionsKeys = inProgressInspections.map { it.inspectionForm?.id to it.vehicleId }.toSet()

            // A schedule is dropped only when both ids match an in-progress pair: form A on
            // vehicle 7 in progress hides schedule (A, 7) but keeps (A, 8).
            val schedulesWithoutInProgress = inspectionSchedules.filter { inspectionSchedule ->

                !inProgressInspectionsKeys.contains(inspectionSchedule.inspectionForm?.id to inspectionSchedule.vehicle?.id)
            }

            // Add In Progress Inspections to the front of the lists
            inProgressInspections.forEach { submittedInspectionForm ->
                val schedule = submittedInspectionForm.inspectionForm
                // The due date comes from the schedule nested in the form, not from the schedule
                // list passed in.
                val scheduleDate = schedule?.schedule?.nextDue
                val description =
                    scheduleDate?.parseTimeStamp()?.let {
                        context.getString(
                            R.string.fragment_home_due_at_format,
                            PrettyTime().format(it),
                            it.formatToDescriptiveDateFormat()
                        )
                    }
                val startedAt = submittedInspectionForm.startedAt?.parseTimeStamp()
                    ?.formatToFullTimestamp()
                // A due-date description wins; if there is no due date or it fails to parse, the
                // started-at text is used, and if both are missing dueAt stays null.
                val dueAt = description ?: (startedAt?.let {
                    context.getString(
                        R.string.fragment_home_started_at,
                        it
                    )
                })

                // The completedItems() result and the total of submitted items fill the progress
                // format, for example 3 and 10.
                val submittedInspectionFormItemsCount =
                    submittedInspectionForm.completedItems()
                val submittedInspectionItemsCount =
                    submittedInspectionForm.submittedInspectionItems.size
                val itemCount = context.getString(
                    R.string.fragment_home_in_progress_format,
                    submittedInspectionFormItemsCount,
                    submittedInspectionItemsCount
                )

                // The vehicle is rebuilt from the flat id, name and image fields stored on the
                // submitted form.
                val inProgressInspection = SuggestedInspectionModel(
                    schedule,
                    SuggestedInspectionModel.Status.IN_PROGRESS,
                    itemCount,
                    Vehicle(
                        id = submittedInspectionForm.vehicleId,
                        name = submittedInspectionForm.vehicleName,
                        defaultImageUrl = submittedInspectionForm.vehicleImageUrl
                    ),
                    dueAt
                )

                suggestedInspections.add(inProgressInspection)
            }

            schedulesWithoutInProgress.forEach { schedule ->
                val status: SuggestedInspectionModel.Status
                val label: String?

                if (schedule.overdue == true) {
                    // Overdue is checked before due soon, so a schedule flagged both shows as
                    // overdue; a null flag counts as false.
                    status = SuggestedInspectionModel.Status.OVERDUE
                    label = context.getString(R.string.fragment_home_overdue)
                } else if (schedule.dueSoon == true) {
                    status = SuggestedInspectionModel.Status.DUE_SOON
                    label = context.getString(R.string.fragment_home_due_soon)
                } else {
                    status = SuggestedInspectionModel.Status.DEFAULT
                    label = null
                }

                // due at description
                val dueAt =
                    schedule.nextDueAt?.parseTimeStamp()?.let {
                        context.getString(
                            R.string.fragment_home_due_at_format,
                            PrettyTime().format(it),
                            it.formatToDescriptiveDateFormat()
                        )
                    }
                // last submitted
                    ?: schedule.lastInspectedByCurrentUserAt?.parseTimeStamp()?.let {
                        // Used only when nextDueAt is null or unparseable; if this is also
                        // missing, dueAt is null.
                        context.getString(
                            R.string.fragment_home_last_submitted,
                            PrettyTime().format(it)
                        )
                    }

                // For schedules the status label takes the slot that in-progress entries fill with
                // the item count.
                val suggestedInspection = SuggestedInspectionModel(
                    schedule.inspectionForm,
                    status,
                    label,
                    schedule.vehicle,
                    dueAt
                )

                suggestedInspections.add(suggestedInspection)
            }
            return suggestedInspections
        } catch (e: Exception) {
            // Any Exception is logged under the same fixed tag and message, whatever its actual
            // type.
            Timber.tag("SQLDiskExce").e("Caught error SQLiteDiskIOException in HomeViewModel")
            Timber.e(e)
            // Entries built before the failure are discarded, so callers get either the full list
            // or an empty one.
            return listOf()
        }
    }
}
