/*
 * Binds one vehicle suggestion to the event callback as a plain no-argument function, so a click
 * handler can send SelectSuggestion for that suggestion without building a lambda at the call
 * site.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup.SelectVehiclePickupViewModel

internal class SelectSuggestionAction(
    private val onEvent: (SelectVehiclePickupViewModel.Event) -> Unit,
    private val suggestion: VehicleSuggestion,
) : () -> Unit {
    override fun invoke() {
        onEvent(SelectVehiclePickupViewModel.Event.SelectSuggestion(suggestion))
    }
}
