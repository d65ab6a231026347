/*
 * Supplies two separate lists for the vehicle watch module: its ordered child setting keys, which
 * WatchSettingsRegistry returns for "watch_vehicle_module", and three extra settings that registry
 * does not reach.
 */
package app.notifications.watch

import com.norletix.fleetiomultiplatform.feature.notifications.model.ExtraSettingModel

/**
 * Child setting keys and extra settings for the vehicle watch module.
 */
object VehicleWatchSettings {
    /**
     * Ten entries: the assigned key, a "spacer" entry, then eight keys, the last one ending in a
     * question mark.
     */
    fun keys(): List<String> = listOf(
        "watch_vehicle_assigned",
        "spacer",
        "watch_vehicle_watch",
        "watch_vehicle_unwatch",
        "watch_vehicle_assignment_commented",
        "watch_vehicle_commented_email",
        "watch_vehicle_fault_email",
        "watch_vehicle_recalled_email",
        "watch_vehicle_status_changed_email",
        "voided_fuel_entry?",
    )

    /**
     * Builds a new list on each call; each ExtraSettingModel gets three strings in the same order:
     * a snake-case identifier, a short label and a longer description.
     */
    fun extraSettings(): List<ExtraSettingModel> = listOf(
        ExtraSettingModel(
            "automatically_watch_new_vehicles",
            "Watch all new vehicles",
            "Automatically be added as a watcher on new vehicles added to Northwind (that you can access).",
        ),
        ExtraSettingModel(
            "enable_auto_watch_records",
            "Watch all new records",
            "Automatically watch new records like Issues and Work Orders associated with your watched vehicles.",
        ),
        ExtraSettingModel(
            "enable_auto_watch_existing_reminders",
            "Watch/unwatch all existing reminders",
            "When enabled, you will automatically be added as a watcher on existing Service Reminders & Vehicle Renewal Reminders for vehicles you are watching. Once you unwatch the vehicle you will be removed from all reminders.",
        ),
    )
}
