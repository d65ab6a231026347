/*
 * Receives the result of a single-select dialog and passes a picked Contact to the labor sub line
 * item view model as a ChangeContact event.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.labor.LaborWorkOrderSubLineItemFormViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener

class LaborContactListener(
    private val model: LaborWorkOrderSubLineItemFormViewModel
): SingleSelectableItemListener {
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // The key is not used; a null selection or any item that is not a Contact ends the call
        // with no event, so this listener can never clear the contact.
        val contact = selectedItem as? Contact ?: return
        model.onEvent(LaborWorkOrderSubLineItemFormScreenEvent.ChangeContact(contact))
    }
}
