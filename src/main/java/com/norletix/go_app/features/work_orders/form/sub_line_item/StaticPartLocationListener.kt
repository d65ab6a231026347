/*
 * Handles a picked part location, or null, for the static form by writing it to the fragment's
 * partLocationState and then sending a ChangePartLocation event to the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.static_valuation_method.StaticWorkOrderSubLineItemFormViewModel

internal class StaticPartLocationListener(
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: StaticWorkOrderSubLineItemFormViewModel,
) : (PartLocation?) -> Unit {
    override fun invoke(consumablePartLocation: PartLocation?) {
        // The fragment state is assigned before the event, so it already holds the new location,
        // or null, when the view model handles the change.
        fragment.partLocationState.value = consumablePartLocation
        model.onEvent(StaticWorkOrderSubLineItemFormScreenEvent.ChangePartLocation(consumablePartLocation))
    }
}
