/*
 * Backs the vehicle overview screen: it keeps a mutable copy of one vehicle, its alerts,
 * resolvable issues and group, and rebuilds the screen's list from them through
 * VehicleOverviewBuilder. Reloads, alert refreshes, and group or status saves are each started by
 * writing to a private MutableLiveData trigger, which a switchMap turns into a request wrapped by
 * makeSafeApiRequest. Local edits first push a VehicleOverview snapshot so the list is rebuilt at
 * once, then fire the matching save trigger. Navigation requests go out as SingularEvent values on
 * paired private/public LiveData fields. Batch alert actions each run as a Flow launched in
 * viewModelScope that toggles activityInProgress around the work and posts a toast on failure.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.view_models.vehicle.overview.updateVehicleGroup as saveVehicleGroup
import com.norletix.go_app.view_models.vehicle.overview.updateVehicleStatus as saveVehicleStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewBuilder
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewMenuItemViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_alert.VehicleAlertRepository
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies are injected; builder is only captured by the switchMap lambdas and is not kept as
 * a property. The internal repositories and services are visible across the module, and
 * WatchIssuesFlow is handed this instance.
 */
@Suppress("LargeClass")
class VehicleOverviewViewModel @Inject constructor(
    builder: VehicleOverviewBuilder,
    internal val groupRepository: GroupRepository,
    internal val issueRepository: IssueRepository,
    internal val vehicleRepository: VehicleRepository,
    internal val vehicleAlertRepository: VehicleAlertRepository,
    internal val vehicleAssignmentRepository: VehicleAssignmentRepository,
    internal val sessionService: SessionService,
    internal val serviceReminderRepository: ServiceReminderRepository,
    internal val convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase,
    internal val convertServiceRemindersToServiceEntryLineItemUseCase: ConvertServiceRemindersToServiceEntryLineItemUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Vehicle built from the navigation arguments until the overview is loaded
    internal var vehicle: Vehicle = Vehicle(id = savedStateHandle["id"], name = savedStateHandle["name"])
    /**
     * Taken from the navigation-argument vehicle at first; reassigned on each overview load and group selection.
     */
    internal var group: Group? = vehicle.group()
    /**
     * The same list instance is passed to every buildOverview call and VehicleOverview snapshot,
     * so entries removed by issueResolved stay gone in later rebuilds.
     */
    internal var resolvableIssues: MutableList<ResolvableIssue> = mutableListOf()
    /**
     * Starts as null and is passed as is to every buildOverview call. overviewUpdated also reads
     * this field, because VehicleOverview carries no axle config.
     */
    internal var axleConfig: AxleConfig? = null
    /**
     * Replaced by each overview load and each alert refresh, and only when the vehicle has an id.
     * Otherwise it stays empty.
     */
    internal var vehicleAlerts: List<VehicleAlert> = listOf()
    /**
     * Read once from the session account when the view model is built, and not re-read later.
     */
    val preferences: List<Preference<String>> = sessionService.account.getPreferences()

    /**
     * Seeded with MediumCache, so the first observer of overview sets off a load with that option.
     * refresh() later pushes CacheOption.None.
     */
    private val refreshOverview = MutableLiveData<CacheOption>(CacheOption.MediumCache)
    /**
     * Each new cache option switches to a fresh request, and switchMap stops listening to the
     * earlier one.
     */
    val overview: LiveData<NetworkState<List<ListData>>> = refreshOverview.switchMap { cacheOption ->
        makeSafeApiRequest {
            // Without a vehicle id nothing is fetched, and the list is built from the vehicle made
            // from the navigation arguments.
            vehicle.id?.let {
                // The vehicle is replaced before the alerts are loaded, so the alert request
                // receives the freshly loaded vehicle, not the seed.
                vehicle = loadVehicle(cacheOption)
                vehicleAlerts = loadVehicleAlerts(vehicle)
            }
            // Runs whether or not the vehicle was loaded, so a reload resets group to the
            // vehicle's own group and overrides any earlier local selection.
            group = vehicle.group()
            builder.buildOverview(vehicle, group, vehicleAlerts, resolvableIssues, axleConfig)
        }
    }

    /**
     * Has no initial value, so vehicleAlertsRefreshed emits nothing until refreshVehicleAlerts()
     * is called.
     */
    private val refreshVehicleAlerts = MutableLiveData<Unit>()
    /**
     * Reloads only the alerts and keeps the current vehicle and group. Setting Unit again still
     * dispatches, because each setValue call notifies observers.
     */
    val vehicleAlertsRefreshed: LiveData<NetworkState<List<ListData>>> = refreshVehicleAlerts.switchMap {
        makeSafeApiRequest {
            vehicle.id?.let {
                vehicleAlerts = loadVehicleAlerts(vehicle)
            }
            builder.buildOverview(vehicle, group, vehicleAlerts, resolvableIssues, axleConfig)
        }
    }

    /**
     * Holds the latest local snapshot. No request is made for it.
     */
    private val updateVehicleOverview = MutableLiveData<VehicleOverview>()
    /**
     * Builds synchronously on the calling thread and wraps the list in a new MutableLiveData, so
     * observers get it right away with no network state.
     */
    val overviewUpdated: LiveData<List<ListData>> = updateVehicleOverview.switchMap {
        MutableLiveData(builder.buildOverview(it.vehicle, it.group, it.alerts, it.resolvableIssues, axleConfig))
    }

    private val editVehicleInfoDetails = MutableLiveData<SingularEvent<Vehicle>>()
    val showVehicleInfoDetailsFrom: LiveData<SingularEvent<Vehicle>> = editVehicleInfoDetails

    private val showVehicleAssignmentForm = MutableLiveData<SingularEvent<VehicleAssignmentForm>>()
    val createNewVehicleAssignment: LiveData<SingularEvent<VehicleAssignmentForm>> = showVehicleAssignmentForm

    /**
     * Internal, unlike most event sources here, and it is not written anywhere in this class.
     */
    internal val editSelectedVehicleAssignment = MutableLiveData<SingularEvent<VehicleAssignmentForm>>()
    val editVehicleAssignment: LiveData<SingularEvent<VehicleAssignmentForm>> = editSelectedVehicleAssignment

    private val vehicleAssignmentSelected = MutableLiveData<Vehicle>()
    /**
     * The emitted NetworkState carries Unit, so only the request's progress and outcome come
     * through here.
     */
    val getVehicleAssignment: LiveData<NetworkState<Unit>> = vehicleAssignmentSelected.switchMap { vehicle ->
        makeSafeApiRequest {
            getVehicleAssignmentForm(vehicle)
        }
    }

    /**
     * Set by updateVehicleGroup after the local rebuild.
     */
    private val updateGroup = MutableLiveData<Group>()
    /**
     * Calls the package-level updateVehicleGroup through its import alias. The unaliased name
     * inside this class would resolve to the private member of the same name.
     */
    val groupUpdated: LiveData<NetworkState<Vehicle>> = updateGroup.switchMap { group ->
        makeSafeApiRequest { saveVehicleGroup(group) }
    }

    /**
     * Set by updateVehicleStatus after the local rebuild.
     */
    private val updateVehicleStatus = MutableLiveData<VehicleStatus>()
    /**
     * Uses the saveVehicleStatus alias for the same reason as groupUpdated: the private member
     * updateVehicleStatus shadows the package-level function.
     */
    val vehicleStatusUpdated: LiveData<NetworkState<Vehicle>> = updateVehicleStatus.switchMap { vehicleStatus ->
        makeSafeApiRequest { saveVehicleStatus(vehicleStatus) }
    }

    private val quickAddSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val showQuickAddMenu: LiveData<SingularEvent<Vehicle>> = quickAddSelected

    private val selectedResolvableIssue = MutableLiveData<SingularEvent<ResolvableIssue>>()
    val resolvableIssueSelected: LiveData<SingularEvent<ResolvableIssue>> = selectedResolvableIssue

    private val viewCommentsSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewComments: LiveData<SingularEvent<Vehicle>> = viewCommentsSelected

    private val viewDocumentsSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewDocuments: LiveData<SingularEvent<Vehicle>> = viewDocumentsSelected

    private val viewShopInstructionsSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewShopInstructions: LiveData<SingularEvent<Vehicle>> = viewShopInstructionsSelected

    /**
     * Nullable because it carries VehicleAlert.id directly from vehicleAlertSelected.
     */
    private val viewInspectionFormSelected = MutableLiveData<SingularEvent<Int?>>()
    val viewInspectionForm: LiveData<SingularEvent<Int?>> = viewInspectionFormSelected

    /**
     * Non-null payload. onMenuItemClicked assigns null instead of an event when the vehicle has no
     * id.
     */
    private val viewInspectionsSelected = MutableLiveData<SingularEvent<Int>>()
    val viewInspections: LiveData<SingularEvent<Int>> = viewInspectionsSelected

    private val viewIssueSelected = MutableLiveData<SingularEvent<Issue>>()
    val viewIssue: LiveData<SingularEvent<Issue>> = viewIssueSelected

    /**
     * Carries no vehicle, just the signal to open the issue list.
     */
    private val viewIssuesSelected = MutableLiveData<SingularEvent<Unit>>()
    val viewIssues: LiveData<SingularEvent<Unit>> = viewIssuesSelected

    private val viewMeterEntriesSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewMeterEntries: LiveData<SingularEvent<Vehicle>> = viewMeterEntriesSelected

    private val viewLastKnownLocationSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewLastKnownLocation: LiveData<SingularEvent<Vehicle>> = viewLastKnownLocationSelected

    private val viewPhotosSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewPhotos: LiveData<SingularEvent<Vehicle>> = viewPhotosSelected

    private val viewServiceEntriesSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewServiceEntries: LiveData<SingularEvent<Vehicle>> = viewServiceEntriesSelected

    private val viewServiceReminderSelected = MutableLiveData<SingularEvent<ServiceReminder>>()
    val viewServiceReminder: LiveData<SingularEvent<ServiceReminder>> = viewServiceReminderSelected

    private val viewServiceRemindersSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewServiceReminders: LiveData<SingularEvent<Vehicle>> = viewServiceRemindersSelected

    private val viewVehicleAssignmentsSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewVehicleAssignments: LiveData<SingularEvent<Vehicle>> = viewVehicleAssignmentsSelected

    private val viewWorkOrdersSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewWorkOrders: LiveData<SingularEvent<Vehicle>> = viewWorkOrdersSelected

    private val viewVehicleRenewalReminderSelected = MutableLiveData<SingularEvent<Int?>>()
    val viewVehicleRenewalReminder: LiveData<SingularEvent<Int?>> = viewVehicleRenewalReminderSelected

    private val viewVehicleRenewalRemindersSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewVehicleRenewalReminders: LiveData<SingularEvent<Vehicle>> = viewVehicleRenewalRemindersSelected

    private val viewFuelEntriesSelected = MutableLiveData<SingularEvent<Vehicle>>()
    val viewFuelEntries: LiveData<SingularEvent<Vehicle>> = viewFuelEntriesSelected

    /**
     * vehicleAlertSelected never sets this; enableNfc is its only writer and always posts true.
     */
    private val enableNfcEncodingSelected = MutableLiveData<SingularEvent<Boolean>>()
    val enableNfcEncoding: LiveData<SingularEvent<Boolean>> = enableNfcEncodingSelected

    /**
     * One Boolean shared by every batch action. Each one posts true when it starts and false when
     * it completes.
     */
    private val _activityInProgress = MutableLiveData<Boolean>()
    val activityInProgress: LiveData<Boolean> = _activityInProgress

    /**
     * Internal and written with postValue, so flows running off the main thread can post failure
     * messages.
     */
    internal val _showToast = MutableLiveData<SingularEvent<UiText>>()
    val showToast: LiveData<SingularEvent<UiText>> = _showToast

    /**
     * Internal, and its only writer in this class is addRemindersToNewWorkOrder.
     */
    internal val _addLineItemsToNewWorkOrder = MutableLiveData<SingularEvent<AddLineItemsToNewWorkOrder>>()
    val addLineItemsToNewWorkOrder: LiveData<SingularEvent<AddLineItemsToNewWorkOrder>> = _addLineItemsToNewWorkOrder

    private val _addLineItemsToNewServiceEntry = MutableLiveData<SingularEvent<AddLineItemsToNewServiceEntry>>()
    val addLineItemsToNewServiceEntry: LiveData<SingularEvent<AddLineItemsToNewServiceEntry>> =
        _addLineItemsToNewServiceEntry

    /**
     * Both existing-work-order actions post the chosen work order here.
     */
    internal val _openWorkOrderForm = MutableLiveData<SingularEvent<WorkOrder>>()
    val openWorkOrderForm: LiveData<SingularEvent<WorkOrder>> = _openWorkOrderForm

    /**
     * Both existing-service-entry actions post the chosen service entry here.
     */
    internal val _openServiceEntryForm = MutableLiveData<SingularEvent<ServiceEntry>>()
    val openServiceEntryForm: LiveData<SingularEvent<ServiceEntry>> = _openServiceEntryForm

    private val _addIssuesToNewServiceEntry = MutableLiveData<SingularEvent<AddIssuesToNewServiceEntry>>()
    val addIssuesToNewServiceEntry: LiveData<SingularEvent<AddIssuesToNewServiceEntry>> = _addIssuesToNewServiceEntry

    internal val _addIssuesToNewWorkOrder = MutableLiveData<SingularEvent<AddIssuesToNewWorkOrder>>()
    val addIssuesToNewWorkOrder: LiveData<SingularEvent<AddIssuesToNewWorkOrder>> = _addIssuesToNewWorkOrder

    private val _viewTires = MutableLiveData<SingularEvent<Vehicle>>()
    val viewTires: LiveData<SingularEvent<Vehicle>> = _viewTires

    /**
     * Returns the current field value, which each overview load replaces. Callers that hold on to
     * the result may keep an outdated instance.
     */
    fun vehicle() = vehicle

    /**
     * Forces a reload through overview with CacheOption.None. The delete and close batch actions
     * call it when they complete.
     */
    fun refresh() {
        refreshOverview.value = CacheOption.None
    }

    /**
     * Re-fetches only the alerts. Its results come through vehicleAlertsRefreshed.
     */
    fun refreshVehicleAlerts() {
        refreshVehicleAlerts.value = Unit
    }

    /**
     * Sends the live vehicle instance itself, not a copy made here.
     */
    fun editVehicleInfoDetails() {
        editVehicleInfoDetails.value = SingularEvent(vehicle)
    }

    /**
     * The decision rests on isAssigned. An assigned vehicle starts a fetch through
     * getVehicleAssignment, while an unassigned one opens a blank form (null assignment) with no
     * request.
     */
    fun vehicleAssignmentSelected() {
        if (vehicle().isAssigned()) {
            vehicleAssignmentSelected.value = vehicle
        } else {
            showVehicleAssignmentForm.value = SingularEvent(VehicleAssignmentForm(vehicle, null))
        }
    }

    /**
     * Changes the shared vehicle in place and records the group before anything is emitted, so the
     * local rebuild and the save both see the new group. The ownership text is lowercased first,
     * so a value like "Owned" becomes "owned"; a null ownership stays null.
     */
    private fun updateVehicleGroup(group: Group) {
        vehicle.groupId = group.id
        vehicle.groupName = group.name
        this.group = group
        vehicle.ownership = vehicle.ownership?.lowercase()

        // The local rebuild comes before the save trigger, so the list shows the new group before
        // the request result arrives.
        updateVehicleOverview.value = VehicleOverview(vehicle, group, vehicleAlerts, resolvableIssues)
        updateGroup.value = group
    }

    /**
     * Updates status id, name and color in place, then lowercases ownership the same way
     * updateVehicleGroup does.
     */
    private fun updateVehicleStatus(vehicleStatus: VehicleStatus) {
        vehicle.vehicleStatusId = vehicleStatus.id
        vehicle.vehicleStatusName = vehicleStatus.name
        vehicle.vehicleStatusColor = vehicleStatus.color
        vehicle.ownership = vehicle.ownership?.lowercase()

        // Uses the current group field, so any group picked earlier is kept in the rebuilt list.
        updateVehicleOverview.value = VehicleOverview(vehicle, group, vehicleAlerts, resolvableIssues)
        updateVehicleStatus.value = vehicleStatus
    }

    /**
     * Only VehicleStatus and Group selections do anything. Null or any other Selectable is
     * ignored.
     */
    fun onItemSelected(selectedItem: Selectable?) {
        when (selectedItem) {
            is VehicleStatus -> updateVehicleStatus(selectedItem)
            is Group -> updateVehicleGroup(selectedItem)
        }
    }

    /**
     * Maps each menu entry to its own navigation event. Most of them carry the current vehicle.
     */
    fun onMenuItemClicked(type: VehicleOverviewMenuItemViewHolder.Type) {
        when (type) {
            VehicleOverviewMenuItemViewHolder.Type.COMMENTS -> viewCommentsSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.DOCUMENTS -> viewDocumentsSelected.value = SingularEvent(vehicle)

            // With a null vehicle id, the let yields null and observers receive null rather than
            // an event.
            VehicleOverviewMenuItemViewHolder.Type.INSPECTIONS -> viewInspectionsSelected.value =
                vehicle.id?.let { vehicleId -> SingularEvent(vehicleId) }

            VehicleOverviewMenuItemViewHolder.Type.IMAGES -> viewPhotosSelected.value = SingularEvent(vehicle)

            // The issues entry sends Unit and relies on the receiver to know the vehicle.
            VehicleOverviewMenuItemViewHolder.Type.ISSUES -> viewIssuesSelected.value = SingularEvent(Unit)

            VehicleOverviewMenuItemViewHolder.Type.METER_ENTRIES -> viewMeterEntriesSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.LAST_KNOWN_LOCATION -> viewLastKnownLocationSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.SERVICE_ENTRIES -> viewServiceEntriesSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.SERVICE_REMINDERS -> viewServiceRemindersSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.VEHICLE_ASSIGNMENTS -> viewVehicleAssignmentsSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.VEHICLE_RENEWAL_REMINDERS -> viewVehicleRenewalRemindersSelected.value =
                SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.WORK_ORDERS -> viewWorkOrdersSelected.value = SingularEvent(vehicle)

            VehicleOverviewMenuItemViewHolder.Type.FUEL_ENTRIES -> viewFuelEntriesSelected.value =
                SingularEvent(vehicle)

            // Tires uses the underscore-named source, unlike the other menu entries.
            VehicleOverviewMenuItemViewHolder.Type.TIRES -> _viewTires.value = SingularEvent(vehicle)
        }
    }

    fun quickAddFabSelected() {
        quickAddSelected.value = SingularEvent(vehicle)
    }

    fun resolvableIssueSelected(resolvableIssue: ResolvableIssue) {
        selectedResolvableIssue.value = SingularEvent(resolvableIssue)
    }

    fun viewShopInstructions() {
        viewShopInstructionsSelected.value = SingularEvent(vehicle)
    }

    /**
     * Builds lightweight Issue and ServiceReminder objects that hold only the alert's id and name.
     * Anything else must be fetched by the receiver.
     */
    fun vehicleAlertSelected(vehicleAlert: VehicleAlert) {
        when (vehicleAlert.alertType()) {
            VehicleAlert.AlertType.INSPECTION_FORM -> viewInspectionFormSelected.value =
                SingularEvent(vehicleAlert.id)

            VehicleAlert.AlertType.ISSUE -> viewIssueSelected.value =
                SingularEvent(Issue(id = vehicleAlert.id, name = vehicleAlert.name))

            VehicleAlert.AlertType.SERVICE_REMINDER -> viewServiceReminderSelected.value =
                SingularEvent(ServiceReminder(id = vehicleAlert.id, serviceTaskName = vehicleAlert.name))

            VehicleAlert.AlertType.VEHICLE_RENEWAL_REMINDER -> viewVehicleRenewalReminderSelected.value =
                SingularEvent(vehicleAlert.id)

            // Alerts of undefined type are dropped without any event.
            VehicleAlert.AlertType.UNDEFINED -> return
        }
    }

    fun enableNfc() {
        enableNfcEncodingSelected.value =
            SingularEvent(true)
    }

    /**
     * Removes every resolvable issue whose id matches, duplicates included. The overview is
     * rebuilt locally even when nothing matched.
     */
    fun issueResolved(issueResolution: IssueResolution) {
        resolvableIssues.removeAll { it.id == issueResolution.issueId }
        updateVehicleOverview.value = VehicleOverview(vehicle, group, vehicleAlerts, resolvableIssues)
    }

    fun profilePhotoSelected() {
        viewPhotosSelected.value = SingularEvent(vehicle)
    }

    /**
     * The flow emits nothing; launchIn only collects it so the block runs. Reminder ids are
     * watched one at a time in list order, and alerts without an id are skipped.
     */
    fun startWatchingServiceReminders(alerts: List<VehicleAlert>) {
        flow<Unit> {
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
                .mapNotNull { it.id }
                .forEach { serviceReminderRepository.watchServiceReminder(it) }
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_watch_reminders_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The per-alert work is delegated to WatchIssuesFlow, which receives the alerts and this view
     * model. Error and progress handling matches the reminder version.
     */
    fun startWatchingIssues(alerts: List<VehicleAlert>) {
        flow(WatchIssuesFlow(alerts, this))
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_watch_issues_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Applies the same period to every reminder alert that has an id, one after another. A failure
     * stops the remaining snoozes, and the overview is not reloaded.
     */
    fun snoozeServiceReminders(alerts: List<VehicleAlert>, period: org.threeten.bp.Period) {
        flow<Unit> {
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
                .mapNotNull { it.id }
                .forEach { serviceReminderRepository.snoozeServiceReminder(it, period) }
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_snooze_reminders_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Deletes reminder ids one after another. A failure leaves earlier deletions in place and
     * skips later ones.
     */
    fun deleteServiceReminders(alerts: List<VehicleAlert>) {
        flow<Unit> {
            alerts
                .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
                .mapNotNull { it.id }
                .forEach { serviceReminderRepository.deleteServiceReminder(it) }
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
                // refresh() runs on success and on failure alike, so the list reloads and shows
                // whatever the server kept.
                refresh()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The deletion work is delegated to deleteIssuesLambda, and the overview is reloaded when the
     * flow completes.
     */
    fun deleteIssues(alerts: List<VehicleAlert>) {
        flow<Unit> {
            deleteIssuesLambda(alerts)
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_delete_issues_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
                refresh()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The closing work is delegated to closeIssuesLambda, and the overview is reloaded when it
     * completes, whether it succeeded or failed.
     */
    fun closeIssues(alerts: List<VehicleAlert>) {
        flow<Unit> {
            closeIssuesLambda(alerts)
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_closed_issues_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
                refresh()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The assignment work is delegated to assignIssuesToContactsLambda. No reload follows.
     */
    fun assignIssuesToContacts(alerts: List<VehicleAlert>, contacts: List<Contact>) {
        flow<Unit> {
            assignIssuesToContactsLambda(alerts, contacts)
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_assigned_reminders_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches every issue alert's record at once with async in viewModelScope. awaitAll returns
     * them in the alerts' order and throws if any fetch fails, which sends control to catch. No
     * vehicle id is needed; an empty selection posts an event with no issues.
     */
    fun addIssuesToNewWorkOrder(alerts: List<VehicleAlert>) {
        flow<Unit> {
            val issues = alerts
                .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
                .mapNotNull { it.id }
                .map { id ->
                    viewModelScope.async {
                        issueRepository.getIssue(id)
                    }
                }.awaitAll()
            // Tax settings and user are read from the session when the event is built, not when
            // the action was started.
            _addIssuesToNewWorkOrder.postValue(
                SingularEvent(
                    AddIssuesToNewWorkOrder(
                        issues = issues,
                        taxSettings = sessionService.account.taxSettings,
                        user = sessionService.user,
                    ),
                ),
            )
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only opens the given work order's form. Nothing is fetched or changed here.
     */
    fun addIssuesToExistingWorkOrder(alerts: List<VehicleAlert>, workOrder: WorkOrder) {
        flow<Unit> {
            _openWorkOrderForm.postValue(SingularEvent(workOrder))
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Does nothing, with no toast, when the vehicle has no id. Otherwise the vehicle is fetched
     * first, then the issues are fetched concurrently.
     */
    fun addIssuesToNewServiceEntry(alerts: List<VehicleAlert>) {
        vehicle.id?.let { vehicleId ->
            flow<Unit> {
                val activeVehicle = vehicleRepository.getVehicle(vehicleId)
                val issueIds = alerts
                    .filter { it.alertType() == VehicleAlert.AlertType.ISSUE }
                    .mapNotNull { it.id }
                val issues = issueIds.map { id ->
                    viewModelScope.async {
                        issueRepository.getIssue(id)
                    }
                }.awaitAll()
                _addIssuesToNewServiceEntry.postValue(
                    SingularEvent(
                        AddIssuesToNewServiceEntry(
                            issues = issues,
                            taxSettings = sessionService.account.taxSettings,
                            vehicle = activeVehicle,
                        ),
                    ),
                )
            }.catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }.onStart {
                _activityInProgress.postValue(true)
            }.onCompletion {
                _activityInProgress.postValue(false)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Only opens the given service entry's form. Nothing is fetched here.
     */
    fun addIssuesToExistingServiceEntry(alerts: List<VehicleAlert>, serviceEntry: ServiceEntry) {
        flow<Unit> {
            _openServiceEntryForm.postValue(SingularEvent(serviceEntry))
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null work order fails right away with a log and a toast, and activityInProgress is never
     * set.
     */
    fun addRemindersToExistingWorkOrder(alerts: List<VehicleAlert>, workOrder: WorkOrder?) {
        workOrder?.let {
            flow<Unit> {
                _openWorkOrderForm.postValue(SingularEvent(workOrder))
            }
                .catch {
                    Timber.e(it)
                    _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
                }
                .onStart {
                    _activityInProgress.postValue(true)
                }
                .onCompletion {
                    _activityInProgress.postValue(false)
                }
                .launchIn(viewModelScope)
        } ?: run {
            Timber.e("Work order is null")
            _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
        }
    }

    /**
     * Skipped silently when the vehicle has no id. The vehicle is fetched before the reminders,
     * which are then fetched concurrently and kept in the alerts' order.
     */
    fun addRemindersToNewServiceEntry(alerts: List<VehicleAlert>) {
        vehicle.id?.let { vehicleId ->
            flow<Unit> {
                val activeVehicle = vehicleRepository.getVehicle(vehicleId)
                val serviceReminderIds = alerts
                    .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
                    .mapNotNull { it.id }
                val serviceReminders = serviceReminderIds.map { id ->
                    viewModelScope.async {
                        serviceReminderRepository.getServiceReminder(id)
                    }
                }.awaitAll()
                // The use case turns the fetched reminders into service entry line items.
                val lineItems =
                    convertServiceRemindersToServiceEntryLineItemUseCase.convert(serviceReminders)
                _addLineItemsToNewServiceEntry.postValue(
                    SingularEvent(
                        AddLineItemsToNewServiceEntry(
                            serviceTasks = serviceReminders.map {
                                ServiceTask(
                                    id = it.serviceTaskId,
                                    name = it.serviceTaskName,
                                )
                            },
                            lineItems = lineItems,
                            taxSettings = sessionService.account.taxSettings,
                            vehicle = activeVehicle,
                        ),
                    ),
                )
            }.catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }.onStart {
                _activityInProgress.postValue(true)
            }.onCompletion {
                _activityInProgress.postValue(false)
            }.launchIn(viewModelScope)
        }
    }

    fun addRemindersToExistingServiceEntry(alerts: List<VehicleAlert>, serviceEntry: ServiceEntry) {
        flow<Unit> {
            _openServiceEntryForm.postValue(SingularEvent(serviceEntry))
        }
            .catch {
                Timber.e(it)
                _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
            }
            .onStart {
                _activityInProgress.postValue(true)
            }
            .onCompletion {
                _activityInProgress.postValue(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Skipped silently when the vehicle has no id. Unlike the service entry version, this sends
     * only the vehicle id and does not fetch the vehicle.
     */
    fun addRemindersToNewWorkOrder(alerts: List<VehicleAlert>) {
        vehicle.id?.let { vehicleId ->
            flow<Unit> {
                val serviceReminders = alerts
                    .filter { it.alertType() == VehicleAlert.AlertType.SERVICE_REMINDER }
                    .mapNotNull { it.id }
                    .map { id ->
                        viewModelScope.async {
                            serviceReminderRepository.getServiceReminder(id)
                        }
                    }.awaitAll()
                // The work order variant of the conversion, applied to the reminders as fetched.
                val lineItems =
                    convertServiceRemindersToWorkOrderLineItemUseCase.convert(serviceReminders)
                _addLineItemsToNewWorkOrder.postValue(
                    SingularEvent(
                        AddLineItemsToNewWorkOrder(
                            lineItems = lineItems,
                            vehicleId = vehicleId,
                            taxSettings = sessionService.account.taxSettings,
                            user = sessionService.user,
                        ),
                    ),
                )
            }
                .catch {
                    Timber.e(it)
                    _showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_vehicle_overview_alerts_batch_action_failed)))
                }
                .onStart {
                    _activityInProgress.postValue(true)
                }
                .onCompletion {
                    _activityInProgress.postValue(false)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Payload for starting a service entry from selected issues, with the vehicle as fetched for
     * that action.
     */
    data class AddIssuesToNewServiceEntry(
        val issues: List<Issue>,
        val taxSettings: TaxSettings,
        val vehicle: Vehicle?,
    )

    /**
     * Payload for starting a work order from selected issues. The user comes from the session and
     * may be null.
     */
    data class AddIssuesToNewWorkOrder(
        val issues: List<Issue>,
        val taxSettings: TaxSettings,
        val user: User?,
    )

    /**
     * Payload for a new service entry. serviceTasks matches the fetched reminders one to one;
     * lineItems comes from the conversion use case.
     */
    data class AddLineItemsToNewServiceEntry(
        val serviceTasks: List<ServiceTask>,
        val lineItems: List<ServiceEntryLineItem>,
        val taxSettings: TaxSettings,
        val vehicle: Vehicle?,
    )

    /**
     * Payload for a new work order. It carries only the vehicle id, which was non-null when the
     * action started.
     */
    data class AddLineItemsToNewWorkOrder(
        val lineItems: List<WorkOrderLineItem>,
        val vehicleId: Int,
        val taxSettings: TaxSettings,
        val user: User?,
    )

    /**
     * A null vehicleAssignment means a new assignment, as vehicleAssignmentSelected sends for an
     * unassigned vehicle.
     */
    data class VehicleAssignmentForm(
        val vehicle: Vehicle,
        val vehicleAssignment: VehicleAssignment?,
    )

    /**
     * Snapshot behind overviewUpdated. It has no axle config, so that rebuild reads the axleConfig
     * field instead.
     */
    data class VehicleOverview(
        val vehicle: Vehicle,
        val group: Group?,
        val alerts: List<VehicleAlert>,
        val resolvableIssues: List<ResolvableIssue>,
    )
}
