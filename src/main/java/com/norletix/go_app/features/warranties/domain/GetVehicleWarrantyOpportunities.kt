/*
 * Declares a suspending use case that returns a list of warranty opportunities for a work order.
 */
package com.norletix.go_app.features.warranties.domain

import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.models.work_order.WorkOrder

interface GetVehicleWarrantyOpportunities {
    suspend operator fun invoke(workOrder: WorkOrder): List<VehicleWarrantyOpportunity>
}
