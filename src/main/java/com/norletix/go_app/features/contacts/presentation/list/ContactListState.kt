/*
 * Holds the whole contacts list screen state as one immutable value, so every change produces a
 * copy with the changed fields. The defaults describe an idle, unfiltered screen: an empty paged
 * list, no filter chips, a hidden sheet with a blank key and title, and bottom navigation shown.
 */
package com.norletix.go_app.features.contacts.presentation.list

import androidx.paging.PagingData
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.features.contacts.presentation.list.util.ContactsFilterSelection
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Both filter maps are keyed by string; the temporary selection starts empty, separate from the
 * selection held in filterSelection.
 */
data class ContactListState(
    val items: Flow<PagingData<ContactsUiState>> = flowOf(PagingData.empty()),
    val contactFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val showBottomSheet: Boolean = false,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserFilterSelection: Map<String, SelectorSheetOption> = mapOf(),
    val showClearAllFilterButton: Boolean = false,
    val contactFilterSearchState: ContactFilterSearchState = ContactFilterSearchState(),
    val showBottomNavigation: Boolean = true,
    val filterSelection: ContactsFilterSelection = ContactsFilterSelection(),
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val isFilterSheetApplied: Boolean = false
)
