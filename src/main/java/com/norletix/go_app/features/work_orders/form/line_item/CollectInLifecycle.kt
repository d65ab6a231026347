/*
 * Collects the flow into a FormErrorsCollector for the fragment while the owner is at least in the
 * given state, restarting each time it returns.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.collectInLifecycle(
    state: Lifecycle.State,
    flow: Flow<T>,
    fragment: WorkOrderLineItemDetailsFormFragment
) {
    // The block is cancelled when the lifecycle drops below state, and the call suspends until the
    // owner is destroyed.
    repeatOnLifecycle(state) {
        flow.collect(FormErrorsCollector(this, fragment))
    }
}
