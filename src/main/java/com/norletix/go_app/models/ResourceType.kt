/*
 * Maps each resource kind to a string identifier. Most are capitalized names, while
 * EQUIPMENT_LIST, HOME and SCANNABLE are lowercase, and EQUIPMENT_LIST is in snake case.
 */
package com.norletix.go_app.models

enum class ResourceType(val type: String) {
    CONTACT("Contact"),
    EQUIPMENT("Equipment"),
    EQUIPMENT_LIST("equipment_list"),
    FUEL_ENTRY("FuelEntry"),
    ISSUE("Issue"),
    HOME("home"),
    PART("Part"),
    SCANNABLE("scannable"),
    SERVICE_ENTRY("ServiceEntry"),
    SERVICE_REMINDER("ServiceReminder"),
    SUBMITTED_INSPECTION_FORM("SubmittedInspectionForm"),
    VEHICLE("Vehicle"),
    VEHICLE_RENEWAL_REMINDER("VehicleRenewalReminder"),
    WORK_ORDER("WorkOrder"),
    VEHICLE_ASSIGNMENT("VehicleAssignment")
}
