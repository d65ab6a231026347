/*
 * The closed set of actions the parts list screen can dispatch, so a when expression over them can
 * cover every case without an else branch.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface PartsListEvent {
    data class ShowHideSearchScreen(val show: Boolean) : PartsListEvent

    data class SearchPart(val searchQuery: String) : PartsListEvent

    /**
     * Events with no data are objects, so each one is a single shared instance.
     */
    object ReloadEvent : PartsListEvent

    data class OnFilterClicked(val key: String) : PartsListEvent

    data class OnOptionClicked(val option: SelectorSheetOption): PartsListEvent

    data class OnSearchTextUpdated(val text: String): PartsListEvent

    object OnFilterChipClearAllClicked: PartsListEvent

    object OnSheetDismissed: PartsListEvent

    object OnCancelClicked: PartsListEvent

    object OnApplyClicked: PartsListEvent

    object OnClearClicked: PartsListEvent
}
