/*
 * Chooses how a service reminder's status is shown, checking its snooze date against a given time
 * before looking at its stored status name.
 */
package com.norletix.go_app.usecase

import org.threeten.bp.OffsetDateTime
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.models.service_reminder.ServiceReminder

/**
 * now defaults to the time of construction; passing a fixed value gives repeatable results.
 */
class DisplayServiceReminderStatusUseCase(
    val serviceReminder: ServiceReminder,
    val now: OffsetDateTime = OffsetDateTime.now()
) : UseCase<DisplayStatus> {

    override operator fun invoke(): DisplayStatus {
        val snoozedUntilDate = serviceReminder.snoozeUntil?.toOffsetDateTimeOrNull()
        // An active snooze wins over overdue and due soon. A null snooze date, or one not after
        // now, falls through to the stored status, which can still give SNOOZED. Any other status
        // shows OK.
        return when {
            (snoozedUntilDate != null) && snoozedUntilDate.isAfter(now) -> DisplayStatus.SNOOZED
            serviceReminder.serviceReminderStatusName == ServiceReminder.Status.OVERDUE -> DisplayStatus.OVERDUE
            serviceReminder.serviceReminderStatusName == ServiceReminder.Status.DUE_SOON -> DisplayStatus.DUE_SOON
            serviceReminder.serviceReminderStatusName == ServiceReminder.Status.SNOOZED -> DisplayStatus.SNOOZED
            else -> DisplayStatus.OK
        }
    }
}
