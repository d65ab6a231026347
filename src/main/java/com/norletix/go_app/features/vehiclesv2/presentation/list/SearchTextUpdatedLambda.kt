/*
 * Callable that wraps each search text change in OnSearchTextUpdated and sends it to the event
 * handler.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

private class SearchTextUpdatedLambda(
    private val event: (VehicleListEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        event(VehicleListEvent.OnSearchTextUpdated(text))
    }
}
