/*
 * Defines the closed set of actions the reminder selector screen can receive. Because the class is
 * sealed, a `when` over it can be exhaustive. Four actions are data-free singletons; the filter
 * and single-reminder actions carry their value.
 */
package com.norletix.go_app.features.service_reminders.selector

import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter

sealed class SelectServiceReminderScreenEvent {
    object SelectAll: SelectServiceReminderScreenEvent()
    object DeSelectAll: SelectServiceReminderScreenEvent()
    data class SetFilter(val filter: ServiceReminderFilter): SelectServiceReminderScreenEvent()
    data class SelectReminder(val serviceReminder: ServiceReminder): SelectServiceReminderScreenEvent()
    object Submit: SelectServiceReminderScreenEvent()
    object Close: SelectServiceReminderScreenEvent()
}
