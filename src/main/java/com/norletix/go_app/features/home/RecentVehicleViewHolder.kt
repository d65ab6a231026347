/*
 * Fills one recent-vehicle row from a Model and passes taps on the row to an optional listener.
 * Each bind writes the image, name, description and divider state, then replaces the row's click
 * handler so it reports the vehicle from the latest bind.
 */
package com.norletix.go_app.features.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemRecentVehicleBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class RecentVehicleViewHolder(private val binding: ItemRecentVehicleBinding, private val listener: RecentVehicleViewHolderListener? = null) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<RecentVehicleViewHolder.Model> {
    data class Model(val vehicle: Vehicle, val showDivider: Boolean): ListData

    override fun bind(data: Model) {
        binding.itemRecentVehicleImg.loadImageFromUrl(data.vehicle.defaultImageUrl)
        binding.itemRecentVehicleTxtName.text = data.vehicle.name
        binding.itemRecentVehicleTxtDescription.text = data.vehicle.description()
        // INVISIBLE hides the divider but keeps its space, so rows stay the same height with or
        // without it.
        binding.itemRecentVehicleDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE

        binding.root.setOnClickListener {
            listener?.onVehicleSelected(data.vehicle)
        }
    }
}
