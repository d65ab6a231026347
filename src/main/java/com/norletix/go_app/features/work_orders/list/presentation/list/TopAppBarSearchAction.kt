/*
 * Shows a search button in the top bar only while no search is active. Tapping it hides the bottom
 * navigation and then opens the search screen.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.work_orders.WorkOrdersNavEvent

@Composable
fun RowScope.TopAppBarSearchAction(
    state: WorkOrdersListState,
    navEvent: (WorkOrdersNavEvent) -> Unit,
    event: (WorkOrdersListEvent) -> Unit
) {
    if (!state.isSearchActive) {
        // TopAppBarNavigationIcon reverses both calls when the search is closed, so the bottom
        // navigation stays hidden only for the length of a search.
        IconButton(onClick = {
            navEvent(WorkOrdersNavEvent.ShowHideBottomNav(false))
            event(WorkOrdersListEvent.ShowHideSearchScreen(true))
        }, modifier = Modifier.tag("work_order_list_search_icon")) {

        }

    }
}
