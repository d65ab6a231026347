/*
 * Merges a warranty opportunity into a work order and returns the result as a Result. invoke finds
 * the line item named by the opportunity's service task and requires the work order's vehicle ID.
 * updateLineItem then upserts the opportunity into two lists on that line item, one in attribute
 * form and one in DTO form. updateWorkOrder upserts the changed line item back into the work order
 * by ID. Null lists are treated as empty throughout.
 */
package com.norletix.go_app.features.warranties.data.usecase

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.upsert
import com.norletix.go_app.features.warranties.data.toAttr
import com.norletix.go_app.features.warranties.data.toDto
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityAttr
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityDto
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.features.warranties.domain.useCase.SaveVehicleWarrantyOpportunityToWorkOrder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import timber.log.Timber

internal class SaveVehicleWarrantyOpportunityToWorkOrderImpl : SaveVehicleWarrantyOpportunityToWorkOrder {

    /**
     * Returns the first line item with a matching id, or null when none matches or the list itself
     * is null.
     */
    private fun findLineItemById(workOrder: WorkOrder, id: Id): WorkOrderLineItem? {
        return (workOrder.workOrderLineItems ?: emptyList()).find { it.id == id }
    }

    private fun updateLineItem(
        lineItem: WorkOrderLineItem,
        opportunity: VehicleWarrantyOpportunity,
        vehicleId: Int,
    ): WorkOrderLineItem {
        Timber.d("Updating line item with opportunity: $opportunity")

        val opportunityDto: VehicleWarrantyOpportunityDto = opportunity.toDto()
        val newAttr: VehicleWarrantyOpportunityAttr = opportunity.toAttr(
            vehicleId = vehicleId,
        )

        // Both entries come from the same opportunity; only the attribute form carries vehicleId.
        return updateOpportunityAttr(lineItem, newAttr)
            .updateOpportunityDto(opportunityDto)
    }

    private fun updateOpportunityAttr(
        lineItem: WorkOrderLineItem,
        opportunity: VehicleWarrantyOpportunityAttr,
    ): WorkOrderLineItem {
        // The predicate given to upsert matches only an entry that belongs to this line item and
        // has the same warrantyId, so an entry for a different warranty on the same line item does
        // not match.
        return lineItem.copy(
            vehicleWarrantyOpportunitiesAttributes = (lineItem.vehicleWarrantyOpportunitiesAttributes ?: emptyList())
                .upsert(opportunity) { current ->
                    current.serviceTaskLineItemId == lineItem.id &&
                        current.warrantyId == opportunity.warrantyId
                },
        )
    }

    /**
     * Applies the same matching rule to the DTO list; id here is the receiver line item's id.
     */
    private fun WorkOrderLineItem.updateOpportunityDto(
        opportunity: VehicleWarrantyOpportunityDto,
    ): WorkOrderLineItem {
        return copy(
            vehicleWarrantyOpportunities = (vehicleWarrantyOpportunities ?: emptyList())
                .upsert(opportunity) { current ->
                    current.serviceTaskLineItemId == id &&
                        current.warrantyId == opportunity.warrantyId
                },
        )
    }

    /**
     * Matching is by line item id alone, which pairs the updated item with the one
     * findLineItemById located.
     */
    private fun updateWorkOrder(workOrder: WorkOrder, updatedLineItem: WorkOrderLineItem): WorkOrder {
        return workOrder.copy(
            workOrderLineItems = (workOrder.workOrderLineItems ?: emptyList())
                .upsert(updatedLineItem) { current ->
                    current.id == updatedLineItem.id
                },
        )
    }

    /**
     * The line item check runs before the vehicle check, so a work order lacking both fails with
     * NoMatchingLineItem. For example, if the opportunity points at line item 7 and the work order
     * has no item 7, the failure carries 7.
     */
    override fun invoke(workOrder: WorkOrder, opportunity: VehicleWarrantyOpportunity): Result<WorkOrder> {
        val lineItemId = opportunity.serviceTask.lineItemId

        val lineItem = findLineItemById(workOrder, lineItemId)
            ?: return Result.failure(NoMatchingLineItem(lineItemId))

        val vehicleId = workOrder.vehicleId
            ?: return Result.failure(IllegalArgumentException("Vehicle ID is null"))

        return Result.success(
            updateWorkOrder(workOrder, updateLineItem(lineItem, opportunity, vehicleId)),
        )
    }
}
