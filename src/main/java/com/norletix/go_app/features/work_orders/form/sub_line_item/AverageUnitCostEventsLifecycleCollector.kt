/*
 * Ties collection of average unit cost view events to an Android lifecycle. Events are handled
 * only while the owner is at least minActiveState, and collection is cancelled when the owner
 * drops below it.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewModel
import kotlinx.coroutines.flow.Flow

class AverageUnitCostEventsLifecycleCollector(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val launchAndCollectIn: Flow<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent>,
    private val fragment: WorkOrderSubLineItemFormFragment,
    private val model: AverageUnitCostWorkOrderSubLineItemFormScreenViewModel,
) {

    // Restarts collection each time the owner reaches minActiveState.
    suspend fun collectWhenStarted() {
        // repeatOnLifecycle runs the block each time the owner reaches minActiveState and cancels
        // it when the owner falls below. The call suspends until the owner is destroyed, so the
        // caller should launch it in its own coroutine.
        owner.repeatOnLifecycle(minActiveState) {
            // this is the scope of repeatOnLifecycle's block, so the run stops when the lifecycle
            // drops below minActiveState.
            AverageUnitCostEventsCollector(launchAndCollectIn, fragment, model).collectEvents(this)
        }
    }
}
