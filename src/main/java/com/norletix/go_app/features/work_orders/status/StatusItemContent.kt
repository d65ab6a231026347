/*
 * Adds one lazy-list row per status, marks the row whose id equals the state's selected id, and
 * gives each row a handler that selects it.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorEvent
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorState

internal fun LazyListScope.statusItemContent(
    statuses: List<WorkOrderStatus>,
    state: WorkOrderStatusSelectorState,
    onEvent: (WorkOrderStatusSelectorEvent) -> Unit,
) {
    items(statuses) { workOrderStatus ->
        val selected = workOrderStatus.id == state.selectedStatusId
        StatusItem(
            workOrderStatus,
            selected,
            remember(onEvent, workOrderStatus) { SelectStatusAction(onEvent, workOrderStatus) },
        )
    }
}
