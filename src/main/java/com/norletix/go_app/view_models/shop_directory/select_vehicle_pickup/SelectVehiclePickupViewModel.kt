/*
 * Drives a screen where the user picks a vehicle at one shop. It shows two lists: a paged list of
 * vehicles serviced at that shop and a one-shot list of suggested vehicles. Both are loaded from
 * the maintenance provider repository and filtered by the same search query. State goes out
 * through uiState, and one-time navigation goes out through uiEvents. A query change rebuilds the
 * paged flow and cancels the previous one. It also restarts the suggestion load, and the newest
 * load supersedes any earlier one still running.
 */
package com.norletix.go_app.view_models.shop_directory.select_vehicle_pickup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.VehicleSuggestion
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import javax.inject.Inject

class SelectVehiclePickupViewModel @Inject constructor(
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
    private val maintenanceProviderRepository: MaintenanceProviderRepository,
) : ViewModel() {

    /**
     * The account preferences are read once, at construction, and copied into the initial state;
     * later account changes are not picked up here.
     */
    private val preferences: List<Preference<String>> = sessionService.account.getPreferences()
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(preferences = preferences))
    val uiState: StateFlow<UiState> = _uiState

    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    /**
     * A stored -1 counts as no shop. With no shop, nothing loads, and QueryChanged, SelectVehicle
     * and ReloadSuggestions do nothing. A single-entry SelectSuggestion still navigates.
     */
    private val shopId: Int? = savedStateHandle.get<Int>("shop_id")?.takeIf { it != -1 }

    // Parent of the running suggestion load, so a newer load can cancel the previous one
    private val loadSuggestedVehiclesJob = Job(viewModelScope.coroutineContext[Job])

    // Holds the pages of the current serviced-vehicle list; declared before init, which builds the
    // first list.
    private var servicedVehicleFlowScope: CoroutineScope? = null

    /**
     * Without a shop id, the state keeps its defaults: an empty paged flow and suggestions stuck
     * in Loading with an empty list.
     */
    init {
        shopId?.let { shopId ->
            _uiState.value = uiState.value.copy(
                servicedVehicles = createServicedVehicleFlow(shopId, uiState.value.query),
            )
            loadSuggestedVehicles(shopId)
        }
    }

    private fun createServicedVehicleFlow(shopId: Int, query: String): Flow<PagingData<Vehicle>> {
        val queryMap = mapOf(
            "q[name_or_vin_or_license_plate_cont]" to query,
        )
        // cachedIn shares the loaded pages between collectors while this is the current list. Each
        // query change builds a new flow.
        servicedVehicleFlowScope?.cancel()
        // The new Job is a child of the ViewModel's job, so this scope also ends when the
        // ViewModel is cleared. Cancelling the previous scope above stops the old list's cached
        // paging.
        val scope = viewModelScope + Job(viewModelScope.coroutineContext[Job])
        servicedVehicleFlowScope = scope
        return maintenanceProviderRepository.getVehiclesServicedAtShopPaged(shopId, queryMap).cachedIn(scope)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadSuggestedVehicles(shopId: Int, query: String = "") {
        // cancelChildren stops only the load still running, not the parent job, so the launch
        // below can still use it as parent.
        loadSuggestedVehiclesJob.cancelChildren()
        viewModelScope.launch(loadSuggestedVehiclesJob) {
            try {
                // Loading carries over the previous suggestions, so the old list can stay on
                // screen while the new query loads.
                val networkState: NetworkState<List<VehicleSuggestion>> = NetworkState.Loading(
                    data = uiState.value.suggestedVehicles.data,
                )
                _uiState.value = uiState.value.copy(suggestedVehicles = networkState)

                val queryMap = mapOf(
                    "q[name_or_vin_or_license_plate_cont]" to query,
                )
                val vehicleSuggestions = maintenanceProviderRepository.getVehiclesSuggestedAtShop(shopId, queryMap)

                _uiState.value = uiState.value.copy(suggestedVehicles = NetworkState.Success(data = vehicleSuggestions))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure replaces the suggestions with Error(null), dropping the data
                // that Loading had kept.
                _uiState.value = uiState.value.copy(suggestedVehicles = NetworkState.Error(null))
            }
        }
    }

    private fun sendUiEvent(event: UiEvent) {
        // Emitting from a coroutine lets callers stay non-suspending. With no replay or buffer, an
        // event emitted while nothing collects is not kept.
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.QueryChanged -> shopId?.let {
                // The query is stored along with the new flow, so ReloadSuggestions later reuses
                // it.
                _uiState.value = uiState.value.copy(
                    query = event.query,
                    servicedVehicles = createServicedVehicleFlow(shopId, event.query),
                )
                loadSuggestedVehicles(shopId, event.query)
            }
            is Event.SelectVehicle -> shopId?.let { shopId ->
                sendUiEvent(event = UiEvent.ShowServiceEntries(shopId, event.vehicle.id ?: return))
            }
            is Event.SelectSuggestion -> {
                // Exactly one service entry goes straight to its repair order. Zero or several
                // entries open the shop's service-entry list, which needs both a shop id and a
                // vehicle id.
                if (event.suggestion.serviceEntries.size == 1) {
                    sendUiEvent(
                        event = UiEvent.ShowRepairOrder(event.suggestion.vehicle, event.suggestion.serviceEntries.first()),
                    )
                } else {
                    shopId?.let { shopId ->
                        sendUiEvent(event = UiEvent.ShowServiceEntries(shopId, event.suggestion.vehicle.id ?: return))
                    }
                }
            }
            is Event.ReloadSuggestions -> shopId?.let { loadSuggestedVehicles(shopId, uiState.value.query) }
        }
    }

    sealed class UiEvent {
        class ShowServiceEntries(val shopId: Int, val vehicleId: Int) : UiEvent()
        class ShowRepairOrder(val vehicle: Vehicle, val serviceEntry: ServiceEntry) : UiEvent()
    }

    /**
     * The default servicedVehicles is an empty flow, so nothing pages in until init or a query
     * change sets a real one.
     */
    data class UiState(
        // UI States
        val query: String = "",

        // Data
        val suggestedVehicles: NetworkState<List<VehicleSuggestion>> = NetworkState.Loading(listOf()),
        val servicedVehicles: Flow<PagingData<Vehicle>> = flowOf(),

        val preferences: List<Preference<String>> = listOf(),
    )

    sealed class Event {
        class QueryChanged(val query: String) : Event()
        class SelectVehicle(val vehicle: Vehicle) : Event()
        class SelectSuggestion(val suggestion: VehicleSuggestion) : Event()
        data object ReloadSuggestions : Event()
    }
}
