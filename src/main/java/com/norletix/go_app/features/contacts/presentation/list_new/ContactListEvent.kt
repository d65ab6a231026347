/*
 * Defines the actions the contact list screen can send: reload, contact search, filter chip clicks
 * and the filter selection sheet's steps. Objects carry no data, while data classes carry the chip
 * key, selected option or query text.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed interface ContactListEvent {
    object ReloadRequested: ContactListEvent
    data class SearchContact(val query: String): ContactListEvent

    data class OnFilterChipClick(val key: String): ContactListEvent
    object OnClearAllFilterChipClick: ContactListEvent
    data class OnFilterItemSelected(val option: SelectorSheetOption): ContactListEvent
    data class OnFilterSearchTextChanged(val query: String): ContactListEvent
    object OnFilterSheetDismissed: ContactListEvent
    object OnFilterSheetClearButtonClick: ContactListEvent
    object OnFilterSheetApplyButtonClick: ContactListEvent
    object OnFilterSheetCancelButtonClick: ContactListEvent
}
