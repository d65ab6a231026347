/*
 * Connects a paged list of service reminders to list rows. Each new holder gets a freshly inflated
 * item binding and the adapter's showVehicleInfo flag. Each bind passes the item and the one
 * shared clickListener. ServiceReminderDiffUtilCallback decides which items changed between list
 * updates.
 */
package com.norletix.go_app.features.service_reminders.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemServiceReminderBinding
import com.norletix.go_app.models.service_reminder.ServiceReminder

class ServiceRemindersAdapter(
    private val showVehicleInfo: Boolean = false,
    private val clickListener: (ServiceReminder) -> Unit
) : PagedListAdapter<ServiceReminder, ServiceReminderViewHolder>(ServiceReminderDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceReminderViewHolder {
        return ServiceReminderViewHolder(
            ItemServiceReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            showVehicleInfo,
        )
    }

    override fun onBindViewHolder(holder: ServiceReminderViewHolder, position: Int) {
        val serviceReminder = getItem(position)
        // getItem returns null for positions whose page has not loaded yet. Those rows are skipped
        // and keep whatever the holder showed before.
        serviceReminder?.let {
            holder.bind(it, clickListener)
        }
    }
}
