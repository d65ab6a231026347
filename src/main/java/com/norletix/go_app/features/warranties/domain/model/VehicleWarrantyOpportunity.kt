package com.norletix.go_app.features.warranties.domain.model

/**
 * Pairs a Warranty with a ServiceTask; id and resolution are optional and default to null.
 */
data class VehicleWarrantyOpportunity(
    val warranty: Warranty,
    val serviceTask: ServiceTask,
    val id: Int? = null,
    val resolution: Resolution? = null,
)
