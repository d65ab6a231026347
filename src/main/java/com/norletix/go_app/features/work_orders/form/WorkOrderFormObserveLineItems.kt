/*
 * Feeds work order line items from a flow into a WorkOrderLineItemCollector, bound to the
 * fragment, while the owner is at least in the given state.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.observeLineItems(state: Lifecycle.State, flow: Flow<WorkOrderLineItem?>, fragment: WorkOrderFormFragment){
    // Suspends until the owner is destroyed, so callers should launch this in its own coroutine;
    // each re-entry starts a fresh collection.
    repeatOnLifecycle(state){
        flow.collect(WorkOrderLineItemCollector(this, fragment))
    }
}
