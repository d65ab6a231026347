/*
 * Hosts the vehicles feature's Compose navigation graph, which has a single list destination. The
 * parent's nav state, events, snackbar flow and navigation callbacks pass straight through to the
 * list screen. The list's own state comes from a Hilt view model.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListScreen
import com.norletix.go_app.features.vehiclesv2.presentation.list.VehicleListViewModel
import com.norletix.go_app.features.vehiclesv2.presentation.util.Screen
import com.norletix.go_app.views.compose.FabItem
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun VehiclesNavigation(
    navUiState: VehicleNavUiState,
    navEvent: (VehicleNavEvents) -> Unit,
    snackBarMessage: SharedFlow<String>,
    navigateToDetail: (VehicleUiState) -> Unit = {},
    navigateToAdd: (FabItem) -> Unit = {},
    navigateToScan: () -> Unit = {},
    onBackFromCompose: () -> Unit = {}
) {
    val navController = rememberLoggingNavController()

    NavHost(
        navController = navController,
        startDestination = Screen.List.route
    ) {
        composable(
            route = Screen.List.route,
            arguments = emptyList()
        ) {
            // Inside a composable destination, hiltViewModel scopes the view model to this back
            // stack entry, so it lives as long as the list entry does.
            val viewModel: VehicleListViewModel = hiltViewModel()
            // Collection pauses while the lifecycle is below STARTED, so the screen only receives
            // updates while visible.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // The navigation callbacks default to empty lambdas, so any the caller omits make the
            // matching selection do nothing.
            VehicleListScreen(
                state = uiState,
                navUiState = navUiState,
                snackBarMessage = snackBarMessage,
                event = viewModel::onEvent,
                navEvent = navEvent,
                canCreateVehicle = navUiState.canCreateVehicle,
                canScanVehicle = navUiState.canScanVehicle,
                onVehicleSelected = navigateToDetail,
                onAddVehicleSelected = navigateToAdd,
                onScanVehicleSelected = navigateToScan,
                onBackSelected = onBackFromCompose,
            )
        }
    }
}
