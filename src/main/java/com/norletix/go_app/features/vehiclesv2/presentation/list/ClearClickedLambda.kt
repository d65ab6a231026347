/*
 * Callable that forwards VehicleListEvent.OnClearClicked to the wrapped event handler on each
 * call.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class ClearClickedLambda(
    private val event: (VehicleListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(VehicleListEvent.OnClearClicked)
    }
}
