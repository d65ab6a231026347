/*
 * Shared view model that passes navigation events, snackbar text and equipment-list events between
 * equipment screens, and turns a scanned barcode or an update payload into those events. Each
 * public method launches a coroutine in viewModelScope. Navigation and list events go through
 * Channels exposed as flows, while snackbar text goes through a SharedFlow. The search toggle is
 * held as StateFlow state.
 */
package com.norletix.go_app.features.equipmentv2.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipmentv2.data.repository.EquipmentParameters
import com.norletix.go_app.features.equipmentv2.domain.use_case.EquipmentUseCases
import com.norletix.go_app.features.equipmentv2.presentation.list.EquipmentListEvents
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentPayload
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class EquipmentNavModel @Inject constructor(
    private val equipmentUseCases: EquipmentUseCases
) : ViewModel() {

    /**
     * Rendezvous channel: send suspends until a collector takes the event, so events wait instead
     * of being dropped, and receiveAsFlow gives each event to only one collector. The list channel
     * below behaves the same way.
     */
    private val _equipmentEvent = Channel<EquipmentNavEvent>()
    val equipmentEvent = _equipmentEvent.receiveAsFlow()

    /**
     * No replay and no buffer, so a message emitted while nothing collects is lost, and emit
     * suspends until every current subscriber has received it.
     */
    private val _snackBarMessage = MutableSharedFlow<String>()
    val snackBarMessage: SharedFlow<String> = _snackBarMessage.asSharedFlow()

    private val _equipmentListEvent = Channel<EquipmentListEvents>()
    val equipmentListEvent = _equipmentListEvent.receiveAsFlow()

    private val _searchMenuPressed = MutableStateFlow(false)
    val searchMenuPressed = _searchMenuPressed.asStateFlow()

    /**
     * SearchMenuPressed becomes state instead of a channel event, so a screen that starts
     * collecting later still sees the latest search visibility.
     */
    fun sendEvent(event: EquipmentNavEvent) {
        viewModelScope.launch {
            when (event) {
                is EquipmentNavEvent.SearchMenuPressed -> _searchMenuPressed.value = event.showSearch
                else -> _equipmentEvent.send(event)
            }
        }
    }

    fun showSnackBarMessage(message: String) {
        viewModelScope.launch {
            _snackBarMessage.emit(message)
        }
    }

    /**
     * Collects the Resource stream for a single-equipment query built from the barcode. Loading
     * turns progress on, and every other handled branch turns it off before acting. Success
     * navigates to detail with the equipment's id and name, and Empty reports the barcode as not
     * found.
     */
    fun scannedBarCode(barcode: String) {
        viewModelScope.launch {
            equipmentUseCases.getEquipment(EquipmentParameters(barcode).querySingleEquipment()).collect {
                when (it) {
                    is Resource.Success -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        it.data.let { equipment ->
                            _equipmentEvent.send(EquipmentNavEvent.EquipmentDetailNavigate(EquipmentPayload(equipment.id, equipment.name)))
                        }
                    }

                    is Resource.Loading -> _equipmentListEvent.send(EquipmentListEvents.Loading(true))

                    is Resource.Empty -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        _equipmentListEvent.send(EquipmentListEvents.ShowEquipmentSerialNumberNotFoundState(barcode))
                    }

                    is Resource.Error -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        // Uses fixed fallback text when the exception has no message.
                        _snackBarMessage.emit(it.exception.message ?: "Unknown error occurred...")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the same Resource handling as scannedBarCode, but Success shows a confirmation built
     * from a string resource with the payload's name, fetched through the application context.
     */
    fun updateEquipment(equipment: UpdateEquipmentPayload) {
        viewModelScope.launch {
            equipmentUseCases.updateEquipment(equipment).collect {
                when (it) {
                    is Resource.Success -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        _snackBarMessage.emit(
                            AlviVioApplication.applicationContext().getString(
                                R.string.equipment_serial_number_updated_msg, equipment.name
                            )
                        )
                    }

                    is Resource.Loading -> _equipmentListEvent.send(EquipmentListEvents.Loading(true))
                    // Matched by equality as an object. It only clears loading and logs, so the
                    // user sees no message.
                    Resource.Empty -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        Timber.e("Equipment update response can't be empty...")
                    }
                    is Resource.Error -> {
                        _equipmentListEvent.send(EquipmentListEvents.Loading(false))
                        _snackBarMessage.emit(it.exception.message ?: "Unknown error occurred...")
                    }
                    else -> {}
                }
            }
        }
    }
}
