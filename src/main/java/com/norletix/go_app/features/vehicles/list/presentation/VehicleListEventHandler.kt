/*
 * Routes each vehicle list UI event to its view model handler through one suspending extension
 * function, so the screen sends events rather than calling actions directly. Payloads such as the
 * option, filter key, text, show flag or query are unpacked and passed on.
 */
package com.norletix.go_app.features.vehicles.list.presentation

/** Dispatches a vehicle list event to the matching view model action. */
internal suspend fun VehicleListViewModel.handleVehicleListEvent(event: VehicleListEvent) {
    // A reload reuses initialLoad. SearchVehicle goes to onSearchQueryChanged, while
    // OnSearchTextUpdated goes to onSearchTextUpdated.
    when (event) {
        is VehicleListEvent.OnOptionClicked -> onOptionClicked(event.option)
        is VehicleListEvent.OnCancelClicked -> onCancelClicked()
        is VehicleListEvent.OnApplyClicked -> onApplyClicked()
        is VehicleListEvent.OnClearClicked -> onClearClicked()
        is VehicleListEvent.OnFilterClicked -> onFilterClicked(event.key)
        is VehicleListEvent.OnFilterChipClearAllClicked -> onFilterChipClearAllClicked()
        is VehicleListEvent.OnSheetDismissed -> onSheetDismissed()
        is VehicleListEvent.ReloadEvent -> initialLoad()
        is VehicleListEvent.OnSearchTextUpdated -> onSearchTextUpdated(event.text)
        is VehicleListEvent.ShowHideSearchScreen -> showHideSearchScreen(event.show)
        is VehicleListEvent.ShowFeatureLimitAlert -> showFeatureLimitAlert()
        is VehicleListEvent.SearchVehicle -> onSearchQueryChanged(event.query)
    }
}
