/*
 * Sends OnSheetDismissed to the wrapped event sink each time this no-argument callback is invoked.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal class SheetDismissHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        event(WorkOrdersListEvent.OnSheetDismissed)
    }
}
