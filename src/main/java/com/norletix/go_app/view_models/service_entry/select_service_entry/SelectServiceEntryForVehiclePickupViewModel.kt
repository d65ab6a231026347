/*
 * Backs a list of service entries from which one is picked at vehicle pickup. The vehicle and shop
 * ids are read from saved state, turned into a filtered paged request once in init, and published
 * with the account's currency symbol through uiState. A selection comes in through onEvent and
 * goes out as ShowRepairOrder on uiEvents, but only when a vehicle id was passed.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class SelectServiceEntryForVehiclePickupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceEntryRepository: ServiceEntryRepository,
    sessionService: SessionService,
) : ViewModel() {
    /**
     * serviceEntries is null only until init replaces it.
     */
    data class UiState(
        val serviceEntries: Flow<PagingData<ServiceEntry>>? = null,
        val currencySymbol: String? = null,
    )

    sealed class Event {
        class SelectServiceEntry(val serviceEntry: ServiceEntry): Event()
    }

    sealed class UiEvent {
        class ShowRepairOrder(val vehicleId: Int, val serviceEntry: ServiceEntry): UiEvent()
    }

    private val _uiState = MutableStateFlow(
        UiState(
            currencySymbol = sessionService.account.currencySymbol,
        ),
    )
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Has no replay, so an event emitted while nothing collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    // -1 marks an argument that was not passed
    private val vehicleId: Int? = savedStateHandle.get<Int>("vehicle_id").takeIf { it != -1 }

    /**
     * A missing key gives null here as well, the same as -1.
     */
    private val shopId: Int? = savedStateHandle.get<Int>("shop_id").takeIf { it != -1 }

    /**
     * Initializers and init blocks run in source order, so this must stay below both id properties
     * or it would read them before they are set.
     */
    init {
        _uiState.value = _uiState.value.copy(
            serviceEntries = createServiceEntriesVehicleFlow(shopId, vehicleId),
        )
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.SelectServiceEntry -> {
                // Without a vehicle id a selection does nothing.
                vehicleId?.let { vehicleId ->
                    sendUiEvent(UiEvent.ShowRepairOrder(vehicleId, event.serviceEntry))
                }
            }
        }
    }
    private fun sendUiEvent(event: UiEvent) {
        // emit suspends, so it is launched in viewModelScope.
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    private fun createServiceEntriesVehicleFlow(
        shopId: Int?,
        vehicleId: Int?,
    ): Flow<PagingData<ServiceEntry>> {
        // Example: shopId 7 and no vehicle id give the single query
        // q[vendor_maintenance_provider_id_eq] = "7"; with neither id the map is empty.
        val queries = mutableMapOf<String, String>().apply {
            if (shopId != null) {
                put("q[vendor_maintenance_provider_id_eq]", shopId.toString())
            }
            if (vehicleId != null) {
                put("q[vehicle_id_eq]", vehicleId.toString())
            }
        }
        // cachedIn keeps loaded pages in viewModelScope, so a collector that subscribes again
        // reuses them.
        return serviceEntryRepository.getServiceEntriesPaged(queries).cachedIn(viewModelScope)
    }
}
