/*
 * Callable that wraps a filter key string in OnFilterClicked and passes it to the event handler.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class FilterClickedLambda(
    private val event: (VehicleListEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(key: String) {
        event(VehicleListEvent.OnFilterClicked(key))
    }
}
