/*
 * Turns each search query string into a SearchWorkOrder event and sends it to the wrapped event
 * sink.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class SearchQueryHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(searchQuery: String) {
        event(WorkOrdersListEvent.SearchWorkOrder(searchQuery))
    }
}
