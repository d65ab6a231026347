/*
 * Forwards a work order chosen in a selection dialog to the fragment's view model so the held
 * reminder alerts are attached to it.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener

internal class ShowRemindersWorkOrderListener(
    private val fragment: VehicleOverviewFragment,
    private val alerts: List<VehicleAlert>,
) : SingleSelectableItemListener {

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // as? turns a null or non-WorkOrder selection into null, which is still passed on to the
        // view model.
        fragment.viewModel.addRemindersToExistingWorkOrder(alerts, selectedItem as? WorkOrder)
    }
}
