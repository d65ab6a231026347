/*
 * Extension on VehicleListViewModel that sends each VehicleListEvent subtype to one view model
 * method. Where an event carries data (key, option, text, show flag or query), that value is
 * passed on unchanged.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

/**
 * Route UI events to the matching view model operations.
 */
internal suspend fun VehicleListViewModel.handleEvent(event: VehicleListEvent) {
    // ReloadEvent reuses initialLoad. The two text events reach different handlers:
    // OnSearchTextUpdated goes to onSearchTextUpdated, and SearchVehicle goes to
    // onSearchQueryChanged.
    when (event) {
        is VehicleListEvent.OnApplyClicked -> onApplyClicked()
        is VehicleListEvent.OnCancelClicked -> onCancelClicked()
        is VehicleListEvent.OnClearClicked -> onClearClicked()
        is VehicleListEvent.OnFilterChipClearAllClicked -> onFilterChipClearAllClicked()
        is VehicleListEvent.OnFilterClicked -> onFilterClicked(event.key)
        is VehicleListEvent.OnOptionClicked -> onOptionClicked(event.option)
        is VehicleListEvent.OnSearchTextUpdated -> onSearchTextUpdated(event.text)
        is VehicleListEvent.OnSheetDismissed -> onSheetDismissed()
        is VehicleListEvent.ReloadEvent -> initialLoad()
        is VehicleListEvent.ShowHideSearchScreen -> showHideSearchScreen(event.show)
        is VehicleListEvent.SearchVehicle -> onSearchQueryChanged(event.query)
    }
}
