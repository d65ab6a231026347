/*
 * Enumerates the notification kinds, each paired with the string that identifies it in incoming
 * data. fromValue maps a raw string to a constant by scanning entries in declaration order. It
 * returns Unknown when nothing matches, so callers never receive null. NotificationFactory then
 * routes Unknown to the notifications list.
 */
package notifications

/**
 * value is matched exactly and case-sensitively, so "Issue_Created" resolves to Unknown.
 */
enum class NotificationType2(val value: String) {
    EquipmentAssignedToYou("equipment_assigned_to_you"),
    EquipmentAssignmentChanged("equipment_assignment_changed"),
    EquipmentLinkedVehicleChanged("equipment_linked_vehicle_changed"),
    EquipmentCommented("equipment_commented"),
    EquipmentStatusChanged("equipment_status_changed"),
    EquipmentUnwatch("equipment_unwatch"),
    EquipmentWatch("equipment_watch"),
    InspectionReminder("inspection_inspection_reminder"),
    IssueAssigned("issue_assigned"),
    IssueClosed("issue_closed"),
    IssueCreated("issue_created"),
    IssueCommented("issue_commented"),
    IssueResolved("issue_resolved"),
    ServiceReminderCreated("service_reminder_created"),
    ServiceReminderCommented("service_reminder_commented"),
    ServiceReminderDueSoon("service_reminder_due_soon"),
    ServiceReminderOverdue("service_reminder_overdue"),
    /**
     * Same value as ServiceEntryCommented, declared further down. Because this constant comes
     * first, fromValue returns it for that string and never returns ServiceEntryCommented.
     */
    ServiceEntryComment("service_entry_commented"),
    VehicleAssignedToYou("vehicle_assigned"),
    VehicleCommented("vehicle_commented"),
    VehicleStatusChanged("vehicle_status_changed"),
    VehicleUnwatch("vehicle_unwatch"),
    VehicleWatch("vehicle_watch"),
    VehicleFault("vehicle_fault"),
    VehicleRecalled("vehicle_recalled"),
    VehicleRenewalReminderCommented("vehicle_renewal_reminder_commented"),
    VehicleRenewalReminderCreated("vehicle_renewal_reminder_created"),
    VehicleRenewalReminderDueSoon("vehicle_renewal_reminder_due_soon"),
    VehicleRenewalReminderOverdue("vehicle_renewal_reminder_overdue"),
    WorkOrderAssigned("work_order_assigned"),
    WorkOrderCommented("work_order_commented"),
    WorkOrderCreated("work_order_created"),
    WorkOrderStatusChanged("work_order_status_changed"),
    WorkOrderScheduledReminder("work_order_scheduled_at_reminder"),
    VehicleAssignmentCommented("vehicle_assignment_commented"),
    PartCommented("part_commented"),
    VendorCommented("vendor_commented"),
    ServiceEntryCommented("service_entry_commented"),
    FuelEntryCommented("fuel_entry_commented"),
    FuelEntryAlert("fuel_entry_alert"),
    /**
     * The string "unknown" matches this entry directly, with the same result as the fallback.
     */
    Unknown("unknown");

    companion object {
        /**
         * Scans the entries on every call; nothing is cached.
         */
        fun fromValue(type: String): NotificationType2 =
            entries.firstOrNull { it.value == type } ?: Unknown
    }
}
