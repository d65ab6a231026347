/*
 * Runs collectFormErrors for this fragment only while the lifecycle owner is at or above the given
 * state.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun WorkOrderFormFragment.launchAndCollectFormErrors(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
) {
    // Dropping below the state cancels collection and regaining it collects the flow afresh; the
    // call suspends until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(state) {
        collectFormErrors(
            this@launchAndCollectFormErrors,
            flow
        )
    }
}
