/*
 * Ordered child setting keys for the equipment module; the assigned-to-you key comes before the
 * "spacer" entry, and the other six keys follow it.
 */
package app.notifications.watch

object EquipmentWatchKeys {
    fun keys(): List<String> = listOf(
        "watch_equipment_assigned_to_you",
        "spacer",
        "watch_equipment_watch",
        "watch_equipment_unwatch",
        "watch_equipment_commented",
        "watch_equipment_status_changed",
        "watch_equipment_linked_vehicle_changed",
        "watch_equipment_assignment_changed",
    )
}
