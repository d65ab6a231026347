/*
 * Applies a LIFO/FIFO quantity change to an inventory set. Each branch first resets the current
 * set to the original with ResetLifoFifoInventorySetQuantityUseCase, then hands the reset set to
 * the increase or decrease use case according to the sign of the change. The increase path also
 * receives the part set repository and the adjustment tracker.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.repositories.part_set.PartSetRepository
import kotlin.math.abs

class AdjustLifoFifoInventorySetQuantityUseCase(
    private val adjustmentQuantity: Double,
    private val originalInventorySet: InventorySet,
    private val currentInventorySet: InventorySet,
    private val partSetRepository: PartSetRepository,
    private val quantityAdjustmentTracker: QuantityAdjustmentTracker
) : SuspendingUseCase<InventorySet> {
    override suspend operator fun invoke(): InventorySet {
        val quantityChangeFromOriginal = adjustmentQuantity
        val isNewUnsavedInventory = originalInventorySet.isNew
        // A new unsaved set never counts as unchanged, so a 0.0 adjustment on it falls to the
        // increase path.
        val isQuantityUnchanged = quantityChangeFromOriginal == 0.0 && !isNewUnsavedInventory
        // isNew forces the increase path even for a negative change, because this condition is
        // tested before the down branch.
        val isQuantityAdjustedUp = quantityChangeFromOriginal > 0.0 || isNewUnsavedInventory
        val isQuantityAdjustedDown = quantityChangeFromOriginal < 0.0

        return when {
            isQuantityUnchanged -> {
                ResetLifoFifoInventorySetQuantityUseCase(originalInventorySet, currentInventorySet)()
            }
            isQuantityAdjustedUp -> {
                // Resetting first means the increase is applied to the original quantities, not
                // stacked on earlier adjustments.
                val resetInventorySet = ResetLifoFifoInventorySetQuantityUseCase(originalInventorySet, currentInventorySet)()
                val increaseUseCase = IncreaseLifoFifoInventorySetQuantityUseCase(
                    resetInventorySet,
                    adjustmentQuantity,
                    partSetRepository,
                    quantityAdjustmentTracker
                )
                increaseUseCase()
            }
            isQuantityAdjustedDown -> {
                val resetInventorySet = ResetLifoFifoInventorySetQuantityUseCase(originalInventorySet, currentInventorySet)()
                // The decrease takes whole units: -3.5 becomes 3.
                DecreaseLifoFifoInventorySetQuantityUseCase(resetInventorySet, abs(adjustmentQuantity).toInt())()
            }
            else -> error("No matching condition found")
        }
    }
}
