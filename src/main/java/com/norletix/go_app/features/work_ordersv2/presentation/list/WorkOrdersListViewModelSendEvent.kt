/*
 * Routes list-screen events from the UI to the matching view model handlers, launching each one on
 * viewModelScope so that handlers can suspend and are cancelled with the view model.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Dispatches a [WorkOrdersListEvent] to the corresponding handler method,
 * running it in the view model's scope.
 */
fun WorkOrdersListViewModel.sendEvent(event: WorkOrdersListEvent) {
    // Each event gets its own coroutine, so handlers for events sent back to back can interleave
    // once one of them suspends.
    viewModelScope.launch {
        // Events not listed here fall into the else branch and are dropped without error.
        when (event) {
            // Sheet event
            is WorkOrdersListEvent.OnSheetDismissed -> onSheetDismissed()

            // Lifecycle event
            is WorkOrdersListEvent.ReloadEvent -> initialLoad()

            // Search and filter drawer events
            is WorkOrdersListEvent.OnOptionClicked -> onOptionClicked(event.option)
            is WorkOrdersListEvent.OnApplyClicked -> onApplyClicked()
            is WorkOrdersListEvent.OnClearClicked -> onClearClicked()
            is WorkOrdersListEvent.OnCancelClicked -> onCancelClicked()
            is WorkOrdersListEvent.ShowHideSearchScreen -> showHideSearchScreen(event.show)
            is WorkOrdersListEvent.OnSearchTextUpdated -> onSearchTextUpdated(event.text)
            is WorkOrdersListEvent.SearchWorkOrder -> searchWorkOrder(event.query)
            is WorkOrdersListEvent.OnFilterClicked -> onFilterClicked(event.key)
            is WorkOrdersListEvent.OnFilterChipClearAllClicked -> onFilterChipClearAllClicked()
            else -> { }
        }
    }
}
