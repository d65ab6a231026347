/*
 * Fills one reminder row of the list with the renewal type name and the formatted due date. It
 * colours the due date by the reminder's state and sets a click that hands the reminder back to
 * the caller.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleRenewalReminderBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder

@StabilityInferred(parameters = 0)
class VehicleRenewalReminderViewHolder(private val binding: ItemVehicleRenewalReminderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(vehicleRenewalReminder: VehicleRenewalReminder?, vehicle: Vehicle?, clickListener: (vehicleRenewalReminder: VehicleRenewalReminder) -> Unit) {
        // A null reminder sets nothing, so the row keeps whatever it showed when it was last
        // bound.
        vehicleRenewalReminder?.let { reminder ->
            binding.itemVehicleRenewalReminderTvName.text = reminder.vehicleRenewalTypeName
            binding.itemVehicleRenewalReminderTvDue.text = reminder.nextDueAt?.parseTimeStamp()?.formatToMonthDayYear()

            // Due soon is checked before overdue, so a reminder with both flags set is shown in
            // yellow, and null flags count as not set. The else branch sets the gray colour
            // explicitly because a recycled row would otherwise keep an earlier red or yellow.
            when {
                reminder.dueSoon == true -> {
                    binding.itemVehicleRenewalReminderTvDue.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_yellow_500))
                }

                reminder.overdue == true -> {
                    binding.itemVehicleRenewalReminderTvDue.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_red_500))
                }

                else -> {
                    binding.itemVehicleRenewalReminderTvDue.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_gray_900))
                }
            }

            // The listener captures this reminder, so each rebind replaces the previous one.
            binding.root.setOnClickListener { clickListener(reminder) }
        }
    }
}
