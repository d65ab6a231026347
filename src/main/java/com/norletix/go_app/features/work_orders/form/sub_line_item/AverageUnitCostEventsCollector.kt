/*
 * Links a flow of average unit cost view events to a new AverageUnitCostEventCollector. Each event
 * is then routed to the fragment and the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AverageUnitCostEventsCollector(
    private val launchAndCollectIn: Flow<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel,
) {

    suspend fun collectEvents(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled. Each
        // call builds its own collector.
        launchAndCollectIn.collect(AverageUnitCostEventCollector(scope, fragment, model))
    }
}
