/*
 * Shows the work orders list screen: a scaffold with a top bar, a bottom sheet driven by state, a
 * floating action button list, an optional filter chip bar and a paged list of work order items.
 * WorkOrdersListScreen holds no list data itself; it reacts to flags in WorkOrdersListState
 * through launched effects and passes user actions back as WorkOrdersListEvent or
 * WorkOrdersNavEvent callbacks. Refresh signals arriving on refreshList become ReloadEvent, the
 * same event the paged list's reload callback sends. WorkOrdersScreenContent keeps each item's
 * swipe state in a map that survives recomposition.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.features.work_orders.WorkOrdersNavEvent
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun WorkOrdersListScreen(
    state: WorkOrdersListState,
    snackBarMessage: SharedFlow<SnackbarData>,
    refreshList: SharedFlow<Unit>,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.work_orders_title),
    subtitle: String? = null,
    showFab: Boolean = false,
    showWorkOrderCostInfo: Boolean = true,
    navEvent: (WorkOrdersNavEvent) -> Unit = {},
    event: (WorkOrdersListEvent) -> Unit = {},
    onWorkOrderClicked: (WorkOrderUiState) -> Unit = {},
    onFabItemClicked: (FabItem) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The sheet starts hidden, and because skipHalfExpanded is true, show() goes straight to fully
    // expanded.
    val bottomSheetScaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = bottomSheetAnimationSpec,
        skipHalfExpanded = true
    )

    // Keyed on the flag, so the effect restarts only when showBottomSheet flips; show and hide are
    // suspending animations, and a new flip cancels one still running.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetScaffoldState.show()
        } else {
            bottomSheetScaffoldState.hide()
        }
    }

    // Keyed only on showBottomNav, so a change in isSearchActive alone sends nothing. The nav bar
    // is shown only when showBottomNav is true and search is off; for example, showBottomNav true
    // with search active sends false.
    LaunchedEffect(state.showBottomNav) {
        navEvent.invoke(WorkOrdersNavEvent.ShowHideBottomNav(state.showBottomNav && !state.isSearchActive))
    }

    // A SharedFlow never completes, so collect suspends for as long as this composable stays in
    // composition. It restarts only if a different flow instance is passed, and each emission
    // sends one ReloadEvent.
    LaunchedEffect(refreshList) {
        refreshList.collect {
            event.invoke(WorkOrdersListEvent.ReloadEvent)
        }
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            WorkOrdersListTopBar(
                state = state,
                appBarTitle = title,
                appBarSubTitle = subtitle.orEmpty(),
                event = event,
                navEvent = navEvent,
                onBackIconClicked = onDismiss
            )
        },
        backgroundColor = NorletixTheme.color.white
    ) {
        // ScaffoldContentLambda returns a composable that is invoked at once with the Scaffold's
        // inner padding. Here showFab is passed as canCreateWorkOrders and onFabItemClicked as
        // onAddWorkOrderClicked.
        ScaffoldContentLambda(
            modifier = modifier,
            state = state,
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            event = event,
            canCreateWorkOrders = showFab,
            showWorkOrderCostInfo = showWorkOrderCostInfo,
            onWorkOrderClicked = onWorkOrderClicked,
            onAddWorkOrderClicked = onFabItemClicked,
            snackBarMessage = snackBarMessage
        )(it)
    }
}

@Composable
internal fun WorkOrdersScreenContent(
    showFab: Boolean,
    showWorkOrderCostInfo: Boolean,
    state: WorkOrdersListState,
    event: (WorkOrdersListEvent) -> Unit,
    onWorkOrderClicked: (WorkOrderUiState) -> Unit,
    onFabItemClicked: (FabItem) -> Unit,
    snackBarMessage: SharedFlow<SnackbarData>,
) {
    // Open state of each item's swipe actions, keyed by work order id
    val swipeStates = remember { mutableStateMapOf<Int, Boolean>() }
    // Remembered with showFab as the key, so the array is rebuilt only when that flag changes. It
    // holds one add item when showFab is true and is empty otherwise.
    val fabItems by remember(showFab) {
        mutableStateOf(
            buildList {
                if (showFab) {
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
        )
    }

    // The items are spread as varargs, and showFab is derived from the array being non-empty, so
    // the button appears exactly when the flag that built the array was true.
    FABuList(
        *fabItems,
        onFabClicked = { item -> onFabItemClicked(item) },
        showFab = fabItems.isNotEmpty(),
        snackBarMessage = snackBarMessage,
        headerContext = {
            // Filter bar
            if (state.showFilters) {
                // The chip bar is drawn only when state.showFilters is true, but the divider below
                // is drawn in both cases.
                Column {
                    FilterChipBar(
                        modifier =
                            Modifier
                                .background(NorletixTheme.color.paper)
                                .fillMaxWidth()
                                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                        options = state.workOrderFilters,
                        showClearAll = state.showClearAllFilterButton,
                        onClearAll = {
                            event.invoke(WorkOrdersListEvent.OnFilterChipClearAllClicked)
                        },
                        onChipClicked = {
                            event.invoke(WorkOrdersListEvent.OnFilterClicked(it))
                        }
                    )
                }
            }
            FLDivider()
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Collected inside the content, so the paging items are tied to this part of the
            // composition.
            val items = state.items.collectAsLazyPagingItems()

            // Swipe refresh is disabled while search is active. When there are no items, the
            // empty-search message appears only if search is active and the query is empty; an
            // active search with a non-empty query that finds nothing shows
            // EmptyWorkOrdersMessage.
            PageableListScreen(
                modifier = Modifier,
                items = items,
                disableSwipeRefreshIndicator = state.isSearchActive,
                reloadEvent = { event.invoke(WorkOrdersListEvent.ReloadEvent) },
                noItemsMessageComposable = {
                    if (state.isSearchActive && state.searchQuery.isEmpty()) EmptySearchMessage(state = state)
                    else EmptyWorkOrdersMessage(state = state)
                },
                itemComposable = { workOrder, index ->
                    workOrder?.let {
                        // Null entries, which are placeholders the pager has not loaded yet,
                        // render nothing. Every item receives the same swipeStates map, and
                        // WorkOrderItemContent returns a composable that is called with the item
                        // and its index.
                        WorkOrderItemContent(swipeStates, state, event, showWorkOrderCostInfo, onWorkOrderClicked)(it, index)
                    }
                }
            )
        }
    }
}
