/*
 * Ordered child setting keys for the service reminder module: a leading "spacer", then four
 * reminder event keys.
 */
package app.notifications.watch

object ServiceReminderWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_service_reminder_created",
        "watch_service_reminder_commented",
        "watch_service_reminder_due_soon",
        "watch_service_reminder_overdue",
    )
}
