/*
 * Shared view model that turns equipment use-case results and screen requests into streams the
 * equipment screens observe. Scanned barcodes and equipment updates are collected from the use
 * cases as Resource values and mapped to loading events, snackbar messages or a navigation event.
 * One-shot events go through channels read with receiveAsFlow, so each event reaches only one
 * collector. Snackbars and refresh requests use shared flows with no replay, so only collectors
 * active at emit time see them, while the search toggle is kept as state. All sends and emits run
 * in viewModelScope and stop when the model is cleared.
 */
package com.norletix.go_app.features.equipment

import androidx.compose.material3.SnackbarData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipment.list.data.repository.EquipmentParameters
import com.norletix.go_app.features.equipment.list.domain.use_case.EquipmentUseCases
import com.norletix.go_app.features.equipment.list.presentation.EquipmentListEvents
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentPayload
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class EquipmentNavModel @Inject constructor(private val equipmentUseCases: EquipmentUseCases) : ViewModel() {
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the event, and the launched coroutine waits until then.
     */
    private val _equipmentEvent = Channel<EquipmentNavEvent>()
    val equipmentEvent = _equipmentEvent.receiveAsFlow()

    /**
     * With no replay or buffer, emit waits for active subscribers and drops the value if there are
     * none.
     */
    private val _snackBarMessage = MutableSharedFlow<SnackbarData>()
    val snackBarMessage = _snackBarMessage.asSharedFlow()

    private val _equipmentListEvent = Channel<EquipmentListEvents>()
    val equipmentListEvent = _equipmentListEvent.receiveAsFlow()

    /**
     * New collectors get the current flag at once, and the search starts hidden.
     */
    private val _searchMenuPressed = MutableStateFlow(false)
    val searchMenuPressed = _searchMenuPressed.asStateFlow()

    private val _refreshList = MutableSharedFlow<Unit>()
    val refreshList = _refreshList.asSharedFlow()

    /**
     * An empty result sends a not-found state carrying the scanned barcode, and a success
     * navigates to the detail screen with the equipment's id and name.
     */
    fun scannedBarCode(barcode: String) {
        viewModelScope.launch {
            equipmentUseCases.getEquipment(EquipmentParameters(barcode).querySingleEquipment()).collect {
                when (it) {
                    is Resource.Empty -> {
                        // Loading(false) is sent before each outcome event so the loading
                        // indicator is cleared first.
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        _equipmentListEvent.send(EquipmentListEvents.ShowEquipmentSerialNumberNotFoundState(barcode))

                    }

                    is Resource.Error -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        // If the exception has no message, the localized unknown-error text is
                        // shown instead.
                        showSnackBarMessage(it.exception.message ?: AlviVioApplication.applicationContext().getString(R.string.error_unknown))
                    }

                    is Resource.Loading -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(true))
                    }

                    is Resource.Success -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        it.data.let { equipment ->
                            _equipmentEvent.send(EquipmentNavEvent.EquipmentDetailNavigate(EquipmentPayload(equipment.id, equipment.name)))
                        }
                    }
                }
            }
        }
    }

    /**
     * SearchMenuPressed and RefreshList are turned into state and refresh signals here, and every
     * other event is forwarded unchanged to the navigation channel.
     */
    fun sendEvent(event: EquipmentNavEvent) {
        viewModelScope.launch {
            when (event) {
                is EquipmentNavEvent.SearchMenuPressed -> {
                    _searchMenuPressed.value = event.showSearch
                }
                is EquipmentNavEvent.RefreshList -> {
                    _refreshList.emit(Unit)
                }
                else -> _equipmentEvent.send(event)
            }
        }
    }

    fun showSnackBarMessage(message: String) {
        viewModelScope.launch {
            _snackBarMessage.emit(Message(message = message))
        }
    }

    /**
     * This follows the same Resource mapping as scannedBarCode, but a success only shows a
     * confirmation and does not navigate.
     */
    fun updateEquipment(equipment: UpdateEquipmentPayload) {
        viewModelScope.launch {
            equipmentUseCases.updateEquipment(equipment).collect {
                when (it) {
                    Resource.Empty -> {
                        _equipmentListEvent.send(
                            EquipmentListEvents.Loading(
                                false
                            )
                        )
                        // An empty response is only logged, and the user sees no message.
                        Timber.e("Equipment update response can't be empty...")
                    }
                    is Resource.Error -> {
                        _equipmentListEvent.send(
                            EquipmentListEvents.Loading(
                                false
                            )
                        )
                        showSnackBarMessage(it.exception.message ?: AlviVioApplication.applicationContext().getString(R.string.error_unknown))
                    }

                    is Resource.Loading -> {
                        _equipmentListEvent.send(
                            EquipmentListEvents.Loading(
                                true
                            )
                        )
                    }

                    is Resource.Success -> {
                        _equipmentListEvent.send(
                            EquipmentListEvents.Loading(
                                false
                            )
                        )
                        // The confirmation uses the name from the submitted payload, not from the
                        // response.
                        showSnackBarMessage(AlviVioApplication.applicationContext().getString(R.string.equipment_serial_number_updated_msg, equipment.name))
                    }
                }
            }
        }
    }
}
