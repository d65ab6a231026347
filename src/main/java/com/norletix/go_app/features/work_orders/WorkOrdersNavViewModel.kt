/*
 * Keeps the navigation state for the work-orders screens and turns UI events into one-off
 * navigation events, list-refresh signals and snackbar messages. The vehicle id and name are read
 * from saved navigation arguments once, at construction, and the id later decides what the add
 * button does. Each call to sendEvent or showSnackBarMessage launches its own coroutine on the
 * injected dispatcher, so callers return before the effect is delivered.
 */
package com.norletix.go_app.features.work_orders

import androidx.compose.material3.SnackbarData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go.common.network.di.MainDispatcher
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.models.vehicle.Vehicle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class WorkOrdersNavViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @MainDispatcher val dispatcher: CoroutineDispatcher = Dispatchers.Main,
    ) : ViewModel() {

    /**
     * A default rendezvous channel: send waits until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<WorkOrdersNavEvent>()
    val event = _event.receiveAsFlow()

    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped.
     */
    private var _snackBarMessage = MutableSharedFlow<SnackbarData>()
    val snackBarMessage = _snackBarMessage.asSharedFlow()

    private val _navUiState = MutableStateFlow(WorkOrdersNavState())
    val navUiState = _navUiState.asStateFlow()

    /**
     * Follows the same rule as the snackbar flow: a refresh signal sent with no collector is lost.
     */
    private var _refreshList = MutableSharedFlow<Unit>()
    val refreshList = _refreshList.asSharedFlow()

    /**
     * Missing keys leave these fields null, and showBottomNav keeps its default of true.
     */
    init {
        _navUiState.update {
            it.copy(
                vehicleId = savedStateHandle.get<Int?>("vehicle_id"),
                vehicleName = savedStateHandle.get<String?>("vehicle_name")
            )
        }
    }

    private val vehicleId: Int?
        get() = navUiState.value.vehicleId

    fun sendEvent(event: WorkOrdersNavEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is WorkOrdersNavEvent.ShowHideBottomNav -> {
                    _navUiState.update {
                        it.copy(
                            showBottomNav = event.show
                        )
                    }
                }
                is WorkOrdersNavEvent.RefreshList -> {
                    _refreshList.emit(Unit)
                }
                is WorkOrdersNavEvent.FabSelected -> {
                    // For example, vehicle_id 7 sends AddWorkOrder with Vehicle(id = 7), and a
                    // missing id sends SelectVehicle instead.
                    val nextEvent = if (vehicleId != null) {
                        val vehicle = Vehicle(id = vehicleId)
                        WorkOrdersNavEvent.AddWorkOrder(vehicle)
                    } else {
                        WorkOrdersNavEvent.SelectVehicle
                    }
                    _event.send(nextEvent)
                }
                else -> {
                    // Every other event goes through to the channel unchanged.
                    _event.send(event)
                }
            }
        }
    }

    fun showSnackBarMessage(message: String) {
        viewModelScope.launch(dispatcher) {
            _snackBarMessage.emit(Message(message))
        }
    }
}
