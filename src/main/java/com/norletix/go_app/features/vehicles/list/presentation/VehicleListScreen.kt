/*
 * Shows the vehicle list inside a scaffold, with visibility and reloads driven by state.
 * VehicleListScreen turns flags in VehicleListState into side effects: it shows or hides the
 * bottom sheet, shows or hides the bottom navigation through navEvent, and turns each refreshList
 * emission into a ReloadEvent. It then hands state and callbacks to the app bar and the content.
 * VehicleScreenContent builds the floating action menu from canScan and canAdd and sends the scan
 * and add clicks to the right callbacks. It also renders the filter chip header. State only flows
 * down, and every user action flows back up through the event lambda.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.vehicles.VehicleNavEvents
import com.norletix.go_app.features.vehicles.VehicleNavUiState
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.selection.FilterChipBar
import kotlinx.coroutines.flow.SharedFlow
import app.theme.ThemeColors

/**
 * The title default comes from stringResource, so it resolves at composition time in the current
 * locale. The canAdd and canScan flags are passed on unchanged as canCreateVehicle and
 * canScanVehicle.
 */
@Composable
fun VehicleListScreen(
    state: VehicleListState,
    navUiState: VehicleNavUiState,
    snackBarMessage: SharedFlow<SnackbarData>,
    refreshList: SharedFlow<Unit>,
    modifier: Modifier = Modifier,
    event: (VehicleListEvent) -> Unit = {},
    navEvent: (navEvent: VehicleNavEvents) -> Unit = {},
    title: String = stringResource(R.string.vehicles_title),
    subtitle: String? = null,
    canAdd: Boolean = true,
    canScan: Boolean = true,
    onVehicleSelected: (item: VehicleUiState) -> Unit = {},
    onFabItemClick: (item: FabItem) -> Unit = {},
    onScanClick: () -> Unit = {},
    onTopBarAction: () -> Unit = {},
    uiLibraryColor: ThemeColors,
) {
    // The sheet starts hidden. Because skipHalfExpanded is true, show() animates straight to the
    // fully expanded state.
    val bottomSheetScaffoldState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = bottomSheetAnimationSpec,
            skipHalfExpanded = true,
        )

    // This effect restarts whenever showBottomSheet flips, which cancels any show or hide
    // animation still in progress. On first composition with false, it calls hide() on a sheet
    // that is already hidden.
    LaunchedEffect(state.showBottomSheet) {
        if (state.showBottomSheet) bottomSheetScaffoldState.show() else bottomSheetScaffoldState.hide()
    }
    // The bottom navigation stays hidden while a search is active
    LaunchedEffect(state.showBottomNav, state.isSearchActive) {
        // This re-runs when showBottomNav or isSearchActive changes, so either change re-sends the
        // visibility.
        navEvent(VehicleNavEvents.ShowHideBottomNav(state.showBottomNav && !state.isSearchActive))
    }

    // Collection lasts as long as this composition and restarts only if a different flow instance
    // is passed in. Each emission sends one ReloadEvent.
    LaunchedEffect(refreshList) {
        // collect never returns while the flow stays open, so this coroutine ends only when the
        // effect is cancelled.
        refreshList.collect {
            // A reload is requested by emitting on refreshList rather than through state, so
            // repeated requests with no state change still each trigger one.
            event(VehicleListEvent.ReloadEvent)
        }
    }
    val scaffoldState = rememberScaffoldState()
    // The modifier goes to the content, not to the Scaffold. The padding that the Scaffold
    // supplies for the top bar is passed down so the list is not drawn under the app bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            VehicleListAppBar(
                state = state,
                event = event,
                appBarTitle = title,
                appBarSubTitle = subtitle,
                navEvent = navEvent,
                onBackSelected = onTopBarAction,
            )
        },
        backgroundColor = NorletixTheme.color.paper,
        content = { padding ->
            VehicleListContent(
                paddingValues = padding,
                modifier = modifier,
                state = state,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                event = event,
                navUiState = navUiState,
                canCreateVehicle = canAdd,
                canScanVehicle = canScan,
                onVehicleSelected = onVehicleSelected,
                onAddVehicleSelected = onFabItemClick,
                onScanVehicleSelected = onScanClick,
                snackBarMessage = snackBarMessage,
                uiLibraryColor = uiLibraryColor,
            )
        },
    )
}

/**
 * Gives the floating action menu one entry per allowed action and places the filter bar above the
 * page content. isLoading defaults to false and is only forwarded to the page.
 */
@Composable
internal fun VehicleScreenContent(
    canAdd: Boolean,
    canScan: Boolean,
    state: VehicleListState,
    event: (event: VehicleListEvent) -> Unit,
    onVehicleSelected: (item: VehicleUiState) -> Unit,
    onFabItemClick: (item: FabItem) -> Unit,
    onScanClick: () -> Unit,
    snackBarMessage: SharedFlow<SnackbarData>,
    isLoading: Boolean = false,
    uiLibraryColor: ThemeColors,
) {
    // Scan is always added before add. For example, canScan = true and canAdd = false yields a
    // single scan entry, and both false yields an empty menu.
    val fabActions =
        buildList {
            if (canScan) {
                add(
                    FabItem(
                        norletixColor.green.green50,
                        R.drawable.ic_scan,
                        R.string.menu_scan,
                        norletixColor.green.shade,
                        stringResource(R.string.menu_scan),
                    ),
                )
            }
            if (canAdd) {
                add(
                    FabItem(
                        norletixColor.green.green700,
                        R.drawable.ic_add,
                        R.string.menu_add,
                        norletixColor.white,
                        stringResource(R.string.menu_add),
                    ),
                )
            }
        }
    FABuList(
        list = fabActions,
        fabItemOnClick = { item ->
            if (item.contentDescription == R.string.menu_add) {
                // An item counts as the add action when its contentDescription equals
                // R.string.menu_add. While the account feature limit is LIMITED, onFabItemClick is
                // not called and ShowFeatureLimitAlert is sent instead. Any other limit state lets
                // the click through.
                if (state.featureLimits.state == AccountFeatureLimit.State.LIMITED) {
                    event(VehicleListEvent.ShowFeatureLimitAlert)
                } else {
                    onFabItemClick(item)
                }
            } else if (item.contentDescription == R.string.menu_scan) {
                // Scan is not checked against the feature limit. An item that matches neither
                // resource id does nothing.
                onScanClick()
            }
        },
        snackBarMessages = snackBarMessage,
        headerContent = {
            Column {
                // The chips come from state.vehicleFilters, and the clear-all button shows only
                // when showClearAllFilterButton is set. Both kinds of click are sent back as
                // events rather than changing anything here.
                FilterChipBar(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(NorletixTheme.color.paper)
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    filterBarData = state.vehicleFilters,
                    isClearAllButtonShowing = state.showClearAllFilterButton,
                    onClearAllClicked = { event(VehicleListEvent.OnFilterChipClearAllClicked) },
                    onFilterClicked = { event(VehicleListEvent.OnFilterClicked(it)) },
                )
            }
            FLDivider()
        },
    ) { paddingValues ->
        VehicleScreenContentPage(
            isLoading = isLoading,
            state = state,
            event = event,
            uiLibraryColor = uiLibraryColor,
            onVehicleSelected = onVehicleSelected,
        )(paddingValues)
    }
}
