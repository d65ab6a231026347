/*
 * Holds the immutable LIFO/FIFO sub-line-item form state. Computed getters over the editable
 * inventory set derive location, save enablement, shown quantity, stock status and visible items
 * on each read, so they always match the current copy.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

data class LifoFifoWorkOrderSubLineItemFormScreenState(
    val workOrder: WorkOrder,
    val originalInventorySet: InventorySet,
    val editableInventorySet: InventorySet,
    val inventorySetOriginalPartQuantities: Map<Id, Double>,
    val canEditLinkedService: Boolean,
    val canEditPartLocation: Boolean,
    val currencySymbol: String?,
    val canViewCosts: Boolean,
    val canEditPart: Boolean,
    val hasPartsTrackingModule: Boolean,
    val isLoading: Boolean = false,
    val quantity: String? = null,
    val didEditForm: Boolean = false,
    val dialogState: WorkOrderSubLineItemFormScreenDialog? = null,
    val exceededLocationQuantity: Boolean = false,
    val partWarrantyOpportunities: List<Selectable<PartWarrantyOpportunity>> = emptyList(),
) {
    val location: PartLocation?
        get() = editableInventorySet.part?.partLocation(editableInventorySet.partLocationDetailId)

    /**
     * Matches line items by id against the set's workOrderLineItemId. It is null when the work
     * order has no line items or none of them match.
     */
    val linkedLineItem: WorkOrderLineItem?
        get() =
            workOrder.lineItems()?.firstOrNull {
                it.id == editableInventorySet.workOrderLineItemId
            }

    val locationEmptyButIsRequired: Boolean
        get() = location == null

    /**
     * Example: with a location and quantity 3.0, saving is enabled unless the location quantity
     * was exceeded or a load is running. A quantity of 0.0 disables it.
     */
    val saveButtonEnabled: Boolean
        get() = location != null && editableInventorySet.quantity != 0.0 && !exceededLocationQuantity && !isLoading

    /**
     * Uses the stored quantity string when it is non-null. Otherwise it formats the set's Double,
     * so 2.0 shows as "2.0".
     */
    val quantityForView: String
        get() = quantity ?: editableInventorySet.quantity.toString()

    /**
     * Null when there is no location or the location has no available quantity. True only for
     * exactly 0.0.
     */
    val outOfStock: Boolean?
        get() = location?.availableQuantity?.let { it.equals(0.0) }

    /**
     * Keeps items not flagged for destruction (null or false) whose quantity is non-null and above
     * zero. For example, quantities 2.0, 0.0 and null leave only the 2.0 item.
     */
    val visibleInventorySets: List<WorkOrderSubLineItem>
        get() = editableInventorySet.items.filter { it._destroy != true }.filter { it.quantity != null && it.quantity!! > 0.0 }
}
