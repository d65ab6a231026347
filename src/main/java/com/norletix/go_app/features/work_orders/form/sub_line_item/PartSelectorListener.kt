/*
 * Passes a picked item to the callback only when it is a Part, then closes the fragment's part
 * dialog.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener

class PartSelectorListener(
    private val onSelection: (Part) -> Unit,
    private val fragment: WorkOrderSubLineItemFormFragment,
) : SingleSelectableItemListener {
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        (selectedItem as? Part)?.let {
            onSelection(it)
            fragment.selectPartDialogFragment?.dismiss()
        }
    }
}
