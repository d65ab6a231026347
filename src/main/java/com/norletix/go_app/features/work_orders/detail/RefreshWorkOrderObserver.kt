/*
 * Refreshes the detail view model with every work order the flow emits, collecting only while the
 * owner's lifecycle is at least minActiveState.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.models.work_order.WorkOrder
import kotlinx.coroutines.flow.Flow

private suspend fun WorkOrderDetailFragment.refreshWorkOrderCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    workOrderUpdated: Flow<WorkOrder>
) {
    // Collection is cancelled when the state drops below minActiveState, and a new collect starts
    // each time it returns.
    owner.repeatOnLifecycle(minActiveState) {
        workOrderUpdated
            .collect { workOrderDetailViewModel.refreshWorkOrder(it) }
    }
}
