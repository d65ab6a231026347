/*
 * Records how much quantity each inventory group is using per part location and part set. Other
 * groups can then ask how much is already taken, and editing can be limited to one group per
 * location. Each `trackQuantityAdjustment` call replaces every entry of that set's group. It
 * records only when the account has the AdvancedInventoryValuation feature and uses LIFO, FIFO or
 * average unit cost. The query methods exclude the caller's own group.
 */
package com.norletix.go_app.features.work_orders.util

import com.norletix.go.common.model.Account.InventoryValuationMethod
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import javax.inject.Inject

class QuantityAdjustmentTracker @Inject constructor(
    private val sessionService: SessionService,
    private val partsModule: PartsModule
) {
    /**
     * One group can own several entries, one per tracked item of its inventory set.
     */
    private val tracker: MutableList<Data> = mutableListOf()

    fun trackQuantityAdjustment(inventorySet: InventorySet) {
        val inventoryValuationMethod = sessionService.account.inventoryValuationMethod
        if (inventoryValuationMethod == InventoryValuationMethod.LIFO || inventoryValuationMethod == InventoryValuationMethod.FIFO) {
            if (sessionService.account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)) {
                // Old entries are dropped first, so repeating the call for the same group does not
                // double-count.
                tracker.removeAll { it.groupKey == inventorySet.groupKey }
                inventorySet.items.forEach {
                    tracker.add(
                        Data(
                            partLocationDetailId = inventorySet.partLocationDetailId ?: throw IllegalStateException("partLocationDetailId missing"),
                            groupKey = inventorySet.groupKey,
                            partSetId = it.inventorySetId,
                            quantityBeingUsed = it.quantity ?: throw IllegalStateException("lineItem quantity missing")
                        )
                    )
                }
            }
        }
        else if (inventoryValuationMethod == InventoryValuationMethod.AVERAGE_UNIT_COST) {
            if (sessionService.account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation)) {
                tracker.removeAll { it.groupKey == inventorySet.groupKey }
                // Under average unit cost, only items with a local id are recorded.
                inventorySet.items.filter{ it.id is Id.LocalId}.forEach {
                    tracker.add(
                        Data(
                            partLocationDetailId = inventorySet.partLocationDetailId ?: throw IllegalStateException("partLocationDetailId missing"),
                            groupKey = inventorySet.groupKey,
                            partSetId = it.inventorySetId,
                            quantityBeingUsed = it.quantity ?: throw IllegalStateException("lineItem quantity missing")
                        )
                    )
                }
            }
        }
    }

    fun deleteQuantityAdjustment(inventorySet: InventorySet) {
        tracker.removeAll { it.groupKey == inventorySet.groupKey }
    }

    /**
     * Entries from the caller's own group are left out. For example, if group g1 holds 2.0 and
     * group g2 holds 3.0 at location 5, calling with g1 returns 3.0.
     */
    fun currentTotalQuantity(partLocationId: Int, groupKey: String) : Double {
        return tracker.filter { it.groupKey != groupKey }.filter { it.partLocationDetailId == partLocationId }.sumOf { it.quantityBeingUsed }
    }

    fun quantityOfPartSetBeingBeingUsed(partLocationDetailId: Int, partSetId: Int, groupKey: String) : Double {
        // Entries whose partSetId is null never match the given part set id.
        return tracker.filter { it.groupKey != groupKey }.filter { it.partLocationDetailId == partLocationDetailId && it.partSetId == partSetId }.sumOf { it.quantityBeingUsed }
    }

    /**
     * The first entry found at the set's part location decides the answer. The result is true if
     * there is no such entry or if the set has no location, and otherwise true only when that
     * entry belongs to the same group.
     */
    fun canEdit(inventorySet: InventorySet) : Boolean {
        val belongsToSameGroup = tracker
            .filter { inventorySet.partLocationDetailId != null && inventorySet.partLocationDetailId == it.partLocationDetailId }
            .map { it.groupKey }
            .firstOrNull() ?: return true
        return belongsToSameGroup == inventorySet.groupKey
    }

    fun reset() {
        tracker.clear()
    }

    /**
     * A single item's recorded usage, tagged with its owning group, so that all of a group's
     * entries can be replaced or excluded together.
     */
    data class Data(
        val partLocationDetailId: Int,
        val groupKey: String,
        val partSetId: Int?,
        var quantityBeingUsed: Double,
    )
}
