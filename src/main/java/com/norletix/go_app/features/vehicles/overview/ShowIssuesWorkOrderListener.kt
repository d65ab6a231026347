/*
 * Handles one work order chosen in a selection dialog, linking the held issue alerts to it through
 * the fragment's view model, or reporting failure when nothing was chosen.
 */
package com.norletix.go_app.features.vehicles.overview

import android.widget.Toast
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import timber.log.Timber

internal class ShowIssuesWorkOrderListener(
    private val fragment: VehicleOverviewFragment,
    private val alerts: List<VehicleAlert>,
) : SingleSelectableItemListener {

    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?
    ) {
        if (selectedItem != null) {
            // The cast throws ClassCastException if the chosen item is not a WorkOrder.
            fragment.viewModel.addIssuesToExistingWorkOrder(alerts, selectedItem as WorkOrder)
        } else {
            // With no selection nothing is linked; the user sees a short toast and the error is
            // logged.
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.failed_to_link_error_message),
                Toast.LENGTH_SHORT
            ).show()
            Timber.e("Selected work order is null.")
        }
    }
}
