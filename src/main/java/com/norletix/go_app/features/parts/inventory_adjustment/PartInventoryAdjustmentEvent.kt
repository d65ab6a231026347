/*
 * Lists the events the inventory adjustment screen can raise: edits to adjustment, comment, total
 * and unit cost, reason and vendor choices, saving, error display and navigating back.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import com.norletix.go_app.models.FormErrors

sealed class PartInventoryAdjustmentEvent {
    class UpdateAdjustment(val adjustment: Double): PartInventoryAdjustmentEvent()
    class UpdateComment(val comment: String): PartInventoryAdjustmentEvent()
    class UpdateTotal(val total: Double): PartInventoryAdjustmentEvent()
    /**
     * Unit cost is passed as whole cents in an Int, while adjustment and total are Doubles.
     */
    class UpdateUnitCost(val unitCostCents: Int): PartInventoryAdjustmentEvent()
    class NavigateBack(val showSuccessToast: Boolean = false): PartInventoryAdjustmentEvent()
    class DisplayErrors(val formErrors: FormErrors): PartInventoryAdjustmentEvent()

    class SelectReason(val reasonId: Int? = null): PartInventoryAdjustmentEvent()
    class SelectVendor(val vendorId: Int? = null): PartInventoryAdjustmentEvent()
    /**
     * Update variants carry an id with its name, while Select variants carry only the id; every
     * field defaults to null.
     */
    class UpdateReason(val reasonId: Int? = null, val reasonName: String? = null): PartInventoryAdjustmentEvent()
    class UpdateVendor(val vendorId: Int? = null, val vendorName: String? = null): PartInventoryAdjustmentEvent()
    object Save: PartInventoryAdjustmentEvent()
}
