package com.norletix.go_app.features.service_reminders.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.service_reminder.ServiceReminder

/**
 * Rows are the same service reminder when their ids match, so a snoozed or resolved reminder is
 * rebound in place.
 */
class ServiceReminderDiffUtilCallback : DiffUtil.ItemCallback<ServiceReminder>() {
    override fun areItemsTheSame(oldItem: ServiceReminder, newItem: ServiceReminder): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ServiceReminder, newItem: ServiceReminder): Boolean {
        return oldItem == newItem
    }
}
