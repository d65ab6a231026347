/*
 * Runs collectWorkOrderReload for this fragment only while the lifecycle owner is at or above the
 * given state.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun WorkOrderFormFragment.launchAndCollectWorkOrderReload(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
) {
    // Each return to the state starts a new collector on the flow, and the call suspends until the
    // owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(state) {
        collectWorkOrderReload(
            this@launchAndCollectWorkOrderReload,
            flow
        )
    }
}
