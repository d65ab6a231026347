/*
 * Holds the immutable screen state for the contact list: a paged item stream, filter chips keyed
 * by string, bottom-sheet visibility and contents, a temporary selection map, search state and
 * query text. As a data class it changes through copy, which returns a new instance keeping every
 * field not named.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

import androidx.paging.PagingData
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Defaults give the initial screen: an empty paging flow, no chips, the sheet hidden and bottom
 * navigation shown.
 */
data class ContactListState(
    val items: Flow<PagingData<ContactsUiState>> = flowOf(PagingData.empty()),
    val contactFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val showBottomSheet: Boolean = false,
    val filterSheetState: SelectorSheetState = SelectorSheetState(
        key = "",
        title = UiText.DynamicString("")
    ),
    val tempUserFilterSelection: Map<String, SelectorSheetOption> = emptyMap(),
    val showClearAllFilterButton: Boolean = false,
    val contactFilterSearchState: ContactFilterSearchState = ContactFilterSearchState(),
    val showBottomNavigation: Boolean = true,
    val filterSelection: ContactsFilterSelection = ContactsFilterSelection(),
    val searchQuery: String = "",
)
