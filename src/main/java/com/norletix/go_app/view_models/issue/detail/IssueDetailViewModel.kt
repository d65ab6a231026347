/*
 * Backs an issue detail screen. Each public action writes a private MutableLiveData trigger, and a
 * switchMap turns that trigger into a LiveData result for the view to observe. Every action reads
 * or replaces the shared `watchable` issue. `loadIssue` has to produce `details` before `asset`
 * and `customFields` are filled in, and `refreshIssue` reuses whatever those two held after the
 * last load.
 */
package com.norletix.go_app.view_models.issue.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.issues_old.detail.IssueDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNote
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.WatchableDetailViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class IssueDetailViewModel @Inject constructor(
    builder: IssueDetailsBuilder,
    customFieldRepository: CustomFieldRepository,
    equipmentRepository: EquipmentRepository,
    vehicleRepository: VehicleRepository,
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
    issueRepository: IssueRepository,
) : WatchableDetailViewModel<Issue, IssueRepository>() {

    /**
     * Starts from the id, name and number in the saved state, so there is something to show before
     * the fetch. Each value is null when its key is absent. The fetched issue replaces this object
     * in `details`.
     */
    override var watchable: Issue = Issue(
        id = savedStateHandle.get<Int>("issue_id"),
        name = savedStateHandle.get<String>("issue_name"),
        number = savedStateHandle.get<String>("issue_number")
    )

    override var repository: IssueRepository = issueRepository

    /**
     * The switchMap pipelines below react to these triggers. LiveData sends every assignment, even
     * one equal to the last, so setting the same value again re-runs the request.
     */
    private val loadIssue = MutableLiveData<Int>()
    private val deleteIssue = MutableLiveData<Issue>()
    private val refreshTrigger = MutableLiveData<RefreshTrigger>()
    private val updateAssignmentOnIssue = MutableLiveData<Issue>()
    private val changeIssueState = MutableLiveData<Issue.State>()
    /**
     * Stays empty until `details` has loaded. `refreshIssue` passes the cached list to the
     * builder.
     */
    private var customFields: List<CustomField> = emptyList()
    /**
     * Read once at construction, so a permission change during the session does not affect this
     * view model.
     */
    private val canViewEquipment: Boolean =
        sessionService.account.canRead(PermissionTypes.EQUIPMENTS)
    /**
     * Comparing with `== true` turns a missing key into false.
     */
    private var assetClickable: Boolean = savedStateHandle.get<Boolean>("asset_clickable") == true
    /**
     * Only `details` sets this. It stays null when the issue has no viewable asset, and
     * `onDetailItemClicked` uses it to pick an asset screen.
     */
    private var asset: Asset? = null

    /**
     * Each pair keeps the mutable source private and exposes a read-only view. The fragment
     * observes the public side to navigate.
     */
    private val showDeleteConfirmationSelected = MutableLiveData<SingularEvent<Issue>>()
    val showDeleteConfirmation: LiveData<SingularEvent<Issue>> = showDeleteConfirmationSelected
    private val editIssueSelected = MutableLiveData<Event<Issue>>()
    val editIssue: LiveData<Event<Issue>> = editIssueSelected
    private val viewAssignedContactsSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewAssignedContacts: LiveData<SingularEvent<Issue>> = viewAssignedContactsSelected
    private val viewCommentsSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewComments: LiveData<SingularEvent<Issue>> = viewCommentsSelected
    private val viewDocumentsSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewDocuments: LiveData<SingularEvent<Issue>> = viewDocumentsSelected
    private val viewAllActivitySelected = MutableLiveData<SingularEvent<Issue>>()
    val viewAllActivity: LiveData<SingularEvent<Issue>> = viewAllActivitySelected
    private val viewWorkOrderSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewWorkOrder: LiveData<SingularEvent<Issue>> = viewWorkOrderSelected
    private val viewServiceEntrySelected = MutableLiveData<SingularEvent<Issue>>()
    val viewServiceEntry: LiveData<SingularEvent<Issue>> = viewServiceEntrySelected
    private val viewWatchersSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewWatchers: LiveData<SingularEvent<Issue>> = viewWatchersSelected
    private val viewLinkedWorkOrderSelected = MutableLiveData<SingularEvent<Pair<String, Issue>>>()
    val viewLinkedWorkOrder: LiveData<SingularEvent<Pair<String, Issue>>> =
        viewLinkedWorkOrderSelected
    private val viewSourceSubmissionsSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewSourceSubmissions: LiveData<SingularEvent<Issue>> = viewSourceSubmissionsSelected
    private val viewPhotoSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewPhotos: LiveData<SingularEvent<Issue>> = viewPhotoSelected
    private val viewVehicleSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewVehicle: LiveData<SingularEvent<Vehicle>> = viewVehicleSelected
    private val viewEquipmentSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewEquipment: LiveData<SingularEvent<Equipment>> = viewEquipmentSelected

    /**
     * Runs in order: fetch the issue, then the issue custom fields, then the asset. The asset step
     * needs the freshly fetched `watchable`, and the rows are built from all three.
     */
    val details: LiveData<NetworkState<List<ListData>>> =
        loadIssue.switchMap {
            makeSafeApiRequest {
                watchable = repository.getIssue(it)
                customFields =
                    customFieldRepository.getCustomFields(CustomField.Type.ISSUE)
                asset = when {
                    // An equipment asset is fetched only with read permission on equipment.
                    // Without it the else branch runs, `asset` stays null and the row is built
                    // without it.
                    watchable.assetType() == Asset.AssetType.EQUIPMENT && canViewEquipment ->
                        equipmentRepository.getEquipment(watchable.assetId())
                    watchable.assetType() == Asset.AssetType.VEHICLE ->
                        vehicleRepository.getVehicle(
                            watchable.assetId() ?: error("vehicle id is null")
                        )
                    else -> null
                }
                builder.buildDetails(watchable, asset, customFields, assetClickable)
            }
        }

    val deleteIssueNetworkState: LiveData<NetworkState<Issue>> =
        deleteIssue.switchMap {
            repository.deleteIssueWithLiveData(it)
        }

    /**
     * Rebuilds the rows on the main thread from the trigger's snapshot, with no network call. A
     * fresh MutableLiveData that already holds the list delivers it at once.
     */
    val refreshDetails: LiveData<ArrayList<ListData>> = refreshTrigger.switchMap {
        MutableLiveData(
            builder.buildDetails(
                it.issue,
                it.asset,
                it.customFields,
                it.assetClickable
            )
        )
    }

    /**
     * Each call sends `watchable` as it is when the state is set, so a note written just before
     * goes along with it. A state outside the three handled ones maps to an empty LiveData that
     * never emits.
     */
    val issueStateUpdated: LiveData<NetworkState<Unit>> = changeIssueState.switchMap {
        makeSafeApiRequest {
            when (it) {
                Issue.State.OPEN -> repository.reopenIssue(watchable)
                Issue.State.RESOLVED -> repository.resolveIssue(watchable)
                Issue.State.CLOSED -> repository.closeIssue(watchable)
                else -> MutableLiveData<Unit>()
            }
        }
    }

    val assignmentUpdated: LiveData<NetworkState<Issue>> =
        updateAssignmentOnIssue.switchMap {
            // Clears the custom fields on the issue object itself before saving. When the trigger
            // came from `onItemsSelected`, that object is `watchable`, so its cached custom fields
            // are emptied too.
            it.customFields?.clear()
            repository.saveIssue(it, false)
        }

    fun issue(): Issue {
        return watchable
    }

    fun deleteIssue() {
        deleteIssue.value = watchable
    }

    fun reopenIssue() {
        changeIssueState.value = Issue.State.OPEN
    }

    fun edit() {
        editIssueSelected.value = Event(watchable)
    }

    fun loadIssue() {
        // Fetches by the id currently held. After a load, that is the id of the fetched issue.
        loadIssue.value = watchable.id
    }

    /**
     * Null before `details` loads and for issues without a viewable asset.
     */
    fun asset(): Asset? {
        return asset
    }

    /**
     * Maps a tapped row key to one navigation event. A key that matches no branch does nothing.
     */
    fun onDetailItemClicked(key: String) {
        when {
            key == IssueDetailsBuilder.Keys.ASSIGNED_TO.key ->
                viewAssignedContactsSelected.value = SingularEvent(watchable)
            key == IssueDetailsBuilder.Keys.COMMENTS.key -> viewCommentsSelected.value = SingularEvent(watchable)
            key == IssueDetailsBuilder.Keys.DOCUMENTS.key ->
                viewDocumentsSelected.value = SingularEvent(watchable)
            key == IssueDetailsBuilder.Keys.ISSUE_ACTIVITY.key ->
                viewAllActivitySelected.value = SingularEvent(watchable)
            // Matched by prefix, so one key can carry an identifier after the base key. The whole
            // key goes out with the issue for the receiver to read.
            key.startsWith(IssueDetailsBuilder.Keys.LINKED_WORK_ORDER.key) ->
                viewLinkedWorkOrderSelected.value = SingularEvent(key to watchable)
            key == IssueDetailsBuilder.Keys.RESOLVED_BY.key -> {
                // Any other `resolvableType`, null included, gives no navigation.
                when (watchable.resolvableType) {
                    "WorkOrder" ->
                        viewWorkOrderSelected.value = SingularEvent(watchable)
                    "ServiceEntry" ->
                        viewServiceEntrySelected.value = SingularEvent(watchable)
                }
            }
            key == IssueDetailsBuilder.Keys.PHOTOS.key -> {
                viewPhotoSelected.value = SingularEvent(watchable)
            }
            key == IssueDetailsBuilder.Keys.SOURCE_INSPECTION_SUBMISSIONS.key ->
                viewSourceSubmissionsSelected.value = SingularEvent(watchable)
            // Navigates only when the loaded asset's class matches the issue's asset type. Before
            // a load, or when equipment permission is missing, nothing happens.
            key == IssueDetailsBuilder.Keys.ASSET.key -> when {
                watchable.assetType() == Asset.AssetType.EQUIPMENT && asset is Equipment -> {
                    viewEquipmentSelected.value = SingularEvent(asset as Equipment)
                }
                watchable.assetType() == Asset.AssetType.VEHICLE && asset is Vehicle -> {
                    viewVehicleSelected.value = SingularEvent(asset as Vehicle)
                }
            }
            key == IssueDetailsBuilder.Keys.WATCHERS.key ->
                viewWatchersSelected.value = SingularEvent(watchable)
        }
    }

    fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        // Only the assigned-to picker is handled here. The selection replaces the assignees on
        // `watchable`, and the save starts through `assignmentUpdated`.
        if (key == IssueDetailsBuilder.Keys.ASSIGNED_TO.key) {
            watchable.assignedContacts = (selectedItems as List<Contact>)
            updateAssignmentOnIssue.value = watchable
        }
    }

    /**
     * Closes the issue with the closing comment's text as its note (the close form's result).
     */
    fun closeIssue(comment: Comment) {
        // Set before the trigger because `issueStateUpdated` reads the note from `watchable` when
        // it runs.
        watchable.note = comment.comment
        changeIssueState.value = Issue.State.CLOSED
    }

    /**
     * Takes a saved copy of the issue and rebuilds the rows from it, without a request.
     */
    fun refreshIssue(issue: Issue) {
        // The asset, custom fields and clickability are the values left by the last `details`
        // load. Before any load these are null, an empty list and the saved-state flag.
        watchable = issue
        refreshTrigger.value = RefreshTrigger(issue, asset, customFields, assetClickable)
    }

    fun showDeleteConfirmation() {
        showDeleteConfirmationSelected.value = SingularEvent(watchable)
    }

    fun issueNoteConfirmed(issueNote: IssueNote) {
        when (issueNote.action) {
            IssueNote.Action.RESOLVE -> {
                // Keep the note on the issue so it is sent with the state change.
                watchable.note = issueNote.note
                changeIssueState.value = Issue.State.RESOLVED
            }
            IssueNote.Action.CLOSE -> {
                // Keep the note on the issue so it is sent with the state change.
                watchable.note = issueNote.note
                changeIssueState.value = Issue.State.CLOSED
            }
        }
    }

    /**
     * Bundles the builder inputs into one trigger value, so `refreshDetails` gets the issue, the
     * asset, the custom fields and the flag together.
     */
    data class RefreshTrigger(
        var issue: Issue,
        var asset: Asset?,
        var customFields: List<CustomField>,
        var assetClickable: Boolean
    )
}
