/*
 * Drives a form for creating or editing one piece of equipment. All edits are applied to a single
 * mutable Equipment. Only the affected form row is rebuilt through the inherited reloadSection.
 * Observing formData starts a request that either fetches the existing record or fills in
 * defaults, then loads equipment custom fields, can queue a save, and builds the list of rows.
 * Field edits arrive through valueUpdated, attachmentUpdated and profileImageUpdate, while picker
 * and attachment clicks post events for the UI to handle. save() feeds the current equipment into
 * equipmentSaved, which runs the repository save.
 */
package com.norletix.go_app.view_models.equipment.equipment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.equipment.form.EquipmentFormBuilder
import com.norletix.go_app.features.issues_old.form.IssueFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.models.equipment_type.EquipmentType
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.equipment_status.EquipmentStatusRepository
import com.norletix.go_app.repositories.equipment_type.EquipmentTypeRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.FormProfilePhotoViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * A null equipmentId makes this a new entry; equipmentName and equipmentSerialNumber only seed the
 * record before defaults or the fetched record take over.
 */
class EquipmentFormViewModel(
    val equipmentRepository: EquipmentRepository,
    private val equipmentStatusRepository: EquipmentStatusRepository,
    private val equipmentTypeRepository: EquipmentTypeRepository,
    equipmentId: Int?,
    equipmentName: String?,
    equipmentSerialNumber: String?,
    saveOnInit: Boolean = false,
    private val account: Account?,
    customFieldRepository: CustomFieldRepository,
    private val groupRepository: GroupRepository,
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * Fixed at construction, this flag picks the load-or-default path in formData, is passed to
     * the repository on save, and selects the action bar title.
     */
    override val isNewEntry = equipmentId == null

    /**
     * The one working copy that every edit mutates and every event carries. It is a var because
     * edit mode replaces it with the record fetched from the repository.
     */
    private var editableEquipment = Equipment(
        id = equipmentId,
        name = equipmentName,
        serialNumber = equipmentSerialNumber
    )

    /**
     * Starting with a value makes formData run its request as soon as it is observed; only the
     * emitted equipment's id is read.
     */
    private val reloadForm: MutableLiveData<Equipment> = MutableLiveData(editableEquipment)
    /**
     * Each value posted to reloadForm starts a new request, and its result is exposed as a
     * NetworkState wrapping the built rows.
     */
    val formData: LiveData<NetworkState<List<ListData>>> =
        reloadForm.switchMap { equipment ->
            makeSafeApiRequest {
                if (!isNewEntry) {
                    // The fetched record replaces the seeded one, so the constructor's name and
                    // serial number are not kept in edit mode.
                    editableEquipment = equipmentRepository.getEquipment(equipment.id)
                } else {
                    // New entries start with the account's default status, type and, if required, group
                    val status = equipmentStatusRepository.getDefault()
                    // A missing default status leaves name, color and id all null.
                    editableEquipment.statusName = status?.name
                    editableEquipment.statusColor = status?.color
                    editableEquipment.statusId = status?.id

                    val type = equipmentTypeRepository.getDefault()
                    editableEquipment.typeId = type?.id
                    editableEquipment.typeName = type?.name

                    // A null account or one without requireGroup skips the group lookup entirely.
                    if (account?.requireGroup == true) {
                        val group = groupRepository.getDefault()
                        editableEquipment.groupId = group?.id
                        editableEquipment.groupName = group?.name
                    }
                }

                val customFields =
                    customFieldRepository.getCustomFields(CustomField.Type.EQUIPMENT)
                // Kept on the view model so customFieldUpdated can find a field by the index
                // returned from getCustomFieldIndex.
                this@EquipmentFormViewModel.customFields = customFields

                // The serial number is reapplied before saving. The save is only queued here,
                // before the form is built, and runs when equipmentSaved is observed.
                if (saveOnInit) {
                    editableEquipment.serialNumber = equipmentSerialNumber
                    save()
                }

                // Stored in the inherited form so later reloadSection calls can replace single
                // rows by key.
                form = EquipmentFormBuilder(account).buildForm(editableEquipment, customFields)
                return@makeSafeApiRequest form
            }
        }

    /**
     * Has no initial value, so nothing is saved until save() posts the equipment.
     */
    private val saveEquipment: MutableLiveData<Equipment> = MutableLiveData()
    val equipmentSaved: LiveData<NetworkState<Equipment>> = saveEquipment.switchMap {
        makeSafeApiRequest {
            equipmentRepository.save(isNewEntry, it)
        }
    }

    /**
     * Picker events carry the whole equipment so the picker can see the current group, status or
     * type; the vehicle picker instead gets only the linked vehicle.
     */
    private val groupSelected = MutableLiveData<Event<Equipment>>()
    val selectGroup: LiveData<Event<Equipment>> = groupSelected

    private val linkedVehicleSelected = MutableLiveData<Event<Vehicle>>()
    val selectLinkedVehicle: LiveData<Event<Vehicle>> = linkedVehicleSelected

    private val statusSelected = MutableLiveData<Event<Equipment>>()
    val selectStatus: LiveData<Event<Equipment>> = statusSelected

    private val typeSelected = MutableLiveData<Event<Equipment>>()
    val selectType: LiveData<Event<Equipment>> = typeSelected

    /**
     * Attachment screens are opened through SingularEvent wrappers, each carrying the current
     * equipment.
     */
    private val _addComments = MutableLiveData<SingularEvent<Equipment>>()
    val addComments: LiveData<SingularEvent<Equipment>>
        get() = _addComments

    private val _addDocuments = MutableLiveData<SingularEvent<Equipment>>()
    val addDocuments: LiveData<SingularEvent<Equipment>>
        get() = _addDocuments

    private val _addPhotos = MutableLiveData<SingularEvent<Equipment>>()
    val addPhotos: LiveData<SingularEvent<Equipment>>
        get() = _addPhotos

    /**
     * Keys other than the three attachment keys are ignored.
     */
    fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        when (model.key) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> _addComments.value = SingularEvent(editableEquipment)
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> _addDocuments.value = SingularEvent(editableEquipment)
            FormBuilder.FormKey.ADD_PHOTOS.key -> _addPhotos.value = SingularEvent(editableEquipment)
        }
    }

    /**
     * The value is stored under the custom field's own key, while the rebuilt row replaces the row
     * at the form key. An index outside customFields, or a field without a key, leaves the
     * equipment unchanged.
     */
    private fun customFieldUpdated(key: String, value: Any?) {
        if (editableEquipment.customFields == null) {
            editableEquipment.customFields = hashMapOf()
        }

        val index = getCustomFieldIndex(key)
        if (index in customFields.indices) {
            val customField = customFields[index]
            customField.key?.let {
                editableEquipment.customFields?.put(it, value)
                val model = EquipmentFormBuilder(account).generateCustomFieldModel(
                    editableEquipment,
                    customField
                )
                reloadSection(key, model, notifyItemChanged = true)
            }
        }
    }

    /**
     * The attachment list for the given type is replaced, and the matching row is rebuilt with the
     * IssueFormBuilder generators. The when covers all three attachment types, so formKey and
     * displayResource are always assigned.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableEquipment.updateAttachments(
            attachments.attachmentList,
            attachments.type
        )

        var displayResource: ListViewHolder.Model
        val formKey: String
        when (attachments.type) {
            Attachment.AttachmentType.Comment -> {
                formKey = FormBuilder.FormKey.ADD_COMMENTS.key
                displayResource = IssueFormBuilder().generateAddComments(editableEquipment.comments)
            }
            Attachment.AttachmentType.Document -> {
                formKey = FormBuilder.FormKey.ADD_DOCUMENTS.key
                displayResource =
                    IssueFormBuilder().generateAddDocuments(editableEquipment.documents)
            }
            Attachment.AttachmentType.Photo -> {
                formKey = FormBuilder.FormKey.ADD_PHOTOS.key
                displayResource = IssueFormBuilder().generateAddPhotos(editableEquipment.images)
            }
        }
        reloadSection(formKey, displayResource, true)
    }

    /**
     * Each branch writes the value into editableEquipment and returns the rebuilt row. For
     * example, STATUS with an EquipmentStatus sets its id, name and color and shows its name,
     * while a null value clears all three.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val displayResource: ListData? =
            when (formKey) {
                FormBuilder.FormKey.ADD_COMMENTS.key -> {
                    // Attachment keys use hard casts, so the value must be of the matching type or
                    // the cast throws.
                    val comment = value as Comment
                    editableEquipment.addComment(comment)
                    EquipmentFormBuilder(account).generateAddComments(editableEquipment.comments)
                }

                FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                    val document = value as Document
                    editableEquipment.addDocument(document)
                    EquipmentFormBuilder(account).generateAddDocuments(editableEquipment.documents)
                }

                FormBuilder.FormKey.ADD_PHOTOS.key -> {
                    val image = value as Image
                    editableEquipment.addImage(image)
                    EquipmentFormBuilder(account).generateAddPhotos(editableEquipment.images)
                }

                EquipmentFormBuilder.Key.BRAND.key -> {
                    // Scalar fields use safe casts, so a value of the wrong type clears the field
                    // to null.
                    val brand = value as? String
                    editableEquipment.brand = brand
                    EquipmentFormBuilder(account).generateBrand(brand)
                }

                EquipmentFormBuilder.Key.GROUP.key -> {
                    val group = value as? Group
                    editableEquipment.groupId = group?.id
                    editableEquipment.groupName = group?.name
                    EquipmentFormBuilder(account).generateGroup(group?.name)
                }

                EquipmentFormBuilder.Key.MODEL.key -> {
                    val model = value as? String
                    editableEquipment.model = model
                    EquipmentFormBuilder(account).generateModel(model)
                }

                EquipmentFormBuilder.Key.NAME.key -> {
                    val name = value as? String
                    editableEquipment.name = name
                    EquipmentFormBuilder(account).generateName(name)
                }

                EquipmentFormBuilder.Key.SERIAL_NUMBER.key -> {
                    val serialNumber = value as? String
                    editableEquipment.serialNumber = serialNumber
                    EquipmentFormBuilder(account).generateSerialNumber(serialNumber)
                }

                EquipmentFormBuilder.Key.STATUS.key -> {
                    val status = value as? EquipmentStatus
                    editableEquipment.statusId = status?.id
                    editableEquipment.statusName = status?.name
                    editableEquipment.statusColor = status?.color
                    EquipmentFormBuilder(account).generateStatus(status?.name)
                }

                EquipmentFormBuilder.Key.TYPE.key -> {
                    val type = value as? EquipmentType
                    editableEquipment.typeId = type?.id
                    editableEquipment.typeName = type?.name
                    EquipmentFormBuilder(account).generateType(type?.name)
                }

                EquipmentFormBuilder.Key.VEHICLE.key -> {
                    val vehicle = value as? Vehicle
                    editableEquipment.linkedVehicle = vehicle
                    editableEquipment.linkedVehicleId = vehicle?.id
                    // A null account gives an empty preference list for the linked-vehicle row.
                    val preferences = account?.let { getPreferences(it) } ?: emptyList()
                    EquipmentFormBuilder(account).generateLinkedVehicle(
                        vehicle?.name,
                        preferences
                    )
                }

                else -> {
                    // Custom field form keys start with the CUSTOM_FIELD key. Any other unknown
                    // key changes nothing.
                    if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                        // Only booleans and strings are stored; "none" and anything else clear the field
                        val sanitizedValue = when (value) {
                            CustomField.Value.NONE.value -> ""
                            is Boolean, is String -> value
                            else -> ""
                        }
                        customFieldUpdated(formKey, sanitizedValue)
                    }

                    // Returning null avoids a second reload, since customFieldUpdated already
                    // reloads its own row.
                    null
                }
            }

        displayResource?.let {
            // The qualifier is needed because the reloadSection parameter shadows the inherited
            // method; the parameter is passed as its third argument.
            this.reloadSection(formKey, it, reloadSection)
        }
    }

    /**
     * Actions
     */

    fun save() {
        // Every call posts the current object, and each post starts a new save request in
        // equipmentSaved, even when the equipment has not changed.
        saveEquipment.value = editableEquipment
    }

    fun equipment(): Equipment = editableEquipment

    /**
     * Keys without a picker are ignored.
     */
    fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            EquipmentFormBuilder.Key.GROUP.key -> groupSelected.value = Event(editableEquipment)
            EquipmentFormBuilder.Key.STATUS.key -> statusSelected.value = Event(editableEquipment)
            EquipmentFormBuilder.Key.TYPE.key -> typeSelected.value = Event(editableEquipment)
            EquipmentFormBuilder.Key.VEHICLE.key -> linkedVehicleSelected.value =
                Event(editableEquipment.linkedVehicle ?: Vehicle())
        }
    }

    /**
     * These checks read permissions from the working copy; in edit mode that is the fetched
     * record.
     */
    fun canCreateComments() = editableEquipment.canCreate(PermissionTypes.COMMENTS)

    fun canCreatePhotos() = editableEquipment.canCreate(PermissionTypes.IMAGES)

    fun canDeletePhotos() = editableEquipment.canDestroy(PermissionTypes.IMAGES)

    /**
     * The image becomes the default image and is flagged as default before the profile photo row
     * is rebuilt from its file URL.
     */
    fun profileImageUpdate(image: Image) {
        editableEquipment.defaultImage = image
        editableEquipment.defaultImage?.isDefault = true
        val model = EquipmentFormBuilder(account).generateProfilePhoto(image.fileUrl)
        reloadSection(EquipmentFormBuilder.Key.PHOTO.key, model, true)
    }

    /**
     * Returns a string resource id: the new-equipment title when isNewEntry is true, otherwise the
     * edit title.
     */
    fun actionBarTitle() =
        if (isNewEntry) R.string.fragment_equipment_form_new_equipment else R.string.fragment_equipment_form_edit_equipment
}
