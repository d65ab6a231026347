/*
 * Connects a flow of LIFO/FIFO view events to a new LifoFifoEventCollector, which routes each
 * event to the fragment and the view model.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifoFifoEventsCollector(
    private val launchAndCollectIn: Flow<LifoFifoWorkOrderSubLineItemFormScreenViewEvent>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {

    suspend fun collectEvents(scope: CoroutineScope) {
        // Suspends for as long as the flow emits, or until the calling coroutine is cancelled. A
        // fresh collector is made on every call.
        launchAndCollectIn.collect(LifoFifoEventCollector(scope, fragment, model))
    }
}
