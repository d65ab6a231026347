/*
 * Receives the contacts picked in a multi-select dialog and asks the overview fragment's view
 * model to assign the held alerts to them.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener

internal class ShowIssuesContactsListener(
    private val fragment: VehicleOverviewFragment,
    private val alerts: List<VehicleAlert>,
) : MultiSelectableItemListener {

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        if (selectedItems == null) return
        // The list cast is not checked per element, so a non-Contact item fails only where it is
        // read.
        fragment.viewModel.assignIssuesToContacts(alerts, selectedItems as List<Contact>)
    }
}
