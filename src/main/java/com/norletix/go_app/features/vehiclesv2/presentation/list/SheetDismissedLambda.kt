/*
 * Callable that sends OnSheetDismissed to the wrapped event handler each time it runs.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class SheetDismissedLambda(
    private val event: (VehicleListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(VehicleListEvent.OnSheetDismissed)
    }
}
