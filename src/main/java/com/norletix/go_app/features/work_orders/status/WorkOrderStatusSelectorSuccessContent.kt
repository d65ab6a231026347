/*
 * Previews the status selector after a successful load of three sample statuses, two active and
 * one completed. It passes them to the shared content composable with an event handler that
 * ignores every event.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState

@Preview(showBackground = true)
@Composable
private fun WorkOrderStatusSelectorSuccessContent() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The sample list covers both values of completed: ids 1 and 2 are false and id 3 is true.
        // Color is given as a plain name string instead of a color value.
        val workOrderStatuses =
            NetworkState.Success<List<WorkOrderStatus>>(data = listOf<WorkOrderStatus>(
                WorkOrderStatus(
                    id = 1,
                    name = "Open",
                    description = "Active and in progress",
                    completed = false,
                    color = "gray"
                ),
                WorkOrderStatus(
                    id = 2,
                    name = "Pending",
                    description = "Active but waiting on parts or something else preventing completion",
                    completed = false,
                    color = "orange"
                ),
                WorkOrderStatus(
                    id = 3,
                    name = "Completed",
                    description = "Finished - corresponding service reminders updated and issues resolved",
                    completed = true,
                    color = "green"
                )
            ))
        // selectedStatusId 1 matches the id of the Open entry in the sample list.
        // canViewCompletedStatuses is set to true alongside the one status marked completed.
        WorkOrderStatusSelectorContent(
            state = WorkOrderStatusSelectorState(
                statuses = workOrderStatuses,
                selectedStatusId = 1,
                canViewCompletedStatuses = true
            ),
            onEvent = {}
        )
    }
}
