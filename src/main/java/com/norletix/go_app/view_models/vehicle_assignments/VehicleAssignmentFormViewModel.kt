/*
 * Backs the create/edit form for a vehicle assignment. Loading starts when formData is observed:
 * reloadForm is seeded, so its switchMap fetches the assignment (only when editing), the vehicle
 * and the custom fields, then builds the form. Edits go through valueUpdated into the shared
 * editableVehicleAssignment and rebuild one section. save and unassignOperator post to their own
 * triggers, whose switchMaps send the record to the repository. Results arrive on formData,
 * vehicleAssignmentSaved and vehicleAssignmentUnassigned, and each request runs only while its
 * LiveData is observed.
 */
package com.norletix.go_app.view_models.vehicle_assignments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.issues_old.form.IssueFormBuilder
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.VehicleAssignmentsModule
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.ListData

import java.util.Date

class VehicleAssignmentFormViewModel(
    account: Account,
    vehicleAssignmentId: Int?,
    vehicleId: Int?,
    customFieldRepository: CustomFieldRepository,
    private val vehicleRepository: VehicleRepository,
    private val vehicleAssignmentRepository: VehicleAssignmentRepository
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * True only when no id was passed in; it decides whether the load fetches an existing record,
     * and it is handed to the repository on save.
     */
    override val isNewEntry = vehicleAssignmentId == null

    /**
     * The one record that all methods share: loading replaces it when editing, edits change it in
     * place, and save and unassign send it.
     */
    private var editableVehicleAssignment = VehicleAssignment(id = vehicleAssignmentId)
    /**
     * Holds only the id until loading replaces it, so valueUpdated and canCreateComments read this
     * placeholder if called before the load finishes.
     */
    private var vehicle = Vehicle(id = vehicleId)

    /**
     * Seeded with a value so the switchMap below fires as soon as formData is observed; the
     * emitted value itself is not read.
     */
    private val reloadForm = MutableLiveData<VehicleAssignment>(editableVehicleAssignment)
    val formData = reloadForm.switchMap {
        makeSafeApiRequest {
            if (!isNewEntry) {
                // existing vehicle assignment
                editableVehicleAssignment = vehicleAssignmentRepository.getVehicleAssignment(vehicleAssignmentId)
            }
            // The exception is thrown inside makeSafeApiRequest, so that helper decides what
            // formData reports when there is no vehicle id, for new and existing entries alike.
            if (vehicleId != null) {
                vehicle = vehicleRepository.getVehicle(vehicleId)!!
            } else {
                throw IllegalStateException("vehicle id is null")
            }

            // Stored on the base class; customFieldUpdated later looks fields up in this list by
            // index.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VEHICLE_ASSIGNMENT)

            // Built only after the fetches above, so the form shows the loaded assignment and
            // vehicle. Whether scheduling is enabled comes from the account's module features.
            form = VehicleAssignmentFormBuilder().buildForm(
                vehicleAssignment = vehicleAssignment(),
                vehicle = vehicle,
                customFields = customFields,
                isVehicleAssignmentEnabled = account.hasModuleFeature(
                    VehicleAssignmentsModule(),
                    VehicleAssignmentsModule.Features.Scheduling,
                )
            )
            form
        }
    }

    private val saveVehicleAssignment = MutableLiveData<VehicleAssignment>()
    /**
     * Before the request, the form-level fields are copied into the nested attribute objects that
     * save sends. Both meter entries are replaced with new objects on every save.
     */
    val vehicleAssignmentSaved = saveVehicleAssignment.switchMap { theVehicleAssignment ->
        editableVehicleAssignment.vehicleId = vehicleId
        // toMutableList makes a separate copy, so comments added after this point do not change
        // the list being sent.
        editableVehicleAssignment.commentsAttributes =  editableVehicleAssignment.comments?.toMutableList()
        editableVehicleAssignment.startingMeterEntryAttributes = MeterEntry()
        // The meter text from the form is parsed with parseNumber. A null text leaves the entry's
        // value null.
        editableVehicleAssignment.startingMeterEntryAttributes?.value =  editableVehicleAssignment.startingMeterEntryValue?.parseNumber()
        editableVehicleAssignment.endingMeterEntryAttributes = MeterEntry()
        editableVehicleAssignment.endingMeterEntryAttributes?.value =  editableVehicleAssignment.endingMeterEntryValue?.parseNumber()
        makeSafeApiRequest {
            vehicleAssignmentRepository.save(isNewEntry, editableVehicleAssignment)
        }
    }

    private val vehicleAssignmentToUnassign = MutableLiveData<VehicleAssignment>()
    val vehicleAssignmentUnassigned = vehicleAssignmentToUnassign.switchMap { theVehicleAssignment ->
        makeSafeApiRequest {
            // Sends whatever unassignOperator posted, which is the shared editable record.
            vehicleAssignmentRepository.unassign(theVehicleAssignment!!)
        }
    }

    fun vehicleAssignment(): VehicleAssignment {
        return editableVehicleAssignment
    }

    /**
     * Each form key maps to the field it writes, and the matching section model is rebuilt from
     * the new value. Exact keys are checked before the custom-field prefix. Unknown keys change
     * nothing. The reloadSection flag is passed through unchanged to the base class's
     * reloadSection.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val formBuilder = VehicleAssignmentFormBuilder()
        val sectionData: ListData? = when {
            formKey == FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // Uses a hard cast, so a value that is not a Comment throws here. The other
                // branches use as?, where a wrong type turns into null and clears the field.
                editableVehicleAssignment.addComment(value as Comment)
                formBuilder.generateAddComments(editableVehicleAssignment.comments)
            }

            formKey == VehicleAssignmentFormBuilder.FormKey.CONTACT.key -> {
                // A null or non-Contact value clears both the name and the id together.
                val contact = value as? Contact
                editableVehicleAssignment.contactFullName = contact?.displayName()
                editableVehicleAssignment.contactId = contact?.id
                formBuilder.generateVehicleAssignmentModel(vehicleAssignment())
            }

            formKey == VehicleAssignmentFormBuilder.FormKey.STARTED_AT.key -> {
                val date = value as? String
                editableVehicleAssignment.startedAt = date
                formBuilder.generateStartedAtModel(date)
            }

            formKey == VehicleAssignmentFormBuilder.FormKey.STARTING_METER_ENTRY_VALUE.key -> {
                val startingMeterEntryValue = value as? String
                editableVehicleAssignment.startingMeterEntryValue = startingMeterEntryValue
                formBuilder.generateStartingMeterEntryValueModel(startingMeterEntryValue, vehicle)
            }

            formKey == VehicleAssignmentFormBuilder.FormKey.ENDED_AT.key -> {
                val endedAt = value as? String
                editableVehicleAssignment.endedAt = endedAt
                formBuilder.generateEndedAtModel(endedAt)
            }

            formKey == VehicleAssignmentFormBuilder.FormKey.ENDING_METER_ENTRY_VALUE.key -> {
                val endingMeterEntryValue = value as? String
                editableVehicleAssignment.endingMeterEntryValue = endingMeterEntryValue
                formBuilder.generateEndingMeterEntryValueModel(endingMeterEntryValue, vehicle)
            }

            formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key) -> {
                // Normalizes the value. The NONE sentinel becomes an empty string, Booleans and
                // Strings are kept, and anything else becomes an empty string; for example, true
                // is stored as true, but an Int 5 is stored as "".
                val correctVal = when {
                    value == CustomField.Value.NONE.value -> ""
                    value is Boolean -> value
                    value is String -> value
                    else -> ""
                }
                customFieldUpdated(formKey, correctVal)
                // Returns null so the shared reload below is skipped, because customFieldUpdated
                // reloads its own section.
                null
            }

            else -> null
        }

        sectionData?.let {
            this.reloadSection(formKey, sectionData, reloadSection)
        }
    }

    fun save() {
        // Fills in the current time only when no start was entered. It is set before posting so
        // the save request sees it.
        if (editableVehicleAssignment.startedAt == null) {
            editableVehicleAssignment.startedAt = Date().formatToServerTimestamp()
        }
        // setValue must run on the main thread. Each call posts a new trigger and starts a new
        // save request.
        saveVehicleAssignment.value = editableVehicleAssignment
    }

    fun unassignOperator() {
        vehicleAssignmentToUnassign.value = vehicleAssignment()
    }

    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableVehicleAssignment.updateAttachments(attachments.attachmentList, attachments.type)
        // The comments section is regenerated from the updated comments, so newly added
        // attachments appear in it.
        val builder = IssueFormBuilder()
        reloadSection(
            FormBuilder.FormKey.ADD_COMMENTS.key,
            builder.generateAddComments(editableVehicleAssignment.comments),
            true
        )
    }

    fun canCreateComments(): Boolean {
        // If the assignment carries attachment permissions, the assignment's own check decides.
        // Otherwise the answer falls back to the vehicle's comment permission.
        return editableVehicleAssignment.attachmentPermissions?.let { theIssue ->
            vehicleAssignment().canCreateAttachment(PermissionTypes.COMMENTS)
        } ?: vehicle.canCreate(PermissionTypes.COMMENTS)
    }

    private fun customFieldUpdated(key: String, value: Any) {
        // The map is created on first use so that put below has somewhere to store the value.
        if (editableVehicleAssignment.customFields == null) {
            editableVehicleAssignment.customFields = HashMap()
        }
        val index = getCustomFieldIndex(key)
        // An index outside the loaded list, or a field with no key, is silently ignored. The value
        // is stored under the field's own key, not under the form key.
        if (index >= 0 && index < customFields.size) {
            val customField = customFields[index]
            customField.key?.let {
                editableVehicleAssignment.customFields?.put(it, value)
                reloadSection(
                    key,
                    VehicleAssignmentFormBuilder().generateCustomFieldModel(vehicleAssignment(), customField),
                    true
                )
            }
        }
    }
}
