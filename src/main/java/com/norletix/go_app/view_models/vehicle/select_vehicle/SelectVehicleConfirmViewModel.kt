/*
 * Loads one vehicle for a confirm screen and turns user actions into one-shot UI events. The init
 * block reads a vehicle id from saved state and, when one is present, fetches the vehicle through
 * makeSafeApiRequest into the shared uiState. onEvent reads the vehicle from that state, so
 * confirm and edit-meter actions do nothing while it holds none. A VehicleUpdated event refetches
 * the vehicle and then emits its own VehicleUpdated event.
 */
package com.norletix.go_app.view_models.vehicle.select_vehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmEvent
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmViewEvent
import com.norletix.go_app.features.vehicles.select_vehicle.SelectVehicleConfirmViewState
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class SelectVehicleConfirmViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    sessionService: SessionService,
) : ViewModel() {

    /**
     * With no replay and no buffer, an event emitted while no collector is subscribed is dropped
     * rather than queued.
     */
    private val _uiEvents = MutableSharedFlow<SelectVehicleConfirmViewEvent>()
    val uiEvents: SharedFlow<SelectVehicleConfirmViewEvent> = _uiEvents

    /**
     * Preferences are read from the account once, at construction, and this class never refreshes
     * them.
     */
    private val _uiState = MutableStateFlow(
        ComposeNetworkState(
            viewState = SelectVehicleConfirmViewState(
                preferences = getPreferences(sessionService.getAccount())
            )
        )
    )
    val uiState: StateFlow<ComposeNetworkState<SelectVehicleConfirmViewState>> = _uiState

    /**
     * When null, init makes no request and reloadVehicle returns without fetching.
     */
    private val vehicleId: Int?

    init {
        val vehicleId = savedStateHandle.get<Int>("vehicle_id")
        // -1 marks "no vehicle selected"
        this.vehicleId = if (vehicleId == null || vehicleId == -1) null else vehicleId
        this.vehicleId?.let {
            // A failure is reported as a FailedToLoad message event instead of changing the
            // vehicle in the view state.
            makeSafeApiRequest(_uiState,
                failure = { throwable, _, _ ->
                    _uiEvents.emit(
                        SelectVehicleConfirmViewEvent.ShowMessage(
                            SelectVehicleConfirmViewEvent.Message.FailedToLoad(throwable!!))
                    )
                }
            ) {
                val vehicle = vehicleRepository.getVehicle(vehicleId = it)
                // copy replaces only the vehicle, so the preferences set at construction are kept.
                _uiState.value = _uiState.value.mutateViewState { it.copy(vehicle = vehicle) }
            }
        }
    }

    /**
     * onEvent is not suspending, so the suspending emit runs in a new coroutine that is cancelled
     * when the view model is cleared.
     */
    private fun sendUiEvent(event: SelectVehicleConfirmViewEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    fun onEvent(event: SelectVehicleConfirmEvent) {
        when (event) {
            is SelectVehicleConfirmEvent.SelectVehicle -> {
                sendUiEvent(SelectVehicleConfirmViewEvent.ShowSelectVehicle)
            }
            is SelectVehicleConfirmEvent.ConfirmVehicle -> {
                _uiState.value.viewState.vehicle?.let {
                    sendUiEvent(SelectVehicleConfirmViewEvent.ConfirmVehicle(it))
                }
            }
            is SelectVehicleConfirmEvent.EditMeter -> {
                _uiState.value.viewState.vehicle?.let {
                    sendUiEvent(SelectVehicleConfirmViewEvent.EditMeter(it))
                }
            }
            is SelectVehicleConfirmEvent.VehicleUpdated -> {
                reloadVehicle()
            }
        }
    }

    private fun reloadVehicle() {
        makeSafeApiRequest(_uiState,
            failure = { throwable, _, _ ->
                _uiEvents.emit(
                    SelectVehicleConfirmViewEvent.ShowMessage(
                        SelectVehicleConfirmViewEvent.Message.FailedToLoad(throwable!!))
                )
            }
        ) {
            // This return leaves only the request block, so with no id nothing is fetched and no
            // VehicleUpdated event is sent.
            val vehicleId = vehicleId ?: return@makeSafeApiRequest
            val vehicle = vehicleRepository.getVehicle(vehicleId = vehicleId)
            _uiState.value = _uiState.value.mutateViewState { it.copy(vehicle = vehicle) }
            // Sent only after the state holds the new vehicle, so a collector reacting to it reads
            // the fresh value.
            sendUiEvent(SelectVehicleConfirmViewEvent.VehicleUpdated)
        }
    }
}
