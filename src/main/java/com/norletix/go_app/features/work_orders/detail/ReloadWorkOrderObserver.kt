/*
 * Asks the detail view model to reload whenever the request flow emits, collecting only while the
 * owner's lifecycle is at least minActiveState.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend fun WorkOrderDetailFragment.reloadWorkOrderCollector(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    reloadRequests: Flow<Unit>
) =
    owner.repeatOnLifecycle(minActiveState) {
        // Each emission is a bare Unit signal, so no data reaches reloadWorkOrder.
        reloadRequests.collect { workOrderDetailViewModel.reloadWorkOrder() }
    }
