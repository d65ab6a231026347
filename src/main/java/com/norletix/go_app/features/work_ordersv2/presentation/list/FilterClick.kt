/*
 * Wraps an event callback as a one-argument function that forwards the given filter key as
 * OnFilterClicked.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class FilterClick(private val event: (WorkOrdersListEvent) -> Unit) : Function1<String, Unit> {
    override operator fun invoke(key: String) {
        event(WorkOrdersListEvent.OnFilterClicked(key))
    }
}
