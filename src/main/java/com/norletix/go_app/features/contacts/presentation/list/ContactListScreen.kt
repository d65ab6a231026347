/*
 * Shows a paged list of contacts with a filter chip bar on top, an optional add button, and a
 * modal bottom sheet for picking filters. ContactListScreen owns the sheet's animation state and
 * opens or closes it to match ContactListState, reports whether the bottom navigation should be
 * visible, and routes every sheet action back as a ContactListEvent. ContentListContent draws the
 * body: the chips, the add button and the list with its empty-state message. User actions go out
 * through onEvent, except taps on a row or the add button, which navigate straight through
 * navController.
 */
package com.norletix.go_app.features.contacts.presentation.list

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.extensions.sanitizeForUrl
import com.norletix.go_app.features.contacts.ContactNavEvent
import com.norletix.go_app.features.contacts.ContactsUiState
import com.norletix.go_app.features.contacts.domain.util.ContactsUtils
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLContact
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

/**
 * Holds no list data of its own: ContactListState comes in and events go out. The sheet's
 * visibility follows state.showBottomSheet rather than the sheet's own gestures, so a swipe-away
 * is reported through onSheetDismissed and the state is expected to clear the flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactListScreen(
    navController: NavController,
    state: ContactListState,
    onEvent: (ContactListEvent) -> Unit,
    onNavEvent: (ContactNavEvent) -> Unit,
    modifier: Modifier = Modifier,
    canCreateContact: Boolean = true,
    isSearchActive: Boolean = false
) {

    // The sheet starts Hidden and skips the half-expanded stop, so show() goes straight from
    // hidden to fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = bottomSheetAnimationSpec,
        skipHalfExpanded = true
    )

    // Keyed on the flag, so each change cancels any show or hide animation still running and
    // starts the opposite one. On first composition with the flag false, hide() runs on a sheet
    // that is already hidden.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Re-sent whenever showBottomNavigation or isSearchActive changes. While searching, the
    // bottom nav is asked to hide even if the state wants it
    // shown.
    LaunchedEffect(state.showBottomNavigation, isSearchActive) {
        // For example, showBottomNavigation true with isSearchActive true sends
        // ShowHideBottomNav(false).
        onNavEvent(ContactNavEvent.ShowHideBottomNav(state.showBottomNavigation && !isSearchActive))
    }

    // Both navigation callbacks ask for the bottom nav to be shown before navigating, since the
    // destination screens may rely on it being visible. The display name is passed through
    // sanitizeForUrl and Uri.encode because it becomes a route path segment.
    SelectorModalBottomSheetLayout(
        modifier = modifier,
        pageContent = {
            ContentListContent(
                state = state,
                onEvent = onEvent,
                onItemClick = {
                    onNavEvent(ContactNavEvent.ShowHideBottomNav(true))
                    navController.navigate("contacts/overview/${it.id}/${Uri.encode(it.displayName.sanitizeForUrl())}")
                },
                onAddClick = {
                    onNavEvent(ContactNavEvent.ShowHideBottomNav(true))
                    navController.navigate("contacts/form/0")
                },
                canCreateContact = canCreateContact,
                isSearchActive = isSearchActive,
            )
        },
        scaffoldState = bottomSheetState,
        state = state.filterSheetState,
        options = state.tempUserFilterSelection,
        searchText = state.contactFilterSearchState.text,
        onOptionClicked = { onEvent(ContactListEvent.OnFilterItemSelected(it)) },
        onSearchChange = { onEvent(ContactListEvent.OnFilterSearchTextChanged(it)) },
        onClearAll = { onEvent(ContactListEvent.OnFilterSheetClearButtonClick) },
        onSheetDismissed = { onEvent(ContactListEvent.OnFilterSheetDismissed) },
        onCancel = { onEvent(ContactListEvent.OnFilterSheetCancelButtonClick) },
        onApply = { onEvent(ContactListEvent.OnFilterSheetApplyButtonClick) }
    )
}

/**
 * Rows pass groupName, email and employeeNo through ifEmpty { null }, so empty strings reach
 * FLContact as null rather than as blank text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ContentListContent(
    state: ContactListState,
    onEvent: (ContactListEvent) -> Unit,
    onItemClick: (ContactsUiState) -> Unit,
    onAddClick: () -> Unit,
    canCreateContact: Boolean,
    isSearchActive: Boolean,
    modifier: Modifier = Modifier
) {
    // The list holds the add item only when canCreateContact is true and is empty otherwise.
    val fabItems = buildList {
        if (canCreateContact) {
            add(
                FabItem(
                    norletixColor.green.green700,
                    R.drawable.ic_add,
                    R.string.menu_add,
                    norletixColor.white,
                    "contacts_list_view.fab.add"
                )
            )
        }
    }

    // onFabItemClick ignores which item was tapped and always calls onAddClick, since the add item
    // is the only one ever built.
    FABuList(
        fabItems = fabItems,
        onFabItemClick = { onAddClick() },
        topBar = {
            Column {

                // The caller's modifier is applied to the chip bar, not to the whole content, and
                // the chip click sends the chip's key back as OnFilterChipClick.
                FilterChipBar(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(NorletixTheme.color.paper)
                        .padding(top = 8.dp, bottom = 8.dp),
                    filters = state.contactFilters,
                    showClearAll = state.showClearAllFilterButton,
                    onClearAll = { onEvent(ContactListEvent.OnClearAllFilterChipClick) },
                    onChipClick = { onEvent(ContactListEvent.OnFilterChipClick(key = it)) }
                )

                FLDivider()
            }
        }
    ) { paddingValues ->

        PageableListScreen(
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding()),
            items = state.items.collectAsLazyPagingItems(),
            isSearchActive = isSearchActive,
            onReload = { onEvent(ContactListEvent.ReloadRequested) },
            emptyContent = {
                val isFilterApplied = ContactsUtils.isFilterApplied(state.filterSelection)
                val iconId = when {
                    // Order matters: a filter icon appears only while no search is active, so with
                    // a filter applied and a search running the search icon wins.
                    isFilterApplied && !isSearchActive -> R.drawable.ic_filter
                    isSearchActive -> R.drawable.ic_search
                    else -> R.drawable.ic_contacts
                }

                MessageScreen(
                    icon = iconId,
                    title = when {
                        // An active search with an empty query skips this branch and falls through
                        // to the plain empty-list message. For example, isSearchActive true and
                        // searchQuery "" gives fragment_contact_list_empty_message, while "ann"
                        // gives no_result_for_plain_text formatted with "ann".
                        isFilterApplied && !isSearchActive -> stringResource(id = R.string.contacts_no_items_filtered)
                        isSearchActive && state.searchQuery.isNotEmpty() -> stringResource(
                            id = R.string.no_result_for_plain_text,
                            state.searchQuery
                        )

                        else -> stringResource(id = R.string.fragment_contact_list_empty_message)
                    },
                    description = when {
                        // The description uses the same three cases in the same order as the
                        // title, so the title and the description always come from the same case.
                        isFilterApplied && !isSearchActive -> stringResource(id = R.string.issues_no_items_filtered_message)
                        isSearchActive && state.searchQuery.isNotEmpty() -> stringResource(
                            id = R.string.contacts_search_by_name_and_email
                        )

                        else -> stringResource(id = R.string.contacts_no_items_message_desc)
                    }
                )
            },
            showDividers = true,
            itemContent = { item, _ ->
                FLContact(
                    modifier = Modifier
                        .clickable { onItemClick(item) },
                    imageUrl = item.imageUrl,
                    name = item.displayName,
                    title = item.groupName.ifEmpty { null },
                    primaryText = item.email.ifEmpty { null },
                    secondaryText = item.employeeNo.ifEmpty { null }
                )
            }
        )
    }
}
