/*
 * Runs LIFO/FIFO view event collection only while the lifecycle owner is at least minActiveState.
 * Collection stops when the owner goes below that state and begins again with a new collector when
 * it comes back.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewModel
import kotlinx.coroutines.flow.Flow

class LifoFifoEventsLifecycleCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val launchAndCollectIn: Flow<LifoFifoWorkOrderSubLineItemFormScreenViewEvent>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {

    // Restarts collection each time the owner reaches minActiveState.
    suspend fun collectWhenStarted() {
        // The block starts each time the owner reaches minActiveState and is cancelled when it
        // falls below. This call does not return until the owner is destroyed.
        owner.repeatOnLifecycle(minActiveState) {
            // Passing the block's scope ties collection to this lifecycle window, so it ends when
            // the window closes.
            LifoFifoEventsCollector(launchAndCollectIn, fragment, model).collectEvents(this)
        }
    }
}
