/*
 * Shows a parts list screen: a top bar with back and search actions, and a modal filter sheet
 * wrapped around a paged list with filter chips and floating action buttons. The screen reads
 * everything from PartListState and keeps no list data of its own. User actions become
 * PartsListEvent values passed to onEvent, or PartsNavEvent values passed to onNavEvent. Three
 * effects link state to side effects: sheet visibility follows showBottomSheet, bottom-nav
 * visibility is forwarded whenever showBottomNav changes, and snackbar messages are collected for
 * as long as the screen is composed.
 */
package com.norletix.go_app.features.partsv2.presentation.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.partsv2.presentation.PartUiState
import com.norletix.go_app.features.partsv2.presentation.PartsNavEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FlProgressBar
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

import kotlinx.coroutines.flow.SharedFlow

/**
 * Stateless entry point: the caller owns the state and handles every event, and isLoading only
 * controls the progress bar above the list.
 */
@ExperimentalMaterialApi
@Composable
fun PartListScreen(
    state: PartListState,
    onEvent: (PartsListEvent) -> Unit,
    onNavEvent: (PartsNavEvent) -> Unit,
    onSearchIconSelected: () -> Unit,
    snackBarMessage: SharedFlow<String>,
    isLoading: Boolean = false
) {
    // The sheet starts Hidden, so it opens only once state asks for it, and skipHalfExpanded makes
    // it go straight to fully expanded.
    val bottomSheetScaffoldState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Keep the sheet's visibility in sync with the state
    LaunchedEffect(state.showBottomSheet) {
        // show and hide suspend while they animate. When the key changes, LaunchedEffect cancels
        // the running coroutine, so a newer request replaces an animation that has not finished.
        if (state.showBottomSheet) {
            bottomSheetScaffoldState.show()
        } else {
            bottomSheetScaffoldState.hide()
        }
    }

    // The effect also runs on first composition, so the starting value is sent once on entry and
    // again on every later change.
    LaunchedEffect(state.showBottomNav) {
        onNavEvent(PartsNavEvent.ShowHideBottomNav(state.showBottomNav))
    }

    val scaffoldState = rememberScaffoldState()
    // Keyed on Unit, so a single collector lives for the whole composition. showSnackbar suspends
    // until the snackbar is dismissed, so messages are shown one at a time.
    LaunchedEffect(Unit) {
        snackBarMessage.collect {
            scaffoldState.snackbarHostState.showSnackbar(it)
        }
    }

    // The Scaffold's content padding is passed to the sheet layout, which keeps the list below the
    // top bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = { onNavEvent(PartsNavEvent.OnBackFromCompose) }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_line_reply),
                            tint = norletixColor.green.green800,
                            contentDescription = stringResource(id = R.string.back)
                        )
                    }
                },
                actions = {
                    IconButton(
                        modifier = Modifier.tag("parts_search_icon"),
                        onClick = { onSearchIconSelected() }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_search),
                            contentDescription = stringResource(id = R.string.shared_string_search)
                        )
                    }
                },
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = { padding ->
            SelectorModalBottomSheetLayout(
                modifier = Modifier.padding(padding),
                pageContent = {
                    PartListContent(
                        state = state,
                        onEvent = onEvent,
                        onItemClick = { onNavEvent(PartsNavEvent.DetailNavigate(it)) },
                        isLoading = isLoading,
                        onFabClick = {
                            onNavEvent(it)
                        }
                    )
                },
                scaffoldState = bottomSheetScaffoldState,
                state = state.filterSheetState,
                options = state.tempUserSelections,
                searchText = state.partsFilterSearchState.searchQuery,
                onOptionClicked = { updatedFilter ->
                    onEvent(
                        PartsListEvent.OnOptionClicked(
                            updatedFilter
                        )
                    )
                },
                onSearchChange = { onEvent(PartsListEvent.OnSearchTextUpdated(it)) },
                onClearAll = { onEvent(PartsListEvent.OnClearClicked) },
                onSheetDismissed = { onEvent(PartsListEvent.OnSheetDismissed) },
                onCancel = { onEvent(PartsListEvent.OnCancelClicked) },
                onApply = { onEvent(PartsListEvent.OnApplyClicked) },
            )
        }
    )
}

/**
 * Builds the FAB set, puts the filter chips in the header and places the paged list under them.
 * The modifier parameter is applied to the chip bar, not to the root.
 */
@ExperimentalMaterialApi
@Composable
private fun PartListContent(
    state: PartListState,
    onEvent: (PartsListEvent) -> Unit,
    onItemClick: (PartUiState) -> Unit,
    onFabClick: (PartsNavEvent) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {

    // The list is rebuilt on every recomposition. The add button is included only when showFab is
    // true and the scan button is always added, so there are one or two entries.
    val list: MutableList<FabItem> = mutableListOf()
    if (state.showFab) {
        list.add(
            FabItem(
                iconTint = norletixColor.green.green700,
                icon = R.drawable.ic_add,
                backgroundColor = norletixColor.white,
                contentDescription = R.string.menu_plus_icon_add
            )
        )
    }
    list.add(
        FabItem(
            iconTint = norletixColor.blue.blue700,
            icon = R.drawable.ic_line_barcode_scan,
            backgroundColor = norletixColor.white,
            contentDescription = R.string.menu_selectable_scan,
        )
    )
    // FABuList takes its items as a vararg, so the list is turned into an array and spread with *.
    val items = list.toTypedArray()

    FABuList(
        *items,
        onFabClicked = { fabItem ->
            val event = when (fabItem.icon) {
                // The click is routed by icon resource id. The add icon opens Create with an empty
                // string, and any other button opens the barcode scanner. With showFab false, only
                // the scan button exists, so every click goes to the scanner.
                R.drawable.ic_add -> PartsNavEvent.Create("")
                else -> PartsNavEvent.OpenBarCodeScannerScreen
            }
            onFabClick(event)
        },
        headerContext = {
            Column {
                // Chips come from state.partsFilters. A chip click sends OnFilterClicked, and
                // clear-all is shown only when showClearAllFilterButton is set.
                FilterChipBar(
                    modifier = modifier.padding(vertical = 8.dp),
                    options = state.partsFilters,
                    showClearAll = state.showClearAllFilterButton,
                    onClearAll = { onEvent(PartsListEvent.OnFilterChipClearAllClicked) },
                    onChipClicked = { onEvent(PartsListEvent.OnFilterClicked(it)) }
                )
            }
            FLDivider()
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The progress bar sits above the list and the list is still drawn, so existing
                // items stay visible while loading.
                if (isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }
                // The paging flow is collected inside composition. A null item, such as a
                // placeholder, renders nothing because of the let in itemComposable.
                val pagingItems = state.items.collectAsLazyPagingItems()
                // A reload sends ReloadEvent to the caller, and the empty-list message composable
                // draws nothing.
                PageableListScreen(
                    items = pagingItems,
                    reloadEvent = { onEvent(PartsListEvent.ReloadEvent) },
                    noItemsMessageComposable = { },
                    itemComposable = { partItem, _ ->
                        partItem?.let { PartItem(item = it, onClick = { onItemClick(it) }) }
                    }
                )
            }
        }
    )
}
