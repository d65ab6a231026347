/*
 * Immutable state for a form that edits one work order sub line item, holding the order, account,
 * permissions and the raw text typed for quantity and unit cost. The derived properties below
 * recompute on every read, so the linked line item, location, stock checks and save flag always
 * follow the current fields.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state.WorkOrderSubLineItemFormScreenDialog
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.extensions.parseNumber

data class StaticWorkOrderSubLineItemFormScreenState(
    val workOrder: WorkOrder,
    val account: Account,
    val editableSubLineItem: WorkOrderSubLineItem,
    val canEditLinkedService: Boolean,
    val canChangePart: Boolean,
    val currencySymbol: String?,
    val canViewCosts: Boolean,
    val hasPartsTrackingModule: Boolean,
    val isLoading: Boolean = false,
    val quantity: String? = null,
    val unitCost: String? = null,
    val didEditForm: Boolean = false,
    val dialogState: WorkOrderSubLineItemFormScreenDialog? = null,
    val partWarrantyOpportunities: List<Selectable<PartWarrantyOpportunity>> = emptyList(),
) {
    /**
     * Matches the sub line item's line item id, and yields null when the work order has no line
     * items or none match.
     */
    val linkedLineItem: WorkOrderLineItem?
        get() = workOrder.lineItems()?.firstOrNull { it.id == editableSubLineItem.workOrderLineItemId }

    val location: PartLocation?
        get() = editableSubLineItem.part?.partLocation(editableSubLineItem.partLocationDetailId)

    /**
     * True only when available quantity is exactly 0.0, and null when there is no location or no
     * available quantity.
     */
    val outOfStock: Boolean?
        get() = location?.availableQuantity?.equals(0.0)

    /**
     * Typed text wins over the stored quantity, and "0" is shown when both are null.
     */
    val quantityForView: String
        get() = quantity ?: editableSubLineItem.quantity?.formatNumber() ?: "0"

    val unitCostForView: String
        get() = unitCost ?: editableSubLineItem.unitCost?.formatNumber() ?: "0.0"

    /**
     * Compares the typed text, not the stored quantity, against the location's available quantity.
     */
    val exceededLocationQuantity: Boolean
        get() {
            val quantity = this.quantity?.parseNumber()
            return quantity.isGreaterThan(location?.availableQuantity)
        }

    /**
     * A null setting on the account counts as not required.
     */
    val locationIsRequired: Boolean
        get() = account.requireLocationForPartLineItems == true

    val locationEmptyButIsRequired: Boolean
        get() = locationIsRequired && location == null

    /**
     * Reads the stored quantity rather than the typed text, so a stored quantity of 0 or null
     * keeps save disabled.
     */
    val saveButtonEnabled: Boolean
        get() =
            editableSubLineItem.quantity?.isGreaterThan(0.0) == true &&
                !locationEmptyButIsRequired
}
