package com.norletix.go_app.usecase

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

/**
 * Points a new (unsaved) average-cost inventory set at one part location with the given quantity:
 * the set holds a single sub line item at that location, priced at the location's average unit
 * cost. An existing unsaved item is reused, so repeated calls update one item.
 */
class UpdateInventorySetForLocation(
    private val partLocation: PartLocation,
    private val inventorySet: InventorySet,
    private val quantity: Double,
) : UseCase<InventorySet> {
    override fun invoke(): InventorySet {
        val lineItem = inventorySet.items.firstOrNull { it.id is Id.LocalId } ?: inventorySet.items.firstOrNull()
        val subLineItem = (lineItem?.copy() ?: WorkOrderSubLineItem(
            itemType = inventorySet.type?.itemType,
            type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value,
            part = inventorySet.part,
            groupKey = inventorySet.groupKey,
            workOrderLineItemId = inventorySet.workOrderLineItemId,
            description = inventorySet.description,
            position = inventorySet.nextPosition,
        )).apply {
            partLocationDetailId = partLocation.id
            unitCost = partLocation.averageUnitCost
            this.quantity = this@UpdateInventorySetForLocation.quantity
        }
        return inventorySet.copy(
            partLocationDetailId = partLocation.id,
            items = listOf(subLineItem),
        )
    }
}
