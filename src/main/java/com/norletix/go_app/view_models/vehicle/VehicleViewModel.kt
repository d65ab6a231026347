/*
 * Keeps a paged vehicle list for the list screens. Each load or search call sets a new
 * RepoTrigger, repoResult turns it into a fresh repository listing, and the public LiveData switch
 * to that listing's pages and states. Refresh and selection act on whichever listing is current.
 */
package com.norletix.go_app.view_models.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PagedListingWithList
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository

class VehicleViewModel(
    private val vehicleRepository: VehicleRepository = appRepositories().vehicleRepository,
) : ViewModel() {

    private val repoTrigger = MutableLiveData<RepoTrigger>()
    /**
     * With an inspection form, the form id and the query go to the repository, and the query may
     * be null; without a form, a null query becomes an empty string. repoResult holds a value only
     * while it is observed through the switchMap properties below.
     */
    private val repoResult: LiveData<PagedListingWithList<Vehicle>> = repoTrigger.map { trigger ->
        trigger.inspectionForm?.let {
            vehicleRepository.getVehiclesForInspectionForm(it.id, trigger.queryText)
        } ?: vehicleRepository.getVehicles(trigger.queryText.orEmpty())
    }

    /**
     * switchMap drops the old listing's sources on each new trigger, so pages from an earlier
     * query never reach observers.
     */
    val vehicles: LiveData<PagedList<Vehicle>> = repoResult.switchMap { it?.pagedList }
    val pagedListNetworkState: LiveData<NetworkState<Vehicle>> = repoResult.switchMap { it.networkState.map { state -> state.forList() } }
    val refreshState: LiveData<NetworkState<Vehicle>> = repoResult.switchMap { it.refreshState.map { state -> state.forList() } }

    // The list screens only read whether a page is loading, loaded or failed, not the page itself.
    private fun NetworkState<List<Vehicle>>.forList(): NetworkState<Vehicle> = when (this) {
        is NetworkState.Loading -> NetworkState.Loading()
        is NetworkState.Success -> NetworkState.Success()
        is NetworkState.Error -> NetworkState.Error(responseBody, exception = exception, noNetwork = noNetwork)
    }

    private val _addVehicleSelected = MutableLiveData<Unit>()
    val addVehicleSelected: LiveData<Unit> = _addVehicleSelected

    private val selectedVehicle = MutableLiveData<Vehicle?>()
    val vehicleSelected: LiveData<Vehicle?> = selectedVehicle

    fun addVehicle() {
        _addVehicleSelected.value = Unit
    }

    fun loadVehicles() {
        repoTrigger.value = RepoTrigger()
    }

    fun loadVehiclesForInspectionForm(inspectionForm: InspectionForm) {
        repoTrigger.value = RepoTrigger(inspectionForm = inspectionForm)
    }

    /**
     * Does nothing before the first load or while repoResult is unobserved.
     */
    fun refreshVehicles() {
        repoResult.value?.refresh?.invoke()
    }

    /**
     * Keeps the current inspection form and replaces only the query.
     */
    fun searchVehicles(queryText: String?) {
        repoTrigger.value = RepoTrigger(inspectionForm = repoTrigger.value?.inspectionForm, queryText = queryText)
    }

    /**
     * Looks only at vehicles already in the loaded list, so a null id or an unloaded vehicle emits
     * null.
     */
    fun selectVehicle(id: Int?) {
        selectedVehicle.value = vehicles.value?.find { it.id == id }
    }

    data class RepoTrigger(val inspectionForm: InspectionForm? = null, val queryText: String? = null)
}
