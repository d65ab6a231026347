/*
 * Wraps an event sink as a no-argument callback that sends OnCancelClicked on each invocation.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class CancelClickHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        event(WorkOrdersListEvent.OnCancelClicked)
    }
}
