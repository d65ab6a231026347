/*
 * Immutable selector state: the status list's network state, the chosen id, a permission flag that
 * has no default, and a dirty flag.
 */
package com.norletix.go_app.view_models.work_order.status

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.work_order_status.WorkOrderStatus

data class WorkOrderStatusSelectorState(
    val statuses: NetworkState<List<WorkOrderStatus>> = NetworkState.Loading(),
    val selectedStatusId: Int? = null,
    val canViewCompletedStatuses: Boolean,
    val formIsDirty: Boolean = false
) {
    // Only valid once the statuses have loaded successfully.
    val activeStatuses: List<WorkOrderStatus>
        get() = ((statuses as NetworkState.Success<List<WorkOrderStatus>>).data ?: emptyList())
            .filter { it.completed == false }
    /**
     * A status whose completed is null appears in neither list.
     */
    val completeStatuses: List<WorkOrderStatus>
        get() = ((statuses as NetworkState.Success<List<WorkOrderStatus>>).data ?: emptyList())
            .filter { it.completed == true }
}
