/*
 * Renders the back arrow in the work orders list top bar. On each click it reads
 * state.isSearchActive and then either leaves search or hands the click to the caller's
 * onBackIconClicked.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.norletix.go_app.features.work_ordersv2.WorkOrdersNavEvent

internal class WorkOrdersListNavigationIcon(
    private val state: WorkOrdersListState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val navEvent: (WorkOrdersNavEvent) -> Unit,
    private val onBackIconClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // While searching, the back icon closes the search instead of leaving the screen.
        IconButton(onClick = {
            if (state.isSearchActive) {
                // These steps undo what the search icon in WorkOrdersListActions does: hide the
                // search screen and bring back the bottom navigation.
                event(WorkOrdersListEvent.ShowHideSearchScreen(false))
                navEvent(WorkOrdersNavEvent.ShowHideBottomNav(true))
                // Sends an empty query through the same SearchWorkOrder event that the search bar
                // uses for typed text, so the text entered during search is dropped.
                event(WorkOrdersListEvent.SearchWorkOrder(""))
            } else {
                // Outside search, back handling is left entirely to the caller, and this class
                // sends no list or navigation event.
                onBackIconClicked()
            }
        }, content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) })
    }
}
