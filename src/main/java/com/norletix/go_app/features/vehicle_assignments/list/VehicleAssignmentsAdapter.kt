/*
 * Paged adapter that moves the last assignment flagged current to the top row and shifts the items
 * before it down by one. Each row is given the item displayed directly above it, so the holder can
 * decide where section headers go. The current item's index is found again on every bind by
 * scanning all items. Holders are created by inflating the item binding without attaching it to
 * the parent.
 */
package com.norletix.go_app.features.vehicle_assignments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemVehicleAssignmentBinding
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

class VehicleAssignmentsAdapter(
    private val vehicle: Vehicle?,
    private val showDateAndMeter: Boolean,
    private val clickListener: (VehicleAssignment) -> Unit
) :
    PagedListAdapter<VehicleAssignment, VehicleAssignmentViewHolder>(VehicleAssignmentDiffUtilCallback()) {

    override fun onBindViewHolder(holder: VehicleAssignmentViewHolder, position: Int) {
        // Index of the last current assignment, if any
        var currentVehicleAssignmentIndex: Int? = null
        // The scan calls getItem for every position, which in a PagedListAdapter also signals the
        // list to load around each index. If several items are current, the last one found wins.
        for (i in 0 until itemCount) {
            if (getItem(i)?.current == true) {
                currentVehicleAssignmentIndex = i
            }
        }

        if (currentVehicleAssignmentIndex != null) {
            // Example with current index 3 and items A,B,C,D,E: row 0 shows D, row 1 shows A below
            // D, row 2 shows B below A, row 3 shows C below B, and row 4 shows E below C.
            if (position == 0) {
                getItem(currentVehicleAssignmentIndex)?.let { holder.bind(it, null, vehicle, showDateAndMeter, clickListener) }
            } else if (position <= currentVehicleAssignmentIndex) {
                // Positions 1 through the index show the item one slot earlier. The item shown one
                // row above is passed as the previous one.
                val shiftedItem = getItem(position - 1)
                val previousItem = if (position == 1) getItem(currentVehicleAssignmentIndex) else getItem(position - 2)
                shiftedItem?.let { holder.bind(it, previousItem, vehicle, showDateAndMeter, clickListener) }
            } else {
                val item = getItem(position)
                // The row just after the shifted ones sits below the item from one slot earlier.
                val previousItem = if (position == currentVehicleAssignmentIndex + 1 && currentVehicleAssignmentIndex > 0) getItem(position - 2) else getItem(position - 1)
                item?.let { holder.bind(it, previousItem, vehicle, showDateAndMeter, clickListener) }
            }
        } else {
            // With no current item, rows follow the list order and each row's previous item is the
            // one before it.
            val item = getItem(position)
            val previousItem = if (position != 0) getItem(position - 1) else null
            item?.let { holder.bind(it, previousItem, vehicle, showDateAndMeter, clickListener) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleAssignmentViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemVehicleAssignmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleAssignmentViewHolder(binding = binding)
    }
}
