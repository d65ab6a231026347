/*
 * Lays out the vehicle list screen inside a selector bottom-sheet layout, implementing
 * (PaddingValues, Composer, Int) -> Unit so the caller's scaffold padding arrives as the first
 * argument. It splits the single event callback into per-action callbacks for the filter sheet,
 * and turns the nullable snackbar flow into a shared non-null flow for the list content.
 * SelectorModalBottomSheetLayout receives the list content, an account-limit dialog, and the
 * sheet, filter and search state taken from VehicleListState. All user actions flow back out
 * through the event callback.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import app.theme.ThemeColors

internal class VehicleListSheetContent(
    private val modifier: Modifier,
    private val state: VehicleListState,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val event: (VehicleListEvent) -> Unit,
    private val navUiState: VehicleNavUiState,
    private val canCreateVehicle: Boolean,
    private val canScanVehicle: Boolean,
    private val onVehicleSelected: (VehicleUiState) -> Unit,
    private val onAddVehicleSelected: (FabItem) -> Unit,
    private val onScanVehicleSelected: () -> Unit,
    private val snackBarMessage: Flow<SnackbarData?>,
    private val uiLibraryColor: ThemeColors,
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Composable
    override fun invoke(paddingValues: PaddingValues, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // Insets the stored modifier by the scaffold padding, so the whole sheet layout sits
        // inside the space the scaffold leaves free.
        val modifier = this.modifier.padding(paddingValues)
        // Each wrapper is remembered with event as its key, so the same lambda instance survives
        // recomposition; if a new event callback arrives, the wrappers are rebuilt and never call
        // the old one.
        val onOptionClicked = remember(event) { { option: SelectorSheetOption -> event(VehicleListEvent.OnOptionClicked(option)) } }
        val onSearchTextUpdated = remember(event) { { text: String -> event(VehicleListEvent.OnSearchTextUpdated(text)) } }
        val onClearClicked = remember(event) { { event(VehicleListEvent.OnClearClicked) } }
        val onSheetDismissed = remember(event) { { event(VehicleListEvent.OnSheetDismissed) } }
        val onCancelClicked = remember(event) { { event(VehicleListEvent.OnCancelClicked) } }
        val onApplyClicked = remember(event) { { event(VehicleListEvent.OnApplyClicked) } }
        // The scope lives as long as this composition, so the shared snackbar flow below stops
        // once the screen leaves composition.
        val snackBarScope = rememberCoroutineScope()
        // filterNotNull drops null messages, and shareIn with WhileSubscribed collects the source
        // only while something subscribes, with no replay, so a late subscriber misses earlier
        // messages; the shared flow is rebuilt if the source flow or scope changes.
        val snackBarEvents = remember(snackBarMessage, snackBarScope) {
            snackBarMessage.filterNotNull().shareIn(snackBarScope, SharingStarted.WhileSubscribed())
        }
        SelectorModalBottomSheetLayout(
            modifier,
            {
                // The main list receives the shared snackbar flow and the navigation loading flag
                // along with the callbacks.
                VehicleScreenContent(
                    canCreateVehicle,
                    canScanVehicle,
                    state,
                    event,
                    onVehicleSelected,
                    onAddVehicleSelected,
                    onScanVehicleSelected,
                    snackBarEvents,
                    navUiState.isLoading,
                    uiLibraryColor,
                )
            },
            state.bottomSheetState,
            {
                // Account limit dialog, shown only while the alternate sheet is active
                if (state.featureLimits.shouldShowAlert() &&
                    state.bottomSheetState == BottomSheetState.AlternateBottomSheetState
                ) {
                    val title = stringResource(R.string.vehicles_title).applyPreferences(state.preferences)
                    // Missing limit values become 0, so with both unknown the dialog shows 0 used
                    // of a maximum of 0.
                    val current = state.featureLimits.current ?: 0L
                    val max = state.featureLimits.max ?: 0L
                    // WARNING maps to yellow and LIMITED to red; any other state falls to green.
                    val color = when (state.featureLimits.state) {
                        AccountFeatureLimit.State.WARNING -> norletixColor.yellow.yellow700
                        AccountFeatureLimit.State.LIMITED -> norletixColor.red.red700
                        else -> norletixColor.green.green700
                    }
                    // The message embeds the same maximum, defaulting to 0 when unknown.
                    val limitMessage = stringResource(R.string.vehicle_limit_error, state.featureLimits.max ?: 0L)
                        .applyPreferences(state.preferences)
                    // Dismissing the dialog sends the same OnSheetDismissed event as closing the
                    // filter sheet.
                    val onDismiss = remember(event) { { event(VehicleListEvent.OnSheetDismissed) } }
                    AccountLimitBottomDialog(
                        title, current, max, message = limitMessage,
                        color = color, onDismiss = onDismiss,
                    )
                }
            },
            bottomSheetScaffoldState,
            state.filterSheetState,
            state.tempUserSelections,
            state.vehicleFilterSearchState.searchQuery,
            onOptionClicked,
            onSearchTextUpdated,
            onClearClicked,
            onSheetDismissed,
            onCancelClicked,
            onApplyClicked,
        )
    }
}
