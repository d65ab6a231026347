/*
 * Builds the home screen's suggested-inspection list from the given inspection schedules plus the
 * repository's in-progress submitted forms. In-progress forms become IN_PROGRESS entries and come
 * first. Schedules are appended after them, skipping any whose form and vehicle pair already has
 * an in-progress form. Each entry gets a localized status message and a date line built with
 * PrettyTime and the app's date extensions. Any exception during the fetch or mapping is logged
 * and yields an empty list instead of partial results.
 */
package com.norletix.go_app.features.home.usecases

import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.features.home.ui.composables.SuggestedInspectionModel
import com.norletix.go_app.models.inspection_schedule.InspectionSchedule
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import org.ocpsoft.prettytime.PrettyTime
import timber.log.Timber
import javax.inject.Inject

class SuggestedInspectionsUseCase @Inject constructor(
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository
) {
    suspend operator fun invoke(
        inspectionSchedules: List<InspectionSchedule>
    ): List<SuggestedInspectionModel> {

        val inProgressSubmittedInspectionForms: MutableList<SubmittedInspectionForm> =
            mutableListOf()
        val suggestedInspections: MutableList<SuggestedInspectionModel> = mutableListOf()
        try {

            val appContext: Context = AlviVioApplication.applicationContext()

            // Get all in progress inspection forms and create a hash map of IDs for quick search
            inProgressSubmittedInspectionForms += submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms()
            // Keyed by inspection form id. In-progress forms that share an id are grouped together,
            // and forms without an inspection form share the null key.
            val inProgressForms = inProgressSubmittedInspectionForms.groupBy { it.inspectionForm?.id }

            // Of the scheduled inspections, remove any inspections that have an associated in progress inspection
            val filteredInspectionSchedules = inspectionSchedules.filter {
                // A schedule is dropped only when an in-progress form shares both its inspection
                // form id and its vehicle id. For example, a schedule for form 5 on vehicle 9 is
                // dropped if a form-5 draft exists for vehicle 9, but kept if form-5 drafts exist
                // only for vehicle 3. A missing group gives null, and the elvis then keeps the
                // schedule.
                inProgressForms[it.inspectionForm?.id]?.none { form -> form.vehicleId == it.vehicle?.id } ?: true
            }

            // Each entry's date line uses the form schedule's next due time when it yields a
            // timestamp, else the form's start time, else stays null.
            suggestedInspections.addAll(
                inProgressSubmittedInspectionForms.map { inspection ->

                    val inProgressInspectionForm =
                        inspection.inspectionForm?.schedule?.nextDue?.let { it.parseTimeStamp() }
                            ?.let {
                                appContext.getString(
                                    R.string.fragment_home_due_at_format,
                                    PrettyTime().format(it),
                                    it.formatToDescriptiveDateFormat()
                                )
                            } ?: inspection.startedAt?.let { it.parseTimeStamp() }
                            ?.formatToFullTimestamp()
                            ?.let {
                                appContext.getString(R.string.fragment_home_started_at, it)
                            }

                    // The status message fills the in-progress format with the completed and total
                    // item counts, and the Vehicle is built from the id, name and image stored on
                    // the submitted form.
                    SuggestedInspectionModel(
                        inspection.inspectionForm,
                        SuggestedInspectionModel.Status.IN_PROGRESS,
                        appContext.getString(
                            R.string.fragment_home_in_progress_format,
                            inspection.completedItems(),
                            inspection.submittedInspectionItems.count()
                        ),
                        Vehicle(
                            id = inspection.vehicleId,
                            name = inspection.vehicleName,
                            defaultImageUrl = inspection.vehicleImageUrl,
                        ),
                        inProgressInspectionForm
                    )

                }
            )

            suggestedInspections.addAll(
                filteredInspectionSchedules.map { schedule ->

                    val (status, statusString) = when {
                        // Overdue is tested before due soon, so a schedule flagged as both shows
                        // as overdue; null flags count as false and give DEFAULT with no message.
                        schedule.overdue == true -> SuggestedInspectionModel.Status.OVERDUE to
                                appContext.getString(R.string.fragment_home_overdue)

                        schedule.dueSoon == true -> SuggestedInspectionModel.Status.DUE_SOON to
                                appContext.getString(R.string.fragment_home_due_soon)

                        else -> SuggestedInspectionModel.Status.DEFAULT to null
                    }

                    // Prefers the relative and descriptive next-due text, then falls back to how
                    // long ago the current user last inspected; null when neither value yields a
                    // timestamp.
                    val subString = schedule.nextDueAt?.let { it.parseTimeStamp() }?.let {
                        appContext.getString(
                            R.string.fragment_home_due_at_format,
                            PrettyTime().format(it),
                            it.formatToDescriptiveDateFormat()
                        )
                    } ?: schedule.lastInspectedByCurrentUserAt?.let { it.parseTimeStamp() }?.let {
                        appContext.getString(
                            R.string.fragment_home_last_submitted, PrettyTime().format(it)
                        )
                    }

                    SuggestedInspectionModel(
                        inspectionForm = schedule.inspectionForm,
                        status = status,
                        statusMessage = statusString,
                        vehicle = schedule.vehicle,
                        date = subString
                    )
                }
            )
        } catch (exception: Exception) {

            // Every Exception subtype lands here; it is logged and an empty list is returned, so
            // suggestions built before the failure are dropped.
            Timber.tag("SQLDiskExce").e(
                "Caught error SQLiteDiskIOException in HomeViewModel"
            )
            Timber.e(exception)
            return emptyList()
        }

        return suggestedInspections
    }
}
