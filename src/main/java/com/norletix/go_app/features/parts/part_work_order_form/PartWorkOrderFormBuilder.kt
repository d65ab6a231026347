/*
 * Builds the ordered rows of the form that ties a part to a work order. The two selector rows
 * always come first. After them comes either one part-sets row, or the quantity, unit cost and
 * total rows, plus a skip-inventory switch for inventory parts only. Each row carries a
 * PartWorkOrderFormKey value as its identifier. Missing input falls back to a quantity of 1.0, a
 * unit cost of 0.0 and an unchecked switch, but the total row is handed the raw nullable values.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.sets.quantity.PartSetsState
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

class PartWorkOrderFormBuilder : FormBuilder<WorkOrderSubLineItem>() {

    /**
     * Only this selector is marked required; it uses the generic select text as its edit
     * placeholder.
     */
    private fun generateWorkOrderSelector(workOrderNumber: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            PartWorkOrderFormKey.WORK_ORDER.value,
            prompt = UiText.StringResource(R.string.fragment_part_work_order_form_work_order),
            displayValue = workOrderNumber,
            editPlaceholderTextId = R.string.select_plain_text,
            valueType = FormViewHolder.ValueType.SELECTOR,
            required = true
        )
    }

    /**
     * Not marked required, and it uses its own help text as the edit placeholder instead of the
     * generic select text.
     */
    private fun generateLineItemSelector(workOrderLineItemName: String?): FormViewHolder.Model {
        return FormViewHolder.Model(
            PartWorkOrderFormKey.WORK_ORDER_LINE_ITEM.value,
            prompt = UiText.StringResource(R.string.fragment_part_work_order_form_line_item),
            displayValue = workOrderLineItemName,
            editPlaceholderTextId = R.string.fragment_part_work_order_form_line_item_help_text,
            valueType = FormViewHolder.ValueType.SELECTOR
        )
    }

    /**
     * Returns rows in display order. The part-sets row replaces the quantity and cost rows only
     * when both flags are true. For example, isPartSetsEnabled = true with isInventoryPart = false
     * still yields the two selectors followed by quantity, unit cost (default unit cost prompt)
     * and total.
     */
    @Suppress("LongParameterList")
    fun buildform(
        workOrderNumber: String?,
        workOrderLineItemName: String?,
        skipInventoryAdjustment: Boolean?,
        workOrderSubLineItem: WorkOrderSubLineItem?,
        currencySymbol: String,
        isInventoryPart: Boolean,
        isPartSetsEnabled: Boolean = false
    ): List<ListData> {
        val dataList = buildList<ListData> {
            add(generateWorkOrderSelector(workOrderNumber))
            add(generateLineItemSelector(workOrderLineItemName))

            if (isPartSetsEnabled && isInventoryPart) {
                add(PartSetsState())
            } else {
                // A null sub line item leaves both values null, so the quantity and unit cost rows
                // show their defaults while the total row receives null.
                val initialQty = workOrderSubLineItem?.quantity
                val initialUnitCost = workOrderSubLineItem?.unitCost

                if (isInventoryPart) {
                    add(generateQuantity(initialQty))
                    // Inventory parts pass false here and non-inventory parts pass true, which
                    // only changes the unit cost prompt text.
                    add(generateUnitCost(initialUnitCost, currencySymbol, false))
                    add(generateTotalCost(currencySymbol, initialQty, initialUnitCost))
                    add(generateSkipInventoryAdjustment(skipInventoryAdjustment))
                } else {
                    add(generateQuantity(initialQty))
                    add(generateUnitCost(initialUnitCost, currencySymbol, true))
                    add(generateTotalCost(currencySymbol, initialQty, initialUnitCost))
                }
            }
        }

        // The declared return type is List, so callers see the result as read-only even though a
        // mutable list is built.
        return dataList.toMutableList()
    }

    fun generateQuantity(quantity: Double?): FormInlineViewHolder.Model {
        // A null quantity shows as 1.0 passed through formatNumber.
        val quantityValue = quantity ?: DEFAULT_QUANTITY
        return FormInlineViewHolder.Model(
            PartWorkOrderFormKey.QUANTITY.value,
            UiText.StringResource(R.string.fragment_part_work_order_form_quantity),
            selectedValue = quantityValue.formatNumber(),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL
        )
    }

    /**
     * The flag only picks the prompt: true gives the default unit cost label, false the plain unit
     * cost label. A null cost is shown as 0.0 formatted with the given symbol.
     */
    fun generateUnitCost(unitCost: Double?, currencySymbol: String, isLifoFifo: Boolean): FormInlineViewHolder.Model {
        val unitCostValue = unitCost ?: DEFAULT_UNIT_COST
        val unitCostTextId = if (isLifoFifo) {
            R.string.fragment_part_work_order_form_default_unit_cost
        } else {
            R.string.fragment_part_work_order_form_unit_cost
        }
        return FormInlineViewHolder.Model(
            PartWorkOrderFormKey.UNIT_COST.value,
            UiText.StringResource(unitCostTextId),
            selectedValue = unitCostValue.formatCurrency(currencySymbol),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY,
            currencySymbol = currencySymbol
        )
    }

    fun generateSkipInventoryAdjustment(skipInventoryAdjustment: Boolean?): FormSwitchViewHolder.Model {
        // Null means the switch starts unchecked.
        return FormSwitchViewHolder.Model(
            PartWorkOrderFormKey.SKIP_INVENTORY_ADJUSTMENT.value,
            title = UiText.StringResource(R.string.fragment_part_work_order_form_skip_inventory_adjustment),
            isChecked = skipInventoryAdjustment ?: false
        )
    }

    fun generateTotalCost(
        currencySymbol: String,
        currentQty: Double?,
        currentUnitCost: Double?
    ): PartWorkOrderFormFragment.TotalState {
        // The constructor takes unit cost before quantity, the reverse of this method's parameter
        // order, so keep the two in step when editing.
        return PartWorkOrderFormFragment.TotalState(
            currencySymbol,
            currentUnitCost,
            currentQty
        )
    }

    private companion object {
        private const val DEFAULT_QUANTITY = 1.0
        private const val DEFAULT_UNIT_COST = 0.0
    }
}
