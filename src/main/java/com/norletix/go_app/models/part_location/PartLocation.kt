/*
 * Models a part's storage location as a serializable record of nullable fields, and derives
 * display strings and inventory-status flags from them. The Selectable overrides expose its id and
 * name, and the extension at the end combines its flags with an account's LIFO/FIFO setting.
 */
package com.norletix.go_app.models.part_location

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.views.dialog.select.Selectable
import java.io.Serializable

data class PartLocation(
    var active: Boolean? = null,
    var aisle: String? = null,
    var availableQuantity: Double? = null,
    var bin: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var partLocationId: Int? = null,
    var partLocationName: String? = null,
    var reorderPoint: Double? = null,
    var reorderPointEnabled: Boolean? = null,
    var row: String? = null,
    var trackInventory: Boolean? = null,
    val inventorySetsCount: Int? = null,
    val averageUnitCost: Double? = null,
    val inventoryValue: Double? = null,
    val hasBeenUsedInWorkOrders: Boolean? = null,
    val partLocationArchivedAt: String? = null,
    val availableQuantityUpdatedAt: String? = null
) : Selectable, Serializable {

    /**
     * Both flags must be exactly true, so a null counts as false.
     */
    val isInventoryLocation: Boolean get() = active == true && trackInventory == true

    /**
     * Tracking must be explicitly false, so an active location whose tracking is null is neither
     * kind.
     */
    val isNonInventoryLocation: Boolean get() = active == true && trackInventory == false

    override fun id(): Int? = id

    override fun displayText(): String = name.orEmpty()

    fun aisleRowBin(): String? {
        // Aisle "A", a blank row and bin "3" give "A / 3"; if all three are null or blank, the
        // result is null.
        val components = listOf(aisle, row, bin).filterNot { it.isNullOrBlank() }
        return if (components.isNotEmpty()) components.joinToString(" / ") else null
    }

    fun displayQuantity(): String? {
        // Stays null when the quantity is unknown, not "0".
        return availableQuantity?.let { it.formatNumber() }
    }

    fun iconTint(): Int {
        // Uses the same test as isInventoryLocation.
        return if (active == true && trackInventory == true) R.color.fl_blue_600 else R.color.fl_gray_500
    }
}

// Tracking can't be turned back on once a non-tracked location has been used in work orders under LIFO/FIFO.
fun PartLocation.isTrackingDisabled(account: Account): Boolean {
    // A null tracking flag or usage flag returns false.
    return account.isLifoFifoEnabled && trackInventory == false && hasBeenUsedInWorkOrders == true
}
