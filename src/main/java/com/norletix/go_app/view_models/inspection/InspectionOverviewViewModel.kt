/*
 * Loads the overview for one vehicle and inspection form, then lets the screen pass, fail and
 * submit items. loadOverview and loadOfflineOverview check both ids and then emit on a trigger
 * LiveData. The switchMap on that trigger refreshes the vehicle and form when online, fetches a
 * submitted form, splits issues into open and resolved, and builds the list rows. One-shot Event
 * LiveData fields tell the screen when each piece loads and when input is invalid. reload rebuilds
 * the rows from an updated submitted form using the vehicle and issue lists kept from the last
 * load, so it depends on a load having run first.
 */
package com.norletix.go_app.view_models.inspection

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewBuilder
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import javax.inject.Inject

/**
 * The form and vehicle ids are read once from saved state under "inspection_form_id" and
 * "vehicle_id". The context supplies the app version and is passed to the row builder.
 */
class InspectionOverviewViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    private val inspectionFormRepository: InspectionFormRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val vehicleRepository: VehicleRepository,
    private val networkService: NetworkService,
    private val sessionService: SessionService,
) :
    ViewModel() {

    /**
     * markedAsFailure is true when failItem raises the dialog and false when passItem does.
     */
    data class RemarksDialog(
        val markedAsFailure: Boolean,
        val submittedInspectionItem: SubmittedInspectionItem
    )

    /**
     * Becomes true when a loaded submitted form's version id differs from the form's current
     * version id. Nothing in this class sets it back to false.
     */
    var inspectionFormOutOfDate = false
        private set
    private val appVersion = MobileDevice.currentMobileDevice(context).goAppVersion
    /**
     * Starts out holding only an id. It is replaced by the repository's form when online, or by
     * the form given to loadOfflineOverview.
     */
    private var inspectionForm = InspectionForm(id = savedStateHandle.get<Int>("inspection_form_id"))
    var vehicle = Vehicle(id = savedStateHandle.get<Int>("vehicle_id"))
        private set

    /**
     * Set by every overview load and reused by reload, so rebuilt rows show the same issues
     * without fetching them again.
     */
    var openInspectionItemIssues = listOf<InspectionItemIssue>()
        private set
    var resolvedInspectionItemIssues = listOf<InspectionItemIssue>()
        private set

    /**
     * Every value set here reruns the whole load below, even a repeated Unit.
     */
    private val loadOverview = MutableLiveData<Unit>()
    val inspectionOverview: LiveData<NetworkState<List<ListData>>> =
        loadOverview.switchMap {
            makeSafeApiRequest {

                // Only when online, the vehicle is refetched with its axle config. If the
                // repository returns null, the current vehicle is kept, which may hold only its
                // id.
                if (networkService.hasConnection()) {
                    vehicle = vehicleRepository.getVehicle(
                        vehicleId = vehicle.id ?: throw IllegalStateException("vehicle id is null"),
                        includeAxleConfig = true,
                        cacheOption = CacheOption.MediumCache
                    ) ?: vehicle
                }
                // Posted before the form is fetched, so observers get the vehicle even if a later
                // step throws.
                _vehicleLoaded.postValue(Event(vehicle))

                if (networkService.hasConnection()) {
                    inspectionForm = inspectionFormRepository.getInspectionForm(
                        inspectionForm.id,
                        vehicle.id
                    ) ?: inspectionForm
                }

                _inspectionFormLoaded.postValue(Event(inspectionForm))

                // Uses the loaded vehicle's axle config first and falls back to the locally stored
                // copy of the same vehicle.
                val axleConfig = vehicle.axleConfig ?: vehicle.id?.let { id ->
                    vehicleRepository.getLocalVehicle(id)?.axleConfig
                }

                axleConfig?.let {
                    _axleConfigLoaded.postValue(Event(it))
                }

                // The load stops here only when offline and the form has tire items but no axle
                // config was found. When online, it continues without a config.
                if (inspectionForm.hasTireItems && axleConfig == null && networkService.hasConnection().not()) {
                    throw AxleConfigRequiredException()
                }

                // A null app version is sent as an empty string.
                val submittedInspectionForm = submittedInspectionFormRepository.fetchSubmittedInspectionForm(
                    inspectionForm,
                    vehicle,
                    appVersion.orEmpty()
                )

                // For example, a submitted form on version 3 and a form whose current version is 4
                // set the flag and post the form as out of date. A null submitted form skips this
                // check.
                submittedInspectionForm?.let {
                    if (it.inspectionFormVersionId != inspectionForm.currentFormVersionId) {
                        inspectionFormOutOfDate = true
                        this@InspectionOverviewViewModel._inspectionOutOfDate.postValue(Event(this@InspectionOverviewViewModel.inspectionForm))
                    }
                }
                // Posted even when null. It is a plain value rather than an Event, so a late
                // observer still receives the latest form.
                _submittedInspectionFormCreated.postValue(submittedInspectionForm)

                // When offline there are no issues, so both lists stay empty and no resolutions
                // are created.
                val inspectionIssues = if (networkService.hasConnection().not()) {
                    emptyList()
                } else {
                    inspectionFormRepository.getInspectionItemIssues(
                        vehicle.id ?: throw IllegalStateException("Vehicle Id is null"),
                        inspectionForm.id ?: throw IllegalStateException("Inspection Form Id is null")
                    ).filterNotNull()
                }

                val resolvedIssues = arrayListOf<InspectionItemIssue>()
                val openIssues = arrayListOf<InspectionItemIssue>()

                // Issues in any state other than OPEN or RESOLVED are dropped.
                inspectionIssues.forEach {
                    when (it.state()) {
                        Issue.State.OPEN -> {
                            openIssues.add(it)
                        }
                        Issue.State.RESOLVED -> {
                            resolvedIssues.add(it)
                        }
                        else -> Unit
                    }
                }

                openInspectionItemIssues = openIssues
                resolvedInspectionItemIssues = resolvedIssues

                // Runs for every load, and the submitted form id may be null here.
                submittedInspectionFormRepository.createIssueResolutions(
                    resolvedIssues,
                    submittedInspectionForm?.id
                )

                // Fires only for a non-null form whose item list is present and empty. A null list
                // does not fire it.
                if (submittedInspectionForm?.inspectionForm?.inspectionItems?.isEmpty() == true) {
                    _noInspectionItemsError.postValue(Event(Unit))
                }

                val submittedInspectionForm2 = submittedInspectionForm
                // Ids of items marked as fixed issues. Items without an id are skipped.
                val fixedInspectionItems = submittedInspectionForm2?.submittedInspectionItems
                        ?.filter { it.fixedIssue }
                        ?.mapNotNull { it.inspectionItemId }
                        ?.toSet()
                        ?: emptySet()

                // Error ids are gathered only for queued forms. A form that is not queued gives an
                // empty list, which makes the containsAll check below true.
                val allInspectionItemIdsWithErrors = submittedInspectionForm2
                    ?.takeIf { it.queued }
                    ?.inspectionItemsWithErrors()
                    ?.mapNotNull { it.inspectionItemId }
                    ?: emptyList()

                // The flag is true when every item with errors is marked fixed. For example,
                // errors {4, 7} with fixed {4, 7, 9} give true, while fixed {4} gives false.
                InspectionFormOverviewBuilder().buildDetails(
                    context,
                    submittedInspectionForm,
                    vehicle,
                    openIssues,
                    resolvedIssues,
                    fixedInspectionItems.containsAll(allInspectionItemIdsWithErrors),
                    fixedInspectionItems,
                    sessionService.account.getPreferences()
                )
            }
        }

    private val submitOnlineInspection =
        MutableLiveData<NetworkState<SubmittedInspectionForm>>()
    val submissionProgress: LiveData<NetworkState<SubmittedInspectionForm>> =
        submitOnlineInspection

    /**
     * The Boolean in the pair is always false from this class.
     */
    private val _queueInspection = MutableLiveData<Event<Pair<Location?, Boolean>>>()
    val queueInspection: LiveData<Event<Pair<Location?, Boolean>>> = _queueInspection

    private val _inspectionFormLoaded = MutableLiveData<Event<InspectionForm>>()
    val inspectionFormLoaded: LiveData<Event<InspectionForm>> = _inspectionFormLoaded

    private val _vehicleLoaded = MutableLiveData<Event<Vehicle>>()
    val vehicleLoaded: LiveData<Event<Vehicle>> = _vehicleLoaded

    private val _axleConfigLoaded = MutableLiveData<Event<AxleConfig>>()
    val axleConfigLoaded: LiveData<Event<AxleConfig>> = _axleConfigLoaded

    /**
     * Not wrapped in Event, so the last form is replayed to new observers.
     */
    private val _submittedInspectionFormCreated = MutableLiveData<SubmittedInspectionForm>()
    val submittedInspectionFormCreated: LiveData<SubmittedInspectionForm> =
        _submittedInspectionFormCreated

    private val _noInspectionItemsError = MutableLiveData<Event<Unit>>()
    val noInspectionItemsError: LiveData<Event<Unit>> = _noInspectionItemsError

    private val reloadForm = MutableLiveData<SubmittedInspectionForm>()
    /**
     * Repeats the fixed and error derivation from the load without any network calls. It uses the
     * vehicle and issue lists from the last load, which are empty if no load has run.
     */
    val inspectionOverviewUpdated = reloadForm.switchMap {

        val fixedInspectionItems = it.submittedInspectionItems
                .filter { item -> item.fixedIssue }
                .mapNotNull { item -> item.inspectionItemId }
                .toSet()

        val allInspectionItemIdsWithErrors = it
            .takeIf { sif -> sif.queued }
            ?.inspectionItemsWithErrors()
            ?.mapNotNull { it.inspectionItemId }
            ?: emptyList()


        // Wraps each rebuilt row list in a new LiveData, as switchMap requires.
        MutableLiveData(
            InspectionFormOverviewBuilder().buildDetails(
                context,
                it,
                vehicle,
                openInspectionItemIssues,
                resolvedInspectionItemIssues,
                fixedInspectionItems.containsAll(allInspectionItemIdsWithErrors),
                fixedInspectionItems,
                sessionService.account.getPreferences()
            )
        )
    }

    private val _failItem = MutableLiveData<Event<SubmittedInspectionItem>>()
    val failItem: LiveData<Event<SubmittedInspectionItem>> = _failItem

    private val _passItem = MutableLiveData<Event<SubmittedInspectionItem>>()
    val passItem: LiveData<Event<SubmittedInspectionItem>> = _passItem

    private val _inspectionOutOfDate = MutableLiveData<Event<InspectionForm>>()
    val inspectionOutOfDate: LiveData<Event<InspectionForm>> = _inspectionOutOfDate

    private val _showRemarksDialog = MutableLiveData<Event<RemarksDialog>>()
    val showRemarksDialog: LiveData<Event<RemarksDialog>> = _showRemarksDialog

    private val _showInvalidInspectionAlert = MutableLiveData<Event<Unit>>()
    val showInvalidInspectionAlert: LiveData<Event<Unit>> = _showInvalidInspectionAlert

    private val _showInvalidInspectionFormAlert = MutableLiveData<Event<Unit>>()
    val showInvalidInspectionFormAlert: LiveData<Event<Unit>> = _showInvalidInspectionFormAlert

    private val _showInvalidVehicleAlert = MutableLiveData<Event<Unit>>()
    val showInvalidVehicleAlert: LiveData<Event<Unit>> = _showInvalidVehicleAlert

    /**
     * If the item needs a remark to fail and has none, the remarks dialog is shown instead of
     * failing the item. A null inspection item counts as not needing a remark.
     */
    fun failItem(submittedInspectionItem: SubmittedInspectionItem) {
        if (submittedInspectionItem.inspectionItem?.requireRemarkForFail == true &&
            submittedInspectionItem.hasNoRemarks()
        ) {
            _showRemarksDialog.value = Event(
                RemarksDialog(
                    true,
                    submittedInspectionItem
                )
            )
        } else {
            _failItem.value = Event(submittedInspectionItem)
        }
    }

    /**
     * Returns true as soon as any item result label equals "Fail". A null or empty list returns
     * false.
     */
    fun inspectionCompletedWithFails(data: SubmittedInspectionForm?): Boolean {
        val results = data?.submittedInspectionItemsAttributes
        if (results.isNullOrEmpty()) return false
        for (result in results) {
            if (result.result?.label == "Fail") return true
        }

        return false
    }

    /**
     * The given form and vehicle replace the stored ones only when both ids are present. A later
     * online load can still replace them with fetched copies.
     */
    fun loadOfflineOverview(
        inspectionForm: InspectionForm?,
        vehicle: Vehicle?
    ) {
        // Any other combination of missing ids picks exactly one of the three invalid-input
        // alerts. A null object counts as a null id.
        if (inspectionForm?.id != null && vehicle?.id != null) {
            this.inspectionForm = inspectionForm
            this.vehicle = vehicle
            loadOverview.value = Unit
        } else if (inspectionForm?.id == null && vehicle?.id == null) {
            // Invalid inspection
            _showInvalidInspectionAlert.value = Event(Unit)
        } else if (inspectionForm?.id == null && vehicle?.id != null) {
            // Invalid inspection form
            _showInvalidInspectionFormAlert.value = Event(Unit)
        } else {
            // Invalid vehicle
            _showInvalidVehicleAlert.value = Event(Unit)
        }
    }

    /**
     * Checks the stored form and vehicle, which come from saved state or an earlier
     * loadOfflineOverview. The four branches cover every null combination, so exactly one of them
     * runs.
     */
    fun loadOverview() {
        if (inspectionForm.id != null && vehicle.id != null) {
            loadOverview.value = Unit
        } else if (inspectionForm.id == null && vehicle.id == null) {
            // Invalid inspection
            _showInvalidInspectionAlert.value = Event(Unit)
        } else if (inspectionForm.id == null && vehicle.id != null) {
            // Invalid inspection form
            _showInvalidInspectionFormAlert.value = Event(Unit)
        } else if (inspectionForm.id != null && vehicle.id == null) {
            // Invalid vehicle
            _showInvalidVehicleAlert.value = Event(Unit)
        }
    }

    /**
     * Follows the same rule as failItem, using requireRemarkForPass. The elvis operator binds
     * tighter than &&, so a null inspection item counts as not needing a remark.
     */
    fun passItem(submittedInspectionItem: SubmittedInspectionItem) {
        if (submittedInspectionItem.inspectionItem?.requireRemarkForPass ?: false &&
            submittedInspectionItem.hasNoRemarks()
        ) {
            _showRemarksDialog.value = Event(
                RemarksDialog(
                    false,
                    submittedInspectionItem
                )
            )
        } else {
            _passItem.value = Event(submittedInspectionItem)
        }
    }

    /**
     * A null form is ignored. A non-null form rebuilds the rows through the
     * inspectionOverviewUpdated switchMap.
     */
    fun reload(submittedInspectionForm: SubmittedInspectionForm?) {
        submittedInspectionForm?.let {
            reloadForm.value = submittedInspectionForm
        }
    }

    /**
     * When online, it reports Loading, then Success with the returned form, or Error when the
     * result failed. A thrown exception is logged and also reported as Error. When offline, it
     * only asks the screen to queue the inspection.
     */
    fun submitInspection(form: SubmittedInspectionForm, location: Location?, isOnline: Boolean) {
        if (isOnline) {
            flow<Unit> {
                // Assigning to value here is allowed because viewModelScope runs on the main
                // dispatcher.
                submitOnlineInspection.value = NetworkState.Loading(form)
                    val result = submittedInspectionFormRepository.submitForm(form, location)
                if (result.isSuccess) {
                    submitOnlineInspection.value = NetworkState.Success(result.getOrNull())
                } else {
                    submitOnlineInspection.value = NetworkState.Error(null)
                }
            }.catch {
                Timber.e(it)
                submitOnlineInspection.value = NetworkState.Error(null)
            }.launchIn(viewModelScope)
        } else {
            _queueInspection.value = Event(Pair(location, false))
        }
    }

    /**
     * Thrown by the overview load when offline, the form has tire items, and no axle config is
     * available.
     */
    class AxleConfigRequiredException : Exception()

}
