/*
 * Builds the items of an inventory set from the part sets held at one part location, making one
 * work order part line item for each set that still has stock. The quantity tracker is read twice:
 * once for the group's running total, which plus one sizes the repository query, and once per part
 * set to subtract what this group already takes from it. The result is a copy of the given set
 * carrying the given location id, with its items replaced.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.extensions.round
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part_set.PartSetRepository
import kotlin.math.max
import kotlin.math.min

class CreateLifoFifoInventorySetUseCase(
    private val partLocationDetailId: Int,
    private val currentInventorySet: InventorySet,
    private val partSetRepository: PartSetRepository,
    private val quantityAdjustmentTracker: QuantityAdjustmentTracker
) : SuspendingUseCase<InventorySet> {

    override suspend fun invoke(): InventorySet {
        // Every return path builds on this copy with the new location id.
        currentInventorySet.copy(
            partLocationDetailId = partLocationDetailId,
        ).let { inventorySet ->
            val usedQuantity = quantityAdjustmentTracker.currentTotalQuantity(
                partLocationId = partLocationDetailId,
                groupKey = inventorySet.groupKey
            ) + 1.0
            // The query asks for one more than the group's running total, so 3.0 already tracked
            // becomes an adjustment quantity of 4.0.
            val partSets = partSetRepository.getPartSets(
                partLocationId = partLocationDetailId,
                adjustmentQuantity = usedQuantity
            )
            // With no part sets the result gets an empty item list; it does not keep the current
            // items.
            if (partSets.isEmpty()) {
                return inventorySet.copy(items = emptyList())
            }
            // Both quantities are force-unwrapped below, so sets missing either one are dropped
            // here.
            val nonNullCostPartHashes = partSets.filter { partSet ->
                partSet.availableQuantity != null && partSet.leftoverQuantity != null
            }
            val remainder = nonNullCostPartHashes.mapNotNull { partSet ->
                val valueAlreadyUsed = quantityAdjustmentTracker.quantityOfPartSetBeingBeingUsed(
                    partLocationDetailId = partLocationDetailId,
                    partSetId = partSet.id.toInt(),
                    groupKey = inventorySet.groupKey
                )
                // Stock left after this group's use, floored at zero; a set with 5.0 available and
                // 5.0 already used yields no item.
                val updatedQuantity =
                    max(partSet.availableQuantity!! - valueAlreadyUsed, 0.0).takeIf {
                        it != 0.0
                    } ?: return@mapNotNull null
                // Every item gets the same position, one past the set's last position, and its
                // unit cost is cents divided by 100, so 1250 becomes 12.5. Quantity is the
                // remaining stock minus the leftover, rounded to two places: 5.0 remaining with
                // 1.5 leftover gives 3.5. The min only changes the result when the leftover is
                // negative.
                WorkOrderSubLineItem(
                    inventorySetId = partSet.id.toInt(),
                    itemId = partSet.partId.toInt(),
                    itemType = inventorySet.lineItem.itemType,
                    type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value,
                    groupKey = inventorySet.groupKey,
                    partLocationDetailId = partLocationDetailId,
                    unitCost = (partSet.unitCostCents / 100.0),
                    part = inventorySet.part,
                    position = inventorySet.lastPosition + 1,
                    workOrderLineItemId = inventorySet.workOrderLineItemId,
                    description = inventorySet.description,
                    quantity = min(
                        updatedQuantity - partSet.leftoverQuantity!!,
                        updatedQuantity
                    ).round(2),
                )
            }

            return inventorySet.copy(items = remainder)
        }
    }
}
