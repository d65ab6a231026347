/*
 * Turns a chosen linked service task, or null, into a ChangeLinkedServiceTask event for the static
 * sub line item view model, usable as a (WorkOrderLineItem?) -> Unit callback.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel

internal class StaticLinkedServiceTaskListener(
    private val model: StaticWorkOrderSubLineItemFormViewModel
) : (WorkOrderLineItem?) -> Unit {
    /**
     * Null is forwarded unchanged, so clearing the linked task reaches the view model too.
     */
    override fun invoke(linkedServiceTask: WorkOrderLineItem?) {
        model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask(linkedServiceTask))
    }
}
