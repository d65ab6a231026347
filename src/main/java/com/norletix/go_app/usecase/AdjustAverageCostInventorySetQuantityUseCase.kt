/*
 * Builds the inventory set that results from changing an average-cost part's quantity by
 * adjustmentQuantity. A negative change removes units one at a time from the end of copies of the
 * original sub line items. Zero returns copies of the original items, and a positive change
 * appends one sub line item priced at the location's averageUnitCost. Items are copied before any
 * mutation, so the original set's item objects keep their quantities.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import kotlin.math.abs

class AdjustAverageCostInventorySetQuantityUseCase(
    private val adjustmentQuantity: Double,
    private val originalInventorySet: InventorySet,
    private val currentInventorySet: InventorySet,
    private val partLocation: PartLocation
) : UseCase<InventorySet> {
    override fun invoke(): InventorySet {
        return when {
            adjustmentQuantity < 0 -> {
                // Only whole units are removed, since toInt truncates: -2.7 removes 2.
                var i = abs(adjustmentQuantity).toInt()
                val inventorySet = currentInventorySet
                // Items come from the original set while the other fields come from
                // currentInventorySet, so each adjustment is measured against the original
                // quantities.
                val subLineItems = originalInventorySet.items.map { it.copy() }

                // Nothing is removed when the truncated count is zero or the current set's
                // quantity is exactly 0.0.
                if (i > 0 && currentInventorySet.quantity != 0.0) {

                    // Remove units starting from the last sub line item
                    subLineItems.reversed().let { items ->
                        items.forEach { item ->
                            var subLineItemQuantity = item.quantity ?: 0.0
                            // reversed() holds the same copied objects, so edits show in
                            // subLineItems. For quantities [3, 1] and -2, the last item drops to 0
                            // and is flagged, then the first drops to 2, giving [2, 0]. A null
                            // quantity stops the loop for that item.
                            while (i > 0 && subLineItemQuantity > 0.0) {
                                subLineItemQuantity = item.quantity?.minus(1)?.coerceAtLeast(0.0)?.also { item.quantity = it } ?: 0.0
                                // An emptied item stays in the list flagged _destroy instead of
                                // being removed.
                                if (item.quantity == 0.0) item._destroy = true
                                i--
                            }
                        }
                    }
                }

                inventorySet.copy(items = subLineItems)
            }
            // No change rebuilds from the original set itself, discarding anything added to the
            // current set.
            adjustmentQuantity == 0.0 -> {
                val inventorySet = originalInventorySet
                val subLineItems = originalInventorySet.items.map { it.copy() }

                inventorySet.copy(items = subLineItems)
            }
            adjustmentQuantity > 0 -> {

                // At most one item with a local id is reused; its unit cost and quantity are
                // replaced rather than added to.
                val existingSubLineItem = currentInventorySet.items.firstOrNull { it.id is Id.LocalId }

                val subLineItem = existingSubLineItem?.copy(
                    unitCost = partLocation.averageUnitCost,
                    quantity = adjustmentQuantity
                ) ?: WorkOrderSubLineItem(
                    createdAt = originalInventorySet.lineItem.createdAt,
                    itemId = originalInventorySet.lineItem.itemId,
                    itemType = originalInventorySet.lineItem.itemType,
                    type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value,
                    part = originalInventorySet.part,
                    partLocationDetailId = originalInventorySet.partLocationDetailId,
                    unitCost = partLocation.averageUnitCost,
                    quantity = adjustmentQuantity,
                    groupKey = originalInventorySet.groupKey,
                    workOrderLineItemId = originalInventorySet.workOrderLineItemId,
                    position = originalInventorySet.lastPosition + 1,
                )

                // The new item goes after copies of the original items, so current-only items are
                // dropped. For original [2] and +3 the result is [2, 3], meaning the new item
                // carries the adjustment, not the total.
                currentInventorySet.copy(
                    items = originalInventorySet.items.map { it.copy() } + listOf(subLineItem)
                )
            }
            else -> {
                // Reached only for NaN, because every comparison with NaN is false.
                currentInventorySet
            }
        }
    }
}
