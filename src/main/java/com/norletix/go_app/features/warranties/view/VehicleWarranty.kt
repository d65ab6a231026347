/*
 * View state for vehicle warranties: active and total counts, such as 1 of 3, plus opportunities
 * that default to an empty list.
 */
package com.norletix.go_app.features.warranties.view

import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity

data class VehicleWarranty(
    val activeWarranties: Int,
    val totalWarranties: Int,
    val opportunities: List<VehicleWarrantyOpportunity> = listOf(),
)
