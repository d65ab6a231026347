/*
 * Turns a paged list of vehicles into rows inflated from ItemVehicleBinding, with
 * VehicleDiffUtilCallback deciding which rows change when a new paged list arrives. A single
 * listener object is shared by every row, so a tap only forwards the tapped vehicle to the
 * constructor callback.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemVehicleBinding
import com.norletix.go_app.features.vehicles.list.VehicleViewHolder
import com.norletix.go_app.features.vehicles.list.VehicleViewHolderListener
import com.norletix.go_app.features.vehicles.util.VehicleDiffUtilCallback
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Paged vehicle rows for choosing the vehicle of an inspection; a tap hands the vehicle to
 * [vehicleSelect]. Rows look like the vehicle list's.
 */
class SelectInspectionFormVehicleAdapter(
    private val vehicleSelect: (Vehicle) -> Unit,
) : PagedListAdapter<Vehicle, VehicleViewHolder>(VehicleDiffUtilCallback()) {

    /**
     * Built once per adapter and handed to each view holder, rather than one listener per row.
     */
    private val clickListener = object : VehicleViewHolderListener {
        override fun onVehicleSelected(vehicle: Vehicle) {
            vehicleSelect(vehicle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        // With placeholders on, getItem returns null for a position whose page has not loaded yet;
        // that null goes into the model unchanged.
        holder.bind(VehicleViewHolder.Model(getItem(position)))
    }
}
