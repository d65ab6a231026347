/*
 * Binds one details row of the vehicle overview. It shows the VIN and license plate, falling back
 * to a not-set string when either is null or empty, and makes the whole row clickable only when
 * the model marks it selectable. A tap goes to the optional
 * VehicleOverviewDetailsViewHolderListener; the selectable flag comes from
 * VehicleOverviewBuilder's permission check.
 */
package com.norletix.go_app.features.vehicles.overview

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleOverviewDetailsBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class VehicleOverviewDetailsViewHolder(
    val context: Context?,
    private val binding: ItemVehicleOverviewDetailsBinding,
    val listener: VehicleOverviewDetailsViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<VehicleOverviewDetailsViewHolder.Model> {

    @StabilityInferred(parameters = 1)
    data class Model(
        val vin: String?,
        val licensePlate: String?,
        val isSelectable: Boolean
    ) : ListData

    /**
     * Every field and the click listener are set on both branches, so a recycled holder keeps
     * nothing from the row it showed before.
     */
    override fun bind(data: Model) {
        if (!data.vin.isNullOrEmpty()) {
            binding.itemVehicleOverviewDetailsTxtVin.text = data.vin
        } else {
            // If context is null the text is set to null instead of the fallback string.
            binding.itemVehicleOverviewDetailsTxtVin.text = context?.getString(R.string.fragment_vehicle_overview_not_set)
        }

        if (!data.licensePlate.isNullOrEmpty()) {
            binding.itemVehicleOverviewDetailsTxtLicensePlate.text = data.licensePlate
        } else {
            binding.itemVehicleOverviewDetailsTxtLicensePlate.text = context?.getString(R.string.fragment_vehicle_overview_not_set)
        }

        if (data.isSelectable) {
            binding.root.setOnClickListener {
                // With no listener attached the tap does nothing.
                listener?.showVehicleInfo()
            }
        } else {
            binding.root.setOnClickListener(null)
        }

    }

}
