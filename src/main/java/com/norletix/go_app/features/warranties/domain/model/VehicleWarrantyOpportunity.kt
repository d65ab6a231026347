/*
 * Pairs a Warranty with a ServiceTask, optionally tagged with an id and a Resolution, and builds a
 * fixed sample pairing.
 */
package com.norletix.go_app.features.warranties.domain.model

import com.norletix.go_app.core.domain.model.toId

data class VehicleWarrantyOpportunity(
    val warranty: Warranty,
    val serviceTask: ServiceTask,
    val id: Int? = null,
    val resolution: Resolution? = null,
)

/**
 * Warranty 1 and task 2 are fixed; only resolution varies with the arguments.
 */
fun mockVehicleWarrantyOpportunity(
    hasResolution: Boolean = false,
    complaint: String = "Complaint",
    cause: String = "Cause",
    correction: String = "Correction"
): VehicleWarrantyOpportunity {
    return VehicleWarrantyOpportunity(
        warranty = Warranty(
            id = 1,
            name = "Warranty Name"
        ),
        serviceTask = ServiceTask(
            id = 2,
            name = "Service Task Name",
            description = "A Service Task Description",
            lineItemId = 1.toId()
        ),
        resolution = if (hasResolution) {
            Resolution(
                complaint = complaint,
                cause = cause,
                correction = correction
            )
        } else {
            null
        }
    )
}
