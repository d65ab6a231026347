/*
 * Forwards each text change to the wrapped event sink as an OnSearchTextUpdated event.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class SearchTextHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : (String) -> Unit {

    override fun invoke(text: String) {
        event(WorkOrdersListEvent.OnSearchTextUpdated(text))
    }
}
