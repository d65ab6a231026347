/*
 * Builds the status selector's top app bar, whose close button asks before discarding unsaved
 * changes and otherwise closes at once, and whose done button appears only once statuses have
 * loaded. It takes no state of its own: it reads the caller's state and sends events through the
 * caller's callback. It signals the discard prompt by setting a flag owned by the caller, which
 * decides what the prompt shows.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorEvent
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState
import com.norletix.go_app.views.compose.FLAppBar

@Composable
internal fun WorkOrderStatusSelectorAppBar(
    state: WorkOrderStatusSelectorState,
    onEvent: (WorkOrderStatusSelectorEvent) -> Unit,
    showDiscardChangesPrompt: MutableState<Boolean>,
) {
    FLAppBar(
        title = stringResource(id = R.string.fragment_work_order_details_update_status),
        onNavigationClick = {
            // Unsaved changes need confirmation before the screen closes
            if (state.formIsDirty) {
                // Setting the caller's flag is the only effect on this path; no Close event is
                // sent here.
                showDiscardChangesPrompt.value = true
            } else {
                onEvent(WorkOrderStatusSelectorEvent.Close)
            }
        },
        icon = Icons.Filled.Close,
        actions = {
            // The done action is only offered once the statuses have loaded
            if (state.statuses is NetworkState.Success) {
                TextButton(
                    onClick = { onEvent(WorkOrderStatusSelectorEvent.DoneClicked) },
                ) {
                    Text(text = stringResource(id = R.string.done))
                }
            }
        },
        containerColor = NorletixTheme.color.paper,
        contentColor = NorletixTheme.color.black,
    )
}
