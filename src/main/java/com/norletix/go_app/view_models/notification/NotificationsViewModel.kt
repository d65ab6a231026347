/*
 * Backs the notifications screens with an inbox list and an archived list, actions on single or
 * all notifications, and navigation to the resource a notification points at. Each list has a Unit
 * trigger that maps to a new repository listing, and its paged list and network state are switched
 * out of that listing. Archive, unarchive and archive-all requests are started by setting a
 * trigger value, and they only run while their result LiveData is observed. showNotification
 * rebuilds the notification's item as a concrete model and posts it on the matching show LiveData.
 * Nothing loads until loadNotifications sets both triggers, and the instance stays registered on
 * the default EventBus from init until onCleared, so network events reload both lists.
 */
package com.norletix.go_app.view_models.notification

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go_app.delegate.OfflineMessage
import com.norletix.go_app.delegate.OfflineMessageDelegate
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.receiver.NetworkStateEvent
import com.norletix.go_app.repositories.notification.NotificationRepository
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements OfflineMessage by forwarding isOffline and retryConnection to offlineMessageDelegate.
 */
class NotificationsViewModel @Inject constructor(
    connectivity: GoConnectivity,
    val repository: NotificationRepository
) : ViewModel(), OfflineMessage {

    /**
     * Built from the injected connectivity, which the view model keeps no other reference to.
     */
    private val offlineMessageDelegate = OfflineMessageDelegate(connectivity)

    init {
        // From here until onCleared, the default bus delivers every NetworkStateEvent to
        // handleNetworkEvent.
        EventBus.getDefault().register(this)
    }

    /**
     * Every setValue emits, even though the value is always Unit, so each loadNotifications call
     * builds a fresh listing.
     */
    private val inboxTrigger = MutableLiveData<Unit>()
    /**
     * The inbox asks the repository with false and the archived list with true; nothing else
     * separates the two pipelines.
     */
    private val inboxResult: LiveData<RemotePagedListing<Notification>> = inboxTrigger.map {
        repository.getNotifications(false)
    }

    /**
     * switchMap drops the previous listing's pagedList when a new listing arrives, so observers
     * keep one LiveData across reloads.
     */
    val inbox: LiveData<PagedList<Notification>> = inboxResult.switchMap { it.pagedList }
    val inboxNetworkState: LiveData<NetworkState<Notification>> =
        inboxResult.switchMap { it.networkState }
    /**
     * Recomputed on each PagedList emission, so it is true for an empty load rather than only
     * before loading.
     */
    val inboxIsEmpty: LiveData<Boolean> = inbox.map { it.isEmpty() }

    private val unarchiveNotification = MutableLiveData<Int>()

    /**
     * A new id replaces the previous request's LiveData, so if a second id is set before the first
     * finishes, observers only see the second request's state.
     */
    val notificationUnarchived: LiveData<NetworkState<Unit>> = unarchiveNotification.switchMap {
        makeSafeApiRequest { repository.unarchiveNotification(it) }
    }

    private val archivedTrigger = MutableLiveData<Unit>()
    private val archivedResult: LiveData<RemotePagedListing<Notification>> = archivedTrigger.map {
        repository.getNotifications(true)
    }

    val archived: LiveData<PagedList<Notification>> = archivedResult.switchMap { it.pagedList }
    val archivedNetworkState: LiveData<NetworkState<Notification>> =
        archivedResult.switchMap { it.networkState }
    val archivedIsEmpty: LiveData<Boolean> = archived.map { it.isEmpty() }

    private val archiveNotification = MutableLiveData<Int>()

    val notificationArchived: LiveData<NetworkState<Unit>> = archiveNotification.switchMap {
        makeSafeApiRequest { repository.archiveNotification(it) }
    }

    /**
     * Unit trigger, so calling archiveAllNotifications twice starts two requests.
     */
    private val archiveAllNotifications = MutableLiveData<Unit>()

    val allNotificationsArchived: LiveData<NetworkState<Unit>> = archiveAllNotifications.switchMap {
        makeSafeApiRequest { repository.archiveAllNotifications() }
    }

    /**
     * Each target pairs a private MutableLiveData with a public LiveData view, so only
     * showNotification can post navigation events.
     */
    private val _showContact = MutableLiveData<SingularEvent<Contact>>()
    val showContact: LiveData<SingularEvent<Contact>> = _showContact
    private val _showEquipment = MutableLiveData<SingularEvent<Equipment>>()
    val showEquipment: LiveData<SingularEvent<Equipment>> = _showEquipment
    private val _showFuelEntry = MutableLiveData<SingularEvent<FuelEntry>>()
    val showFuelEntry: LiveData<SingularEvent<FuelEntry>> = _showFuelEntry
    private val _showIssue = MutableLiveData<SingularEvent<Issue>>()
    val showIssue: LiveData<SingularEvent<Issue>> = _showIssue
    private val _showResourceNoLongerAvailable = MutableLiveData<SingularEvent<Unit>>()
    val showResourceNoLongerAvailable: LiveData<SingularEvent<Unit>> = _showResourceNoLongerAvailable
    private val _showServiceEntry = MutableLiveData<SingularEvent<ServiceEntry>>()
    val showServiceEntry: LiveData<SingularEvent<ServiceEntry>> = _showServiceEntry
    private val _showServiceReminder = MutableLiveData<SingularEvent<ServiceReminder>>()
    val showServiceReminder: LiveData<SingularEvent<ServiceReminder>> = _showServiceReminder
    private val _showSubmittedInspectionForm =
        MutableLiveData<SingularEvent<SubmittedInspectionForm>>()
    val showSubmittedInspectionForm: LiveData<SingularEvent<SubmittedInspectionForm>> =
        _showSubmittedInspectionForm
    private val _showVehicle = MutableLiveData<SingularEvent<Vehicle>>()
    val showVehicle: LiveData<SingularEvent<Vehicle>> = _showVehicle
    private val _showVehicleRenewalReminder =
        MutableLiveData<SingularEvent<VehicleRenewalReminder>>()
    val showVehicleRenewalReminder: LiveData<SingularEvent<VehicleRenewalReminder>> =
        _showVehicleRenewalReminder
    private val _showWorkOrder = MutableLiveData<SingularEvent<WorkOrder>>()
    val showWorkOrder: LiveData<SingularEvent<WorkOrder>> = _showWorkOrder

    // Specifically used for showing comments
    private val _showVehicleComments = MutableLiveData<SingularEvent<Vehicle>>()
    /**
     * With no declared type, these comment targets and showVehicleAssignment are exposed as
     * MutableLiveData, not as LiveData.
     */
    val showVehicleComments = _showVehicleComments
    private val _showEquipmentComments = MutableLiveData<SingularEvent<Equipment>>()
    val showEquipmentComments = _showEquipmentComments
    private val _showIssueComments = MutableLiveData<SingularEvent<Issue>>()
    val showIssueComments = _showIssueComments
    private val _showWorkOrderComments = MutableLiveData<SingularEvent<WorkOrder>>()
    val showWorkOrderComments = _showWorkOrderComments
    private val _showVehicleAssignment = MutableLiveData<SingularEvent<VehicleAssignment>>()
    val showVehicleAssignment = _showVehicleAssignment

    fun archiveAllNotifications() {
        // The qualified receiver makes clear that this sets the trigger property, which shares its
        // name with this function.
        this@NotificationsViewModel.archiveAllNotifications.value = Unit
    }

    fun archiveNotification(id: Int) {
        archiveNotification.value = id
    }

    @Subscribe
    fun handleNetworkEvent(event: NetworkStateEvent) {
        // Runs for any NetworkStateEvent, whatever its content. It reloads both lists and then
        // asks the delegate to check the connection again.
        loadNotifications()
        retryConnection()
    }

    override val isOffline: LiveData<Boolean>
        get() = offlineMessageDelegate.isOffline

    /**
     * Uses setValue, so it must run on the main thread, and this includes calls that arrive
     * through handleNetworkEvent.
     */
    fun loadNotifications() {
        inboxTrigger.value = Unit
        archivedTrigger.value = Unit
    }

    fun markNotificationsSeen() {
        // Runs off the main thread and is cancelled with viewModelScope. Failures are only logged,
        // so callers get no success or error signal.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.markNotificationsAsSeen()
            } catch (e: Exception) {
                Timber.e(e, "Unable to mark notifications as seen")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the bus would keep the cleared view model registered and would keep
        // calling handleNetworkEvent.
        EventBus.getDefault().unregister(this)
    }

    override fun retryConnection() {
        offlineMessageDelegate.retryConnection()
    }

    fun showNotification(notification: Notification) {
        // A null event or a null item both lead to the no-longer-available event. Every branch of
        // the when yields Unit, so the run block cannot fire for any other reason.
        notification.event?.item?.let {
            val gson = Gson()
            // The item is serialized to JSON and then parsed into each branch's model class, which
            // maps its fields by name into that type.
            val data = gson.toJson(it)

            // Types with no branch fall to else and post nothing, so the tap has no visible
            // effect.
            when (notification.type()) {
                ResourceType.CONTACT -> {
                    _showContact.value =
                        SingularEvent(gson.fromJson(data, Contact::class.java))
                }

                ResourceType.EQUIPMENT -> {
                    val equipment = gson.fromJson(data, Equipment::class.java)
                    // isComment picks the comments target only for equipment, issue, vehicle and
                    // work order. The other types ignore it.
                    if (notification.isComment()) {
                        _showEquipmentComments.value = SingularEvent(equipment)
                    } else {
                        _showEquipment.value = SingularEvent(equipment)
                    }
                }

                ResourceType.FUEL_ENTRY -> {
                    _showFuelEntry.value =
                        SingularEvent(gson.fromJson(data, FuelEntry::class.java))
                }

                ResourceType.ISSUE -> {
                    val issue = gson.fromJson(data, Issue::class.java)
                    // The number is set to null before posting, so receivers of both issue events
                    // get an issue without its number.
                    issue.number = null

                    if (notification.isComment()) {
                        _showIssueComments.value = SingularEvent(issue)
                    } else {
                        _showIssue.value = SingularEvent(issue)
                    }
                }

                ResourceType.SERVICE_ENTRY -> {
                    _showServiceEntry.value =
                        SingularEvent(gson.fromJson(data, ServiceEntry::class.java))
                }

                ResourceType.SERVICE_REMINDER -> {
                    _showServiceReminder.value =
                        SingularEvent(gson.fromJson(data, ServiceReminder::class.java))
                }

                ResourceType.SUBMITTED_INSPECTION_FORM -> {
                    _showSubmittedInspectionForm.value =
                        SingularEvent(gson.fromJson(data, SubmittedInspectionForm::class.java))
                }

                ResourceType.VEHICLE -> {
                    val vehicle = gson.fromJson(data, Vehicle::class.java)
                    if (notification.isComment()) {
                        _showVehicleComments.value = SingularEvent(vehicle)
                    } else {
                        _showVehicle.value = SingularEvent(vehicle)
                    }
                }

                ResourceType.VEHICLE_RENEWAL_REMINDER -> {
                    _showVehicleRenewalReminder.value =
                        SingularEvent(gson.fromJson(data, VehicleRenewalReminder::class.java))
                }

                ResourceType.WORK_ORDER -> {
                    val workOrder = gson.fromJson(data, WorkOrder::class.java)
                    // The number is cleared in the same way as for issues, for both the comments
                    // event and the plain event.
                    workOrder.number = null

                    if (notification.isComment()) {
                        _showWorkOrderComments.value = SingularEvent(workOrder)
                    } else {
                        _showWorkOrder.value = SingularEvent(workOrder)
                    }
                }

                ResourceType.VEHICLE_ASSIGNMENT -> {
                    _showVehicleAssignment.value =
                        SingularEvent(gson.fromJson(data, VehicleAssignment::class.java))
                }

                else -> Unit
            }
        } ?: run {
            // A notification with no event or item still posts an event, so the UI can report that
            // the resource is gone.
            _showResourceNoLongerAvailable.value = SingularEvent(Unit)
        }
    }

    fun unarchiveNotification(id: Int) {
        // Like archiveNotification, this request only runs while notificationUnarchived has an
        // active observer.
        unarchiveNotification.value = id
    }
}
