/*
 * Ordered child setting keys for the vehicle renewal reminder module: a leading "spacer", then
 * four reminder event keys.
 */
package app.notifications.watch

object VehicleRenewalWatchKeys {
    fun keys(): List<String> = listOf(
        "spacer",
        "watch_vehicle_renewal_reminder_created",
        "watch_vehicle_renewal_reminder_commented",
        "watch_vehicle_renewal_reminder_due_soon",
        "watch_vehicle_renewal_reminder_overdue",
    )
}
