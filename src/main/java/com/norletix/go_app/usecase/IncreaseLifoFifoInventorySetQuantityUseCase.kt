/*
 * Adds part line items to an inventory set from part sets the repository returns for the requested
 * increase. Each part set's remaining quantity is its available quantity minus what the adjustment
 * tracker counts as already used for this location and group. Part sets with nothing remaining are
 * dropped. New items are appended after the existing ones, numbered on from the set's last
 * position, and a copy of the set is returned.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.extensions.round
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.part_set.PartSetRepository
import kotlin.math.max
import kotlin.math.min

class IncreaseLifoFifoInventorySetQuantityUseCase(
    private val currentInventorySet: InventorySet,
    private val increaseBy: Double,

    private val partSetRepository: PartSetRepository,
    private val quantityAdjustmentTracker: QuantityAdjustmentTracker
): SuspendingUseCase<InventorySet> {

    override suspend fun invoke(): InventorySet {
        // The repository lookup and the tracker both need this id, so a set without it throws.
        val partLocationDetailId = currentInventorySet.partLocationDetailId ?: throw IllegalStateException("partLocationDetailId is null")

        val partSets = partSetRepository.getPartSets(partLocationDetailId, increaseBy)
        var lastPositionValue = currentInventorySet.lastPosition

        val newInventoryItems: List<WorkOrderSubLineItem> = currentInventorySet.items.toMutableList() + partSets.filter {
            it.availableQuantity != null && it.leftoverQuantity != null
        }.map {
            // The counter advances before the zero check below, so a dropped part set still uses
            // up a position number.
            lastPositionValue += 1

            val quantityOfPartSetBeingBeingUsed = quantityAdjustmentTracker.quantityOfPartSetBeingBeingUsed(partLocationDetailId, it.id.toInt(), currentInventorySet.groupKey)
            val partSetAvailableQuantity = it.availableQuantity!!
            // Clamped at zero so over-use never gives a negative quantity; for example, available
            // 5 and used 2 give 3.
            val remainingAvailableInPartSet = max(partSetAvailableQuantity - quantityOfPartSetBeingBeingUsed, 0.0)

            // Part sets with nothing left to use add no item
            if (remainingAvailableInPartSet == 0.0) {
                null
            } else {
                // Quantity is remaining minus leftover, capped at remaining: remaining 3 and
                // leftover 1 give 2, while leftover -1 gives min(4, 3) = 3. Unit cost converts
                // cents, so 1250 becomes 12.5.
                WorkOrderSubLineItem(
                    inventorySetId = it.id.toInt(),
                    description = currentInventorySet.description,
                    itemId = it.partId.toInt(),
                    itemType = currentInventorySet.type?.itemType,
                    type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value,
                    quantity = min(remainingAvailableInPartSet - it.leftoverQuantity!!, remainingAvailableInPartSet).round(2),
                    unitCost = it.unitCostCents / 100.0,
                    part = currentInventorySet.part,
                    partLocationDetailId = partLocationDetailId,
                    groupKey = currentInventorySet.groupKey,
                    workOrderLineItemId = currentInventorySet.workOrderLineItemId,
                    position = lastPositionValue
                )
            }
        }.filterNotNull()

        return currentInventorySet.copy(items = newInventoryItems)
    }
}
