/*
 * Callable that forwards OnFilterChipClearAllClicked to the wrapped event handler each time it
 * runs, taking no arguments.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class ClearAllFiltersLambda(
    private val event: (VehicleListEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(VehicleListEvent.OnFilterChipClearAllClicked)
    }
}
