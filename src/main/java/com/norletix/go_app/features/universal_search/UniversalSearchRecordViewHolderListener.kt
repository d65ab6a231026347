/*
 * Declares one callback per record type that a search row can hold, each receiving the already
 * type-checked record. `UniversalSearchRecordViewHolder` calls exactly one of these per tap,
 * chosen by the record's class. An implementer must cover every type, even those its screen never
 * shows.
 */
package com.norletix.go_app.features.universal_search

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Adding a new searchable type needs a method here and a matching branch in the view holder's
 * click `when`.
 */
interface UniversalSearchRecordViewHolderListener {

    fun contactClicked(contact: Contact)
    fun equipmentClicked(equipment: Equipment)
    fun fuelEntryClicked(fuelEntry: FuelEntry)
    fun issueClicked(issue: Issue)
    fun serviceEntryClicked(serviceEntry: ServiceEntry)
    fun serviceReminderClicked(serviceReminder: ServiceReminder)
    fun submittedInspectionFormClicked(submittedInspectionForm: SubmittedInspectionForm)
    fun vehicleClicked(vehicle: Vehicle)
    fun vehicleRenewalReminderClicked(vehicleRenewalReminder: VehicleRenewalReminder)
    fun workOrderClicked(workOrder: WorkOrder)
}
