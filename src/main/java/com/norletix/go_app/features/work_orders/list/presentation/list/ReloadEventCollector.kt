package com.norletix.go_app.features.work_orders.list.presentation.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a reload event for every value the collected flow emits.
 */
internal class ReloadEventCollector<T>(
    private val event: (WorkOrdersListEvent) -> Unit
) : FlowCollector<Unit> {
    /**
     * The emitted Unit carries nothing. Every emission, repeats included, sends exactly one
     * ReloadEvent.
     */
    override suspend fun emit(value: Unit) {
        event(WorkOrdersListEvent.ReloadEvent)
    }
}
