/*
 * Backs the form for creating or editing an issue on a vehicle or equipment asset, with the issue
 * id, asset id and asset type read from the saved state. Loading builds a FormData through GoForms
 * and publishes it in the observable state, and the UI sends events to onEvent. Partial edits pile
 * up in inProgressFormData, which save merges with the submitted form before calling create or
 * update on the repository. Comments, photos and documents added before saving arrive over
 * EventBus, are held in local lists and are put on the issue each time it is rebuilt. The instance
 * is registered on EventBus for its whole lifetime, from construction until onCleared.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.core.arch.crud.CrudResult
import com.norletix.go_app.core.arch.forms.GoForms
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.features.attachments.LocalCommentEvent
import com.norletix.go_app.features.attachments.LocalDocumentsEvent
import com.norletix.go_app.features.attachments.LocalPhotosEvent
import com.norletix.go_app.features.issues.toUiState
import com.norletix.go_app.features.issues.updateFromAsset
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuesApi
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.domain.IssuePrioritiesRepository
import com.norletix.go_app.features.issues.domain.IssuesRepository
import com.norletix.go_app.features.issues.view.IssueNavDetails
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValidator
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue
import com.norletix.go_app.features.selectors.assets.AssetType
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.util.debounce
import com.norletix.go_app.views.compose.form.FieldModel
import com.norletix.go_app.views.compose.form.FormData
import com.norletix.go_app.views.compose.form.MeterEntryFieldModel
import com.norletix.go_app.views.utils.forms.FormFieldApiErrorMapper
import java.io.InvalidObjectException
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class IssueFormViewModel @Inject constructor(
    val sessionService: SessionService,
    val vehicleRepository: VehicleRepository,
    val equipmentRepository: EquipmentRepository,
    val customFieldRepository: CustomFieldRepository,
    val contactRepository: ContactRepository,
    val issuesApi: IssuesApi,
    private val issuePrioritiesApi: IssuePrioritiesApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val goFormMapper = GoForms(IssueFormMapper())
    private val formFieldApiErrorMapper = FormFieldApiErrorMapper()
    private val issuesRepository = IssuesRepository(issuesApi = issuesApi)
    /**
     * -1 marks a new issue; both loadIssue and saveForm choose between the create and edit paths
     * by comparing against it.
     */
    private val id: Int = savedStateHandle.get<Int>("id") ?: -1
    /**
     * Construction fails at once if asset_id or asset_type is missing from the saved state.
     */
    private val assetId: Int = savedStateHandle.get<Int>("asset_id") ?: throw IllegalArgumentException("Asset ID is required")
    /**
     * Used as the asset name only when createOrUpdateCurrentIssue finds no current issue to copy.
     */
    private var assetName: String = ""
    private val assetType: String = savedStateHandle.get<String>("asset_type") ?: throw IllegalArgumentException("Asset Type is required")
    /**
     * These lists hold attachments added on this screen, not the server's; every rebuilt issue
     * takes them from here.
     */
    private var localComments = emptyList<Comment>()
    private var localPhotos = emptyList<Image>()
    private var localDocuments = emptyList<Document>()
    /**
     * Latest known form contents; FormInProgress events merge into it, and saveForm uses it as the
     * base that submitted values overlay.
     */
    private var inProgressFormData: FormData = FormData(emptyMap())

    // Validates the meter entry field after input settles
    private val debounceMeterFormValidation = debounce<IssueFormEvent.ValidateField>(100, viewModelScope) { event ->
        val currentField = event.field.value as? MeterEntryFieldModel
        currentField?.value?.let { value ->
            inProgressFormData = event.form
            val key = event.field.key
            // The entry is stamped with the current time in server format by mutating the value
            // object itself, so the field model in the form sees the new date as well.
            value.date = Date().formatToServerTimestamp()
            validateMeterEntry(key, value)
        }
    }
    /**
     * Issue being edited; set by loadIssue and replaced on every createOrUpdateCurrentIssue call.
     */
    private var current: Issue? = null
    private var vehicle: Vehicle? = null
    private var equipment: Equipment? = null
    private var customFields = emptyList<CustomField>()

    /**
     * Compose observes this; it starts at Loading until loadIssue publishes Ready or Error.
     */
    val state: MutableState<IssueFormState> = mutableStateOf<IssueFormState>(IssueFormState.Loading)

    init {
        EventBus.getDefault().register(this)
        load()
    }

    /**
     * Two overloads exist because updateFromAsset is called with a concrete Vehicle or Equipment;
     * a null asset builds the form from the issue alone.
     */
    private fun buildIssueForm(issue: Issue, asset: Vehicle?, customFields: List<CustomField>): FormData {
        if (asset != null) {
            issue.updateFromAsset(asset, sessionService.getAccount())
        }
        return goFormMapper.buildForm(issue, customFields)
    }

    private fun buildIssueForm(issue: Issue, asset: Equipment?, customFields: List<CustomField>): FormData {
        if (asset != null) {
            issue.updateFromAsset(asset, sessionService.getAccount())
        }
        return goFormMapper.buildForm(issue, customFields)
    }

    /**
     * Running loadIssue inside a flow with catch turns any thrown exception into the Error state
     * instead of crashing the scope; Reload calls this again.
     */
    private fun load() {
        flow<Unit> {
            loadIssue()
        }.catch {
            it.printStackTrace()
            state.value = IssueFormState.Error
        }
            .launchIn(viewModelScope)
    }

    private suspend fun loadIssue() {
        // Priorities are fetched on every load, but only the create path uses them, to pick a
        // default.
        val priorities = IssuePrioritiesRepository(issuePrioritiesApi = issuePrioritiesApi).get()
        customFields = customFieldRepository.getCustomFields(CustomField.Type.ISSUE)
        if (id != -1) {
            val result = issuesRepository.read(id)
            when (result) {
                is CrudResult.Success -> {
                    val issue = result.data
                    if (issue != null) {
                        current = issue
                        // An asset type that is neither vehicle nor equipment yields Error here.
                        // On this edit path inProgressFormData is not set, so it keeps its earlier
                        // value (empty at first) until FormInProgress events fill it.
                        state.value = if (assetType == AssetType.VEHICLE.type) {
                            vehicle = vehicleRepository.getVehicle(assetId)
                            val formData = buildIssueForm(issue, vehicle, customFields)
                            IssueFormState.Ready(formData, issue.toUiState(sessionService.getAccount().getPreferences()))
                        } else if (assetType == AssetType.EQUIPMENT.type) {
                            equipment = equipmentRepository.getEquipment(assetId)
                            val formData = buildIssueForm(issue, equipment, customFields)
                            IssueFormState.Ready(formData, issue.toUiState(sessionService.getAccount().getPreferences()))
                        } else {
                            IssueFormState.Error
                        }
                    } else {
                        state.value = IssueFormState.Error
                    }
                }
                is CrudResult.Error -> {
                    state.value = IssueFormState.Error
                }
            }
        } else {
            // On the create path the reporter defaults to the signed-in user's contact; with no
            // contact id, reportedBy stays null.
            val contactId = sessionService.user?.contactId
            val contact: Contact? = contactId?.let { contactRepository.getContact(it.toInt()) }
            if (assetType == AssetType.VEHICLE.type) {
                vehicle = vehicleRepository.getVehicle(assetId)
            } else if (assetType == AssetType.EQUIPMENT.type) {
                equipment = equipmentRepository.getEquipment(assetId)
            }
            // Both numeric ids are -1 for an unsaved issue; the name comes from the vehicle, then
            // the equipment, else an empty string.
            val issue = Issue(
                -1,
                -1,
                IssueState.OPEN,
                assetId,
                assetType,
                vehicle?.name ?: equipment?.name ?: "",
                priority = priorities.firstOrNull { priority -> priority.position == 0 },
                reportedOn = Date(),
                reportedBy = contact?.let {
                    // The repository contact is converted to the selector contact model; a contact
                    // without an id gives a null reporter.
                    contact.id?.let { id ->
                        com.norletix.go_app.features.selectors.contacts.Contact(
                            id = id.toInt(),
                            firstName = contact.firstName,
                            fullName = contact.fullName,
                            lastName = contact.lastName,
                            name = contact.name,
                            groupName = contact.groupName,
                            email = contact.email,
                            imageUrl = contact.imageUrl(),
                        )
                    }
                },
            )
            current = issue
            // Unlike the edit path, an unknown asset type still reaches Ready, just with an empty
            // form.
            val formData = when (assetType) {
                AssetType.VEHICLE.type -> {
                    buildIssueForm(issue, vehicle, customFields)
                }
                AssetType.EQUIPMENT.type -> {
                    buildIssueForm(issue, equipment, customFields)
                }
                else -> {
                    FormData(emptyMap())
                }
            }
            inProgressFormData = formData
            state.value = IssueFormState.Ready(inProgressFormData, issue.toUiState(sessionService.getAccount().getPreferences()))
        }
    }

    fun onEvent(event: IssueFormEvent) {
        when (event) {
            is IssueFormEvent.Reload -> load()
            is IssueFormEvent.Save -> save(event.form)
            is IssueFormEvent.FormInProgress -> {
                // Entries from the event win on duplicate keys. With in-progress {title, meter}
                // and event {title'}, the result is {title', meter}. Map.plus returns a
                // LinkedHashMap, which is what makes the cast succeed.
                inProgressFormData = inProgressFormData.copy(
                    map = (inProgressFormData.map + event.form.map) as LinkedHashMap<String, FieldModel>,
                )
            }
            is IssueFormEvent.ViewLocalDocuments -> { }
            is IssueFormEvent.ViewLocalPhotos -> { }
            is IssueFormEvent.ValidateField -> {
                // Only the meter entry field is validated on the fly; ValidateField for any other
                // key does nothing.
                if (event.field.key == IssueFormMapper.IssueKey.METER_ENTRY.key) {
                    val field = event.field as MeterEntryFieldModel
                    debounceMeterFormValidation(event)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any exception thrown while saving, including the InvalidObjectException below, ends in Error
     * rather than SaveError.
     */
    private fun save(form: FormData) {
        flow<Unit> { saveForm(form) }
            .catch { state.value = IssueFormState.Error }
            .launchIn(viewModelScope)
    }

    private suspend fun saveForm(form: FormData) {
        // Submitted fields overlay the in-progress map only when their value is non-null. If the
        // in-progress value for meter is 100 and the submitted meter value is null, 100 is kept.
        val mergedFormData = inProgressFormData.map
            .toMutableMap()
            .apply {
                form.map
                    .filter { it.value.value != null }
                    .forEach { (key, field) -> this[key] = field }
            }
            .let { FormData(it) }

        // Errors from an earlier attempt are cleared by mutating the field models themselves,
        // which may be the same objects held in the form and the state.
        mergedFormData.map.forEach { entry ->
            entry.value.error = null
        }

        // The UI shows Loading while the request is in flight.
        state.value = IssueFormState.Loading
        // The issue is built from current plus the local attachments, then the mapper writes the
        // merged form values into it.
        val issue = createOrUpdateCurrentIssue()
        goFormMapper.updateFromForm(issue, mergedFormData)
        val result = if (id == -1) {
            issuesRepository.create(issue)
        } else {
            issuesRepository.update(id, issue)
        }
        // A returned issue supplies the navigation ids. When no issue comes back, a create cannot
        // continue (throws), while an update falls back to the ids from the saved state.
        state.value = when (result) {
            is CrudResult.Success -> {
                val issue = result.data
                if (issue != null) {
                    IssueFormState.SaveSuccess(
                        issueNavDetails = IssueNavDetails(
                            id = issue.id,
                            assetId = issue.assetId,
                            assetType = issue.assetType,
                        ),
                    )
                } else {
                    if (id == -1) {
                        throw InvalidObjectException("Result not returned")
                    } else {
                        IssueFormState.SaveSuccess(
                            issueNavDetails = IssueNavDetails(
                                id = id,
                                assetId = assetId,
                                assetType = assetType,
                            ),
                        )
                    }
                }
            }
            is CrudResult.Error -> {
                // Field errors from the error body are mapped against a form freshly built from
                // current (empty when there is no current issue or the asset type is unknown), the
                // submitted form and the custom fields.
                IssueFormState.SaveError(
                    formData = formFieldApiErrorMapper.mapErrors(
                        customFields,
                        current?.let {
                            if (assetType == AssetType.VEHICLE.type) {
                                buildIssueForm(it, vehicle, customFields)
                            } else if (assetType == AssetType.EQUIPMENT.type) {
                                buildIssueForm(it, equipment, customFields)
                            } else {
                                FormData(emptyMap())
                            }
                        }?.map.orEmpty(),
                        form.map,
                        result.errorBody,
                    ),
                    issue = updateIssueUiWithLocalAttachments(),
                )
            }
        }
    }

    /**
     * Copying current, or building a new issue when there is none, and storing the result back
     * means repeated calls swap the attachment lists rather than adding to them.
     */
    private fun createOrUpdateCurrentIssue(): Issue {
        val issue = current?.copy(
            comments = localComments,
            photos = localPhotos,
            documents = localDocuments,
        ) ?: Issue(
            -1,
            -1,
            IssueState.OPEN,
            assetId,
            assetType,
            assetName,
            comments = localComments,
            photos = localPhotos,
            documents = localDocuments,
        )
        current = issue
        return issue
    }

    /**
     * The comment list is replaced wholesale. Only Ready and SaveError are refreshed; in Loading,
     * Error or SaveSuccess the list is just kept for the next save.
     */
    @Subscribe
    fun handleEventBus(event: LocalCommentEvent) {
        localComments = event.localComments
        val uiState = updateIssueUiWithLocalAttachments()
        if (state.value is IssueFormState.Ready) {
            val readyState = state.value as IssueFormState.Ready
            state.value = readyState.copy(
                formData = inProgressFormData,
                issue = uiState,
            )
        } else if (state.value is IssueFormState.SaveError) {
            val errorState = state.value as IssueFormState.SaveError
            state.value = errorState.copy(
                formData = inProgressFormData,
                issue = uiState,
            )
        }
    }

    @Subscribe
    fun handleEventBus(event: LocalPhotosEvent) {
        // added appends the event list to the stored photos; otherwise the event list replaces
        // them. Unlike the other handlers, the form data already in the state is kept instead of
        // inProgressFormData.
        localPhotos = if (event.added) localPhotos + event.list else event.list
        if (state.value is IssueFormState.Ready) {
            val readyState = state.value as IssueFormState.Ready
            state.value = IssueFormState.Ready(
                formData = readyState.formData,
                issue = updateIssueUiWithLocalAttachments(),
            )
        } else if (state.value is IssueFormState.SaveError) {
            val errorState = state.value as IssueFormState.SaveError
            state.value = errorState.copy(
                formData = errorState.formData,
                issue = updateIssueUiWithLocalAttachments(),
            )
        }
    }

    @Subscribe
    fun handleEventBus(event: LocalDocumentsEvent) {
        // Documents are added or removed by equality; minus removes only the first matching
        // element.
        localDocuments = when (event.action) {
            LocalDocumentsEvent.Action.Added -> localDocuments + event.document
            LocalDocumentsEvent.Action.Deleted -> localDocuments - event.document
        }
        if (state.value is IssueFormState.Ready) {
            val readyState = state.value as IssueFormState.Ready
            state.value = readyState.copy(
                formData = inProgressFormData,
                issue = updateIssueUiWithLocalAttachments(),
            )
        } else if (state.value is IssueFormState.SaveError) {
            val errorState = state.value as IssueFormState.SaveError
            state.value = errorState.copy(
                formData = inProgressFormData,
                issue = updateIssueUiWithLocalAttachments(),
            )
        }
    }

    /**
     * The counts are overwritten with the sizes of the local lists, so they reflect only
     * attachments added on this screen.
     */
    private fun updateIssueUiWithLocalAttachments(): IssueUiState {
        val uiState = createOrUpdateCurrentIssue().toUiState(sessionService.getAccount().getPreferences())
        val commentsCount = localComments.size
        val documentCount = localDocuments.size
        return uiState.copy(
            photoCount = localPhotos.size,
            documentCount = documentCount,
            commentCount = commentsCount,
            localComments = localComments,
            localPhotos = localPhotos,
            localDocuments = localDocuments,
        )
    }

    /**
     * Meter validation runs only when a vehicle was loaded. Equipment issues skip it. The value
     * is checked as the vehicle's primary meter.
     */
    private fun validateMeterEntry(updatedFieldKey: String, fieldValue: MeterEntryValue) {
        vehicle?.let { vehicle ->
            val validation = MeterEntryValidator.validate(
                meterEntryValue = fieldValue,
                isPrimary = true,
                vehicle = vehicle,
            )
            // The updated field goes only into a copy published in state; inProgressFormData
            // itself keeps the old field model.
            val updatedMap = inProgressFormData.map.toMutableMap()
            val currentField = updatedMap[updatedFieldKey]
            // If the key is not in the in-progress map, the state is left unchanged.
            currentField?.let {
                updatedMap[updatedFieldKey] = (currentField as MeterEntryFieldModel).copy(error = validation.error, validity = validation)
                // An error-type result blocks the form through SaveError with meterError set,
                // unless the entry is marked void, in which case the form stays Ready with the
                // validation attached.
                state.value = if (MeterEntryValidator.isError(validation.type) && !fieldValue.void) {
                    IssueFormState.SaveError(
                        formData = FormData(updatedMap),
                        issue = updateIssueUiWithLocalAttachments(),
                        meterError = true,
                    )
                } else {
                    IssueFormState.Ready(
                        formData = FormData(updatedMap),
                        issue = updateIssueUiWithLocalAttachments(),
                    )
                }
            }
        }
    }
}
