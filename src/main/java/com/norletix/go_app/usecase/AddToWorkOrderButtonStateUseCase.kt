/*
 * Decides whether the add-to-work-order button is hidden, disabled or enabled for a part location.
 * Access comes from the work-order module and permissions; stock comes from the LIFO/FIFO setting,
 * the inventory tracking flag and the available quantity.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes.WORK_ORDERS
import com.norletix.go_app.features.parts.part_location_detail.AddToWorkOrderState
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModule

class AddToWorkOrderButtonStateUseCase(
    private val account: Account,
    private val partLocation: PartLocation,
    private val isInventoryTrackingEnabled: Boolean,
    private val hasWorkOrderModule: Boolean = account.hasModule(WorkOrdersModule())
) : UseCase<AddToWorkOrderState> {
    override fun invoke(): AddToWorkOrderState {
        val canUpdateWorkOrders = account.canUpdate(WORK_ORDERS)
        val canNavigateWorkOrders = account.canNavigate(WORK_ORDERS)
        // All three must hold; missing the module or either permission hides the button.
        val isAccessToWorkOrderGranted = hasWorkOrderModule && canUpdateWorkOrders && canNavigateWorkOrders
        val trackInventory = partLocation.trackInventory == true
        val isLifoFifoStrategy = account.isLifoFifoEnabled() && isInventoryTrackingEnabled
        // A null available quantity counts as 0.0, so it blocks adding just as an empty location
        // does.
        val availableQuantity = partLocation.availableQuantity ?: 0.0
        val isLifoFifoOrAvgStrategy =
            isLifoFifoStrategy && availableQuantity <= 0.0

        // Access is checked first, so without it stock never matters. With access, LIFO/FIFO and
        // tracking on, trackInventory true and available 0.0, the result is DISABLED; with
        // available 2.0 it is ENABLED.
        return when {
            !isAccessToWorkOrderGranted -> AddToWorkOrderState.GONE
            isLifoFifoOrAvgStrategy && trackInventory -> AddToWorkOrderState.DISABLED
            else -> AddToWorkOrderState.ENABLED
        }
    }
}
