/*
 * Lists the navigation and UI events of the work-orders screens as a sealed set, so a when over
 * them can be exhaustive. The objects carry no data, while the data classes carry the flag, UI
 * state, work order or vehicle the receiver acts on.
 */
package com.norletix.go_app.features.work_orders

import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

sealed interface WorkOrdersNavEvent {
    data object FabSelected : WorkOrdersNavEvent
    data object RefreshList : WorkOrdersNavEvent
    data object Error : WorkOrdersNavEvent
    data object SelectVehicle : WorkOrdersNavEvent
    data class ShowHideBottomNav(val show: Boolean) : WorkOrdersNavEvent
    data class ShowWorkOrderDetail(val uiState: WorkOrderUiState) : WorkOrdersNavEvent
    data class CloneWorkOrder(
        val workOrder: WorkOrder,
    ) : WorkOrdersNavEvent
    data class AddWorkOrder(
        val vehicle: Vehicle,
    ) : WorkOrdersNavEvent
}
