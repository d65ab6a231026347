/*
 * Backs a screen for picking a service entry, optionally narrowed to one vehicle whose id comes
 * from the saved state under "vehicle_id". The state holds a paged flow of entries and the
 * account's currency symbol, both set when the state is created, and later the loaded vehicle.
 * Screen events passed to onEvent become one-off view events, which the view receives through
 * events.
 */
package com.norletix.go_app.view_models.service_entry.select_service_entry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryScreenEvent
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryScreenState
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryScreenViewEvent
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class SelectServiceEntryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceEntryRepository: ServiceEntryRepository,
    private val vehicleRepository: VehicleRepository,
    sessionService: SessionService,
) : ViewModel(), EventFlowEmitter<SelectServiceEntryScreenViewEvent> {
    /**
     * Sending events and the events flow are handed to this helper; the view model only forwards
     * sendEvent and events to it.
     */
    private val eventFlowViewModel = EventFlowViewModel<SelectServiceEntryScreenViewEvent>()
    override fun sendEvent(event: SelectServiceEntryScreenViewEvent) =
        eventFlowViewModel.sendEvent(event)
    override val events = eventFlowViewModel.events

    /**
     * Null when the screen opens without a vehicle; entries are then unfiltered and no vehicle is
     * loaded.
     */
    private val vehicleId: Int? = savedStateHandle["vehicle_id"]

    private val _state: MutableStateFlow<SelectServiceEntryScreenState> =
        MutableStateFlow(
            SelectServiceEntryScreenState(
                serviceEntries = createServiceEntriesVehicleFlow(vehicleId),
                currencySymbol = sessionService.account.currencySymbol,
            )
        )
    val state: StateFlow<SelectServiceEntryScreenState> get() = _state

    init {
        loadVehicle()
    }

    /**
     * Without a vehicle id the filter map is empty; with id 7 it is "q[vehicle_id_eq]" to "7".
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets them instead of
     * starting a fresh load.
     */
    private fun createServiceEntriesVehicleFlow(vehicleId: Int?): Flow<PagingData<ServiceEntry>> {
        return serviceEntryRepository.getServiceEntriesPaged(buildMap {
            vehicleId?.let { this["q[vehicle_id_eq]"] = it.toString() }
        }).cachedIn(viewModelScope)
    }

    /**
     * onStart sets isLoading before the fetch. On success the vehicle and isLoading false are
     * written in one update. On any failure, catch only clears isLoading, so vehicle keeps its
     * previous value and no event is sent.
     */
    private fun loadVehicle() {
        // With no vehicle id, isLoading is left untouched.
        vehicleId ?: return
        flow<Unit> {
            _state.update { it.copy(vehicle = vehicleRepository.getVehicle(vehicleId), isLoading = false) }
        }.onStart {
            _state.update { it.copy(isLoading = true) }
        }.catch {
            _state.update { it.copy(isLoading = false) }
        }.launchIn(viewModelScope)
    }

    /**
     * Neither case changes state; both only forward a matching view event.
     */
    fun onEvent(event: SelectServiceEntryScreenEvent) {
        when (event) {
            is SelectServiceEntryScreenEvent.SelectServiceEntry -> {
                sendEvent(
                    SelectServiceEntryScreenViewEvent.SelectServiceEntry(event.serviceEntry)
                )
            }
            is SelectServiceEntryScreenEvent.Close -> {
                sendEvent(SelectServiceEntryScreenViewEvent.Close)
            }
        }
    }
}
