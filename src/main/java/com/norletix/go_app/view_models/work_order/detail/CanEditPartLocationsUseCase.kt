/*
 * Decides whether the account may edit part locations on a work order. Admins and owners always
 * may. Anyone else may only when every sub line item's chosen location is either null or appears
 * among the part location ids collected from all sub line items.
 */
package com.norletix.go_app.view_models.work_order.detail

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.usecase.UseCase

@StabilityInferred(parameters = 0)
class CanEditPartLocationsUseCase(
    private val account: Account,
    private val workOrder: WorkOrder,
) : UseCase<Boolean> {

    override operator fun invoke(): Boolean {
        if (account.isAdminOrOwner()) {
            return true
        }
        return checkIfPartLocationsAccessible()
    }

    private fun checkIfPartLocationsAccessible(): Boolean {
        // Sub line items come from two places: those nested under line items and those attached
        // directly to the work order. A null list counts as empty.
        val subLineItems = workOrder.workOrderLineItems?.getSubLineItems() ?: emptyList()
        val partSubLineItems = workOrder.workOrderSubLineItems ?: emptyList()

        val allSubLineItems = subLineItems + partSubLineItems

        // Ids are pooled across every item, so an item's location passes if it belongs to any part
        // on the work order, not only its own part.
        val allLocations = allSubLineItems.flatMap { it.getPartLocationIds() }
        val miscLocations = allSubLineItems.map { it.getSelectedPartLocationId() }

        // No sub line items means nothing to reject, so the result is true.
        if (miscLocations.isEmpty()) {
            return true
        }

        for (locationId in miscLocations) {
            if (!(allLocations.contains(locationId) || locationId == null)) {
                return false
            }
        }

        return true
    }

    private fun WorkOrderSubLineItem.getPartLocationIds(): List<Int?> {
        return this.part?.partLocations
            ?.mapNotNull { it.partLocationId }
            ?.toList() ?: emptyList()
    }

    private fun List<WorkOrderLineItem>.getSubLineItems(): List<WorkOrderSubLineItem> =
        this.mapNotNull { it.workOrderSubLineItems }.flatten()

    /**
     * Finds the part location whose id equals partLocationDetailId and returns its partLocationId.
     * For example, detail id 7 matching a location with partLocationId 3 gives 3. With no part or
     * no match, partLocationDetailId itself is returned.
     */
    private fun WorkOrderSubLineItem.getSelectedPartLocationId(): Int? =
        this.part?.partLocations
            ?.find { it.id == this.partLocationDetailId }
            ?.partLocationId ?: this.partLocationDetailId
}
