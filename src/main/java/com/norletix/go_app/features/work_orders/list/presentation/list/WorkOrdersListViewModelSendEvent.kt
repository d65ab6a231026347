/*
 * Routes each WorkOrdersListEvent from the UI to the matching WorkOrdersListViewModel method,
 * launching one coroutine per event in viewModelScope. Events that carry a payload pass their
 * field (text, key, option, query, show flag or work order) straight to the handler. Each event
 * gets its own launch, so nothing here orders two events sent back to back once a handler
 * suspends.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun WorkOrdersListViewModel.sendEvent(event: WorkOrdersListEvent) {
    // Launching in viewModelScope ties each handler's work to the view model's lifetime, so it is
    // cancelled when the view model is cleared.
    viewModelScope.launch {
        when (event) {
            is WorkOrdersListEvent.ReloadEvent -> {
                initialLoad()
            }

            is WorkOrdersListEvent.OnSheetDismissed -> {
                onSheetDismissed()
            }

            is WorkOrdersListEvent.OnApplyClicked -> {
                onApplyClicked()
            }

            is WorkOrdersListEvent.OnClearClicked -> {
                onClearClicked()
            }

            is WorkOrdersListEvent.OnSearchTextUpdated -> {
                onSearchTextUpdated(event.text)
            }

            is WorkOrdersListEvent.OnFilterClicked -> {
                onFilterClicked(event.key)
            }

            is WorkOrdersListEvent.OnOptionClicked -> {
                onOptionClicked(event.option)
            }

            is WorkOrdersListEvent.OnCancelClicked -> {
                onCancelClicked()
            }

            is WorkOrdersListEvent.OnFilterChipClearAllClicked -> {
                onFilterChipClearAllClicked()
            }

            is WorkOrdersListEvent.SearchWorkOrder -> {
                searchWorkOrder(event.query)
            }

            is WorkOrdersListEvent.ShowHideSearchScreen -> {
                showHideSearchScreen(event.show)
            }

            is WorkOrdersListEvent.CopyWorkOrder -> {
                copyWorkOrder(event.workOrder)
            }
        }
    }
}
