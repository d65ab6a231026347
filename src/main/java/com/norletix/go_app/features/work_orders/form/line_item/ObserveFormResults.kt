/*
 * Collects form results only while the lifecycle owner is at least minActiveState, cancelling
 * collection below that state and restarting it in a fresh scope on re-entry.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun WorkOrderLineItemDetailsFormFragment.observeFormResults(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    formResultFlow: Flow<Unit>
) {
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        collectFormResults(this, formResultFlow)
    }
}
