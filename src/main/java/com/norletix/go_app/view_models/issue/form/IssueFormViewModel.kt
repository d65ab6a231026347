/*
 * Holds the editable state of one issue form, new or existing, and turns user edits into rebuilt
 * form sections. Calling loadForm posts the issue id into formData's switchMap, which fetches the
 * issue (existing issues only), the full asset when needed and the issue custom fields, then
 * builds the whole list with IssueFormBuilder. Later edits arrive through valueUpdated,
 * updateMeterValue and attachmentUpdated: each mutates editableIssue and hands a rebuilt section
 * to reloadSection. A changed asset instead reruns the full load while keeping local edits.
 * saveIssue posts editableIssue into saveIssueNetworkState's switchMap.
 */
package com.norletix.go_app.view_models.issue.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.issues_old.form.IssueFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.ListData
import java.util.Date

/**
 * A null issueId makes this a create form; user only fills the reporter of a new issue, and asset
 * seeds the issue's asset id and name in both cases.
 */
class IssueFormViewModel(
    issueId: Int?,
    internal var asset: Asset?,
    internal val canEditAsset: Boolean,
    user: User?,
    val clearAssetOnDismiss: Boolean,
    val equipmentRepository: EquipmentRepository,
    val issueRepository: IssueRepository,
    val vehicleRepository: VehicleRepository,
    customFieldRepository: CustomFieldRepository,
) : MeterableFormViewModel(customFieldRepository) {
    /**
     * Fixed at construction, so it also decides whether formData fetches the issue and what
     * saveIssue passes to the repository.
     */
    override val isNewEntry: Boolean = issueId == null

    /**
     * For an existing issue this is only a placeholder holding the id and asset; the first
     * formData run replaces it with the fetched issue.
     */
    internal var editableIssue: Issue = issueId?.let {
        Issue(
            asset = hashMapOf(
                Pair("id", this.asset?.id),
                Pair("name", this.asset?.name)
            ),
            assetId = this.asset?.id,
            id = issueId
        )
    } ?: run {
        // New issue: reportedAt is the current time in server format, and with a null user every
        // reporter field is null; assetType comes from the runtime class of asset, so any other
        // Asset subtype gets null.
        Issue(
            asset = hashMapOf(
                Pair("id", this.asset?.id),
                Pair("name", this.asset?.name)
            ),
            assetId = this.asset?.id,
            assetType = when (this.asset) {
                is Equipment -> Asset.AssetType.EQUIPMENT.type
                is Vehicle -> Asset.AssetType.VEHICLE.type
                else -> null
            },
            reportedAt = Date().formatToServerTimestamp(),
            reportedBy = Contact(
                defaultImageUrl = user?.defaultImageUrl,
                email = user?.email,
                id = user?.contactId,
                firstName = user?.firstName,
                name = user?.displayName(),
                lastName = user?.lastName
            ),
            reportedById = user?.contactId
        )
    }

    /**
     * Carries editableIssue.id, which is null for a new issue; formData reruns on every post.
     */
    private val loadForm = MutableLiveData<Int?>()
    /**
     * One-shot flag set by an asset change just before loadForm, so that single reload keeps the
     * local edits instead of refetching the issue.
     */
    private var keepEditedIssue = false
    /**
     * This runs again for every value posted to loadForm. For an existing issue, each run replaces
     * editableIssue with the fetched copy, except a run started by an asset change.
     */
    val formData: LiveData<NetworkState<List<ListData>>> = loadForm.switchMap {
        // Copied and cleared before the request starts, so any later reload fetches again even if
        // this run fails.
        val keepEdits = keepEditedIssue
        keepEditedIssue = false
        makeSafeApiRequest {
            if (!isNewEntry && !keepEdits) {
                // Overwrites any unsaved edits with the server copy.
                editableIssue = issueRepository.getIssue(it)
            }

            // Load the full asset when only its id is known
            if (asset?.permissions == null && asset?.id != null) {
                // Runs only when the asset has an id but no permissions, for example when it was
                // passed in with just an id; the repository is chosen by editableIssue's asset
                // type, and an unknown type leaves asset null.
                asset = when (editableIssue.assetType()) {
                    Asset.AssetType.EQUIPMENT -> equipmentRepository.getEquipment(asset?.id)
                    Asset.AssetType.VEHICLE -> vehicleRepository.getVehicle(asset?.id ?: throw IllegalStateException("vehicle id is null"))
                    else -> null
                }
            }
            // Stored in the inherited customFields, which customFieldUpdated and formDataRefreshed
            // read later.
            customFields = customFieldRepository.getCustomFields(CustomField.Type.ISSUE)

            // Cached in the inherited form field and also returned as the success result.
            form = IssueFormBuilder().buildForm(editableIssue, asset, customFields, canEditAsset).toMutableList()
            form
        }
    }

    private val refreshTrigger = MutableLiveData<Unit>()
    /**
     * Rebuilds the list synchronously from state cached by the last formData run, with no network
     * call, so customFields must already be loaded.
     */
    val formDataRefreshed: LiveData<List<ListData>> = refreshTrigger.switchMap {
        form = IssueFormBuilder().buildForm(editableIssue, asset, customFields, canEditAsset).toMutableList()
        MutableLiveData(form)
    }

    private val saveIssue = MutableLiveData<Issue>()
    /**
     * Posts the same editableIssue object, not a copy, and passes isNewEntry along with it.
     */
    val saveIssueNetworkState: LiveData<NetworkState<Issue>> = saveIssue.switchMap { issueRepository.saveIssue(it, isNewEntry) }

    fun asset() = asset

    fun issue() = editableIssue

    /**
     * Issue-level attachment permissions win when present; otherwise the asset decides, and a null
     * asset gives false.
     */
    fun canCreateComments(): Boolean = when {
        editableIssue.attachmentPermissions != null -> editableIssue.canCreateAttachment(PermissionTypes.COMMENTS)
        else -> asset?.canCreate(PermissionTypes.COMMENTS) == true
    }

    fun canCreatePhotos(): Boolean = when {
        editableIssue.attachmentPermissions != null -> editableIssue.canCreateAttachment(PermissionTypes.IMAGES)
        else -> asset?.canCreate(PermissionTypes.IMAGES) == true
    }

    fun canDeletePhotos(): Boolean = when {
        editableIssue.attachmentPermissions != null -> editableIssue.canDestroyAttachment(PermissionTypes.IMAGES)
        else -> asset?.canDestroy(PermissionTypes.IMAGES) == true
    }

    /**
     * Sets value, so it must be called on the main thread; for a new issue it posts null, which
     * still triggers formData.
     */
    fun loadForm() {
        loadForm.value = editableIssue.id
    }

    fun saveIssue() {
        saveIssue.value = editableIssue
    }

    /**
     * Maps a form key to a custom field through getCustomFieldIndex; an index outside
     * customFields, such as -1, or a field without a key changes nothing, though the customFields
     * map is still created first.
     */
    private fun customFieldUpdated(
        formKey: String,
        value: Any?,
    ) {
        if (editableIssue.customFields == null) { editableIssue.customFields = HashMap() }
        val index = getCustomFieldIndex(formKey)
        if ((index >= 0) && (index < customFields.size)) {
            customFields[index].key?.let { customFieldKey ->
                editableIssue.customFields?.set(customFieldKey, value)

                reloadSection(
                    formKey = formKey,
                    listData = IssueFormBuilder().generateCustomFieldModel(editableIssue, customFields[index]),
                    notifyItemChanged = true
                )
            }
        }
    }

    /**
     * Creates the primary or secondary meter entry on first use, stores value and void flag, and
     * rebuilds its section; the last builder argument marks the secondary meter, and an unknown
     * key does nothing.
     */
    override fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean) {
        val formBuilder = IssueFormBuilder()

        val model = when (formKey) {
            IssueFormBuilder.FormKey.METER_ENTRY.key -> {
                if (editableIssue.meterEntry == null) {
                    editableIssue.meterEntry = MeterEntry()
                }
                editableIssue.meterEntry?.value = value
                editableIssue.meterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableIssue.meterEntry, asset as? Vehicle, false)
            }
            IssueFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                if (editableIssue.secondaryMeterEntry == null) {
                    editableIssue.secondaryMeterEntry = MeterEntry()
                }
                editableIssue.secondaryMeterEntry?.value = value
                editableIssue.secondaryMeterEntry?.isVoid = isVoid

                formBuilder.generateMeterEntryModel(editableIssue.secondaryMeterEntry, asset as? Vehicle, true)
            }
            else -> null
        }

        model?.let { reloadSection(formKey, it, reloadSection) }
    }

    /**
     * Each branch writes the value into editableIssue and yields a key-to-model pair that is
     * passed to reloadSection; branches yielding null skip that final reload.
     */
    fun valueUpdated(
        formKey: String,
        value: Any?,
        reloadSection: Boolean = true,
    ) {
        val formBuilder = IssueFormBuilder()

        when (formKey) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // Hard cast: a value of any other type throws ClassCastException, unlike the safe
                // casts in the branches below.
                editableIssue.addComment(value as Comment)
                FormBuilder.FormKey.ADD_COMMENTS.key to formBuilder.generateAddComments(editableIssue.comments)
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                editableIssue.addDocument(value as Document)
                FormBuilder.FormKey.ADD_DOCUMENTS.key to formBuilder.generateAddDocuments(editableIssue.documents)
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                editableIssue.addImage(value as Image)
                FormBuilder.FormKey.ADD_PHOTOS.key to formBuilder.generateAddPhotos(editableIssue.images)
            }
            IssueFormBuilder.FormKey.ASSET.key -> {
                // A value that is not an Asset clears the asset; the flag then makes loadForm
                // rebuild every asset-dependent section without discarding the other edits.
                asset = value as? Asset
                editableIssue.asset = hashMapOf(
                    Pair("id", asset?.id),
                    Pair("name", asset?.name)
                )
                editableIssue.assetId = asset?.id
                editableIssue.assetType = asset?.assetType()?.type
                keepEditedIssue = true
                loadForm()
                null
            }
            IssueFormBuilder.FormKey.REPORTED_ON.key -> {
                val reportedOn = value as? String
                editableIssue.reportedAt = reportedOn

                // The primary meter reading is revalidated because validation depends on the
                // report date; the secondary reading is not rechecked here.
                val model = formBuilder.generateReportedOnModel(reportedOn, editableIssue.createdByWorkflow == true)
                val meterEntryTextValue = editableIssue.meterEntry?.value?.formatNumber()
                val vehicle = asset as? Vehicle
                validateMeterValue(
                    key = IssueFormBuilder.FormKey.METER_ENTRY.key,
                    meterValue = meterEntryTextValue,
                    vehicle = vehicle,
                    isPrimary = true,
                    reportDate = reportedOn
                )
                IssueFormBuilder.FormKey.REPORTED_ON.key to model
            }
            IssueFormBuilder.FormKey.SUMMARY.key -> {
                val summary = value as? String
                editableIssue.summary = summary

                val model = formBuilder.generateSummaryModel(summary, editableIssue.createdByWorkflow == true)

                IssueFormBuilder.FormKey.SUMMARY.key to model
            }
            IssueFormBuilder.FormKey.DESCRIPTION.key -> {
                val description = value as? String
                editableIssue.description = description

                val model = formBuilder.generateDescriptionModel(description)

                IssueFormBuilder.FormKey.DESCRIPTION.key to model
            }
            IssueFormBuilder.FormKey.METER_ENTRY.key,
            IssueFormBuilder.FormKey.SECONDARY_METER_ENTRY.key,
            -> {
                // Only validates the typed text; this branch neither writes to editableIssue nor
                // returns a section.
                val meterEntryTextValue = value as? String
                val vehicle = asset as? Vehicle
                validateMeterValue(
                    key = formKey,
                    meterValue = meterEntryTextValue,
                    vehicle = vehicle,
                    isPrimary = formKey == IssueFormBuilder.FormKey.METER_ENTRY.key,
                    reportDate = editableIssue.reportedAt
                )
                null
            }
            IssueFormBuilder.FormKey.REPORTED_BY.key -> {
                // Clearing the reporter sets both the contact and its id to null.
                val reportedBy = value as? Contact
                editableIssue.reportedBy = reportedBy
                editableIssue.reportedById = reportedBy?.id

                val model = formBuilder.generateReportedByModel(reportedBy?.displayName())
                IssueFormBuilder.FormKey.REPORTED_BY.key to model
            }
            IssueFormBuilder.FormKey.ASSIGNED_TO.key -> {
                // Unchecked cast: the element type is not verified, only that the value is a List.
                val assignedContacts = value as? List<Contact>
                editableIssue.assignedContacts = assignedContacts

                val model = formBuilder.generateAssignedToModel(assignedContacts)
                IssueFormBuilder.FormKey.ASSIGNED_TO.key to model
            }
            IssueFormBuilder.FormKey.LABELS.key -> {
                val labels = value as? List<Label>
                editableIssue.labels = labels

                val model = formBuilder.generateLabelsModel(labels)
                IssueFormBuilder.FormKey.LABELS.key to model
            }
            IssueFormBuilder.FormKey.DUE_DATE.key -> {
                val dueDate = value as? String
                editableIssue.dueDate = dueDate

                val model = formBuilder.generateDueDateModel(dueDate)
                IssueFormBuilder.FormKey.DUE_DATE.key to model
            }
            IssueFormBuilder.FormKey.DUE_METER_VALUE.key -> {
                // A value that is not a String stores null as the due meter value.
                val dueMeterValue = (value as? String)?.parseNumber()
                editableIssue.dueMeterValue = dueMeterValue

                val model = formBuilder.generateDueMeterValue(asset as? Vehicle, dueMeterValue)
                IssueFormBuilder.FormKey.DUE_METER_VALUE.key to model
            }
            IssueFormBuilder.FormKey.DUE_SECONDARY_METER_VALUE.key -> {
                val dueSecondaryMeterValue = (value as? String)?.parseNumber()
                editableIssue.dueSecondaryMeterValue = dueSecondaryMeterValue

                val model = formBuilder.generateDueSecondaryMeterValue(dueSecondaryMeterValue)
                IssueFormBuilder.FormKey.DUE_SECONDARY_METER_VALUE.key to model
            }
            else -> {
                // Custom field keys share the CUSTOM_FIELD prefix; the NONE sentinel is checked
                // first and becomes an empty string, Booleans and Strings pass through, and
                // anything else, for example the Int 5, also becomes an empty string.
                if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                    val customFieldValue = when (value) {
                        CustomField.Value.NONE.value -> ""
                        is Boolean -> value
                        is String -> value
                        else -> ""
                    }
                    customFieldUpdated(formKey, customFieldValue)
                }
                null
            }
        }?.let { reloadSection(it.first, it.second, reloadSection) }
    }

    /**
     * Merges the changed attachment list of one type into the issue, then rebuilds only that
     * type's section; a null model from the builder skips the reload.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableIssue.updateAttachments(attachments.attachmentList, attachments.type)

        // update the view after attachments are deleted/appended
        when (attachments.type) {
            Attachment.AttachmentType.Comment -> {
                IssueFormBuilder().generateAddComments(editableIssue.comments)?.let {
                    reloadSection(
                        formKey = FormBuilder.FormKey.ADD_COMMENTS.key,
                        listData = it,
                        notifyItemChanged = true
                    )
                }
            }
            Attachment.AttachmentType.Document -> {
                IssueFormBuilder().generateAddDocuments(editableIssue.documents)?.let {
                    reloadSection(
                        formKey = FormBuilder.FormKey.ADD_DOCUMENTS.key,
                        listData = it,
                        notifyItemChanged = true
                    )
                }
            }
            Attachment.AttachmentType.Photo -> {
                IssueFormBuilder().generateAddPhotos(editableIssue.images)?.let {
                    reloadSection(
                        formKey = FormBuilder.FormKey.ADD_PHOTOS.key,
                        listData = it,
                        notifyItemChanged = true
                    )
                }
            }
        }
    }
}
