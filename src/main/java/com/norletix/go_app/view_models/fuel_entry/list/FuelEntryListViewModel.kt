/*
 * Turns a vehicle id into a paged list of fuel entries and its loading state. Calling
 * loadFuelEntries sets repoTrigger, which makes repoResult ask the repository for a new listing.
 * fuelEntries and networkState then switch to that listing's sources, so observers keep the same
 * LiveData objects while the vehicle changes.
 */
package com.norletix.go_app.view_models.fuel_entry.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import javax.inject.Inject

class FuelEntryListViewModel @Inject constructor(
        private val fuelEntryRepository: FuelEntryRepository
) : ViewModel() {
    private val repoTrigger = MutableLiveData<Int>()
    private val repoResult: LiveData<RemotePagedListing<FuelEntry>> = repoTrigger.map { vehicleId ->
        fuelEntryRepository.getFuelEntries(vehicleId)
    }
    val fuelEntries: LiveData<PagedList<FuelEntry>> = repoResult.switchMap { listing -> listing.pagedList }
    val networkState: LiveData<NetworkState<FuelEntry>> = repoResult.switchMap { listing -> listing.networkState }
    /**
     * Nothing loads until this is called. Each call builds a fresh listing, even for the same id.
     */
    fun loadFuelEntries(vehicleId: Int) {
        repoTrigger.value = vehicleId
    }
}
