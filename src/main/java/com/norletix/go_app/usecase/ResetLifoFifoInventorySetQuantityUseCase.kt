package com.norletix.go_app.usecase

import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet

class ResetLifoFifoInventorySetQuantityUseCase(
    private val originalInventorySet: InventorySet,
    private val currentInventorySet: InventorySet
) : UseCase<InventorySet> {
    override operator fun invoke(): InventorySet {
        // copy() comes first so the mutations below don't land on currentInventorySet's item
        // instances.
        val newInventorySetItems = currentInventorySet.items.map { it.copy() }.toMutableList()

        // First, filter out all new inventory (items with local ids)...
        newInventorySetItems.removeAll { it.id is Id.LocalId }

        // ...after that, reset quantities for items...
        newInventorySetItems.forEach { inventorySetItem ->
            val sourceId = inventorySetItem.id
            // ...and reset all destroys first...
            inventorySetItem._destroy = null
            // ...and then set original quantity from original value...
            val quantityFromOriginalInventory = originalInventorySet.items
                .firstOrNull { it.id == sourceId }
                ?.quantity
            // An item with no id match in originalInventorySet gets a null quantity.
            inventorySetItem.quantity = quantityFromOriginalInventory
        }

        return currentInventorySet.copy(items = newInventorySetItems)
    }
}
