package com.norletix.go_app.view_models.service_reminder

import org.threeten.bp.OffsetDateTime
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent
import com.norletix.go_app.models.service_reminder.ServiceReminder

// Snoozes the reminder until now plus the period carried by the snooze event.
internal suspend fun ServiceRemindersListViewModel2.snoozeReminder(
    serviceReminderId: Int,
    event: ServiceRemindersListEvent,
): Result<ServiceReminder> {
    // The event must be a SnoozeReminder; any other event type throws ClassCastException before
    // the repository is called.
    return serviceReminderRepository.snooze(
        serviceReminderId,
        OffsetDateTime.now().plus((event as ServiceRemindersListEvent.SnoozeReminder).period),
    )
}
