/*
 * Builds the detail screen state for one meter entry. The entry and vehicle start from saved-state
 * arguments. The repository fetch and locally pushed updates both feed one mediator, and details
 * maps each network state it emits to a Loading, Error or Success screen state. A Success also
 * replaces meterEntry with the received entry and formats it with vehicle through
 * MeterEntryDetailBuilder.
 */
package com.norletix.go_app.view_models.meter_entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.norletix.go_app.features.meter_entries.detail.MeterEntryDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.meter_entry.MeterEntryRepository

import okhttp3.ResponseBody
import javax.inject.Inject

class MeterEntryDetailViewModel @Inject constructor(
    meterEntryRepository: MeterEntryRepository,
    savedStateHandle: SavedStateHandle,
): ViewModel() {
    
    /**
     * Starts with only the id and date from the saved state, and details overwrites it with each
     * entry it receives.
     */
    var meterEntry = MeterEntry(
        id = savedStateHandle["meter_entry_id"],
        date = savedStateHandle["meter_entry_date"]
    )
        private set
    
    var vehicle: Vehicle = Vehicle(
        id = savedStateHandle["vehicle_id"],
        name = savedStateHandle["vehicle_name"]
    )
        private set
    
    /**
     * Runs once during construction with the seeded entry, so meterEntry must be declared above
     * this property or it would still be null here.
     */
    private val meterEntryApi: LiveData<NetworkState<MeterEntry>> =
            meterEntryRepository.getMeterEntry(meterEntry)
    /**
     * Starting at Loading means the mediator has a value to relay from this source before any
     * refresh is pushed.
     */
    private val meterEntryUpdate = MutableLiveData<NetworkState<MeterEntry>>(NetworkState.Loading())
    private val meterEntryMediator: MediatorLiveData<NetworkState<MeterEntry>> = MediatorLiveData()
    
    init {
        // Both sources post into the same mediator, so whichever posts last decides what details
        // shows.
        meterEntryMediator.addSource(meterEntryApi) { value -> meterEntryMediator.postValue(value) }
        meterEntryMediator.addSource(meterEntryUpdate) { value -> meterEntryMediator.postValue(value) }
    }
    
    /**
     * Each network state becomes a new one-value LiveData. A Success whose data is null falls
     * through to Error(null), since no entry is available to build the screen from.
     */
    val details: LiveData<State> = meterEntryMediator.switchMap { networkState ->
        MutableLiveData(
            when (networkState) {
                is NetworkState.Loading -> State.Loading
                is NetworkState.Error -> State.Error(networkState.responseBody)
                is NetworkState.Success -> {
                    networkState.data?.let { meterEntry ->
                        this.meterEntry = meterEntry
                        val uiState = MeterEntryDetailBuilder().build(meterEntry, vehicle)
                        State.Success(uiState)
                    } ?: State.Error(null)
                }
            }
        )
    }
    
    /**
     * Sends an updated entry down the same Success path as a fetch, so the screen rebuilds without
     * a new repository call.
     */
    fun refreshMeterEntry(meterEntry: MeterEntry) {
        meterEntryUpdate.postValue(NetworkState.Success(meterEntry))
    }
    
    sealed class State {
        data object Loading: State()
        class Success(val uiState: UiState): State()
        /**
         * responseBody is null when the failure came from a Success with no data, not from the
         * network.
         */
        class Error(val responseBody: ResponseBody?): State()
    }
    
    data class UiState(
        val parsedDate: String,
        val meterDisplayName: String?,
        val meterEntryDescription: String,
        val meterableId: String?,
        val meterableTitle: String?
    )
    
}
