/*
 * Checks which state the button gets for a part location as the work-orders module, the valuation
 * method, the quantity and the tracking flag change. account() always grants work-order update and
 * navigation permissions and adds the work_orders module only when asked. state() wraps a quantity
 * in a location that tracks inventory and invokes the use case once.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.features.parts.part_location_detail.AddToWorkOrderState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Parts: a part location's Add to work order button, by the account's work orders module, permissions and stock. */
class AddToWorkOrderButtonStateUseCaseTest {
    /**
     * Only the module and the valuation method vary; a null moduleSettings is how the module-off
     * case is built.
     */
    private fun account(module: Boolean, method: Account.InventoryValuationMethod = Account.InventoryValuationMethod.default) = Account(
        permissions = hashMapOf("update" to hashMapOf(PermissionTypes.WORK_ORDERS.value to true), "navigation" to hashMapOf(PermissionTypes.WORK_ORDERS.value to true)),
        moduleSettings = if (module) hashMapOf("work_orders" to hashMapOf("calendar" to true)) else null,
        inventoryValuationMethod = method,
    )
    /**
     * The location always tracks inventory; the separate tracking argument goes to the use case
     * itself.
     */
    private fun state(account: Account, quantity: Double?, tracking: Boolean = true) =
        AddToWorkOrderButtonStateUseCase(account, PartLocation(availableQuantity = quantity, trackInventory = true), tracking)()

    @Test
    fun hiddenWithoutTheWorkOrdersModuleAndDisabledOnlyForAnEmptyLifoFifoStock() {
        // Without the module the button is GONE even with 5.0 in stock.
        assertEquals(AddToWorkOrderState.GONE, state(account(module = false), 5.0))
        assertEquals(AddToWorkOrderState.ENABLED, state(account(module = true), 0.0))
        // FIFO with a null quantity is DISABLED, while zero stock under the default method, or
        // with tracking off, stays ENABLED.
        assertEquals(AddToWorkOrderState.DISABLED, state(account(true, Account.InventoryValuationMethod.FIFO), null))
        assertEquals(AddToWorkOrderState.ENABLED, state(account(true, Account.InventoryValuationMethod.FIFO), 2.0))
        assertEquals(AddToWorkOrderState.ENABLED, state(account(true, Account.InventoryValuationMethod.FIFO), 0.0, tracking = false))
    }
}
