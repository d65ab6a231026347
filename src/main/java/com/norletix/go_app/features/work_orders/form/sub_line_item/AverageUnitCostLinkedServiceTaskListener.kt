/*
 * Turns a chosen linked service task, or null, into a ChangeLinkedServiceTask event for the
 * AverageUnitCost sub line item view model, and can be passed anywhere a (WorkOrderLineItem?) ->
 * Unit callback is expected.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel

internal class AverageUnitCostLinkedServiceTaskListener(
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
): (WorkOrderLineItem?) -> Unit {
    /**
     * Null is forwarded as is, so clearing the linked task reaches the view model as an event
     * carrying null.
     */
    override fun invoke(linkedServiceTask: WorkOrderLineItem?) {
        model.onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(linkedServiceTask))
    }
}
