/*
 * Lays out the vehicle list screen inside a SelectorModalBottomSheetLayout under the scaffold
 * padding. The page is VehicleScreenContent, the filter sheet takes its options, search text and
 * sheet state from state, and the sheet slot holds the account limit dialog. Every action in the
 * filter sheet becomes a VehicleListEvent passed to event; the only value read from navUiState is
 * isLoading.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.vehicles.VehicleNavUiState
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.limits.AccountLimitBottomDialog
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.SharedFlow
import app.theme.ThemeColors

/**
 * The vehicle list screen's body under the scaffold's padding: the list with its filter sheet, and
 * the account limit dialog as the alternate sheet. Same content as VehicleListSheetContent, as a
 * plain composable function.
 */
@Composable
internal fun VehicleListContent(
    paddingValues: PaddingValues,
    modifier: Modifier,
    state: VehicleListState,
    bottomSheetScaffoldState: ModalBottomSheetState,
    event: (VehicleListEvent) -> Unit,
    navUiState: VehicleNavUiState,
    canCreateVehicle: Boolean,
    canScanVehicle: Boolean,
    onVehicleSelected: (VehicleUiState) -> Unit,
    onAddVehicleSelected: (FabItem) -> Unit,
    onScanVehicleSelected: () -> Unit,
    snackBarMessage: SharedFlow<SnackbarData>,
    uiLibraryColor: ThemeColors,
) {
    // Each handler is remembered keyed on event, so recompositions reuse the same lambda unless
    // event itself changes, sparing the sheet layout new parameters each time.
    val onOptionClicked = remember(event) { { option: SelectorSheetOption -> event(VehicleListEvent.OnOptionClicked(option)) } }
    // Text typed in the sheet becomes OnSearchTextUpdated; the shown text comes back through
    // state.vehicleFilterSearchState.searchQuery.
    val onSearchTextUpdated = remember(event) { { text: String -> event(VehicleListEvent.OnSearchTextUpdated(text)) } }
    val onClearClicked = remember(event) { { event(VehicleListEvent.OnClearClicked) } }
    // Given both to the layout's onSheetDismissed and to the limit dialog's onDismiss.
    val onSheetDismissed = remember(event) { { event(VehicleListEvent.OnSheetDismissed) } }
    val onCancelClicked = remember(event) { { event(VehicleListEvent.OnCancelClicked) } }
    val onApplyClicked = remember(event) { { event(VehicleListEvent.OnApplyClicked) } }
    // The padding is applied to the whole layout, so page and sheet both sit inside it;
    // state.bottomSheetState decides which sheet content is active.
    SelectorModalBottomSheetLayout(
        modifier = modifier.padding(paddingValues),
        pageContent = {
            VehicleScreenContent(
                canCreateVehicle,
                canScanVehicle,
                state,
                event,
                onVehicleSelected,
                onAddVehicleSelected,
                onScanVehicleSelected,
                snackBarMessage,
                navUiState.isLoading,
                uiLibraryColor,
            )
        },
        bottomSheetState = state.bottomSheetState,
        sheetContent = {
            // Account limit dialog, shown only while the alternate sheet is active
            if (state.featureLimits.shouldShowAlert() &&
                state.bottomSheetState == BottomSheetState.AlternateBottomSheetState
            ) {
                // The screen title passes through applyPreferences with the user's preferences
                // before it is shown.
                val title = stringResource(R.string.vehicles_title).applyPreferences(state.preferences)
                // Missing counts fall back to 0; a limit with current null and max 50 is passed as
                // 0 and 50.
                val current = state.featureLimits.current ?: 0L
                val max = state.featureLimits.max ?: 0L
                // WARNING gives yellow, LIMITED red, and any other state green.
                val color = when (state.featureLimits.state) {
                    AccountFeatureLimit.State.WARNING -> norletixColor.yellow.yellow700
                    AccountFeatureLimit.State.LIMITED -> norletixColor.red.red700
                    else -> norletixColor.green.green700
                }
                // The max is formatted into the message with the same 0 fallback, so a null max
                // reads as 0 in the text.
                val limitMessage = stringResource(R.string.vehicle_limit_error, state.featureLimits.max ?: 0L)
                    .applyPreferences(state.preferences)
                // Closing the limit dialog is reported as a sheet dismissal.
                AccountLimitBottomDialog(
                    title, current, max, message = limitMessage,
                    color = color, onDismiss = onSheetDismissed,
                )
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        state = state.filterSheetState,
        options = state.tempUserSelections,
        searchText = state.vehicleFilterSearchState.searchQuery,
        onOptionClicked = onOptionClicked,
        onSearchChange = onSearchTextUpdated,
        onClearAll = onClearClicked,
        onSheetDismissed = onSheetDismissed,
        onCancel = onCancelClicked,
        onApply = onApplyClicked,
    )
}
