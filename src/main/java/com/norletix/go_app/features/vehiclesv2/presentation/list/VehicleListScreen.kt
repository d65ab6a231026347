/*
 * Renders a vehicle list screen: a top app bar holding the title or search field with leading and
 * trailing actions, a snackbar host, and a modal filter sheet wrapped around a paged list with
 * floating action buttons. Data comes in through VehicleListState and VehicleNavUiState, and every
 * user action goes back out as a VehicleListEvent, a VehicleNavEvents value or one of the
 * selection lambdas. Three LaunchedEffects turn state into one-off actions: showing or hiding the
 * sheet, toggling the bottom navigation, and showing snackbars from the shared flow.
 * VehicleScreenContent builds the action buttons from the permission flags and routes their clicks
 * back to the callers.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavUiState
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleItem
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSnackBarHost
import com.norletix.go_app.views.compose.FlProgressBar
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

import kotlinx.coroutines.flow.SharedFlow

/**
 * Apart from the sheet and scaffold states, this composable keeps no state of its own, so any
 * change to the list, search or filters must go through event and come back as a new state from
 * the caller.
 */
@Composable
fun VehicleListScreen(
    state: VehicleListState,
    navUiState: VehicleNavUiState,
    snackBarMessage: SharedFlow<String>,
    modifier: Modifier = Modifier,
    event: (VehicleListEvent) -> Unit = {},
    navEvent: (VehicleNavEvents) -> Unit = {},
    appBarTitle: String = stringResource(id = R.string.vehicles_activity_title),
    appBarSubTitle: String? = null,
    canCreateVehicle: Boolean = true,
    canScanVehicle: Boolean = true,
    onVehicleSelected: (VehicleUiState) -> Unit = {},
    onAddVehicleSelected: (FabItem) -> Unit = {},
    onScanVehicleSelected: () -> Unit = {},
    onBackSelected: () -> Unit = {}
) {

    // With skipHalfExpanded set, show() expands the sheet fully instead of stopping half way, so
    // the sheet only rests hidden or expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Because the effect is keyed on the flag, it reruns only when showBottomSheet changes; show
    // and hide suspend while they animate, and a new key value cancels a running animation.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    // Only showBottomNav is the key, so a change to isSearchActive alone does not send a new
    // event. Example: showBottomNav turns true while search is active, which sends show = false.
    LaunchedEffect(state.showBottomNav) {
        navEvent(
            VehicleNavEvents.ShowHideBottomNav(
                show = state.showBottomNav && !state.isSearchActive
            )
        )
    }

    val scaffoldState = rememberScaffoldState()

    // Keyed on Unit, so collection starts once when the screen enters composition and lasts until
    // it leaves. showSnackbar suspends until the message is dismissed, so messages are handled one
    // at a time. Empty messages are skipped.
    LaunchedEffect(Unit) {
        snackBarMessage.collect { message ->
            if (message.isNotEmpty()) {
                scaffoldState.snackbarHostState.showSnackbar(message)
            }
        }
    }

    // The title, navigation icon and actions are built from content objects that are recreated
    // whenever their slot recomposes, then drawn through their Content function.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    SearchOrTitleContent(
                        state = state,
                        event = event,
                        dirty = 0,
                        appBarTitle = appBarTitle,
                        appBarSubTitle = appBarSubTitle
                    ).Content()
                },
                navigationIcon = {
                    LeadingIconContent(
                        state = state,
                        event = event,
                        navEvent = navEvent,
                        onBackSelected = onBackSelected
                    ).Content()
                },
                actions = {
                    with(TrailingActionsContent(
                        state = state,
                        navEvent = navEvent,
                        event = event,
                        dirty = 0
                    )) { Content() }
                },
                backgroundColor = NorletixTheme.color.white,
                elevation = 0.dp
            )
        },
        snackbarHost = {
            FLSnackBarHost(it)
        },
        content = { padding ->
            SelectorModalBottomSheetLayout(
                modifier = modifier.padding(padding),
                pageContent = {
                    VehicleScreenContent(
                        canCreateVehicle,
                        canScanVehicle,
                        state,
                        event,
                        onVehicleSelected,
                        onAddVehicleSelected,
                        onScanVehicleSelected,
                        isLoading = navUiState.isLoading
                    )
                },
                scaffoldState = bottomSheetState,
                state = state.filterSheetState,
                options = state.tempUserSelections,
                searchText = state.vehicleFilterSearchState.searchQuery,
                onOptionClicked = {
                    event(VehicleListEvent.OnOptionClicked(it))
                },
                onSearchChange = {
                    event(VehicleListEvent.OnSearchTextUpdated(it))
                },
                onCancel = {
                    event(VehicleListEvent.OnCancelClicked)
                },
                onApply = {
                    event(VehicleListEvent.OnApplyClicked)
                },
                onClearAll = {
                    event(VehicleListEvent.OnClearClicked)
                },
                onSheetDismissed = {
                    event(VehicleListEvent.OnSheetDismissed)
                }
            )
        }
    )
}

/**
 * Fills the sheet's page area with the action buttons, a filter chip header and the paged vehicle
 * list.
 */
@Composable
internal fun VehicleScreenContent(
    canCreateVehicle: Boolean,
    canScanVehicle: Boolean,
    state: VehicleListState,
    event: (VehicleListEvent) -> Unit,
    onVehicleSelected: (VehicleUiState) -> Unit,
    onAddVehicle: (FabItem) -> Unit,
    onScanVehicle: () -> Unit,
    isLoading: Boolean = false,
) {
    // This plain list is rebuilt on every recomposition, so the buttons always match the current
    // flags. The scan item is added before the add item, so it comes first when both flags are
    // true, and the list is empty when both are false.
    val fabItems = mutableListOf<FabItem>()

    if (canScanVehicle) {
        fabItems.add(
            FabItem(
                backgroundColor = norletixColor.green.green50,
                icon = R.drawable.ic_scan,
                contentDescription = R.string.menu_selectable_scan,
                iconTint = norletixColor.black,
            )
        )
    }

    if (canCreateVehicle) {
        fabItems.add(
            FabItem(
                backgroundColor = norletixColor.green.green700,
                icon = R.drawable.ic_add,
                contentDescription = R.string.menu_plus_icon_add,
                iconTint = norletixColor.white,
            )
        )
    }

    // Clicks are matched by the contentDescription resource id, so these ids must stay equal to
    // the ones used when the items are built above; an item with any other id does nothing.
    FABuList(
        fabItems = fabItems,
        onItemSelected = { item ->
            if (item.contentDescription == R.string.menu_plus_icon_add) {
                onAddVehicle(item)
            } else if (item.contentDescription == R.string.menu_selectable_scan) {
                onScanVehicle()
            }
        },
        headerContent = {
            Column {
                // The chip bar only shows state.vehicleFilters and sends events. It changes
                // nothing itself, so a chip is only cleared or selected once the caller applies
                // the event.
                FilterChipBar(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 8.dp
                    ),
                    filters = state.vehicleFilters,
                    shouldEnableClearAllFilters = state.showClearAllFilterButton,
                    onClearFilter = {
                        event(VehicleListEvent.OnFilterChipClearAllClicked)
                    },
                    onSelectFilter = { filter ->
                        event(VehicleListEvent.OnFilterClicked(filter))
                    }
                )
            }

            FLDivider()
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
            ) {
                // This progress bar follows the navigation-level loading flag, not the paging load
                // state, and sits above the list.
                if (isLoading) FlProgressBar(backgroundColor = NorletixTheme.color.green.green700)

                // collectAsLazyPagingItems remembers its result per flow, so a new items flow in
                // state starts a new collection.
                val lazyPagingItems = state.items.collectAsLazyPagingItems()

                // Reloading goes back to the caller as ReloadEvent rather than refreshing the
                // paging items here.
                PageableListScreen(
                    modifier = Modifier,
                    items = lazyPagingItems,
                    isSearchActive = state.isSearchActive,
                    reloadEvent = {
                        event(VehicleListEvent.ReloadEvent)
                    },
                    itemContent = { item, _ ->
                        VehicleItem(
                            item = item,
                            onClick = { onVehicleSelected(it) }
                        )
                    }
                )
            }
        }
    )
}
