package com.norletix.go_app.features.issues.view

import com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel

/**
 * Collects the [loadedVehicle] flow from the [IssueDetailsViewModel] and forwards it
 * to the asset selection logic in [IssuesNavigationShim].
 *
 * This observer is typically used when loading issue details tied to a vehicle,
 * and ensures the selected vehicle data is passed back to the navigation shim for further handling.
 *
 * @property viewModel The ViewModel exposing the flow of the currently loaded vehicle.
 * @property navigationShim The navigation shim responsible for handling selected asset logic.
 */
class LoadedVehicleObserver(
    private val viewModel: IssueDetailsViewModel,
    private val navigationShim: IssuesNavigationShim,
) {
    /**
     * Must be invoked from a coroutine scope (e.g., LaunchedEffect).
     * Starts collecting the flow from the ViewModel and forwards updates
     * to the VehicleSelectionCollector.
     */
    suspend fun observe() {
        // collect suspends until the flow completes or the calling coroutine is cancelled. Any
        // code after observe() in the same coroutine waits until then.
        viewModel.loadedVehicle.collect(
            VehicleSelectionCollector(navigationShim),
        )
    }
}
