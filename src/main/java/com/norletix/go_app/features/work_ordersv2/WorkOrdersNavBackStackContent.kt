/*
 * Shows the work orders list destination by pairing a Hilt-provided list view model with the list
 * screen. List state flows from the view model into the screen, and screen events go back to the
 * view model. Clicks and back presses go out through the caller's lambdas.
 */
package com.norletix.go_app.features.work_ordersv2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.norletix.go_app.R
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListScreen
import com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListState
import com.norletix.go_app.features.work_ordersv2.presentation.list.WorkOrdersListViewModel
import com.norletix.go_app.views.compose.FabItem
import kotlinx.coroutines.flow.SharedFlow

// Work orders list destination content
@Composable
internal fun WorkOrdersNavBackStackContent(
    backStackEntry: NavBackStackEntry,
    snackBarMessage: SharedFlow<String>,
    navUiState: WorkOrdersNavState,
    navEvent: (WorkOrdersNavEvent) -> Unit,
    navigateToDetail: (WorkOrderUiState) -> Unit,
    navigateToAdd: (fabItem: FabItem) -> Unit,
    onBackFromCompose: () -> Unit,
) {
    // hiltViewModel() ties the instance to the current ViewModelStoreOwner, so it lives as long as
    // that owner rather than this composition.
    val viewModel: WorkOrdersListViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition through the delegate.
    val state: WorkOrdersListState by viewModel.state.collectAsStateWithLifecycle()
    val pageTitle = stringResource(id = R.string.work_orders_activity_title)

    // The app bar subtitle comes from navigation state, while the create and cost flags come from
    // the list state.
    WorkOrdersListScreen(
        state = state,
        snackBarMessage = snackBarMessage,
        appBarTitle = pageTitle,
        appBarSubTitle = navUiState.vehicleName,
        canCreateWorkOrders = state.canCreateWorkOrders,
        showWorkOrderCostInfo = state.showWorkOrderCostInfo,
        navEvent = navEvent,
        event = { viewModel.sendEvent(it) },
        onWorkOrderClicked = { navigateToDetail(it) },
        onAddWorkOrderClicked = { navigateToAdd(it) },
        onBackIconClicked = { onBackFromCompose() },
    )
}
