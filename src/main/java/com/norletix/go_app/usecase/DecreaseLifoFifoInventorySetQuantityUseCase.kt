/*
 * Lowers an inventory set's item quantities one unit at a time, in list order, until the requested
 * decrease is used up, and returns a copy holding the same item list, now changed.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.models.work_order_sub_line_item.InventorySet

class DecreaseLifoFifoInventorySetQuantityUseCase(
    private val currentInventorySet: InventorySet,
    private val decreaseBy: Int
) : UseCase<InventorySet> {

    override fun invoke(): InventorySet {
        var total = decreaseBy
        var count: Double
        val items = currentInventorySet.items

        // Passes over the items repeat while units remain and the set's own quantity is nonzero.
        while (total > 0 && currentInventorySet.quantity != 0.0) {
            val backupItemsCopy = items.toList()
            backupItemsCopy.forEach { item ->
                count = item.quantity ?: 0.0
                // Each unit lowers the item by 1.0, floored at zero, and an item that reaches zero
                // is flagged for destruction. For example, decreaseBy 3 over items of 2.0 and 4.0
                // leaves 0.0 (flagged) and 3.0. Items are changed in place, so the original set
                // sees the same changes.
                while (total > 0 && count > 0) {
                    val updatedQuantity = item.quantity?.plus(-1.0)?.coerceAtLeast(0.0)
                    count = updatedQuantity ?: 0.0
                    item.quantity = updatedQuantity
                    if (item.quantity == 0.0) {
                        item._destroy = true
                    }
                    total -= 1
                }
            }
        }

        return currentInventorySet.copy(
            items = items
        )
    }
}
