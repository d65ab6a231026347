/*
 * Holds the immutable state of the form for editing a work order sub line item valued at average
 * unit cost, and derives display and enablement flags from it. Most derived values start from
 * `location`, which looks up the editable inventory set's part location by `partLocationDetailId`.
 * With no location, quantity editing and saving stay disabled.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet

data class AverageUnitCostWorkOrderSubLineItemFormScreenState(
    val workOrder: WorkOrder,
    val originalInventorySet: InventorySet,
    val editableInventorySet: InventorySet,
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
    val partWarrantyOpportunities: List<Selectable<PartWarrantyOpportunity>> = listOf(),
) {
    /**
     * Editing the quantity needs a resolved location, so this is always the inverse of
     * `locationEmptyButIsRequired`.
     */
    val canEditQuantity: Boolean
        get() = location != null

    val linkedLineItem: WorkOrderLineItem?
        get() = workOrder.lineItems()?.firstOrNull { it.id == editableInventorySet.workOrderLineItemId }

    val locationEmptyButIsRequired: Boolean
        get() = location == null

    val location: PartLocation?
        get() = editableInventorySet.part?.partLocation(editableInventorySet.partLocationDetailId)

    /**
     * A quantity of exactly 0.0 blocks saving, as do a missing location, an exceeded location
     * quantity or an ongoing load.
     */
    val saveButtonEnabled: Boolean
        get() = location != null && editableInventorySet.quantity != 0.0 && !exceededLocationQuantity && !isLoading

    /**
     * Raw typed text takes priority, and the stored number is shown only while `quantity` is null.
     * For example, a stored 3.0 displays as "3.0".
     */
    val quantityForView: String
        get() = quantity ?: editableInventorySet.quantity.toString()

    /**
     * This is null when there is no location or no available quantity. It is true only when the
     * available quantity equals 0.0.
     */
    val outOfStock: Boolean?
        get() = location?.availableQuantity?.let { it.equals(0.0) }

    val availableQuantityUpdatedAtFormatted: String?
        get() {
            // The inner `return` exits the getter with "date @ time". A missing timestamp, or a
            // parse that yields null, gives null.
            return location?.availableQuantityUpdatedAt?.parseTimeStamp()?.let {
                return "${it.formatToMonthDayYear()} @ ${it.formatToTime()}"
            }
        }

    //  Hides items flagged with `_destroy` and items without a positive quantity.
    val visibleInventorySets get() =
        editableInventorySet.items.filter { it._destroy != true }.filter { it.quantity?.let { it > 0.0 } ?: false }
}
