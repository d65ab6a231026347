/*
 * Lists the events for the work orders list as types. Events without data are objects, and events
 * that carry a value are data classes. The events cover reloading, searching, copying a work
 * order, showing or hiding search, and a filter sheet's option, clear, cancel and apply actions.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * This interface is not sealed, so a `when` over it needs an else branch.
 */
interface WorkOrdersListEvent {
    object ReloadEvent : WorkOrdersListEvent
    data class SearchWorkOrder(val query: String) : WorkOrdersListEvent
    data class CopyWorkOrder(val workOrder: WorkOrderUiState) : WorkOrdersListEvent
    data class ShowHideSearchScreen(val show: Boolean) : WorkOrdersListEvent
    data class OnFilterClicked(val key: String) : WorkOrdersListEvent
    data class OnSearchTextUpdated(val text: String) : WorkOrdersListEvent
    data class OnOptionClicked(val option: SelectorSheetOption) : WorkOrdersListEvent

    /**
     * These singletons can be matched by identity.
     */
    object OnSheetDismissed : WorkOrdersListEvent
    object OnClearClicked : WorkOrdersListEvent
    object OnCancelClicked : WorkOrdersListEvent
    object OnApplyClicked : WorkOrdersListEvent
    object OnFilterChipClearAllClicked : WorkOrdersListEvent

}
