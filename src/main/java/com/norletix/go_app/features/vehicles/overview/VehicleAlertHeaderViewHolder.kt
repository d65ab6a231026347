/*
 * Binds a header row of the vehicle alert list from a Model: the count badge is tinted with the
 * model's color resource, the title comes from its string resource and the count text is shown as
 * given. The options button passes the model's whole alert list to the optional listener.
 */
package com.norletix.go_app.features.vehicles.overview

import app.instrumentation.ViewInstrumentation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemVehicleAlertHeaderBinding
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class VehicleAlertHeaderViewHolder(
    private val binding: ItemVehicleAlertHeaderBinding,
    private val listener: VehicleAlertHeaderViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleAlertHeaderViewHolder.Model> {

    override fun bind(data: VehicleAlertHeaderViewHolder.Model) {

        val context = binding.itemVehicleAlertHeaderTxtTitle.context
        binding.itemVehicleAlertHeaderTxtNumberFl.backgroundTintList =
            ContextCompat.getColorStateList(context, data.colorResourceId)

        ViewInstrumentation.setTextSafely(binding.itemVehicleAlertHeaderTxtTitle, context.getString(data.titleResource))

        ViewInstrumentation.setTextSafely(binding.itemVehicleAlertHeaderTxtNumber, data.count)

        // The click listener is replaced on every bind, so a recycled holder reports the alerts of
        // its latest model. With a null listener the tap is only instrumented.
        binding.optionsButton.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.optionsClicked(data.vehicleAlerts)
        }
    }

    data class Model(
        val vehicleAlerts: List<VehicleAlert>,
        val colorResourceId: Int,
        val titleResource: Int,
        val count: String
    ) : ListData

    interface VehicleAlertHeaderViewHolderListener {
        fun optionsClicked(alerts: List<VehicleAlert>)
    }
}
