/*
 * Passes each WorkOrder emitted by the flow to onWorkOrderUpdated while the view lifecycle is at
 * least the given state.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.models.work_order.WorkOrder
import kotlinx.coroutines.flow.Flow

suspend fun IssueDetailFragment.observeWorkOrder(viewLifecycleOwner: LifecycleOwner, state: Lifecycle.State, flow: Flow<WorkOrder>) {
    // Collection is cancelled below state and restarted on return; the call suspends until the
    // lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collect { onWorkOrderUpdated(it) }
    }
}
