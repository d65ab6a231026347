/*
 * Lets DiffUtil match renewal reminders across list updates. A shared id keeps the same row, and
 * equals decides whether that row is redrawn.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list

import androidx.recyclerview.widget.DiffUtil

import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder

class VehicleRenewalReminerDiffUtilCallback : DiffUtil.ItemCallback<VehicleRenewalReminder>() {
    override fun areContentsTheSame(oldItem: VehicleRenewalReminder, newItem: VehicleRenewalReminder): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: VehicleRenewalReminder, newItem: VehicleRenewalReminder): Boolean {
        // Contents are compared only for pairs this check has already matched by id.
        return oldItem.id == newItem.id
    }
}
