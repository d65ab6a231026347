/*
 * Runs one search query across several resource types through the injected API and turns its
 * loosely typed response into results ready for display. The response is a map keyed by resource
 * type. Each entry carries a "records" list of plain fields and a "source" list of hits whose
 * nested "_source" objects hold related names such as vehicle, group or status. For every record,
 * a branch for that type builds a model object, fills it from the record, adds details from any
 * hit with the same id, and derives a title and a description line. Records are wrapped into one
 * SearchResult per resource type, and the results are ordered by the score of each type's first
 * hit.
 */
package com.norletix.go_app.repositories.universal_search

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.api.UniversalSearchApi
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDay
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.formatToFullMonthDayYear
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.search_result.SearchRecord
import com.norletix.go_app.models.search_result.SearchResult
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds no state apart from the injected API, and each call builds fresh models and lists.
 */
class UniversalSearchRepository @Inject constructor(private val api: UniversalSearchApi) {

    /**
     * Suspends while the API call runs and returns one SearchResult per key in the response. A key
     * whose records list is missing or empty still gets a result, just with no records. Exceptions
     * from the API call are not caught here, so they reach the caller.
     */
    suspend fun search(query: String): List<SearchResult> {
        // Requests exactly the ten resource types that the when below has branches for. A type
        // added here also needs a matching branch, or its records fall through to the else case.
        val response = api.query(
            query, 4, listOf(
                ResourceType.CONTACT.type,
                ResourceType.EQUIPMENT.type,
                ResourceType.FUEL_ENTRY.type,
                ResourceType.ISSUE.type,
                ResourceType.SERVICE_ENTRY.type,
                ResourceType.SERVICE_REMINDER.type,
                ResourceType.SUBMITTED_INSPECTION_FORM.type,
                ResourceType.VEHICLE.type,
                ResourceType.VEHICLE_RENEWAL_REMINDER.type,
                ResourceType.WORK_ORDER.type,
            )
        )

        // mapTo fills a mutable ArrayList so that the apply block at the end can sort it in place.
        return response.keys.mapTo(ArrayList()) {
            // Gson decodes untyped JSON objects as LinkedTreeMap. The safe cast turns any other
            // shape into null, which leaves that result with no records and a score of 0.0.
            val resourceData = response[it] as? LinkedTreeMap<String, Any>
            val records = ArrayList<SearchRecord>()

            // Only the "records" list decides which records appear. The "source" list is read only
            // to match extra details and to take the score.
            val recordsArray = resourceData?.get("records") as? ArrayList<Any>

            // title and description start as empty strings, so a record of an unhandled type still
            // yields a SearchRecord with "" for both.
            recordsArray?.forEach { record ->
                var title: String? = ""
                var description: String? = ""

                // The branch is chosen by the response key, not by any field inside the record.
                // The branch's last expression becomes the record's payload object.
                val obj: Any? = when (it) {
                    ResourceType.CONTACT.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val contact = Contact()
                        // Gson reads every JSON number as a Double, so the value is cast to Double
                        // before toInt. For example, an id of 17 arrives as 17.0 and becomes 17.
                        contact.id = (map?.get("id") as? Double)?.toInt()
                        contact.firstName = map?.get("first_name") as? String
                        contact.lastName = map?.get("last_name") as? String
                        // name is built by plain concatenation and always contains the space, so a
                        // missing last name with first name "Ana" gives "Ana ". The title below
                        // uses listOfNotNull instead and drops missing parts.
                        contact.name = (contact.firstName ?: "") + " " + (contact.lastName ?: "")
                        contact.email = map?.get("email") as? String
                        contact.employee = map?.get("employee") as? Boolean
                        contact.technician = map?.get("technician") as? Boolean
                        contact.operator = map?.get("operator") as? Boolean

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s1 ->
                            val mapSource = s1 as? LinkedTreeMap<String, Any>
                            // Hit ids arrive as strings, unlike record ids, and are parsed before
                            // comparing.
                            val id = (mapSource?.get("_id") as? String)
                            // Matching compares the parsed hit "_id" with the record id, and two
                            // nulls also compare equal. Every matching hit is applied in turn, so
                            // when several match, the last one's values stand.
                            if (contact.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val groupObject = mapSource1?.get("group") as? LinkedTreeMap<String, Any>
                                // A missing group object or name leaves groupName null, and
                                // listOfNotNull then skips it in the description.
                                contact.groupName = groupObject?.get("name") as? String
                            }
                        }

                        // Roles are added in a fixed order, so a contact that is both employee and
                        // operator shows "Employee/Operator".
                        val roles = ArrayList<String?>()

                        if (contact.employee == true) {
                            roles.add("Employee")
                        }
                        if (contact.technician == true) {
                            roles.add("Technician")
                        }
                        if (contact.operator == true) {
                            roles.add("Operator")
                        }

                        // rolesText is never null. With no role flag set it is an empty string,
                        // and it still takes a slot in the description joined below.
                        val rolesText = roles.joinToString(separator = "/")

                        title = listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
                        // With an email, group "Yard A" and only the technician flag, the parts
                        // join as the email, then "Yard A", then "Technician", separated by " · ".
                        description = listOfNotNull(contact.email, contact.groupName, rolesText).joinToString(" · ")

                        contact
                    }
                    ResourceType.EQUIPMENT.type -> {
                        // Unlike the other branches, equipment is mapped by a Gson round trip: the
                        // record map is serialized to a JSON tree and read into Equipment. Which
                        // keys are picked up therefore depends on Equipment's own field mapping. A
                        // new Gson instance is created for each equipment record.
                        val gson = Gson()
                        val jsonObject = gson.toJsonTree(record as? LinkedTreeMap<String, Any>)
                        val equipment: Equipment = gson.fromJson(jsonObject.asJsonObject, Equipment::class.java)

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            // Group, type and status names come only from a hit whose id matches.
                            // Without a match they stay at whatever the Gson mapping left.
                            if (equipment.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val groupObject = mapSource1?.get("group") as? LinkedTreeMap<String, Any>
                                equipment.groupName = groupObject?.get("name") as? String

                                val typeObject = mapSource1?.get("type") as? LinkedTreeMap<String, Any>
                                equipment.typeName = typeObject?.get("name") as? String

                                val statusObject = mapSource1?.get("status") as? LinkedTreeMap<String, Any>
                                equipment.statusName = statusObject?.get("name") as? String
                            }
                        }

                        title = equipment.name
                        // Status, type and group appear in that order, and each is omitted when
                        // null.
                        description = listOfNotNull(equipment.statusName, equipment.typeName, equipment.groupName).joinToString(" · ")

                        equipment
                    }
                    ResourceType.FUEL_ENTRY.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val fuelEntry = FuelEntry()
                        fuelEntry.id = (map?.get("id") as? Double)?.toInt()
                        fuelEntry.vehicleId = (map?.get("vehicle_id") as? Double)?.toInt()
                        fuelEntry.date = map?.get("date") as? String
                        fuelEntry.usGallons = (map?.get("us_gallons") as? String)?.toDoubleOrNull()
                        fuelEntry.pricePerVolumeUnit = (map?.get("price_per_volume_unit") as? String)?.toDoubleOrNull()
                        fuelEntry.mpgUs = (map?.get("mpg_us") as? String)?.toDoubleOrNull()

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (fuelEntry.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                fuelEntry.vehicleName = vehicleObject?.get("name") as? String
                                // The total comes from the hit's "total_amount_string", not from
                                // the record, so a fuel entry without a matching hit has no total.
                                fuelEntry.totalAmount = (mapSource1?.get("total_amount_string") as? String)?.toDoubleOrNull()
                            }
                        }

                        // descriptionList holds only the one formatted total, so joining it with "
                        // " yields that text alone.
                        val descriptionList = ArrayList<String?>()

                        // A missing total is shown as "--" instead of a currency value.
                        descriptionList.add(fuelEntry.totalAmount?.formatCurrency("$") ?: "--")

                        val descriptionText = descriptionList.joinToString(" ")

                        // When the date is null, or parseTimeStamp yields null, the title is the
                        // vehicle name alone.
                        title = listOfNotNull(fuelEntry.vehicleName, fuelEntry.date?.parseTimeStamp()?.formatToDayOfWeekMonthDay()).joinToString(" · ")
                        // An economy of 21.5 shows as "21.5 MPG", and a missing value shows "--
                        // MPG", so the description always has both parts.
                        description = listOf(descriptionText, fuelEntry.mpgUs?.let { "$it MPG" } ?: "-- MPG").joinToString(" · ")

                        fuelEntry
                    }
                    ResourceType.SERVICE_ENTRY.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val serviceEntry = ServiceEntry()
                        serviceEntry.id = (map?.get("id") as? Double)?.toInt()
                        serviceEntry.vehicleName = map?.get("vehicle_name") as? String
                        serviceEntry.vehicleId = (map?.get("vehicle_id") as? Double)?.toInt()
                        serviceEntry.startedAt = map?.get("started_at") as? String
                        // Amounts arrive in cents: 12345.0 becomes 123.45, and a missing value
                        // stays null.
                        serviceEntry.totalAmount = (map?.get("total_amount_cents") as? Double)?.let { it / 100.0 }

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (serviceEntry.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                // A matching hit overwrites the vehicle name read from the record,
                                // with null if the hit has no vehicle name.
                                serviceEntry.vehicleName = vehicleObject?.get("name") as? String
                            }
                        }

                        title = listOfNotNull(serviceEntry.vehicleName, serviceEntry.startedAt?.parseTimeStamp()?.formatToFullMonthDayYear()).joinToString(" · ")
                        // The value shown comes from ServiceEntry's own totalAmount() method and
                        // is formatted with a "$" symbol.
                        description = (serviceEntry.totalAmount()).formatCurrency("$")

                        serviceEntry
                    }
                    ResourceType.SERVICE_REMINDER.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val serviceReminder = ServiceReminder()
                        serviceReminder.id = (map?.get("id") as? Double)?.toInt()

                        // Set when any hit matches this reminder's id, and the description below
                        // depends on it.
                        var reminderFound = false

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (serviceReminder.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                // Vehicle and service task names come only from the hit, since the
                                // record itself supplies only the id.
                                serviceReminder.vehicleName = vehicleObject?.get("name") as? String

                                val serviceTaskObject = mapSource1?.get("service_task") as? LinkedTreeMap<String, Any>
                                serviceReminder.serviceTaskName = serviceTaskObject?.get("name") as? String
                                reminderFound = true
                            }
                        }

                        // A vehicle "Truck 7" with task "Oil Change" gives the title "Truck 7 ·
                        // Oil Change".
                        title = listOfNotNull(serviceReminder.vehicleName, serviceReminder.serviceTaskName).joinToString(" · ")
                        // A matched source leaves the description empty (null)
                        description = if (reminderFound) null else ""

                        serviceReminder
                    }
                    ResourceType.SUBMITTED_INSPECTION_FORM.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val mySubmittedInspectionForm = SubmittedInspectionForm()
                        mySubmittedInspectionForm.id = (map?.get("id") as? Double)?.toInt()
                        // Starts with the record's "user" string, which a matching hit can replace
                        // below.
                        mySubmittedInspectionForm.user = map?.get("user") as? String
                        mySubmittedInspectionForm.vehicleId = (map?.get("vehicle_id") as? Double)?.toInt()

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (mySubmittedInspectionForm.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                val scopedObject = mapSource1?.get("scoped_contact") as? LinkedTreeMap<String, Any>
                                val firstName = scopedObject?.get("first_name") as? String
                                // The user is replaced only when both names are present, giving
                                // "First Last". If either is missing, the record's value stays.
                                if (firstName != null) {
                                    val lastName = scopedObject?.get("last_name") as? String
                                    if (lastName != null) {
                                        mySubmittedInspectionForm.user = "$firstName $lastName"
                                    }
                                }

                                mySubmittedInspectionForm.vehicleName = vehicleObject?.get("name") as? String
                                val inspectionFormObject = mapSource1?.get("inspection_form") as? LinkedTreeMap<String, Any>
                                val title = inspectionFormObject?.get("title") as? String
                                // An InspectionForm is created on every match even when the title
                                // is null, so a matched form always has an inspectionForm.
                                mySubmittedInspectionForm.inspectionForm = InspectionForm(title = title)
                            }
                        }

                        // Without a user, the description shows "Unknown" rather than a "Submitted
                        // By:" label.
                        val userDescription = mySubmittedInspectionForm.user?.let { "Submitted By: $it" } ?: "Unknown"

                        // This branch does not assign submittedAt. When it is null, the title is
                        // the vehicle name alone.
                        title = listOfNotNull(mySubmittedInspectionForm.vehicleName, mySubmittedInspectionForm.submittedAt?.parseTimeStamp()?.formatToDayOfWeekMonthDay()).joinToString(" · ")
                        description = listOfNotNull(mySubmittedInspectionForm.inspectionForm?.title, userDescription).joinToString(" · ")

                        mySubmittedInspectionForm
                    }
                    ResourceType.VEHICLE.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val vehicle = Vehicle()
                        vehicle.id = (map?.get("id") as? Double)?.toInt()
                        vehicle.name = map?.get("name") as? String
                        // year is a JSON number too, so it takes the same Double-to-Int path as
                        // the id.
                        vehicle.year = (map?.get("year") as? Double)?.toInt()
                        vehicle.make = map?.get("make") as? String
                        vehicle.model = map?.get("model") as? String
                        vehicle.vin = map?.get("vin") as? String

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (vehicle.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>

                                val groupObject = mapSource1?.get("group") as? LinkedTreeMap<String, Any>
                                vehicle.groupName = groupObject?.get("name") as? String

                                val vehicleStatusObject = mapSource1?.get("vehicle_status") as? LinkedTreeMap<String, Any>
                                vehicle.vehicleStatusName = vehicleStatusObject?.get("name") as? String
                            }
                        }

                        // Year 2019, make "Ford" and no model give "2019/Ford". With none of the
                        // three the text is empty but still placed in the description.
                        val yearMakeModelList = listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model)
                        val yearMakeModelText = yearMakeModelList.joinToString(separator = "/")

                        title = vehicle.name
                        // Group, year/make/model, status and VIN appear in that order, and null
                        // parts are dropped.
                        description = listOfNotNull(vehicle.groupName, yearMakeModelText, vehicle.vehicleStatusName, vehicle.vin).joinToString(" · ")

                        vehicle
                    }
                    ResourceType.VEHICLE_RENEWAL_REMINDER.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val vehicleRenewalReminder = VehicleRenewalReminder()
                        vehicleRenewalReminder.id = (map?.get("id") as? Double)?.toInt()
                        // nextDueAt keeps the raw timestamp string and is parsed only when
                        // building the description.
                        vehicleRenewalReminder.nextDueAt = map?.get("next_due_at") as? String

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String

                            if (vehicleRenewalReminder.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                vehicleRenewalReminder.vehicleName = vehicleObject?.get("name") as? String

                                val vehicleRenewalTypeObject = mapSource1?.get("vehicle_renewal_type") as? LinkedTreeMap<String, Any>
                                vehicleRenewalReminder.vehicleRenewalTypeName = vehicleRenewalTypeObject?.get("name") as? String
                            }
                        }

                        title = listOfNotNull(vehicleRenewalReminder.vehicleName, vehicleRenewalReminder.vehicleRenewalTypeName).joinToString(" · ")
                        // Without a parseable due date, the description is null rather than an
                        // empty string. A parsed date reads as "Due " followed by the formatted
                        // date.
                        description = vehicleRenewalReminder.nextDueAt?.parseTimeStamp()?.formatToMonthDayYear()?.let { "Due $it" }

                        vehicleRenewalReminder
                    }
                    ResourceType.WORK_ORDER.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val workOrder = WorkOrder()
                        workOrder.id = (map?.get("id") as? Double)?.toInt()
                        // A Double such as 42.0 prints as "42.0" through toString(), so it is
                        // read into BigDecimal and shown as a whole number.
                        workOrder.number = "#" + ((map?.get("number") as? Double)?.let { BigDecimal(it.toString()).toBigInteger() } ?: "")
                        workOrder.issuedAt = map?.get("issued_at") as? String
                        // A missing amount counts as 0.0, so totalAmount is always set and the
                        // description always ends with a currency value. For example, 250000.0
                        // cents becomes 2500.0.
                        workOrder.totalAmount = (map?.get("total_amount_cents") as? Double ?: 0.0) / 100.0
                        workOrder.vehicleId = (map?.get("vehicle_id") as? Double)?.toInt()
                        // This value from the record is overwritten by the vehicle name of any
                        // matching hit.
                        workOrder.vehicleName = map?.get("vehicle_name") as? String

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (workOrder.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                workOrder.vehicleName = vehicleObject?.get("name") as? String

                                val workOrderStatusObject = mapSource1?.get("work_order_status") as? LinkedTreeMap<String, Any>
                                workOrder.workOrderStatusName = workOrderStatusObject?.get("name") as? String
                            }
                        }

                        // The string template never yields null, so the title always starts with
                        // the "#" number, followed by the vehicle name when present.
                        title = listOfNotNull("${workOrder.number}", workOrder.vehicleName).joinToString(" · ")
                        // Status, issue date in the descriptive format, then total. Status and
                        // date drop out when missing.
                        description = listOfNotNull(workOrder.workOrderStatusName, workOrder.issuedAt?.parseTimeStamp()?.formatToDescriptiveDateFormat(), workOrder.totalAmount?.formatCurrency("$")).joinToString(" · ")

                        workOrder
                    }
                    ResourceType.ISSUE.type -> {
                        val map = record as? LinkedTreeMap<String, Any>
                        val issue = Issue()
                        issue.id = (map?.get("id") as? Double)?.toInt()
                        // Shows the number as a whole number through formatNumber, with any commas
                        // in the formatted text removed. A missing number gives "#".
                        issue.number = "#${(map?.get("number") as? Double)?.formatNumber()?.replace(",", "") ?: ""}"
                        issue.summary = map?.get("summary") as? String
                        issue.state = map?.get("state") as? String

                        (resourceData?.get("source") as? ArrayList<Any>)?.forEach { s ->
                            val mapSource = s as? LinkedTreeMap<String, Any>
                            val id = mapSource?.get("_id") as? String
                            if (issue.id == id?.toInt()) {
                                val mapSource1 = mapSource?.get("_source") as? LinkedTreeMap<String, Any>
                                val vehicleObject = mapSource1?.get("vehicle") as? LinkedTreeMap<String, Any>
                                val asset = vehicleObject?.get("name") as? String
                                // The vehicle name is stored in issue.asset as a map under the
                                // "name" key.
                                issue.asset = hashMapOf<String, Any?>("name" to asset)

                                val reportedBy = mapSource1?.get("reported_by") as? LinkedTreeMap<String, Any>
                                val idReported = (reportedBy?.get("id") as? Double)?.toInt()
                                val firstNameReported = reportedBy?.get("first_name") as? String
                                val lastNameReported = reportedBy?.get("last_name") as? String

                                // Reporter names fall back to empty strings, so reportedBy is
                                // built on every match even when the hit lacks reporter data.
                                issue.reportedBy = Contact().apply {
                                    this.id = idReported
                                    firstName = firstNameReported ?: ""
                                    lastName = lastNameReported ?: ""
                                }
                            }
                        }

                        title = listOfNotNull(issue.assetName(), issue.summary).joinToString(" · ")
                        // capitalize upper-cases only the first character, so "open" becomes
                        // "Open".
                        description = listOfNotNull(issue.number, issue.state?.capitalize(), issue.reportedBy?.displayName()).joinToString(" · ")

                        issue
                    }
                    else -> {
                        // Unhandled types give a null payload with the empty title and description
                        // set earlier.
                        null
                    }
                }

                // One SearchRecord is added per entry in "records", in response order, whether or
                // not any hit matched.
                records.add(SearchRecord(title, description, obj))
            }

            // The top hit's score ranks the resource types
            val score = ((resourceData?.get("source") as? ArrayList<Any>)?.firstOrNull() as? LinkedTreeMap<String, Any>)?.get("_score") as? Double

            // A type without a readable first-hit score gets 0.0 and so sorts after any type with
            // a positive score.
            SearchResult(it, records, score ?: 0.0)
        }.apply {
            // Puts the highest-scoring resource type first. With zero or one result the list keeps
            // the order of the response's keys.
            if (size > 1) {
                sortByDescending { it.score }
            }
        }
    }
}
