/*
 * Shows the empty-list message screen, with its icon, title and subtitle read from the list state
 * given at construction.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.runtime.Composable

import com.norletix.go_app.views.compose.MessageScreen

class WorkOrdersEmptyMessage(private val state: WorkOrdersListState) {

    @Composable
    operator fun invoke() {
        // Title and subtitle are turned into strings here, during composition.
        MessageScreen(
            icon = state.emptyWorkOrderMessageIcon(),
            title = state.emptyWorkOrdersMessage().asString(),
            subtitle = state.emptyWorkOrdersSubMessage().asString(),
        )
    }
}
