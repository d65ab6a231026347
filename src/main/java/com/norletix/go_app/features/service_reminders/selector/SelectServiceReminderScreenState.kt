/*
 * Holds the reminder selector screen's immutable state: the paged reminder stream, an optional
 * vehicle, the chosen reminders, a select-all flag and the active filter.
 */
package com.norletix.go_app.features.service_reminders.selector

import androidx.paging.PagingData
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class SelectServiceReminderScreenState(
    val context: ServiceReminderSelectContext,
    val isLoading: Boolean = false,
    val reminders: Flow<PagingData<ServiceReminder>> = emptyFlow(),
    val vehicle: Vehicle? = null,
    val selectedReminders: List<ServiceReminder> = listOf(),
    val allSelected: Boolean = false,
    val filter: ServiceReminderFilter = ServiceReminderFilter.All,
) {

    /**
     * Read from `selectedReminders` on each access, so it stays in step after `copy()`.
     * `allSelected` is stored separately and not derived.
     */
    val selectedRemindersCount: Int
        get() = selectedReminders.size

    val reminderIsSelected: Boolean
        get() = selectedReminders.isNotEmpty()

}
