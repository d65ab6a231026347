/*
 * Renders a work-orders list screen as a Material Scaffold in which the top bar, a filter bottom
 * sheet and a paged list all read one WorkOrdersListState. User actions go back through the event
 * callback as WorkOrdersListEvent values, and navigation requests go through navEvent.
 * WorkOrdersListScreen owns the sheet and scaffold states, keeps the sheet's visibility in step
 * with state.showBottomSheet and shows snackbar messages from a SharedFlow. It places
 * WorkOrdersScreenContent inside SelectorModalBottomSheetLayout, and that content puts a filter
 * chip header above the paged list, with an add button only when creation is allowed. The screen
 * holds no data of its own, so it changes only when the caller passes a new state after handling
 * events.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go_app.R
import com.norletix.go_app.features.work_ordersv2.WorkOrdersNavEvent
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout
import kotlinx.coroutines.flow.SharedFlow

/**
 * Every callback defaults to a no-op, so a caller that leaves out event gets a filter sheet, chip
 * bar and reload that do nothing. appBarTitle's default is read from string resources during
 * composition, which is allowed because this is a composable.
 */
@Composable
fun WorkOrdersListScreen(
    state: WorkOrdersListState,
    snackBarMessage: SharedFlow<String>,
    modifier: Modifier = Modifier,
    appBarTitle: String = stringResource(R.string.work_orders_activity_title),
    appBarSubTitle: String? = null,
    canCreateWorkOrders: Boolean = true,
    showWorkOrderCostInfo: Boolean = true,
    navEvent: (WorkOrdersNavEvent) -> Unit = {},
    event: (WorkOrdersListEvent) -> Unit = {},
    onWorkOrderClicked: (WorkOrderUiState) -> Unit = {},
    onAddWorkOrderClicked: (FabItem) -> Unit = {},
    onBackIconClicked: () -> Unit = {},
) {
    // With skipHalfExpanded set, show() opens the sheet straight to full height instead of
    // stopping at the half-expanded point.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val scaffoldState = rememberScaffoldState()

    // The flag is the key, so the effect restarts on each change. The show and hide animations
    // suspend, and a flip that arrives before one finishes cancels it and runs the other.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // The bottom navigation stays hidden while searching
    LaunchedEffect(state.showBottomNav) {
        // The effect is keyed only on showBottomNav, so a change to isSearchActive alone sends
        // nothing. For example, showBottomNav true with isSearchActive true sends
        // ShowHideBottomNav(false).
        navEvent(WorkOrdersNavEvent.ShowHideBottomNav(state.showBottomNav && !state.isSearchActive))
    }

    // The Unit key starts a single collector that lives as long as this composition, even if a
    // different flow is later passed in. showSnackbar suspends until the snackbar closes, so
    // messages are shown one at a time, in order.
    LaunchedEffect(Unit) {
        snackBarMessage.collect { message ->
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }

    // The title, navigation icon and action helpers each return a composable lambda, and the
    // trailing () calls it on the spot. The scaffold's inner padding is added to the caller's
    // modifier on the sheet layout, which keeps the list below the top bar. Each sheet handler is
    // wrapped in remember(event), so the lambda stays the same object across recompositions while
    // event is unchanged. The sheet shows tempUserSelections, which is the pending choice rather
    // than the applied filters, until the user taps apply or cancel.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    WorkOrdersListTitle(
                        state = state,
                        event = event,
                        appBarTitle = appBarTitle,
                        appBarSubTitle = appBarSubTitle
                    )()
                },
                backgroundColor = NorletixTheme.color.white,
                navigationIcon = {
                    WorkOrdersListNavigationIcon(
                        state = state,
                        event = event,
                        navEvent = navEvent,
                        onBackIconClicked = onBackIconClicked
                    )()
                },
                actions = {
                    WorkOrdersListActions(
                        state = state,
                        navEvent = navEvent,
                        event = event,
                    )()
                },
                elevation = 0.dp
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = { padding ->
            SelectorModalBottomSheetLayout(
                modifier = modifier.padding(padding),
                pageContent = {
                    WorkOrdersScreenContent(
                        canCreateWorkOrders = canCreateWorkOrders,
                        showWorkOrderCostInfo = showWorkOrderCostInfo,
                        state = state,
                        event = event,
                        onWorkOrderClicked = onWorkOrderClicked,
                        onAddWorkOrderClicked = onAddWorkOrderClicked
                    )
                },
                scaffoldState = sheetState,
                state = state.filterSheetState,
                options = state.tempUserSelections,
                searchText = state.workOrderFilterSearchState.searchQuery,
                onOptionClicked = remember(event) { { option -> event(WorkOrdersListEvent.OnOptionClicked(option)) } },
                onSearchChange = remember(event) { { searchText -> event(WorkOrdersListEvent.OnSearchTextUpdated(searchText)) } },
                onClearAll = remember(event) { { event(WorkOrdersListEvent.OnClearClicked) } },
                onSheetDismissed = remember(event) { { event(WorkOrdersListEvent.OnSheetDismissed) } },
                onCancel = remember(event) { { event(WorkOrdersListEvent.OnCancelClicked) } },
                onApply = remember(event) { { event(WorkOrdersListEvent.OnApplyClicked) } },
            )
        },
    )
}

/**
 * Lays out the body under the filter sheet: a floating-button list whose header holds the filter
 * chips and whose main content holds the paged work-order list.
 */
@Composable
internal fun WorkOrdersScreenContent(
    canCreateWorkOrders: Boolean,
    showWorkOrderCostInfo: Boolean,
    state: WorkOrdersListState,
    event: (WorkOrdersListEvent) -> Unit,
    onWorkOrderClicked: (WorkOrderUiState) -> Unit,
    onAddWorkOrderClicked: (FabItem) -> Unit,
) {
    // The spread array is empty when canCreateWorkOrders is false, so no button appears; otherwise
    // it holds exactly one green add item. A click passes the tapped FabItem through unchanged.
    FABuList(
        *buildList {
            if(canCreateWorkOrders){
                add(
                    FabItem(
                        backgroundColor = norletixColor.green.green700,
                        icon = R.drawable.ic_add,
                        contentDescription = R.string.menu_plus_icon_add,
                        iconTint = norletixColor.white
                    )
                )
            }
        }.toTypedArray(),
        onItemClicked = remember(onAddWorkOrderClicked) { {item -> onAddWorkOrderClicked(item) }},
        mainContent = { innerPadding ->
            Column(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom padding from FABuList keeps the last rows clear of the button. While a
                // search is active the swipe-refresh indicator is turned off. A pull to refresh
                // sends ReloadEvent, and the row index passed to itemContent is ignored. When no
                // rows load, WorkOrdersEmptyMessage is shown in their place.
                PageableListScreen(
                    modifier = Modifier,
                    items = state.items.collectAsLazyPagingItems(),
                    disableSwipeRefreshIndicator = state.isSearchActive,
                    reloadEvent = remember(event) { { event(WorkOrdersListEvent.ReloadEvent) } },
                    itemContent = { workOrder, _ ->
                        WorkOrderItemContent(
                            showWorkOrderCostInfo = showWorkOrderCostInfo,
                            onWorkOrderClicked = onWorkOrderClicked
                        )(workOrder)
                    },
                    isSearchActive = state.isSearchActive,
                    emptyContent = { WorkOrdersEmptyMessage(state = state)() }
                )
            }
        },
        header = {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The chips come from state.workOrderFilters, and the state decides whether the
                // clear-all button is visible. Tapping a chip sends OnFilterClicked with that
                // filter, and clear-all sends OnFilterChipClearAllClicked. The divider below
                // separates the header from the list.
                FilterChipBar(
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    filters = state.workOrderFilters,
                    showClearAllFilterButton = state.showClearAllFilterButton,
                    clearAllButtonClickedAction = remember(event) { { event(WorkOrdersListEvent.OnFilterChipClearAllClicked) } },
                    filterSelectedAction = remember(event) { { filter -> event(WorkOrdersListEvent.OnFilterClicked(filter)) } },
                )
            }
            FLDivider()
        },
    )
}
