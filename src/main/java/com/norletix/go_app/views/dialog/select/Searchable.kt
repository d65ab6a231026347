/*
 * Defines a fixed set of query parameter keys, each enum constant carrying its literal key string,
 * plus a pairing of one such key with a value. Both types are Parcelable through the Parcelize
 * plugin, so they can be stored in a Bundle such as fragment arguments and survive recreation.
 * Most keys use a bracketed q[...] form for filters and sorting, while a few flags are bare names.
 */
package com.norletix.go_app.views.dialog.select

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

interface Searchable {
    /**
     * queryDefinition is the exact parameter name to send, and the constant name is only a label
     * for it, so the string is what matters when matching keys.
     */
    @Parcelize
    enum class Query(val queryDefinition: String) : Parcelable {
        ACCOUNT_MEMBERSHIP_USER_ID_NOT_NULL("q[account_membership_user_id_not_null]"),
        ACTIVE_WITH_INVENTORY("active_with_inventory"),
        ARCHIVED_AT_NULL("q[archived_at_null]"),
        EMAIL_PRESENT("q[email_present]"),
        FUEL_EQUALS("q[fuel_eq]"),
        INCLUDE_USAGE("include_usage"),
        INCLUDE_UPDATE_PERMISSIONS("include_update_permissions"),
        PARTS_EQ("q[parts_eq]"),
        SEARCHABLE_BY_NAME("q[name_cont]"),
        SEARCHABLE_BY_REASON_FOR_REPAIR("q[name_or_code_cont]"),
        SEARCHABLE_BY_SYSTEM("q[system_name_or_system_code_cont]"),
        SEARCHABLE_BY_ASSEMBLY("q[assembly_name_or_assembly_code_cont]"),
        SEARCHABLE_BY_COMPONENT("q[component_name_or_component_code_cont]"),
        SEARCHABLE_BY_TITLE_DESCRIPTION("q[title_or_description_cont]"),
        SEARCHABLE_BY_NAME_DESCRIPTION("q[name_or_description_cont]"),
        SEARCHABLE_BY_NAME_EMAIL_USERNAME("q[name_or_email_or_user_username_cont]"),
        SEARCHABLE_BY_NAME_SERIAL_NUMBER("q[name_or_serial_number_cont]"),
        SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE("q[name_or_vin_or_license_plate_cont]"),
        SEARCHABLE_BY_NUMBER_DESCRIPTION("q[number_or_description_cont]"),
        SEARCHABLE_BY_NUMBER_DESCRIPTION_MANUFACTURER_PART_NUMBER("q[number_or_description_or_manufacturer_part_number_or_part_manufacturer_name_cont]"),
        SERVICE_EQUALS("q[service_eq]"),
        SORT("q[s]"),
        STATE_EQUALS("q[state_eq]"),
        TECHNICIAN_EQUALS("q[technician_eq]"),
        UPDATABLE_TYPE("updatable_type"),
        VEHICLE_ID_EQUALS("q[vehicle_id_eq]"),
        VEHICLE_OPERATOR_EQUALS("q[vehicle_operator_eq]"),
        VEHICLE_DRIVER_EQUALS("q[driver_id_eq]"),
        WITHOUT_WORK_ORDERS("without_work_orders"),
        WORK_ORDER_STATUS_COMPLETED_EQUALS("q[completed_eq]"),
        WORK_ORDER_COMPLETED_EQUALS("q[work_order_status_completed_eq]"),
        VMRS_SYSTEM_GROUP_CODE_EQUALS("q[system_group_code_eq]"),
        VMRS_SYSTEM_CODE_EQUALS("q[system_code_eq]"),
        VMRS_ASSEMBLY_CODE_EQUALS("q[assembly_code_eq]"),
        VMRS_COMPONENT_CODE_EQUALS("q[component_code_eq]"),
        VMRS_ENABLED("q[enabled_eq]"),
        ID_EQUALS("q[id_eq]"),
        VEHICLE_ASSIGNED_EQUALS("q[vehicle_assigned_eq]"),
        FREQUENTLY_USED("frequently_used")
    }

    /**
     * Pairs one query key with its raw value string, where query.queryDefinition supplies the
     * parameter name; no encoding or validation of value happens here.
     */
    @Parcelize
    class QueryMap(val query: Query, val value: String) : Parcelable
}
