package app.notifications.watch

/**
 * The top-level watch module keys, in order.
 */
object WatchModuleKeys {
    /**
     * Two "spacer" entries split the list into three groups, and WatchSettingsRegistry returns an
     * empty list for each of them. Every other entry has its own branch in
     * WatchSettingsRegistry.keysForModule.
     */
    fun moduleKeys(): List<String> = listOf(
        "watch_collaboration_module",      // Collaboration
        "watch_vehicle_module",            // Vehicles
        "watch_equipment_module",          // Equipment
        "watch_part_module",               // Parts
        "spacer",
        "watch_inspection_module",         // Inspections
        "watch_issue_module",              // Issues
        "watch_work_order_module",         // Work Orders
        "watch_service_entry_module",      // Service Entries
        "watch_fuel_entry_module",         // Fuel Entries
        "watch_charging_entry_module",     // Charging Entries
        "watch_purchase_order_module",     // Purchase Orders
        "watch_expense_entry_module",      // Expense Entries
        "watch_service_reminder_module",   // Service Reminders
        "watch_vehicle_renewal_reminder_module",   // Vehicle Renewal Reminders
        "watch_integration_module",        // Integrations
        "spacer",
        "watch_vendor_module",             // Vendors
        "watch_contact_renewal_reminder_module",   // Contact Renewal Reminders
    )
}
