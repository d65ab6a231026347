/*
 * Callable that sends VehicleListEvent.ReloadEvent to the wrapped event handler on each call.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class ReloadLambda(
    private val event: (VehicleListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(VehicleListEvent.ReloadEvent)
    }
}
