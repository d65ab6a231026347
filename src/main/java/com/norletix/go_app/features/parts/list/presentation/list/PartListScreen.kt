/*
 * Renders the parts list screen: a top bar that switches between a title and a search field, a
 * filter bottom sheet, and a paged list with a floating action menu. PartListScreen turns state
 * flags into side effects: it shows or hides the sheet, tells the host whether to show bottom
 * navigation, and reloads whenever refreshList emits. It forwards every user action as a
 * PartsListEvent or PartsNavEvent and never changes state itself. PartListContent builds the
 * action items, the filter chip header and the list, and picks the empty-list image and texts from
 * the search and filter flags. Every visible change therefore depends on the caller handling
 * events and supplying a new PartListState.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import kotlinx.coroutines.flow.SharedFlow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import com.norletix.go_app.features.parts.list.presentation.PartsNavEvent
import com.norletix.go_app.features.parts.list.presentation.util.PartsUtils
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

/**
 * Hosts the scaffold and the filter sheet. isLoading is only passed down to the content's progress
 * bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PartListScreen(
    state: PartListState,
    onEvent: (PartsListEvent) -> Unit,
    onNavEvent: (PartsNavEvent) -> Unit,
    snackBarMessage: SharedFlow<SnackbarData>,
    refreshList: SharedFlow<Unit>,
    isLoading: Boolean = false
) {
    // The sheet starts hidden and skips the half-expanded stop, so it moves only between hidden
    // and fully expanded. Its visibility follows state.showBottomSheet, not the user's gestures.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = bottomSheetAnimationSpec,
        skipHalfExpanded = true,
    )

    // Re-runs each time showBottomSheet changes. show and hide are suspending animations, so a
    // flag flip mid-animation cancels the running effect and starts the opposite one.
    LaunchedEffect(key1 = state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Keyed only on showBottomNav, so a change to isSearchActive alone does not re-run it. When it
    // runs, the nav is shown only if showBottomNav is true and search is inactive. For example,
    // true with search active sends false.
    LaunchedEffect(key1 = state.showBottomNav) {
        onNavEvent(PartsNavEvent.ShowHideBottomNav(state.showBottomNav && !state.isSearchActive))
    }

    // Collects for as long as this composition keeps the same flow instance. Each emission
    // requests a reload, and passing a different flow restarts collection.
    LaunchedEffect(refreshList) {
        refreshList.collect {
            onEvent(PartsListEvent.ReloadEvent)
        }
    }

    val scaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(title = {
                if (state.isSearchActive)
                    FLSearchBar(
                        text = state.searchQuery,
                        placeholder = stringResource(R.string.search_text),
                        onValueChange = { onEvent(PartsListEvent.SearchPart(it)) },
                        textStyle = NorletixTheme.typography.headline1,
                        cursorColor = NorletixTheme.color.pencilOnPaper,
                        backgroundColor = NorletixTheme.color.paper
                    )
                else Text(stringResource(R.string.parts_title), color = NorletixTheme.color.ink)
            }, navigationIcon = {
                IconButton(onClick = {
                    if (state.isSearchActive) {
                        // Closing search hides the search UI, restores the bottom nav, then sends
                        // an empty query, so a later search starts from a blank field.
                        onEvent(PartsListEvent.ShowHideSearchScreen(false))
                        onNavEvent(PartsNavEvent.ShowHideBottomNav(true))
                        onEvent(PartsListEvent.SearchPart(""))
                    } else {
                        // Outside search, back leaves the Compose screen through the host.
                        onNavEvent(PartsNavEvent.OnBackFromCompose)
                    }
                }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back")
                }
            }, actions = {
                if (!state.isSearchActive) {
                    // The search icon appears only when search is inactive. It hides the bottom
                    // nav before opening search, mirroring the close path above.
                    IconButton(
                        onClick = {
                            onNavEvent(PartsNavEvent.ShowHideBottomNav(false))
                            onEvent(PartsListEvent.ShowHideSearchScreen(true))
                        },
                        modifier = Modifier.tag("parts_search_icon")
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = "Search Parts",
                            tint = NorletixTheme.color.ink
                        )
                    }
                }
            }, backgroundColor = NorletixTheme.color.paper, elevation = 0.dp
            )
        }, backgroundColor = NorletixTheme.color.paper
    ) {
        // The page content sits inside the scaffold padding. The sheet shows
        // state.tempUserSelections and reports every change, dismissal, cancel and apply as an
        // event; what each of those does to the selections is up to the event handler.
        SelectorModalBottomSheetLayout(
            modifier = Modifier.padding(it),
            pageContent = {
                PartListContent(
                    isLoading = isLoading,
                    state = state,
                    snackBarMessage = snackBarMessage,
                    onEvent = onEvent,
                    onNavEvent = onNavEvent,
                    onItemClick = {
                        onNavEvent(PartsNavEvent.DetailNavigate(it))
                    },
                )
            },
            scaffoldState = bottomSheetState,
            state = state.filterSheetState,
            options = state.tempUserSelections,
            searchText = state.partsFilterSearchState.searchQuery,
            onOptionClicked = { onEvent(PartsListEvent.OnOptionClicked(it)) },
            onSearchChange = { onEvent(PartsListEvent.OnSearchTextUpdated(it)) },
            onClearAll = { onEvent(PartsListEvent.OnClearClicked) },
            onSheetDismissed = { onEvent(PartsListEvent.OnSheetDismissed) },
            onCancel = { onEvent(PartsListEvent.OnCancelClicked) },
            onApply = { onEvent(PartsListEvent.OnApplyClicked) }
        )
    }
}

/**
 * Lays out the action menu around a filter chip header and the paged list. The modifier applies
 * only to the inner column, and onItemClick receives the tapped PartUiState.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun PartListContent(
    state: PartListState,
    snackBarMessage: SharedFlow<SnackbarData>,
    onEvent: (PartsListEvent) -> Unit,
    onItemClick: (PartUiState) -> Unit,
    onNavEvent: (PartsNavEvent) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // Rebuilt whenever showFab changes and reused across other recompositions. The scan item always
    // comes first, and the add item is appended only when showFab holds.
    val items = remember(state.showFab) {
        // A typed array is built because FABuList takes its items as varargs, spread below with
        // the spread operator.
        buildList {
            add(
                FabItem(
                    backgroundColor = norletixColor.green.green50,
                    icon = R.drawable.ic_scan,
                    contentDescription = R.string.menu_scan,
                    iconTint = norletixColor.green.shade
                )
            )
            // With showFab false the menu holds only the scan item.
            if (state.showFab) {
                add(
                    FabItem(
                        norletixColor.green.green700,
                        R.drawable.ic_add,
                        R.string.menu_add,
                        norletixColor.white
                    )
                )
            }
        }.toTypedArray()
    }
    // Selections are told apart by icon resource. The add icon opens creation with an empty string
    // argument; any other item, which here can only be scan, opens the barcode scanner.
    FABuList(
        *items,
        onItemSelected = {
            if (it.icon == R.drawable.ic_add)
                onNavEvent(PartsNavEvent.Create(""))
            else
                onNavEvent(PartsNavEvent.OpenBarCodeScannerScreen)
        },
        snackBarMessage = snackBarMessage,
        headerContext = {
            // Filter Chip Bar
            if (state.isFilterLoad) {
                // Chips render only once isFilterLoad is true. The divider below is drawn either
                // way.
                FilterChipBar(
                    modifier = Modifier
                        .background(NorletixTheme.color.paper)
                        .padding(vertical = 8.dp),
                    items = state.partsFilters,
                    showClearAllButton = state.showClearAllFilterButton,
                    onClearAllFilterClick = {
                        onEvent(PartsListEvent.OnFilterChipClearAllClicked)
                    },
                    onFilterItemClick = {
                        onEvent(PartsListEvent.OnFilterClicked(it))
                    }
                )
            }
            FLDivider()
        }
    ) {
        // The background is applied before the padding supplied by FABuList, so the inset area is
        // painted with the paper color too.
        Column(
            modifier
                .fillMaxSize()
                .background(NorletixTheme.color.paper)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress bar sits above the list in the column, pushing the list down while
            // loading.
            if (isLoading) {
                FlProgressBar(color = NorletixTheme.color.green.brand)
            }
            // List of Parts
            val partItems = state.items.collectAsLazyPagingItems()
            // Dividers show only during search, and pull-to-refresh is disabled then. The empty
            // state checks the applied filter selection first, but only outside search. For
            // example, with search inactive and a filter applied, it shows the filter icon and the
            // filtered texts. With search active and query "abc", it shows the search icon, the
            // no-result text with "abc" and the general sub-message. With search active and an
            // empty query, it shows the search icon with the general empty message. Each item's
            // tap goes through onItemClick, and state.showQuantity decides whether quantities are
            // shown.
            PageableListScreen(
                items = partItems,
                showDividers = state.isSearchActive,
                emptyContent = {
                    val isFilterApplied = PartsUtils.isFilterApplied(state.filterSelection)

                    val imgRes =
                        if (!state.isSearchActive && isFilterApplied) R.drawable.ic_filter else if (state.isSearchActive) R.drawable.ic_search else R.drawable.ic_parts
                    val message =
                        if (!state.isSearchActive && isFilterApplied) stringResource(R.string.parts_no_items_filtered) else if (state.isSearchActive && state.searchQuery.isNotEmpty()) stringResource(
                            R.string.no_result_for_plain_text, state.searchQuery
                        ) else stringResource(
                            R.string.parts_list_empty_message
                        )
                    val subMessage = if (!state.isSearchActive && isFilterApplied)
                        stringResource(R.string.issues_no_items_filtered_message)
                    else
                        stringResource(R.string.parts_list_sub_message)
                    MessageScreen(
                        image = imgRes, message = message, subMessage = subMessage
                    )
                },
                isSearchActive = state.isSearchActive,
                isRefreshEnabled = state.isSearchActive.not(),
                onRefresh = {
                    onEvent(PartsListEvent.ReloadEvent)
                },
                itemContent = { item, _ ->
                PartItem(
                    item = item,
                    showQuantity = state.showQuantity,
                    onClick = { onItemClick(it) },
                )
            })
        }
    }
}
