/*
 * Previews the status selector in its failure state by passing the shared content composable a
 * fixed error state with no response body and an event handler that ignores every event.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState

@Preview(showBackground = true)
@Composable
private fun WorkOrderStatusSelectorErrorContent() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The selection id and the completed-visibility flag match the success preview, so the two
        // previews differ only in the statuses field.
        WorkOrderStatusSelectorContent(
            state = WorkOrderStatusSelectorState(
                statuses = NetworkState.Error(responseBody = null),
                selectedStatusId = 1,
                canViewCompletedStatuses = true
            ),
            onEvent = {}
        )
    }
}
