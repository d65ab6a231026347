/*
 * Backs a vehicle overview screen by turning three network loads and local edits into list rows.
 * Each call to refresh() pushes the current vehicle into one trigger that starts a vehicle fetch,
 * an alert fetch and a resolvable issue fetch. Each result is cached in a field when it carries
 * data, and then the full overview is rebuilt from all three caches. So each stream shows the
 * newest known state of the other two. Local edits and issue resolutions publish a fresh snapshot
 * through a separate stream, and the remaining streams relay user selections to the screen.
 */
package com.norletix.go_app.view_models.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_alert.VehicleAlertRepository
import com.norletix.go_app.views.list.form.ListData

import java.util.Locale

class VehicleOverviewViewModel(
    private val account: Account?,
    private var vehicle: Vehicle,
) : ViewModel() {
    /**
     * Snapshot of the three inputs the builder needs, pushed through updateVehicleOverview.
     */
    data class VehicleOverview(val vehicle: Vehicle, val alerts: List<VehicleAlert>, val resolvableIssues: List<ResolvableIssue>)

    /**
     * Kept mutable so issueResolved can drop entries in place; it is replaced wholesale whenever
     * an issue fetch returns data.
     */
    private var resolvableIssues: MutableList<ResolvableIssue> = arrayListOf()
    private var vehicleAlerts = listOf<VehicleAlert>()
    private val issueRepository = IssueRepository()
    private val vehicleRepository = VehicleRepository()
    private val vehicleAlertRepository = VehicleAlertRepository()

    /**
     * Each value restarts all three loads below, and switchMap stops following the previous
     * request's source.
     */
    private val refresh = MutableLiveData<Vehicle>()

    private val getVehicle: LiveData<NetworkState<Vehicle>> = refresh.switchMap {
        makeSafeApiRequest {
            vehicleRepository.getVehicle(it.id)
        }
    }

    /**
     * Data is null when the state has no vehicle, so the last known vehicle is kept and the rows
     * are still rebuilt.
     */
    val vehicleOverviewItems: LiveData<List<ListData>> = getVehicle.map {
        val vehicle = it.data
        if (vehicle != null) {
            this.vehicle = vehicle
        }
        VehicleOverviewBuilder(account).buildOverview(this.vehicle, vehicleAlerts, resolvableIssues)
    }

    private val getAlerts: LiveData<NetworkState<List<VehicleAlert>>> = refresh.switchMap {
        vehicleAlertRepository.getVehicleAlerts(it.id)
    }

    /**
     * Same caching rule as the vehicle stream: without data the previous alerts stay in use.
     */
    val vehicleAlertOverviewItems: LiveData<List<ListData>> = getAlerts.map {
        val vehicleAlerts = it.data
        if (vehicleAlerts != null) {
            this.vehicleAlerts = vehicleAlerts
        }
        VehicleOverviewBuilder(account).buildOverview(vehicle, this.vehicleAlerts, resolvableIssues)
    }

    private val getResolvableIssues: LiveData<NetworkState<List<ResolvableIssue>>> = refresh.switchMap {
        issueRepository.getResolvableIssues(it.id)
    }

    /**
     * Copies the fetched list so later removals in issueResolved do not touch the list the
     * repository returned.
     */
    val resolvableIssuesItems: LiveData<List<ListData>> = getResolvableIssues.map {
        val resolvableIssues = it.data
        if (resolvableIssues != null) {
            this.resolvableIssues = resolvableIssues.toMutableList()
        }
        VehicleOverviewBuilder(account).buildOverview(vehicle, vehicleAlerts, this.resolvableIssues)
    }

    /**
     * Seeded with the constructor vehicle and empty lists, so overviewUpdated emits rows as soon
     * as it is observed, before any refresh.
     */
    private val updateVehicleOverview = MutableLiveData(VehicleOverview(vehicle, vehicleAlerts, resolvableIssues))
    val overviewUpdated: LiveData<List<ListData>> = updateVehicleOverview.switchMap {
        MutableLiveData(
            VehicleOverviewBuilder(account).buildOverview(
                it.vehicle,
                it.alerts,
                it.resolvableIssues
            )
        )
    }

    /**
     * LiveData redelivers the last value to a new observer, so a selection can be seen again after
     * the screen re-subscribes.
     */
    private val selectedQuickAddMenu = MutableLiveData<Vehicle>()
    val quickAddMenuSelected: LiveData<Vehicle> = selectedQuickAddMenu

    private val selectedResolvableIssue = MutableLiveData<ResolvableIssue>()
    val resolvableIssueSelected: LiveData<ResolvableIssue> = selectedResolvableIssue

    private val selectedVehicleAlert = MutableLiveData<VehicleAlert>()
    val vehicleAlertSelected: LiveData<VehicleAlert> = selectedVehicleAlert

    private val viewCommentsSelected = MutableLiveData<Vehicle>()
    val viewComments: LiveData<Vehicle> = viewCommentsSelected

    private val viewShopInstructionsSelected = MutableLiveData<Vehicle>()
    val viewShopInstructions: LiveData<Vehicle> = viewShopInstructionsSelected

    fun issueResolved(issueResolution: IssueResolution) {
        // Removes every cached issue whose id matches, then republishes, so the row disappears
        // without a refetch.
        resolvableIssues.removeAll { it.id == issueResolution.issueId }
        updateVehicleOverview.value = VehicleOverview(vehicle, vehicleAlerts, resolvableIssues)
    }

    fun quickAddMenuSelected() {
        selectedQuickAddMenu.value = vehicle
    }

    fun refresh() {
        refresh.value = vehicle
    }

    fun resolvableIssueSelected(resolvableIssue: ResolvableIssue) {
        selectedResolvableIssue.value = resolvableIssue
    }

    fun updateVehicleGroup(group: Group) {
        vehicle.groupId = group.id
        vehicle.groupName = group.name
        // Ownership is lowercased before saving; a null ownership stays null.
        vehicle.ownership = vehicle.ownership?.lowercase(Locale.getDefault())
        // The screen is updated before the repository call, so it shows the new group without
        // waiting on the network.
        updateVehicleOverview.value = VehicleOverview(vehicle, vehicleAlerts, resolvableIssues)
        vehicleRepository.updateGroup(vehicle, group)
    }

    fun updateVehicleStatus(vehicleStatus: VehicleStatus) {
        vehicle.vehicleStatusId = vehicleStatus.id
        vehicle.vehicleStatusName = vehicleStatus.name
        vehicle.vehicleStatusColor = vehicleStatus.color
        vehicle.ownership = vehicle.ownership?.lowercase(Locale.getDefault())
        // Same order as updateVehicleGroup: the status change is shown locally first and sent to
        // the repository afterwards.
        updateVehicleOverview.value = VehicleOverview(vehicle, vehicleAlerts, resolvableIssues)
        vehicleRepository.updateVehicleStatus(vehicle, vehicleStatus)
    }

    fun vehicleAlertSelected(vehicleAlert: VehicleAlert) {
        selectedVehicleAlert.value = vehicleAlert
    }

    fun viewComments() {
        viewCommentsSelected.value = vehicle
    }

    fun viewShopInstructions() {
        viewShopInstructionsSelected.value = vehicle
    }

    /**
     * Returns the current vehicle, which is replaced after each fetch that carries data.
     */
    fun vehicle() = vehicle
}
