/*
 * Holds the work-orders navigation state and passes one-off events and snackbar text to the UI.
 * Vehicle id and name are read once from saved-state arguments at construction. After that,
 * sendEvent either updates navUiState or queues the event on a channel.
 */
package com.norletix.go_app.features.work_ordersv2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class WorkOrdersNavViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A rendezvous channel: send suspends until a collector takes the event, so each event reaches
     * one collector once and is never replayed.
     */
    private val _event: Channel<WorkOrdersNavEvent> = Channel()
    val event: Flow<WorkOrdersNavEvent> = _event.receiveAsFlow()

    /**
     * Has no replay or buffer: emit waits for active collectors, and a message emitted while none
     * are collecting is dropped.
     */
    private var _snackBarMessage = MutableSharedFlow<String>()
    val snackBarMessage: SharedFlow<String> = _snackBarMessage.asSharedFlow()

    private val _navUiState = MutableStateFlow(WorkOrdersNavState())
    val navUiState: StateFlow<WorkOrdersNavState> = _navUiState.asStateFlow()

    init {
        _navUiState.update { it.copy(
            vehicleId = savedStateHandle.get<Int>("vehicle_id"),
            vehicleName = savedStateHandle.get<String>("vehicle_name")
        ) }
    }

    fun showSnackBarMessage(message: String) {
        viewModelScope.launch { _snackBarMessage.emit(message) }
    }

    fun sendEvent(event: WorkOrdersNavEvent) {
        viewModelScope.launch {
            // Bottom-nav visibility is kept as state, so a new collector still sees it. Every
            // other event is a one-time navigation action.
            when(event) {
                is WorkOrdersNavEvent.ShowHideBottomNav ->
                    _navUiState.update { it.copy(showBottomNav = event.show) }
                else -> _event.send(event)
            }
        }
    }


}
