/*
 * Names each kind of record a deep link can point at, with its singular and plural keys and the
 * actions allowed on it. forType maps either key to its object and anything else to Unknown. Every
 * type allows all RecordAction entries unless it passes a narrower list, as FuelEntry and Contact
 * do.
 */
package app.deeplink

/**
 * The actions default is a list of every RecordAction in declaration order, evaluated for each
 * object that doesn't pass its own list.
 */
sealed class RecordType(val value: String, val plural: String, val actions: List<RecordAction> = RecordAction.entries.toList()) {
    companion object {
        fun forType(type: String): RecordType {
            // Matching is exact and case-sensitive, so "Issues" or "issue " yields Unknown. The
            // key decides the object, not its name: "inspection" gives InspectionForm while
            // "inspection_histories" gives SubmittedInspection.
            return when (type) {
                "service_entry" -> RecordType.ServiceEntry
                "service_entries" -> RecordType.ServiceEntry
                "service_task" -> RecordType.ServiceTask
                "service_tasks" -> RecordType.ServiceTask
                "meter_entry" -> RecordType.MeterEntry
                "meter_entries" -> RecordType.MeterEntry
                "inspection" -> RecordType.InspectionForm
                "inspections" -> RecordType.InspectionForm
                "inspection_history" -> RecordType.SubmittedInspection
                "inspection_histories" -> RecordType.SubmittedInspection
                "issue" -> RecordType.Issue
                "issues" -> RecordType.Issue
                "equipment" -> Equipment
                "equipments" -> Equipment
                "service_reminder" -> RecordType.ServiceReminder
                "service_reminders" -> RecordType.ServiceReminder
                "contact" -> Contact
                "contacts" -> Contact
                "work_order" -> RecordType.WorkOrder
                "work_orders" -> RecordType.WorkOrder
                "part" -> RecordType.Part
                "parts" -> RecordType.Part
                "vehicle_assignment" -> VehicleAssignment
                "vehicle_assignments" -> VehicleAssignment
                "fuel_entry" -> FuelEntry
                "fuel_entries" -> FuelEntry
                "vehicle" -> Vehicle
                "vehicles" -> Vehicle
                "vehicle_renewal_reminder" -> VehicleRenewalReminder
                "vehicle_renewal_reminders" -> VehicleRenewalReminder
                else -> RecordType.Unknown
            }
        }
    }

    /**
     * For each object below except Unknown, value and plural equal the two keys that forType maps
     * to it, for example "meter_entry" and "meter_entries".
     */
    data object ServiceEntry : RecordType("service_entry", "service_entries")
    data object ServiceTask : RecordType("service_task", "service_tasks")
    data object MeterEntry : RecordType("meter_entry", "meter_entries")
    /**
     * The list holds just these four actions, so Watch or CheckIn are not among FuelEntry's
     * actions.
     */
    data object FuelEntry : RecordType(
        "fuel_entry",
        "fuel_entries",
        actions = listOf(RecordAction.Default, RecordAction.List, RecordAction.Comments, RecordAction.Create),
    )
    data object Issue : RecordType("issue", "issues")
    data object Equipment : RecordType("equipment", "equipments")
    data object SubmittedInspection : RecordType("inspection_history", "inspection_histories")
    data object InspectionForm : RecordType("inspection", "inspections")
    data object ServiceReminder : RecordType("service_reminder", "service_reminders")
    data object WorkOrder : RecordType("work_order", "work_orders")
    data object Part : RecordType("part", "parts")
    data object VehicleAssignment : RecordType("vehicle_assignment", "vehicle_assignments")
    /**
     * Adds Call, TextMessage and Email to the four actions FuelEntry has, but leaves out entries
     * such as Assigned or Overdue that default-list types carry.
     */
    data object Contact :
        RecordType(
            "contact",
            "contacts",
            actions = listOf(
                RecordAction.Default,
                RecordAction.List,
                RecordAction.Comments,
                RecordAction.Create,
                RecordAction.Call,
                RecordAction.TextMessage,
                RecordAction.Email,
            ),
        )
    data object Vehicle : RecordType("vehicle", "vehicles")
    data object VehicleRenewalReminder : RecordType("vehicle_renewal_reminder", "vehicle_renewal_reminders")

    /**
     * forType returns this for any unmatched key, and it keeps the full default action list.
     */
    data object Unknown : RecordType("", "")
}
