/*
 * Wraps an event sink as a no-argument callback that sends OnClearClicked on each invocation.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class ClearClickHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        event(WorkOrdersListEvent.OnClearClicked)
    }
}
