/*
 * Wraps an event callback as a no-argument function that emits the clear-all-filters chip event.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class ClearAllFiltersClick(private val event: (WorkOrdersListEvent) -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        event(WorkOrdersListEvent.OnFilterChipClearAllClicked)
    }
}
