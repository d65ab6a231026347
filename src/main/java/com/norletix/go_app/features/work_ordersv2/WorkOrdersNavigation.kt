package com.norletix.go_app.features.work_ordersv2

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_ordersv2.presentation.util.NavParams
import com.norletix.go_app.features.work_ordersv2.presentation.util.Screen
import com.norletix.go_app.views.compose.FabItem
import kotlinx.coroutines.flow.SharedFlow

/**
 * The work orders graph: the list is its only destination. The vehicle the screen was opened for
 * enters as the list route's argument defaults (read by the list view model's SavedStateHandle);
 * the lambdas hand the screen's actions to the hosting fragment.
 */
@Composable
fun WorkOrdersNavigation(
    uiState: WorkOrdersNavState,
    send: (WorkOrdersNavEvent) -> Unit,
    snackBarMessage: SharedFlow<String>,
    navToDetailScreen: (WorkOrderUiState) -> Unit = {},
    navToSelectScreen: (FabItem) -> Unit = {},
    navToMenu: () -> Unit = {},
) {
    val navController = rememberLoggingNavController()

    NavHost(navController = navController, startDestination = Screen.WorkOrdersScreen.route) {
        composable(
            route = Screen.WorkOrdersScreen.route,
            arguments = listOf(
                navArgument(NavParams.VEHICLE_ID) {
                    type = NavType.IntType
                    // IntType takes no null: -1 stands for no vehicle.
                    defaultValue = uiState.vehicleId ?: -1
                },
                navArgument(NavParams.VEHICLE_NAME) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = uiState.vehicleName
                },
            ),
        ) { backStackEntry ->
            WorkOrdersNavBackStackContent(
                backStackEntry = backStackEntry,
                snackBarMessage = snackBarMessage,
                navUiState = uiState,
                navEvent = send,
                navigateToDetail = navToDetailScreen,
                navigateToAdd = navToSelectScreen,
                onBackFromCompose = navToMenu,
            )
        }
    }
}
