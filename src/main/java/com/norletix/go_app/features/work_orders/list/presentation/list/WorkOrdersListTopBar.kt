/*
 * Builds the work-order list's top app bar from a title produced by AppBarContentLambda, the
 * navigation icon and the search action. All three read the same list state, so isSearchActive
 * decides at once whether the back icon closes the search and whether the search button is shown.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.work_orders.WorkOrdersNavEvent
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun WorkOrdersListTopBar(
    state: WorkOrdersListState,
    event: (WorkOrdersListEvent) -> Unit,
    appBarTitle: String,
    appBarSubTitle: String,
    navEvent: (WorkOrdersNavEvent) -> Unit,
    onBackIconClicked: () -> Unit
) {
    val paper = NorletixTheme.color.paper

    TopAppBar(
        title = {
            AppBarContentLambda(
                state = state,
                event = event,
                appBarTitle = appBarTitle,
                appBarSubTitle = appBarSubTitle
            )()
        },
        navigationIcon = {
            TopAppBarNavigationIcon(
                state = state,
                event = event,
                navEvent = navEvent,
                onBackIconClicked = onBackIconClicked
            )
        },
        actions = {
            TopAppBarSearchAction(
                state = state,
                navEvent = navEvent,
                event = event
            )
        },
        backgroundColor = paper,
        elevation = 0.dp,
    )
}
