/*
 * Renders the search icon in the work orders list top bar, and tapping it enters search mode. The
 * tap sends two events in order: it hides the bottom navigation through navEvent, then asks the
 * list to show the search screen through event.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.work_ordersv2.WorkOrdersNavEvent

internal class WorkOrdersListActions(
    private val state: WorkOrdersListState,
    private val navEvent: (WorkOrdersNavEvent) -> Unit,
    private val event: (WorkOrdersListEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The icon is not composed while search is active, so it cannot start search twice.
        // WorkOrdersListNavigationIcon provides the way back out.
        if (!state.isSearchActive) {
            IconButton(onClick = {
                navEvent(WorkOrdersNavEvent.ShowHideBottomNav(false))
                event(WorkOrdersListEvent.ShowHideSearchScreen(true))
            }, modifier = Modifier.tag("work_order_list_search_icon"), content = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) })
        }
    }
}
