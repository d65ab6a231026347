/*
 * Holds a part's stock data at one location as parcelable nullable fields, with helpers that
 * format its shelf position and classify it by its active and tracking flags.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
    val availableQuantityUpdatedAt: String? = null,
) : Selectable, Parcelable {

    /**
     * Joins aisle, row and bin with " / ", writing a dash for each null part, and returns null
     * only when all three are null; aisle "A", row null, bin "3" gives "A / – / 3".
     */
    fun aisleRowBin(): String? =
        listOf(aisle, row, bin)
            .takeUnless { components -> components.all { it == null } }
            ?.joinToString(" / ") { it ?: "–" }

    fun isInventoryLocation(): Boolean =
        active == true && trackInventory == true

    fun isNonInventoryLocation(): Boolean =
        active == true && trackInventory == false

    override fun displayText(): String? = name

    override fun id(): Int? = id
}
