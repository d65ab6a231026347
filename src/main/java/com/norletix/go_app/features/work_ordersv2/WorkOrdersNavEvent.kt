/*
 * Navigation events for the work-orders host. WorkOrdersNavViewModel.sendEvent stores
 * ShowHideBottomNav in its nav state and passes every other case on through its event channel.
 */
package com.norletix.go_app.features.work_ordersv2

import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.models.vehicle.Vehicle

sealed interface WorkOrdersNavEvent {
    object SelectVehicle : WorkOrdersNavEvent

    data class AddWorkOrder(val vehicle: Vehicle) : WorkOrdersNavEvent
    data class ShowHideBottomNav(val show: Boolean) : WorkOrdersNavEvent

    data class ShowWorkOrderDetail(val uiState: WorkOrderUiState) : WorkOrdersNavEvent
}
