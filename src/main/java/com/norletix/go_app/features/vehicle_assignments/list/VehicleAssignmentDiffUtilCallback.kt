/*
 * Lets DiffUtil match vehicle assignments across list updates. Equal ids mean the same row, and
 * full equality decides whether that row is rebound.
 */
package com.norletix.go_app.features.vehicle_assignments.list

import androidx.recyclerview.widget.DiffUtil

import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment

class VehicleAssignmentDiffUtilCallback : DiffUtil.ItemCallback<VehicleAssignment>() {
    override fun areContentsTheSame(oldItem: VehicleAssignment, newItem: VehicleAssignment): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: VehicleAssignment, newItem: VehicleAssignment): Boolean {
        // DiffUtil checks this first, and compares contents only for pairs that match here.
        return oldItem.id == newItem.id
    }
}
