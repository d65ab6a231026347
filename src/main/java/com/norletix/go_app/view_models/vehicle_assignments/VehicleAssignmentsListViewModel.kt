/*
 * Exposes a paged list of one vehicle's assignments and lets its current assignment be unassigned.
 * loadVehicleAssignments must run before the other calls: it builds a data source factory for the
 * vehicle, a paged LiveData over it, and a network state that follows the factory's data sources.
 * refreshVehicleAssignments reloads by invalidating the current source. unassignCurrent goes
 * through the repository and then signals completion with a one-shot Event.
 */
package com.norletix.go_app.view_models.vehicle_assignments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.data_source.vehicle_assignment.VehicleAssignmentDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VehicleAssignmentsListViewModel @Inject constructor(
    val vehicleAssignmentRepository: VehicleAssignmentRepository,
    private val vehicleAssignmentApi: VehicleAssignmentApi
) : ViewModel() {
    private var vehicle: Vehicle? = null

    private val unassignedVehicleAssignment: MutableLiveData<Event<Unit>> = MutableLiveData()
    val vehicleAssignmentUnassigned: LiveData<Event<Unit>>
        get() = unassignedVehicleAssignment

    var vehicleAssignments: LiveData<PagedList<VehicleAssignment>>? = null

    private lateinit var vehicleAssignmentDataSource: VehicleAssignmentDataSourceFactory
    var networkState: LiveData<NetworkState<VehicleAssignment>>? = null

    fun loadVehicleAssignments(vehicle: Vehicle?) {
        this.vehicle = vehicle
        // A null vehicle or null id gives the factory an empty id string.
        vehicleAssignmentDataSource =
            VehicleAssignmentDataSourceFactory(
                vehicle?.id?.toString() ?: "",
                vehicleAssignmentApi
            )

        // switchMap moves to the networkStateChanged of each data source the factory publishes, so
        // state keeps flowing after an invalidation.
        networkState =
            vehicleAssignmentDataSource.dataSourceSet.switchMap { it.networkStateChanged }

        // With placeholders off and both sizes 10, the first fetch loads 10 items rather than a
        // larger initial batch.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10).build()

        vehicleAssignments = LivePagedListBuilder(vehicleAssignmentDataSource, config).build()

        networkState =
            vehicleAssignmentDataSource.dataSourceSet.switchMap { it.networkStateChanged }

        vehicleAssignments?.value?.dataSource?.invalidate()
    }

    fun refreshVehicleAssignments() {
        // Invalidation makes the paged LiveData request a fresh data source, which reloads from
        // the start. This does nothing until a list value exists.
        vehicleAssignments?.value?.dataSource?.invalidate()
    }

    fun unassignCurrent() {
        // Any failure in getCurrent or unassign is swallowed by catch, so no Event is emitted. The
        // flow runs in viewModelScope, which is cancelled when the ViewModel is cleared.
        flow<Unit> {
            val assignment = vehicleAssignmentRepository.getCurrent(vehicle?.id)
            vehicleAssignmentRepository.unassign(assignment)
            unassignedVehicleAssignment.value = Event(Unit)
        }.catch { }.launchIn(viewModelScope)
    }
}
