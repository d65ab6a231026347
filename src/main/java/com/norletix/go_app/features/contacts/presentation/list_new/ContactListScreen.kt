/*
 * Renders the contact list screen: a paged list of contacts with a filter chip bar, an optional
 * create button and a filter selection bottom sheet. User actions become ContactListEvent
 * callbacks or navigation routes. ContactListScreen owns the sheet's animation state, keeps it in
 * step with state.showBottomSheet and reports bottom navigation visibility. It places
 * ContentListContent inside SelectorModalBottomSheetLayout. ContentListContent builds the button
 * list, the chip bar and the pageable list, and picks the empty-screen icon and text from the
 * filter and search state.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.features.contacts.domain.util.ContactsUtils
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLContact
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

@Composable
internal fun ContactListScreen(
    navController: NavController,
    state: ContactListState,
    onEvent: (ContactListEvent) -> Unit,
    onNavEvent: (ContactNavEvent) -> Unit,
    modifier: Modifier = Modifier,
    canCreateContact: Boolean = true,
    isSearchActive: Boolean = false,
) {
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded, never
    // stopping at half height.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true,
    )

    // The effect restarts whenever showBottomSheet changes, and Compose cancels the previous run,
    // so a quick true-then-false ends with hide() winning over an unfinished show(). On first
    // composition with false it calls hide() on a sheet that is already hidden.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Bottom nav stays hidden while search is active. This is keyed on showBottomNavigation and
    // isSearchActive, so a change to either resends the event.
    LaunchedEffect(state.showBottomNavigation, isSearchActive) {
        // Visibility is the AND of the state flag and "not searching": showBottomNavigation true
        // with isSearchActive true sends false, and ending the search re-keys the effect and sends
        // true.
        onNavEvent.invoke(
            ContactNavEvent.ShowHideBottomNav(state.showBottomNavigation && !isSearchActive)
        )
    }

    // The same bottomSheetState driven by the effect above is passed as scaffoldState, so opening
    // and closing follow showBottomSheet. The sheet shows tempUserFilterSelection, not
    // filterSelection, and each button or option only emits an event, leaving the decision to
    // apply or discard to the event handler. Both the item and create handlers force the bottom
    // nav visible before navigating. The item route Uri-encodes the display name so spaces or
    // slashes cannot split the path segment.
    SelectorModalBottomSheetLayout(
        modifier = modifier,
        pageContent = {
            ContentListContent(
                state = state,
                onEvent = onEvent,
                onItemClick = { item ->
                    onNavEvent.invoke(ContactNavEvent.ShowHideBottomNav(true))
                    navController.navigate("contacts/overview/${item.id}/${Uri.encode(item.displayName)}")
                },
                onFabClick = {
                    onNavEvent.invoke(ContactNavEvent.ShowHideBottomNav(true))
                    navController.navigate("contacts/form/${0}")
                },
                canCreateContact = canCreateContact,
                isSearchActive = isSearchActive,
            )
        },
        state = state.filterSheetState,
        options = state.tempUserFilterSelection,
        searchText = state.contactFilterSearchState.text,
        onOptionClicked = { onEvent(ContactListEvent.OnFilterItemSelected(it)) },
        onSearchChange = { onEvent(ContactListEvent.OnFilterSearchTextChanged(it)) },
        onClearAll = { onEvent(ContactListEvent.OnFilterSheetClearButtonClick) },
        onSheetDismissed = { onEvent(ContactListEvent.OnFilterSheetDismissed) },
        onCancel = { onEvent(ContactListEvent.OnFilterSheetCancelButtonClick) },
        onApply = { onEvent(ContactListEvent.OnFilterSheetApplyButtonClick) },
        scaffoldState = bottomSheetState,
    )
}

/**
 * Stateless body of the list: it reads ContactListState and reports everything through onEvent,
 * onItemClick and onFabClick, which the caller turns into navigation.
 */
@Composable
private fun ContentListContent(
    state: ContactListState,
    onEvent: (ContactListEvent) -> Unit,
    onItemClick: (ContactsUiState) -> Unit,
    onFabClick: () -> Unit,
    canCreateContact: Boolean,
    isSearchActive: Boolean,
    modifier: Modifier = Modifier,
) {
    // The list is rebuilt on every recomposition. When canCreateContact is false it stays empty,
    // so FABuList receives no action buttons.
    val fabItems =
        mutableListOf<FabItem>()
    if (canCreateContact) {
        fabItems.add(
            FabItem(
                backgroundColor = norletixColor.green.green700,
                icon = R.drawable.ic_add,
                contentDescription = R.string.menu_plus_icon_add,
                iconTint = norletixColor.white,
            ),
        )
    }

    // onActionClick ignores which button was pressed; this holds because at most one FabItem is
    // ever added. Inside the content, pull-to-refresh is turned off while searching, and the
    // list's bottom padding comes from FABuList's padding values.
    FABuList(
        actionButtons = fabItems,
        onActionClick = { onFabClick.invoke() },
        topBarContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The caller's modifier goes to the chip bar, not to the outer layout. Tapping the
                // chip bar's clear control sends the clear-all event rather than clearing a single
                // chip.
                FilterChipBar(
                    modifier = modifier
                        .padding(
                            start = 0.dp,
                            end = 0.dp, top = 8.dp, bottom = 8.dp,
                        ),
                    filterChipOptions = state.contactFilters,
                    showClearAllButton = state.showClearAllFilterButton,
                    onChipCleared = { onEvent(ContactListEvent.OnClearAllFilterChipClick) },
                    onFilterChipClick = { selectFilter ->
                        onEvent(ContactListEvent.OnFilterChipClick(selectFilter))
                    },
                )
            }
            FLDivider()
        },
        content = {
            val listModifier = Modifier.padding(bottom = it.calculateBottomPadding())
            val pagingItems = state.items.collectAsLazyPagingItems()
            PageableListScreen(
                modifier = listModifier,
                items = pagingItems,
                isRefreshable = !isSearchActive,
                isSearchActive = isSearchActive,
                onPullToRefresh = { onEvent(ContactListEvent.ReloadRequested) },
                emptyScreen = {
                    val isFilterApplied =
                        ContactsUtils.isFilterApplied(state.filterSelection) && !isSearchActive

                    val icon = when {
                        // isFilterApplied already excludes search, so during a search with filters
                        // set the search icon is shown. With no search and no filter, the generic
                        // contacts icon is used.
                        isFilterApplied -> R.drawable.ic_filter
                        isSearchActive -> R.drawable.ic_search
                        else -> R.drawable.ic_contacts
                    }
                    val title = when {
                        isFilterApplied -> stringResource(R.string.contacts_no_items_filtered)
                        // The "no result for" title appears only when the query is non-empty. An
                        // active search with a null or empty query falls through to the generic
                        // empty message.
                        isSearchActive && !state.searchQuery.isNullOrEmpty() -> stringResource(
                            R.string.no_result_for,
                            state.searchQuery,
                        )

                        else -> stringResource(R.string.fragment_contact_list_empty_message)
                    }
                    val description = when {
                        // These branches mirror the title: filtered, then searching with a query,
                        // then the default, so the icon, title and description always describe the
                        // same case.
                        isFilterApplied -> stringResource(R.string.issues_no_items_filtered_message)
                        isSearchActive && !state.searchQuery.isNullOrEmpty() -> stringResource(
                            R.string.contacts_search_by_name_and_email,
                        )

                        else -> stringResource(R.string.contacts_no_items_message_desc)
                    }
                    MessageScreen(
                        icon = icon, title = title, description = description,
                    )
                },
                loadingContent = {},
                itemContent = { item, _ ->
                    FLContact(
                        modifier = Modifier
                            .clickable { onItemClick.invoke(item) },
                        imageUrl = item.imageUrl,
                        name = item.displayName,
                        title = item.groupName.takeIf { it.isNotEmpty() },
                        primaryText = item.email.takeIf { it.isNotEmpty() },
                        secondaryText = item.employeeNo.takeIf { it.isNotEmpty() },
                    )
                },
            )
        },
    )
}
