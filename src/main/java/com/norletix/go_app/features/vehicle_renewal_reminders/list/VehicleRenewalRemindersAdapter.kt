/*
 * Supplies reminder rows to a RecyclerView as a ListAdapter. The ListAdapter compares submitted
 * lists through VehicleRenewalReminerDiffUtilCallback and rebinds only the rows that changed.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import com.norletix.go_app.databinding.ItemVehicleRenewalReminderBinding
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder

@StabilityInferred(parameters = 0)
class VehicleRenewalRemindersAdapter(private val vehicle: Vehicle?, private val clickListener: (vehicleRenewalReminder: VehicleRenewalReminder) -> Unit)
    : ListAdapter<VehicleRenewalReminder, VehicleRenewalReminderViewHolder>(VehicleRenewalReminerDiffUtilCallback()) {

    /**
     * Every row gets the same vehicle and click listener that were given to the adapter, and only
     * the reminder varies by position.
     */
    override fun onBindViewHolder(holder: VehicleRenewalReminderViewHolder, position: Int) {
        holder.bind(vehicleRenewalReminder = getItem(position), vehicle = vehicle, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleRenewalReminderViewHolder {
        // The row is inflated against the parent so it gets layout parameters, but it is not
        // attached, because RecyclerView adds the view itself.
        return VehicleRenewalReminderViewHolder(ItemVehicleRenewalReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
