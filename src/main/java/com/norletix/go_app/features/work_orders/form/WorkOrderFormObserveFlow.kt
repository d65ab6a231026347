/*
 * Collects the given flow into a WorkOrderLineItemCollector whenever the owner reaches the given
 * lifecycle state.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.observeFlow(state: Lifecycle.State, flow: Flow<T>, fragment: WorkOrderFormFragment){
    // Collection is cancelled when the owner drops below the state and restarted on return; this
    // call suspends until the owner is destroyed.
    repeatOnLifecycle(state){
        flow.collect(WorkOrderLineItemCollector(this, fragment))
    }

}
