/*
 * Room row for an inspection item issue, in table InspectionItemIssue. The nested objects
 * (inspection item, reporting contact, meter entry and assigned contacts) have no column type of
 * their own, so the listed converters turn them into stored values. The form ids and vehicleId are
 * plain nullable columns with no foreign key constraints.
 */
package com.norletix.go_app.features.inspections.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemConverter
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.contact.ContactConverter
import com.norletix.go_app.models.contact.ContactsConverter
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.meter_entry.MeterEntryConverter

@Entity(tableName = "InspectionItemIssue")
@TypeConverters(
    InspectionItemConverter::class,
    ContactConverter::class,
    ContactsConverter::class,
    MeterEntryConverter::class
)
data class InspectionItemIssueEntity(
    @PrimaryKey val id: Int,
    val state: String,
    val inspectionItem: InspectionItem?,
    val submittedInspectionFormId: Int?,
    val inspectionFormId: Int?,
    val number: String,
    val name: String?,
    val summary: String?,
    val description: String?,
    val reportedAt: String?,
    val reportedBy: Contact?,
    val meterEntry: MeterEntry?,
    val assignedContacts: List<Contact>?,
    val vehicleId: Int? = null

)
