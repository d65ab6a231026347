/*
 * Feeds paged vehicles into a RecyclerView. The diff callback decides which rows change, each row
 * inflates its own binding, and every holder receives the same click listener, so all selections
 * reach one VehicleViewHolderListener.
 */
package com.norletix.go_app.features.vehicles.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemVehicleBinding
import com.norletix.go_app.features.vehicles.util.VehicleDiffUtilCallback
import com.norletix.go_app.models.vehicle.Vehicle

class VehicleAdapter(private val clickListener: VehicleViewHolderListener) :
    PagedListAdapter<Vehicle, VehicleViewHolder>(VehicleDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            ItemVehicleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // getItem can return null for a placeholder that has not loaded yet; the null is wrapped
        // in a Model, and the holder shows an empty row with no click handler.
        holder.bind(VehicleViewHolder.Model(getItem(position)))
    }
}
