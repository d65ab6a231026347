/*
 * Drives the vehicles navigation screen: it works out the user's vehicle permissions once at
 * creation, sorts incoming UI events into screen state, snackbar messages, a list-refresh signal
 * or a one-shot event channel, and runs barcode lookups and VIN updates. Both network flows set
 * isLoading while a request is pending and clear it on each result. They then report the outcome
 * through onEvent, so results reach observers by the same routing as UI events. Snackbar and
 * refresh signals use SharedFlows with no replay, so an emission made while nothing collects is
 * dropped.
 */
package com.norletix.go_app.features.vehicles

import androidx.compose.material3.SnackbarData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.extensions.sanitizedBarcode
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.vehicles.list.data.mapper.toUiState
import com.norletix.go_app.features.vehicles.list.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehicles.list.domain.use_case.VehicleUseCases
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class VehiclesNavViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val accountLimitsRepository: AccountLimitsRepository,
    private val vehicleUseCases: VehicleUseCases,
) : ViewModel() {
    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _events = Channel<VehicleNavEvents>()
    val event = _events.receiveAsFlow()

    private val _uiState = MutableStateFlow(VehicleNavUiState())
    val uiState = _uiState.asStateFlow()
    private val _snackBarMessage = MutableSharedFlow<SnackbarData>()
    val snackBarMessage = _snackBarMessage.asSharedFlow()
    /**
     * Resolved on first access, which is the init coroutine. Later reads reuse that same account
     * object.
     */
    private val account by lazy { sessionService.account }
    private val _refreshList = MutableSharedFlow<Unit>()
    val refreshList = _refreshList.asSharedFlow()

    /**
     * canCreateVehicle needs both the create permission and the account being under its vehicle limit. A
     * null account id throws inside this coroutine.
     */
    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    canCreateVehicle = account.canCreate(PermissionTypes.VEHICLES) &&
                        !accountLimitsRepository.getLimits(sessionService.account.id ?: throw IllegalStateException("Account id is null"))
                            .vehicles.isAtOrExceededLimit(),

                    canUpdateVehicle = account.canUpdate(PermissionTypes.VEHICLES),
                    canScanVehicle = account.canRead(PermissionTypes.VEHICLES),
                )
            }
        }
    }

    /**
     * Each event is handled in its own coroutine, so a send that waits for a collector never
     * blocks the caller.
     */
    fun onEvent(event: VehicleNavEvents) {
        viewModelScope.launch {
            when (event) {
                is VehicleNavEvents.ShowHideBottomNav -> {
                    _uiState.update { uiState -> uiState.copy(showBottomNav = event.show) }
                }

                is VehicleNavEvents.ShowSnackBar -> {
                    onMessage(event.message)
                }

                is VehicleNavEvents.RefreshList -> {
                    _refreshList.emit(Unit)
                }
                else -> {
                    // Everything not handled above, such as navigation, not-found and VIN-result
                    // events, is sent to the channel for the screen to act on once.
                    _events.send(event)
                }
            }
        }
    }

    /**
     * The plain string is wrapped as a Message so it can be emitted as SnackbarData.
     */
    fun onMessage(message: String) {
        viewModelScope.launch {
            val messageVM = Message(message)
            _snackBarMessage.emit(messageVM)
        }
    }

    fun searchForBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        viewModelScope.launch {
            // A purely numeric scan such as "12345" is matched raw against id or VIN. Text such as
            // "AB12CD" is sanitized and matched as a VIN only. Digits too large for an Int, such
            // as "99999999999", fail toIntOrNull and take the VIN branch.
            val vehicleParam = if (scannedBarcode.text.toIntOrNull() != null) {
                mapOf("q[id_or_vin_eq]" to scannedBarcode.text)
            } else {
                mapOf("q[vin_eq]" to scannedBarcode.text.sanitizedBarcode())
            }
            vehicleUseCases.getVehicle(vehicleParam).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update { it.copy(isLoading = false) }
                        onEvent(
                            VehicleNavEvents.NavigateToDetail(result.data.toUiState()),
                        )
                    }
                    is Resource.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                        // A failed request only gets the generic not-found message, with no
                        // barcode or limits attached.
                        onEvent(VehicleNavEvents.VehicleNotFoundErrorMessage)
                    }
                    is Resource.Empty -> {
                        // An empty result differs from an error: the scanned text and the
                        // account's vehicle limits go with the event, so the receiver has what it
                        // needs for the not-found case. The limits lookup throws inside this
                        // collector if the account id is null.
                        _uiState.update { it.copy(isLoading = false) }
                        onEvent(
                            VehicleNavEvents.VehicleNotFound(
                                scannedBarcode.text,
                                accountLimitsRepository.getLimits(
                                    sessionService.account.id
                                        ?: throw IllegalStateException("Account id is null"),
                                ).vehicles,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the scanned barcode as the VIN of the chosen vehicle. It runs only when the vehicle
     * has an id.
     */
    fun updateSelectedVehicle(barcode: String, vehicle: Vehicle) {
        viewModelScope.launch {
            val vehicleId = vehicle.id
            // check for null
            if (vehicleId != null) {
                vehicleUseCases.updateVehicleVin(
                    vehicleId.toInt(),
                    UpdateVehicleVin(barcode),
                ).collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                        is Resource.Success -> {
                            _uiState.update { it.copy(isLoading = false) }
                            onEvent(
                                VehicleNavEvents.VehicleVinUpdated,
                            )
                        }
                        is Resource.Error -> {
                            // The failed barcode and vehicle are passed back so the receiver has
                            // both values for the message or another attempt.
                            _uiState.update { it.copy(isLoading = false) }
                            onEvent(
                                VehicleNavEvents.VehicleVinNotUpdated(
                                    barcode,
                                    vehicle,
                                ),
                            )
                        }

                        is Resource.Empty -> {}
                    }
                }
            } else {
                // Without an id no update request can be built, so the vehicle name is logged for
                // diagnosis and the user gets the generic not-found message.
                Timber.e("Selected vehicle id is null....Vehicle Name:" + vehicle.name)
                onEvent(VehicleNavEvents.VehicleNotFoundErrorMessage)
            }
        }
    }
}
