/*
 * Exposes a vehicle's service entries as paged data plus a network state by mapping a trigger to a
 * repository result and switching onto that result's two streams. Nothing loads until
 * loadServiceEntries sets the trigger.
 */
package com.norletix.go_app.view_models.service_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import javax.inject.Inject

class ServiceEntryListViewModel @Inject constructor(
    serviceEntryRepository: ServiceEntryRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The vehicle id is read once from the saved state under "vehicle_id".
     */
    private val vehicle = Vehicle(id = savedStateHandle["vehicle_id"])
    private val repoTrigger = MutableLiveData<Vehicle>()
    private val repoResult = repoTrigger.map {
        serviceEntryRepository.getServiceEntries(it.id)
    }

    fun loadServiceEntries() {
        // Each call queries the repository again for the same vehicle.
        repoTrigger.value = vehicle
    }

    /**
     * switchMap drops the previous result's stream, so observers only see the latest query's list.
     */
    val serviceEntries: LiveData<PagedList<ServiceEntry>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState<ServiceEntry>> = repoResult.switchMap { it.networkState }
}
