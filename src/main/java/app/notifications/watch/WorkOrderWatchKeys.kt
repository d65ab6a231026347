/*
 * Ordered child setting keys for the work order module; the assigned key precedes the "spacer"
 * entry, and four keys follow it.
 */
package app.notifications.watch

object WorkOrderWatchKeys {
    fun keys(): List<String> = listOf(
        "watch_work_order_assigned",
        "spacer",
        "watch_work_order_created",
        "watch_work_order_commented",
        "watch_work_order_status_changed",
        "watch_work_order_scheduled_at_reminder",
    )
}
