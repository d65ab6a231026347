/*
 * Ordered child setting keys for the inspection module, with no "spacer" entry.
 */
package app.notifications.watch

object InspectionWatchKeys {
    fun keys(): List<String> = listOf(
        "watch_inspection_inspection_reminder",
        "inspection_due_soon?",
        "inspection_overdue?",
    )
}
