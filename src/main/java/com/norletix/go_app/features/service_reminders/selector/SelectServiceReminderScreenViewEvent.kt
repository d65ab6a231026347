/*
 * One-off outcomes for the view: close the screen, or return the chosen reminders as integer ids.
 */
package com.norletix.go_app.features.service_reminders.selector

sealed class SelectServiceReminderScreenViewEvent {
    object Close: SelectServiceReminderScreenViewEvent()
    data class SelectServiceReminders(val remindersIds: List<Int>): SelectServiceReminderScreenViewEvent()
}
