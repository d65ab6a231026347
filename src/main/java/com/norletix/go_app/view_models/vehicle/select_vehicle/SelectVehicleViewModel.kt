/*
 * Backs a vehicle picker screen. It exposes two things to the screen: a UiState flow, holding a
 * searchable paged vehicle list and the vehicles assigned to the signed-in user's contact, and a
 * separate flow of one-off confirmation events. The screen sends Event values to onEvent. A query
 * change rebuilds the paged flow, a selection emits ShowVehicleConfirm, and Reload refetches both
 * lists without the cache. Each rebuild cancels the scope that held the previous list's pages.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository

import retrofit2.HttpException
import javax.inject.Inject

class SelectVehicleViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val sessionService: SessionService
) : ViewModel() {

    sealed class Event {
        class QueryChanged(val query: String) : Event()
        class SelectVehicle(val vehicle: Vehicle) : Event()
        data object Reload : Event()
    }

    sealed class UiEvent {
        class ShowVehicleConfirm(val vehicle: Vehicle) : UiEvent()
    }

    data class UiState(
        val query: String = "",
        val vehicles: Flow<PagingData<Vehicle>>? = null,
        val assignedVehicles: NetworkState<List<Vehicle>> = NetworkState.Loading(),
        val preferences: List<Preference<String>> = listOf()
    )

    // Scope holding the pages of the current vehicle list; declared before _uiState, which
    // builds the first list.
    private var vehicleFlowScope: CoroutineScope? = null

    /**
     * Building the initial state calls createVehicleFlow during construction, so vehicleFlowScope
     * must already be initialized above. Preferences are read from the account once here, and no
     * later copy in this class changes them.
     */
    private val _uiState: MutableStateFlow<SelectVehicleViewModel.UiState> = MutableStateFlow(
        UiState(
            vehicles = createVehicleFlow(""),
            preferences = sessionService.account.getPreferences()
        )
    )
    val uiState: StateFlow<UiState> = _uiState

    /**
     * With no replay, an event emitted while nobody collects is dropped. While collectors exist,
     * emit suspends until each has received it.
     */
    private val _uiEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    init {
        loadAssignedVehicles()
    }

    private fun createVehicleFlow(
        query: String,
        useCache: Boolean = true
    ): Flow<PagingData<Vehicle>> {
        // cachedIn shares loaded pages among collectors of this flow while it is the current
        // list. Each query change builds a new flow.
        vehicleFlowScope?.cancel()
        // The new Job is a child of the viewModelScope job. Cancelling it stops only this list's
        // page caching, and clearing the ViewModel still cancels it.
        val scope = viewModelScope + Job(viewModelScope.coroutineContext[Job])
        vehicleFlowScope = scope
        return vehicleRepository.getVehiclesPaged(
            params = mapOf("q[name_or_vin_or_license_plate_cont]" to query),
            cacheOption = if (useCache) CacheOption.ShortCache else CacheOption.None
        ).cachedIn(scope)
    }

    private fun loadAssignedVehicles(useCache: Boolean = true) {
        // Without a user or contact id, no request is made and assignedVehicles keeps its current
        // state, which is Loading at first.
        val contactId = sessionService.user?.contactId?.toInt() ?: return
        // The work is wrapped in a flow so that catch can turn any failure into an Error state.
        // Each call starts a new collection without stopping earlier ones, so the last to finish
        // sets the state.
        flow<Unit> {
            _uiState.value = _uiState.value.copy(
                assignedVehicles = NetworkState.Loading()
            )
            val response = vehicleRepository.getVehicles(
                params = mapOf("q[driver_id_eq]" to "$contactId"),
                cacheOption = if (useCache) CacheOption.ShortCache else CacheOption.None
            )
            _uiState.value = _uiState.value.copy(
                assignedVehicles = NetworkState.Success(response)
            )
        }
            .catch { throwable ->
                // Only HTTP failures carry an error body; anything else reports none
                val errorBody = (throwable as? HttpException)?.response()?.errorBody()
                _uiState.value = _uiState.value.copy(
                    assignedVehicles = NetworkState.Error(errorBody)
                )
            }.launchIn(viewModelScope)
    }

    private fun sendUiEvent(uiEvent: UiEvent) {
        viewModelScope.launch {
            _uiEvents.emit(uiEvent)
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.QueryChanged -> {
                // The query and a fresh paged flow are set in one copy so the list always matches
                // the text. Every QueryChanged, even with unchanged text, restarts paging from the
                // first page and drops the old cached pages.
                _uiState.value = _uiState.value.copy(
                    query = event.query,
                    vehicles = createVehicleFlow(event.query),
                )
            }

            is Event.SelectVehicle -> {
                sendUiEvent(UiEvent.ShowVehicleConfirm(event.vehicle))
            }
            is Event.Reload -> {
                reload()
            }
        }
    }

    fun reload() {
        // Keeps the current query but passes useCache false, so both the paged list and the
        // assigned list are fetched with CacheOption.None.
        _uiState.value = _uiState.value.copy(
            vehicles = createVehicleFlow(_uiState.value.query, false)
        )
        loadAssignedVehicles(false)
    }
}
