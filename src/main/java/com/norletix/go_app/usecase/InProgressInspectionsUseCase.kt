/*
 * Loads in-progress submitted inspection forms and pairs each one with a vehicle built from the
 * inspection's own vehicle fields, giving a list of in-progress inspection groups.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.models.home.InspectionGroup
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import javax.inject.Inject

class InProgressInspectionsUseCase @Inject constructor(
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository
) {
    suspend operator fun invoke() : List<InspectionGroup.InProgress> {
        val inProgressInspections = submittedInspectionFormRepository.fetchInProgressSubmittedInspectionForms()
        // An inspection with a null inspection form gets no vehicle and is left out of the result.
        // The form is only checked for null; the vehicle's id, name and image come from the
        // inspection itself.
        return inProgressInspections.mapNotNull { inspection ->
            val vehicle = inspection.inspectionForm?.let {
                Vehicle(
                    id = inspection.vehicleId,
                    name = inspection.vehicleName,
                    defaultImageUrl = inspection.vehicleImageUrl
                )
            }

            vehicle?.let { InspectionGroup.InProgress(inspection, it) }
        }
    }
}
