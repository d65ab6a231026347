/*
 * Holds every input of the work orders list screen: two permission flags, the list state, the
 * event sink and two click callbacks. When invoked inside a composition, it passes all of them
 * unchanged to WorkOrdersScreenContent.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.views.compose.FabItem

internal class WorkOrdersContent(
    private val canCreateWorkOrders: Boolean,
    private val showWorkOrderCostInfo: Boolean,
    private val state: WorkOrdersListState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val onWorkOrderClicked: (WorkOrderUiState) -> Unit,
    private val onAddWorkOrderClicked: (FabItem) -> Unit,
) {

    /**
     * Must be called from a composable context. Because the class keeps no state of its own, each
     * call renders from the values fixed at construction.
     */
    @Composable
    operator fun invoke() {
        WorkOrdersScreenContent(
            canCreateWorkOrders = canCreateWorkOrders,
            showWorkOrderCostInfo = showWorkOrderCostInfo,
            state = state,
            event = event,
            onWorkOrderClicked = onWorkOrderClicked,
            onAddWorkOrderClicked = onAddWorkOrderClicked,
        )
    }
}
