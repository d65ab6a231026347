/*
 * Shows the message screen for an empty work-order list, taking the icon, message and sub-message
 * from the list state for the current context.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norletix.go_app.views.compose.MessageScreen

@Composable
fun EmptyWorkOrdersMessage(state: WorkOrdersListState) {
    val emptyWorkOrderMessageIcon = state.emptyWorkOrderMessageIcon(LocalContext.current)
    // Only the sub-message is resolved with state.preferences, while the main message uses plain
    // asString().
    MessageScreen(
        emptyWorkOrderMessageIcon,
        state.emptyWorkOrdersMessage(LocalContext.current)
            .asString(), state.emptyWorkOrdersSubMessage(LocalContext.current)
            .asString(
                state.preferences
            )
    )
}
