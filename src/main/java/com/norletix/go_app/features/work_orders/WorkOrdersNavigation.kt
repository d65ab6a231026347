/*
 * Hosts a one-destination Compose navigation graph for the work orders list and wires the list
 * view model's state and the caller's callbacks into WorkOrdersListScreen. The graph starts at the
 * work orders route, and that route's vehicle arguments default to the current navigation state.
 * The screen recomposes whenever the view model's state flow emits. Work order clicks, FAB choices
 * and dismissal go to the caller's lambdas, while list events go to the view model.
 */
package com.norletix.go_app.features.work_orders

import com.norletix.go.common.ui.delegates.EffectFlow

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.norletix.go_app.R
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListScreen
import com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListViewModel
import com.norletix.go_app.features.work_orders.list.presentation.list.sendEvent
import com.norletix.go_app.features.work_orders.list.presentation.util.Screen
import com.norletix.go_app.views.compose.FabItem

@Composable
fun WorkOrdersNavigation(
    listViewModel: WorkOrdersListViewModel,
    navUiState: WorkOrdersNavState,
    navEvent: (WorkOrdersNavEvent) -> Unit,
    snackBarMessage: EffectFlow<SnackbarData>,
    refreshList: EffectFlow<Unit>,
    navigateToDetail: (WorkOrderUiState) -> Unit = {},
    onFabSelected: (FabItem) -> Unit = {},
    onBackFromCompose: () -> Unit = {},
) {
    val navController = rememberLoggingNavController()

    NavHost(navController = navController, startDestination = Screen.WorkOrdersScreen.route) {
        composable(
            route = Screen.WorkOrdersScreen.route,
            arguments = listOf(
                navArgument("vehicle_id") {
                    // Navigation's IntType cannot be nullable, so a missing vehicle has to be
                    // stored as a sentinel value rather than null.
                    type = NavType.IntType
                    nullable = false
                    // Falls back to -1 when no vehicle is selected
                    defaultValue = navUiState.vehicleId ?: -1
                },
                navArgument("vehicle_name") {
                    type = NavType.StringType
                    nullable = true
                    // The default is read from navUiState when the graph is built. A null
                    // vehicleName leaves the argument null, which is allowed because nullable is
                    // true.
                    defaultValue = navUiState.vehicleName
                },
            ),
        ) {
            // Collection pauses while the lifecycle is below STARTED. The delegated uiState reads
            // the latest emitted value on each recomposition.
            val uiState by listViewModel.state.collectAsStateWithLifecycle()
            // The subtitle is taken from navUiState, not from the vehicle_name argument. FAB and
            // cost info visibility both follow uiState, so they change as the view model emits.
            WorkOrdersListScreen(
                state = uiState,
                snackBarMessage = snackBarMessage,
                refreshList = refreshList,
                title = stringResource(R.string.work_orders_title),
                subtitle = navUiState.vehicleName,
                showFab = uiState.canCreateWorkOrders,
                showWorkOrderCostInfo = uiState.showWorkOrderCostInfo,
                navEvent = navEvent,
                event = listViewModel::sendEvent,
                onWorkOrderClicked = { navigateToDetail(it) },
                onFabItemClicked = { onFabSelected(it) },
                onDismiss = { onBackFromCompose() },
            )
        }
    }
}
