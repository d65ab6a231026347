/*
 * Hosts the vehicle feature's Compose navigation graph, which has a single list destination. State
 * owned by the caller, such as permissions, snackbar effects and refresh effects, passes straight
 * through to the list screen. List data comes from a view model that Hilt scopes to that
 * destination. Detail, add, scan and back actions leave the graph through callbacks rather than
 * navController routes.
 */
package com.norletix.go_app.features.vehicles

import com.norletix.go.common.ui.delegates.EffectFlow
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.vehicles.list.presentation.VehicleListScreen
import com.norletix.go_app.features.vehicles.list.presentation.VehicleListViewModel
import com.norletix.go_app.features.vehicles.util.Screen
import com.norletix.go_app.views.compose.FabItem
import app.theme.ThemeColors

@Composable
fun VehiclesNavigation(
    navUiState: VehicleNavUiState,
    navEvent: (VehicleNavEvents) -> Unit,
    snackBarMessage: EffectFlow<SnackbarData>,
    refreshList: EffectFlow<Unit>,
    navigateToDetail: (VehicleUiState) -> Unit = {},
    navigateToAdd: (FabItem) -> Unit = {},
    navigateToScan: () -> Unit = {},
    onBackFromCompose: () -> Unit = {},
    uiLibraryColor: ThemeColors
) {
    // Remembered across recompositions, so the back stack survives them.
    val navController = rememberLoggingNavController()

    NavHost(navController = navController, startDestination = Screen.List.route) {
        composable(route = Screen.List.route) {
            // Scoped to this route's back stack entry, so the view model lives as long as the list
            // destination does.
            val viewModel = hiltViewModel<VehicleListViewModel>()
            // Collection pauses while the lifecycle is below STARTED, and resumes with the latest
            // state.
            val listUiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Permissions are read from the caller's state, not the view model, so they follow
            // each new navUiState.
            val canCreateVehicle = navUiState.canCreateVehicle
            val canScanVehicle = navUiState.canScanVehicle

            // The default no-op callbacks make their actions do nothing unless the caller supplies
            // them.
            VehicleListScreen(
                state = listUiState,
                navUiState = navUiState,
                snackBarMessage = snackBarMessage,
                refreshList = refreshList,
                event = viewModel::onEvent,
                navEvent = navEvent,
                canAdd = canCreateVehicle,
                canScan = canScanVehicle,
                onVehicleSelected = navigateToDetail,
                onFabItemClick = navigateToAdd,
                onScanClick = navigateToScan,
                onTopBarAction = onBackFromCompose,
                uiLibraryColor = uiLibraryColor
            )
        }
    }
}
