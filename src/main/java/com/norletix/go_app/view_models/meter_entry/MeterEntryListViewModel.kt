/*
 * Loads a paged list of meter entries for one vehicle and exposes whether the user may read them.
 * Nothing is fetched until loadMeterEntries sets the trigger; each trigger makes the repository
 * build a new listing, and meterEntries and networkState both switch to that listing's streams, so
 * the two always come from the same request.
 */
package com.norletix.go_app.view_models.meter_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository

/**
 * [ViewModel] for the list of Meter Entries associated with a Vehicle
 */
class MeterEntryListViewModel(account: Account?, private val vehicle: Vehicle) : ViewModel() {

    private val repository = MeterEntryRepository()

    private val repoTrigger = MutableLiveData<Vehicle>()

    private val repoResult: LiveData<RemotePagedListing<MeterEntry>> = repoTrigger.map { vehicle ->
        repository.getMeterEntries(vehicleId = vehicle.id)
    }

    val meterEntries: LiveData<PagedList<MeterEntry>> = repoResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState<MeterEntry>> = repoResult.switchMap { it.networkState }

    /**
     * Computed once at construction and never changed: true if a vehicle with an id grants read
     * access, or else if a non-null account does; for example a vehicle with no id but an account
     * with access gives true.
     */
    private val _permissionsCheck: MutableLiveData<Boolean> =
        MutableLiveData(((vehicle.id != null && vehicle.canRead(PermissionTypes.METER_ENTRIES)) ||
                (account != null && account.canRead(PermissionTypes.METER_ENTRIES))))
    val permissionsCheck: LiveData<Boolean> = _permissionsCheck

    fun loadMeterEntries() {
        repoTrigger.value = vehicle
    }

}
