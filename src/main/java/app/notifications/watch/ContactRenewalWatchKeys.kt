/*
 * Ordered child setting keys for the contact renewal reminder module: a leading "spacer", then
 * four reminder event keys.
 */
package app.notifications.watch

object ContactRenewalWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_contact_renewal_reminder_created",
        "watch_contact_renewal_reminder_commented",
        "watch_contact_renewal_reminder_due_soon",
        "watch_contact_renewal_reminder_overdue",
    )
}
