/*
 * Builds the warranty opportunities for a work order's line items, but only when the injected
 * feature flag, which defaults to off, returns true. invoke checks the work order, gathers the
 * line item ids and has fetchWarrantyOpportunities start one concurrent warranty lookup per id.
 * mapToVehicleWarrantyOpportunities then pairs each returned warranty with its line item and drops
 * warranties that item already carries. The final list keeps one opportunity per warranty id.
 */
package com.norletix.go_app.features.warranties.data.usecase

import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto
import com.norletix.go_app.features.warranties.data.toDomain
import com.norletix.go_app.features.warranties.data.toResolution
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.model.Warranty
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetVehicleWarrantyOpportunitiesImpl(
    private val getVehicleWarranties: GetVehicleWarranties,
    private val isFeatureEnabled: () -> Boolean = { false },
) : GetVehicleWarrantyOpportunities {

    private suspend fun fetchWarrantyOpportunities(
        validServiceTaskIds: List<Int>,
        vehicleId: Int,
    ) = coroutineScope {
        // coroutineScope only returns after every async child has finished, so the later awaitAll
        // just collects the results in id order. If one lookup fails, its siblings are cancelled
        // and the error is rethrown.
        validServiceTaskIds.map { serviceTaskId ->
            async {
                Pair(
                    serviceTaskId,
                    getVehicleWarranties(vehicleId, serviceTaskId)
                )
            }
        }
    }

    // True when the line item already has an opportunity for the given warranty
    private fun isOpportunityAlreadyAttached(warrantyId: Int) =
        { serviceTask: WorkOrderLineItem ->
            val attachedOpportunityIds = serviceTask.vehicleWarrantyOpportunities.orEmpty()
                .map { it.warrantyId }

            (warrantyId in attachedOpportunityIds)
        }

    private fun mapToVehicleWarrantyOpportunities(
        serviceTaskWarranties: List<Pair<Int, List<VehicleWarrantyDto>>>,
        serviceTasks: List<WorkOrderLineItem>
    )= serviceTaskWarranties.flatMap { (taskId, warranties) ->
            warranties.map { warranty ->
                val serviceTask = serviceTasks.first { it.itemId == taskId }

                // isOpportunityAlreadyAttached builds a predicate, which is applied to this line
                // item right away.
                val isAlreadyAttachedToThisWo = isOpportunityAlreadyAttached(warranty.id)(serviceTask)

                if (isAlreadyAttachedToThisWo) {
                    null
                } else {
                    VehicleWarrantyOpportunity(
                        warranty = Warranty(warranty.id, warranty.name ?: ""),
                        serviceTask = serviceTask.toDomain(),
                        resolution = serviceTask.vehicleWarrantyOpportunities
                            ?.firstOrNull { it.warrantyId == warranty.id }
                            ?.toResolution()
                    )
                }
            }
        }.filterNotNull()

    override suspend fun invoke(workOrder: WorkOrder): List<VehicleWarrantyOpportunity> {
        if (!isFeatureEnabled()) {
            return emptyList()
        }

        // This throws IllegalStateException only after the feature check passes, so a disabled
        // flag never fails on a missing vehicle.
        val vehicleId = checkNotNull(workOrder.vehicleId) {
            "Vehicle ID is required to fetch warranty opportunities for Work Order #${workOrder.id}"
        }

        // Line items with a null itemId are skipped here and never looked up.
        val serviceTasks = workOrder.workOrderLineItems ?: return emptyList()
        val serviceTaskIds = serviceTasks.mapNotNull { it.itemId }

        if (serviceTaskIds.isEmpty()) return emptyList()

        // distinctBy keeps the first hit in line item order. For example, if warranty 7 matches
        // tasks 3 and 5, only the opportunity for task 3 survives.
        return fetchWarrantyOpportunities(serviceTaskIds, vehicleId)
            .awaitAll()
            .let { serviceTaskWarranties: List<Pair<Int, List<VehicleWarrantyDto>>> ->
                mapToVehicleWarrantyOpportunities(
                    serviceTaskWarranties = serviceTaskWarranties,
                    serviceTasks = serviceTasks,
                )
            }
            .distinctBy { it.warranty.id }
    }
}
