/*
 * Events for the contact list: data objects with no payload for reloading, clearing all filter
 * chips and the filter sheet's dismiss and buttons, and data classes that carry a query, a chip
 * key or a chosen selector option.
 */
package com.norletix.go_app.features.contacts.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

interface ContactListEvent {
    data object ReloadRequested: ContactListEvent
    data object OnClearAllFilterChipClick: ContactListEvent

    data class SearchContact(val query: String): ContactListEvent
    data class OnFilterChipClick(val key: String): ContactListEvent
    /**
     * Carries text typed for a filter, which is separate from SearchContact, the query for the
     * contact list itself.
     */
    data class OnFilterSearchTextChanged(val query: String): ContactListEvent
    data class OnFilterItemSelected(val option: SelectorSheetOption): ContactListEvent

    data object OnFilterSheetDismissed: ContactListEvent
    data object OnFilterSheetCancelButtonClick: ContactListEvent
    data object OnFilterSheetApplyButtonClick: ContactListEvent
    data object OnFilterSheetClearButtonClick: ContactListEvent
}
