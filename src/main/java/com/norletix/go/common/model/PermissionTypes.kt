/*
 * Lists the resource keys that permission checks look up. Each constant carries the string that
 * Permissionable matches against the inner keys of its permissions map. Lookups compare only these
 * strings, so changing a string changes which map entry a check reads, while renaming a constant
 * does not.
 */
package com.norletix.go.common.model

/**
 * For example, CONTACT_BASIC_INFO matches the key "basic_info" and not its own constant name.
 */
enum class PermissionTypes(val value: String) {
    ASSIGNMENTS("assignments"),
    COMMENTS("comments"),
    CONTACT("contact"),
    CONTACT_BASIC_INFO("basic_info"),
    CONTACT_AND_PERSONAL_INFO("contact_and_personal_info"),
    CONTACTS("contacts"),
    CONTACTS_CUSTOM_FIELDS("contacts_custom_fields"),
    CUSTOM_FIELDS("custom_fields"),
    DOCUMENTS("documents"),
    EQUIPMENT("equipment"),
    /**
     * The singular and plural forms are separate keys, so a grant stored under "equipment" has no
     * effect on a check for "equipments".
     */
    EQUIPMENTS("equipments"),
    EQUIPMENTS_CUSTOM_FIELDS("equipments_custom_fields"),
    FUEL_ENTRIES("fuel_entries"),
    IMAGES("images"),
    INSPECTIONS("inspections"),
    INVENTORY_JOURNAL_ENTRY("inventory_journal_entry"),
    ISSUES("issues"),
    LOCATION_ENTRIES("location_entries"),
    LABELS("labels"),
    METER_ENTRIES("meter_entries"),
    PARTS("parts"),
    PARTS_CUSTOM_FIELDS("parts_custom_fields"),
    SERVICE_ENTRIES("service_entries"),
    SERVICE_ENTRIES_COST_INFORMATION("service_entries_cost_information"),
    SERVICE_REMINDERS("service_reminders"),
    SERVICE_TASKS("service_tasks"),
    SHOP_DIRECTORY("shop_directory"),
    STATUS("status"),
    SUBMITTED_INSPECTION_FORMS("submitted_inspection_forms"),
    VEHICLE("vehicle"),
    VEHICLE_DETAILS("vehicle_details"),
    VEHICLE_FINANCIAL_INFO("vehicle_financial_info"),
    VEHICLE_ASSIGNMENTS("vehicle_assignments"),
    VEHICLE_RENEWAL_REMINDERS("vehicle_renewal_reminders"),
    VEHICLE_STATUS("vehicle_status"),
    VEHICLES("vehicles"),
    VEHICLES_CUSTOM_FIELDS("vehicles_custom_fields"),
    VENDORS("vendors"),
    VOID(""),
    WARRANTIES("warranties"),
    WORK_ORDERS("work_orders"),
    WORK_ORDERS_COST_INFORMATION("work_orders_cost_information"),
    WORK_ORDERS_LABOR_TIME_ENTRIES("work_orders_labor_time_entries"),
    WORK_ORDERS_VIEW_COMPLETED("work_orders_view_completed"),
    WORK_ORDERS_VIEW_INCOMPLETE("work_orders_view_incomplete")
}
