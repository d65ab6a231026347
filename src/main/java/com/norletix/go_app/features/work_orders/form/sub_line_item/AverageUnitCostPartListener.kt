/*
 * Applies a newly picked part to the AverageUnitCost sub line item form: it stores the part in the
 * fragment's changedPart, clears the fragment's partLocationState, and then sends a ChangePart
 * event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel

internal class AverageUnitCostPartListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
) : (Part) -> Unit {
    override fun invoke(part: Part) {
        fragment.changedPart.value = part
        // The location is reset on every part change, so no earlier location stays paired with the
        // new part until one is picked again.
        fragment.partLocationState.value = null
        model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePart(part))
    }
}
