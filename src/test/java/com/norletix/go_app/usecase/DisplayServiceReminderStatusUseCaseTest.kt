/*
 * Checks which DisplayStatus the use case picks for a reminder against a fixed clock. shown()
 * builds a reminder from a status and an optional snooze string, then invokes the use case once.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.models.service_reminder.ServiceReminder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.OffsetDateTime

/** Service reminders: the status a reminder shows, where a snooze still running outranks its own status. */
class DisplayServiceReminderStatusUseCaseTest {
    /**
     * Fixed now, so the snooze dates compare the same on every run: 20 December falls after it and
     * 1 December before it.
     */
    private val now = OffsetDateTime.parse("2026-12-17T12:00:00Z")

    private fun shown(status: ServiceReminder.Status?, snoozeUntil: String? = null) =
        DisplayServiceReminderStatusUseCase(
            ServiceReminder(serviceReminderStatusName = status, snoozeUntil = snoozeUntil), now,
        )()

    @Test
    fun runningSnoozeWinsAndPastOrUnreadableSnoozesFallBackToTheStatus() {
        assertEquals(DisplayStatus.SNOOZED, shown(ServiceReminder.Status.OVERDUE, "2026-12-20T00:00:00Z"))
        assertEquals(DisplayStatus.OVERDUE, shown(ServiceReminder.Status.OVERDUE, "2026-12-01T00:00:00Z"))
        // An unparseable snooze is ignored and the reminder's own status is shown.
        assertEquals(DisplayStatus.DUE_SOON, shown(ServiceReminder.Status.DUE_SOON, "not a date"))
        assertEquals(DisplayStatus.SNOOZED, shown(ServiceReminder.Status.SNOOZED))
        // A reminder with no status shows as OK.
        assertEquals(DisplayStatus.OK, shown(null))
    }
}
