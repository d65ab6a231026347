/*
 * Defines the closed set of user actions the parts list screen can raise, so a when over
 * PartsListEvent can cover every case. The objects carry no data, while the data classes carry a
 * filter key, the tapped option or the search text.
 */
package com.norletix.go_app.features.partsv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface PartsListEvent {

    // Page lifecycle / toolbar events
    object ReloadEvent : PartsListEvent

    // Filter bar specific events
    data class OnFilterClicked(val key: String) : PartsListEvent

    // Filter sheet actions
    data class OnOptionClicked(val option: SelectorSheetOption) : PartsListEvent
    object OnApplyClicked : PartsListEvent
    object OnCancelClicked : PartsListEvent
    object OnClearClicked : PartsListEvent
    object OnFilterChipClearAllClicked : PartsListEvent
    object OnSheetDismissed : PartsListEvent

    // Search Bar events
    data class OnSearchTextUpdated(val text: String) : PartsListEvent
}
