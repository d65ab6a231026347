/*
 * Synchronous contract that attaches a vehicle warranty opportunity to a work order.
 */
package com.norletix.go_app.features.warranties.domain.useCase

import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.models.work_order.WorkOrder

interface SaveVehicleWarrantyOpportunityToWorkOrder {
    /**
     * Returns the resulting work order wrapped in a Result, which holds either success or failure.
     */
    operator fun invoke(
        workOrder: WorkOrder,
        opportunity: VehicleWarrantyOpportunity,
    ): Result<WorkOrder>
}
