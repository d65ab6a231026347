/*
 * Turns each text change from the search bar, unchanged, into a SearchVehicle event.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

class SearchQueryHandler(
    private val event: (VehicleListEvent) -> Unit,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        event(VehicleListEvent.SearchVehicle(it))
    }
}
