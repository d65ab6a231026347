/*
 * Handles the top bar's navigation button. During a search it leaves search mode, and otherwise it
 * hands control to the caller's back handler.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.norletix.go_app.features.work_orders.WorkOrdersNavEvent

@Composable
fun TopAppBarNavigationIcon(
    state: WorkOrdersListState,
    event: (WorkOrdersListEvent) -> Unit,
    navEvent: (WorkOrdersNavEvent) -> Unit,
    onBackIconClicked: () -> Unit
) {
    IconButton(onClick = {
        // While searching, the back icon closes the search instead of leaving the screen
        if (state.isSearchActive) {
            // These three calls undo what the search button set up: they hide the search screen,
            // bring the bottom navigation back and clear the query by searching for an empty
            // string.
            event(WorkOrdersListEvent.ShowHideSearchScreen(false))
            navEvent(WorkOrdersNavEvent.ShowHideBottomNav(true))
            event(WorkOrdersListEvent.SearchWorkOrder(""))
        } else {
            onBackIconClicked()
        }
    }) {

    }
}
