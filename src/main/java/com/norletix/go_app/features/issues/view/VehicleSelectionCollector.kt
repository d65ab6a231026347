package com.norletix.go_app.features.issues.view

import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that listens for changes to a nullable [Vehicle] and forwards the selected
 * asset to the onAssetSelected handler in [IssuesNavigationShim].
 *
 * This is typically used to observe when a vehicle has been loaded or selected and to
 * propagate that data through the navigation shim.
 *
 * @param navigationShim The [IssuesNavigationShim] instance containing the callback to handle asset selection.
 */
class VehicleSelectionCollector(
    private val navigationShim: IssuesNavigationShim,
) : FlowCollector<Vehicle?> {

    /**
     * Null is forwarded as well, so onAssetSelected has to accept a missing vehicle. Every
     * emission is passed on, with no filtering of repeats.
     */
    override suspend fun emit(value: Vehicle?) {
        // Trigger the navigation callback when a vehicle is emitted (could be null)
        navigationShim.onAssetSelected.invoke(value)
    }
}
