/*
 * Handles a picked part location, or null, for the AverageUnitCost form by writing it to the
 * fragment's partLocationState and then sending a ChangePartLocation event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel

internal class AverageUnitCostPartLocationListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel,
) : (PartLocation?) -> Unit {
    override fun invoke(consumablePartLocation: PartLocation?) {
        // The fragment state is assigned before the event is sent, so it already holds the new
        // location, or null, when the view model receives the change.
        fragment.partLocationState.value = consumablePartLocation
        model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(consumablePartLocation))
    }
}
