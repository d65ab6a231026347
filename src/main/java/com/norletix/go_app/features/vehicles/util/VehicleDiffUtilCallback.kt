/*
 * Lets DiffUtil match vehicles by id, then compare their contents to find changed items.
 */
package com.norletix.go_app.features.vehicles.util

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.vehicle.Vehicle

internal class VehicleDiffUtilCallback : DiffUtil.ItemCallback<Vehicle>() {
    override fun areItemsTheSame(
        oldItem: Vehicle,
        newItem: Vehicle,
    ): Boolean = oldItem.id == newItem.id

    /**
     * A vehicle with the same id but unequal by equals is reported as a content change, not as a
     * removal plus an insertion.
     */
    override fun areContentsTheSame(
        oldItem: Vehicle,
        newItem: Vehicle,
    ): Boolean = oldItem == newItem
}
