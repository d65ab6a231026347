package com.norletix.go_app.features.work_orders.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Collects the flow each time the owner reaches minActiveState, stopping when it drops below.
private suspend fun WorkOrderDetailFragment.collectOnLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow<Any?>
) {
    // Suspends until the owner is destroyed, so launch it in its own coroutine rather than inline.
    owner.repeatOnLifecycle(minActiveState) {
        collectWorkOrderDetailFlow(flow)
    }
}

// Each emission of a shared work order signal (reload, saved, updated) reloads the detail; the
// emitted value itself is ignored, as in the fragment's own collectors.
private suspend fun WorkOrderDetailFragment.collectWorkOrderDetailFlow(flow: Flow<Any?>) {
    flow.collect { workOrderDetailViewModel.reloadWorkOrder() }
}
