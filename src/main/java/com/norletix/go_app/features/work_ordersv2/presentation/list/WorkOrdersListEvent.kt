/*
 * Closed set of user actions on the work orders list screen, so a when over it can cover all cases
 * without an else branch. Singleton objects carry no data, while data classes carry a query, flag,
 * key, option or text.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface WorkOrdersListEvent {
    data class SearchWorkOrder(val query: String) : WorkOrdersListEvent
    /**
     * One event both shows and hides the search screen, chosen by the show flag.
     */
    data class ShowHideSearchScreen(val show: Boolean) : WorkOrdersListEvent
    object ReloadEvent : WorkOrdersListEvent
    object Refresh : WorkOrdersListEvent
    object OnClearClicked : WorkOrdersListEvent
    object OnApplyClicked : WorkOrdersListEvent
    object OnCancelClicked : WorkOrdersListEvent
    object OnFilterChipClearAllClicked : WorkOrdersListEvent
    object OnSheetDismissed : WorkOrdersListEvent
    /**
     * The key is a String, the same type as WorkOrderFilterSearchState.key.
     */
    data class OnFilterClicked(val key: String) : WorkOrdersListEvent
    data class OnOptionClicked(val option: SelectorSheetOption) : WorkOrdersListEvent
    data class OnSearchTextUpdated(val text: String) : WorkOrdersListEvent
}
