/*
 * Routes a top-level watch module key to the keys() of its matching holder object. Each lookup
 * builds a new ordered child list, because every keys() call creates its list with listOf.
 */
package app.notifications.watch

/**
 * Maps a top-level watch module key to its ordered list of child watch-setting keys.
 * Unknown module keys return an empty list.
 */
object WatchSettingsRegistry {

    /**
     * Matching is exact and case-sensitive; "watch_integration_module" maps to
     * PlaceholderWatchKeys, and any unlisted string, "spacer" included, returns an empty list. For
     * example, "watch_issue_module" yields IssueWatchKeys' seven entries, one of them "spacer".
     */
    fun keysForModule(topLevelKey: String): List<String> = when (topLevelKey) {
        "watch_vehicle_module" -> VehicleWatchSettings.keys()
        "watch_equipment_module" -> EquipmentWatchKeys.keys()
        "watch_work_order_module" -> WorkOrderWatchKeys.keys()
        "watch_issue_module" -> IssueWatchKeys.keys()
        "watch_purchase_order_module" -> PurchaseOrderWatchKeys.keys()
        "watch_vendor_module" -> VendorWatchKeys.keys()
        "watch_collaboration_module" -> CollaborationWatchKeys.keys()
        "watch_part_module" -> PartWatchKeys.keys()
        "watch_service_entry_module" -> ServiceEntryWatchKeys.keys()
        "watch_fuel_entry_module" -> FuelEntryWatchKeys.keys()
        "watch_charging_entry_module" -> ChargingEntryWatchKeys.keys()
        "watch_expense_entry_module" -> ExpenseEntryWatchKeys.keys()
        "watch_service_reminder_module" -> ServiceReminderWatchKeys.keys()
        "watch_vehicle_renewal_reminder_module" -> VehicleRenewalWatchKeys.keys()
        "watch_contact_renewal_reminder_module" -> ContactRenewalWatchKeys.keys()
        "watch_inspection_module" -> InspectionWatchKeys.keys()
        "watch_integration_module" -> PlaceholderWatchKeys.keys()
        else -> emptyList()
    }
}
