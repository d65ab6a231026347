/*
 * Backs the equipment detail screen. It loads one piece of equipment with its custom fields and
 * group, turns them into list rows through EquipmentDetailsBuilder, and sends group, status,
 * contact and archive changes to the repositories. Each network action follows the same path: a
 * handler writes a value into a private MutableLiveData trigger, a switchMap wraps the matching
 * repository call in makeSafeApiRequest, and success or failure is posted as a one-shot
 * SingularEvent. The mutable watchable is shared state: loads and updates replace it, and builder
 * calls and navigation events read the current copy. Navigation-only handlers skip the network and
 * just emit an event.
 */
package com.norletix.go_app.view_models.equipment.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.equipment.detail.EquipmentDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.view_models.WatchableDetailViewModel
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * Detail view model for one Equipment, keyed by the "id" and "name" entries of the
 * SavedStateHandle. When the user cannot assign equipment, onActionButtonClicked falls back to the
 * base class's watchUnwatchButtonSelected.
 */
@Suppress("TooManyFunctions")
class EquipmentDetailViewModel @Inject constructor(
    builder: EquipmentDetailsBuilder,
    equipmentRepository: EquipmentRepository,
    customFieldRepository: CustomFieldRepository,
    groupRepository: GroupRepository,
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
) :
    WatchableDetailViewModel<Equipment, EquipmentRepository>() {

    /**
     * Starts out holding only the saved id and name. It is replaced by the fetched equipment when
     * details load, and by the server's reply after group or status updates.
     */
    override var watchable: Equipment = Equipment(id = savedStateHandle["id"], name = savedStateHandle["name"])
    override var repository: EquipmentRepository = equipmentRepository

    /**
     * Refilled on each details load and reused unchanged by detailsRefreshed.
     */
    private var customFields: List<CustomField> = listOf()
    /**
     * Computed once from the initial watchable. It is fetched again through groupRepository on
     * each details load and each group update.
     */
    private var group: Group? = watchable.group()

    private val user: User? = sessionService.user
    val account: Account = sessionService.account

    /**
     * Derived from the session account and passed to every buildDetails call.
     */
    val preferences: List<Preference<String>> = getPreferences(account)

    private val loadDetails = MutableLiveData<Equipment>()

    /**
     * Emits the network state of a full reload. It fetches the equipment by the saved id rather
     * than the emitted value, then the EQUIPMENT custom fields, then the group, and builds the
     * rows from all three. The builder reads the state that these earlier steps set, so they must
     * run first. If the equipment has no group, group becomes null and no group request is made.
     */
    val details: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap { equipment ->
        makeSafeApiRequest(success = {
            watchable = repository.getEquipment(id = savedStateHandle["id"])
            customFields = customFieldRepository.getCustomFields(CustomField.Type.EQUIPMENT)
            group = equipment().group()?.let { groupRepository.get(it) }
            return@makeSafeApiRequest builder.buildDetails(watchable, user, group, customFields, preferences)
        })
    }

    private val refreshDetails = MutableLiveData<Equipment>()

    /**
     * Rebuilds the rows from the cached watchable, group and custom fields without any network
     * call. The rows reflect whatever the last load or update left behind.
     */
    val detailsRefreshed: LiveData<List<ListData>> = refreshDetails.map {
        return@map builder.buildDetails(watchable, user, group, customFields, preferences)
    }

    private val updateGroup = MutableLiveData<Equipment>()

    /**
     * Sends the equipment carrying the new groupId and groupName, and the server's reply replaces
     * watchable. Before the update call, the customFields list on that same object is emptied. The
     * group is fetched first so that later builds show its details.
     */
    val groupUpdateNetworkStateChange = updateGroup.switchMap {
        makeSafeApiRequest(success = {
            group = equipment().group()?.let { groupRepository.get(it) }
            it.customFields?.clear()
            watchable = repository.updateEquipment(it.id, it)
            _groupUpdated.postValue(SingularEvent(watchable))
            return@makeSafeApiRequest watchable
        }, failure = { message ->
            _groupUpdateFailed.postValue(SingularEvent(Unit))
            return@makeSafeApiRequest message
        })
    }

    /**
     * Declared after the switchMap that posts to it. This works because the switchMap body only
     * runs when a trigger value arrives, which is after construction has finished.
     */
    private val _groupUpdated = MutableLiveData<SingularEvent<Equipment>>()
    val groupUpdated: LiveData<SingularEvent<Equipment>> = _groupUpdated

    private val _groupUpdateFailed = MutableLiveData<SingularEvent<Unit>>()
    val groupUpdateFailed: LiveData<SingularEvent<Unit>> = _groupUpdateFailed

    /**
     * Holds the equipment id first and the status id second. For example, (42, 3) asks the
     * repository to move equipment 42 to status 3.
     */
    private val updateStatus = MutableLiveData<Pair<Int, Int>>()

    /**
     * On success, watchable becomes the returned equipment. The events use postValue, which,
     * unlike setting value, may be called from any thread.
     */
    val statusUpdateNetworkState = updateStatus.switchMap { pair ->
        makeSafeApiRequest(success = {
            watchable = repository.updateEquipmentStatus(pair.first, pair.second)
            _statusUpdated.postValue(SingularEvent(watchable))
            return@makeSafeApiRequest watchable
        }, failure = { message ->
            _statusUpdateFailed.postValue(SingularEvent(Unit))
            return@makeSafeApiRequest message
        })
    }

    private val _statusUpdated = MutableLiveData<SingularEvent<Equipment>>()
    val statusUpdated: LiveData<SingularEvent<Equipment>> = _statusUpdated

    private val _statusUpdateFailed = MutableLiveData<SingularEvent<Unit>>()
    val statusUpdateFailed: LiveData<SingularEvent<Unit>> = _statusUpdateFailed

    /**
     * Id of the contact to assign. It may be null, for example when the session user has no
     * contactId.
     */
    private val assignContact = MutableLiveData<Int?>()

    /**
     * Assigns the contact to the current watchable's id. The success block's result is whatever
     * postValue returns, not the equipment, and watchable is not refreshed here.
     */
    val contactAssignmentNetworkState = assignContact.switchMap {
        makeSafeApiRequest(success = {
            repository.assignContact(watchable.id, it)
            _contactAssigned.postValue(SingularEvent(Unit))
        }, failure = { message ->
            _contactAssignmentFailed.postValue(SingularEvent(Unit))
            return@makeSafeApiRequest message
        })
    }

    private val _contactAssigned = MutableLiveData<SingularEvent<Unit>>()
    val contactAssigned: LiveData<SingularEvent<Unit>> = _contactAssigned

    private val _contactAssignmentFailed = MutableLiveData<SingularEvent<Unit>>()
    val contactAssignmentFailed: LiveData<SingularEvent<Unit>> = _contactAssignmentFailed

    private val unassignContact = MutableLiveData<Int?>()

    /**
     * Same shape as assignment but removes the contact. Watchable still holds the old assignment
     * until a reload.
     */
    val contactUnassignmentNetworkState = unassignContact.switchMap {
        makeSafeApiRequest(success = {
            repository.unassignContact(watchable.id, it)
            _contactUnassigned.postValue(SingularEvent(Unit))
        }, failure = { message ->
            _contactUnassignmentFailed.postValue(SingularEvent(Unit))
            return@makeSafeApiRequest message
        })
    }

    private val _contactUnassigned = MutableLiveData<SingularEvent<Unit>>()
    val contactUnassigned: LiveData<SingularEvent<Unit>> = _contactUnassigned

    private val _contactUnassignmentFailed = MutableLiveData<SingularEvent<Unit>>()
    val contactUnassignmentFailed: LiveData<SingularEvent<Unit>> = _contactUnassignmentFailed

    private val archive = MutableLiveData<Equipment>()

    /**
     * Archives by the id of the emitted equipment and reports watchable as it stood at that
     * moment.
     */
    val equipmentArchiveNetworkState = archive.switchMap {
        makeSafeApiRequest(success = {
            repository.archive(it.id)
            _equipmentArchived.postValue(SingularEvent(watchable))
        }, failure = { message ->
            _equipmentArchiveFailed.postValue(SingularEvent(Unit))
            return@makeSafeApiRequest message
        })
    }

    private val _equipmentArchived = MutableLiveData<SingularEvent<Equipment>>()
    val equipmentArchived: LiveData<SingularEvent<Equipment>> = _equipmentArchived

    private val _equipmentArchiveFailed = MutableLiveData<SingularEvent<Unit>>()
    val equipmentArchiveFailed: LiveData<SingularEvent<Unit>> = _equipmentArchiveFailed

    /**
     * The fields below are UI navigation events with no network work. A handler sets each one, and
     * the screen consumes it once.
     */
    private val editSelected = MutableLiveData<SingularEvent<Equipment>>()
    val editEquipment: LiveData<SingularEvent<Equipment>> = editSelected

    private val archiveSelected = MutableLiveData<SingularEvent<Unit>>()
    val showArchiveConfirmation: LiveData<SingularEvent<Unit>> = archiveSelected

    private val assignmentSelected = MutableLiveData<SingularEvent<Equipment>>()
    val showAssignmentHistory: LiveData<SingularEvent<Equipment>> = assignmentSelected

    private val assignToContact = MutableLiveData<SingularEvent<Unit>>()
    val showContacts: LiveData<SingularEvent<Unit>> = assignToContact

    private val linkedVehicleSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val showLinkedVehicle: LiveData<SingularEvent<Vehicle>> = linkedVehicleSelected

    private val moreSelected = MutableLiveData<SingularEvent<MoreOptions>>()
    val showMoreActions: LiveData<SingularEvent<MoreOptions>> = moreSelected

    private val viewLastKnownLocationSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewLastKnownLocation: LiveData<SingularEvent<Equipment>> = viewLastKnownLocationSelected

    private val viewCommentsSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewComments: LiveData<SingularEvent<Equipment>> = viewCommentsSelected

    private val viewDocumentsSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewDocuments: LiveData<SingularEvent<Equipment>> = viewDocumentsSelected

    private val viewIssuesSelected = MutableLiveData<SingularEvent<Unit>>()
    val viewIssues: LiveData<SingularEvent<Unit>> = viewIssuesSelected

    private val viewPhotosSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewPhotos: LiveData<SingularEvent<Equipment>> = viewPhotosSelected

    private val viewWatchersSelected = MutableLiveData<SingularEvent<Equipment>>()
    val viewWatchers: LiveData<SingularEvent<Equipment>> = viewWatchersSelected

    private val enableNfcEncodingSelected = MutableLiveData<SingularEvent<Unit>>()
    val enableNfcEncoding: LiveData<SingularEvent<Unit>> = enableNfcEncodingSelected

    // MARK: Action handlers

    private fun updateAssignment(contact: Contact?) {
        // A null contact still triggers the request, passing a null id.
        assignContact.value = contact?.id
    }

    /**
     * Changes watchable in place before the request, so the same object is both what gets sent and
     * what later builds read.
     */
    private fun updateGroup(group: Group?) {
        watchable.groupId = group?.id
        watchable.groupName = group?.name
        updateGroup.value = watchable
    }

    private fun updateStatus(status: EquipmentStatus) {
        // Both ids must be set. An equipment or status without an id is ignored without any event.
        if (watchable.id != null && status.id != null) {
            updateStatus.value = Pair(watchable.id!!, status.id!!)
        }
    }

    fun archive() {
        archive.value = watchable
    }

    fun archiveSelected() {
        archiveSelected.value = SingularEvent(Unit)
    }

    fun assignToContact() {
        assignToContact.value = SingularEvent(Unit)
    }

    fun edit() {
        editSelected.value = SingularEvent(watchable)
    }

    fun enableNfcEncoding() {
        enableNfcEncodingSelected.value = SingularEvent(Unit)
    }

    // MARK: Utility methods

    fun equipment(): Equipment {
        return watchable
    }

    // MARK: Public user action handlers

    fun onActionButtonClicked(canAssignEquipment: Boolean) {
        // There are three cases. With assign permission and an existing assignment, the assigned
        // contact is unassigned. With permission and no assignment, the session user's contact is
        // assigned. Without permission, the base class's watch toggle runs.
        if (canAssignEquipment && watchable.hasAssignment()) {
            unassignContact.value = watchable.assignedContact?.id
        } else if (canAssignEquipment && !watchable.hasAssignment()) {
            assignContact.value = user?.contactId
        } else {
            watchUnwatchButtonSelected()
        }
    }

    /**
     * Maps a tapped row key to its navigation event. Keys not listed here, such as GROUP or
     * STATUS, do nothing on tap.
     */
    fun onDetailItemClicked(key: String) {
        if (key == EquipmentDetailsBuilder.Keys.ASSIGNED_TO.key) {
            assignmentSelected.value = SingularEvent(watchable)
        } else if (key == EquipmentDetailsBuilder.Keys.COMMENTS.key) {
            viewCommentsSelected.value = SingularEvent(watchable)
        } else if (key == EquipmentDetailsBuilder.Keys.DOCUMENTS.key) {
            viewDocumentsSelected.value = SingularEvent(watchable)
        } else if (key == EquipmentDetailsBuilder.Keys.ISSUES.key) {
            viewIssuesSelected.value = SingularEvent(Unit)
        } else if (key == EquipmentDetailsBuilder.Keys.PHOTOS.key) {
            viewPhotosSelected.value = SingularEvent(watchable)
        } else if (key == EquipmentDetailsBuilder.Keys.LAST_KNOWN_LOCATION.key) {
            viewLastKnownLocationSelected.value = SingularEvent(watchable)
        } else if (key == EquipmentDetailsBuilder.Keys.VEHICLE.key) {
            // When no vehicle is linked, the event is set to null, so observers receive null
            // instead of an event.
            linkedVehicleSelected.value = watchable.linkedVehicle?.let { SingularEvent(it) }
        } else if (key == EquipmentDetailsBuilder.Keys.WATCHERS.key) {
            viewWatchersSelected.value = SingularEvent(watchable)
        }
    }

    /**
     * Handles picker results, and the HEADER picker feeds contact assignment. A null or
     * wrong-typed selection clears the group or assigns a null contact, but is ignored for status.
     */
    fun onItemSelected(key: String, selectedItem: Selectable?) {
        if (key == EquipmentDetailsBuilder.Keys.GROUP.key) {
            updateGroup(selectedItem as? Group)
        } else if (key == EquipmentDetailsBuilder.Keys.HEADER.key) {
            updateAssignment(selectedItem as? Contact)
        } else if (key == EquipmentDetailsBuilder.Keys.STATUS.key) {
            (selectedItem as? EquipmentStatus)?.let { updateStatus(it) }
        }
    }

    fun onMoreButtonClicked(
        isWatched: Boolean,
        canAssignEquipment: Boolean,
        canDeleteEquipment: Boolean,
    ) {
        // Bundles the current watch and permission flags so the screen can choose which actions to
        // offer.
        moreSelected.value = SingularEvent(MoreOptions(isWatched, canAssignEquipment, canDeleteEquipment))
    }

    fun reloadEquipment() {
        // The emitted value only restarts the details switchMap; the fetch itself uses the saved
        // id.
        loadDetails.value = watchable
    }

    /**
     * Snapshot of the flags sent with the more-actions event.
     */
    data class MoreOptions(
        val isWatched: Boolean,
        val canAssignEquipment: Boolean,
        val canDeleteEquipment: Boolean,
    )
}
