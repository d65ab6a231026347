/*
 * Forwards a chosen part location, which may be null, to the callback, then closes the fragment's
 * part location selector.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.features.work_orders.form.sub_line_item.part_location.PartLocationSelectorListener

class PartLocationSelectionListener(
    private val onSelection: (PartLocation?) -> Unit,
    private val fragment: WorkOrderSubLineItemFormFragment,
) : PartLocationSelectorListener {
    override fun partLocationSelected(partLocation: PartLocation?) {
        onSelection(partLocation)
        // Skipped when the fragment currently holds no selector.
        fragment.partLocationSelectorFragment?.dismiss()
    }
}
