/*
 * Drives the vehicles navigation screen through three outputs: a state flow holding permission
 * flags, loading and bottom-nav visibility, a one-shot event channel, and a snackbar message flow.
 * Permission flags are read from the session account once, when the view model is created. UI
 * events enter through onEvent, which handles bottom-nav visibility itself and forwards every
 * other event to the channel. Barcode lookups and VIN updates collect resource flows from the use
 * cases, set isLoading while they run, and then route the outcome back through onEvent as a
 * navigation or error event.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.extensions.sanitizedBarcode
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.vehiclesv2.data.mapper.toUiState
import com.norletix.go_app.features.vehiclesv2.domain.model.UpdateVehicleVin
import com.norletix.go_app.features.vehiclesv2.domain.use_case.VehicleUseCases
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go.common.session.services.SessionService
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class VehiclesNavViewModel
    @Inject
    constructor(
        private val sessionService: SessionService,
        private val vehicleUseCases: VehicleUseCases,
    ) : ViewModel() {
        // A default Channel is rendezvous, so send suspends until a collector takes the event.
        // Through receiveAsFlow each event reaches only one collector, unlike the state flow.
        private val _events = Channel<VehicleNavEvents>()
        val event = _events.receiveAsFlow()

        private val _uiState = MutableStateFlow(VehicleNavUiState())
        val uiState = _uiState.asStateFlow()

        // With no replay or buffer, a message emitted while nothing collects is dropped rather
        // than held for later subscribers.
        private val _snackBarMessage = MutableSharedFlow<String>()
        val snackBarMessage = _snackBarMessage.asSharedFlow()

        // The account is fetched on first access, in the init coroutine, and that same instance is
        // reused afterwards.
        private val account: Account by lazy { sessionService.getAccount() }

        init {
            viewModelScope.launch {
                // Scanning is gated by read permission on vehicles, not by create or update.
                _uiState.update {
                    it.copy(
                        canCreateVehicle = account.canCreate(PermissionTypes.VEHICLES),
                        canUpdateVehicle = account.canUpdate(PermissionTypes.VEHICLES),
                        canScanVehicle = account.canRead(PermissionTypes.VEHICLES),
                    )
                }
            }
        }

        fun onEvent(event: VehicleNavEvents) {
            // Each call launches its own coroutine because a channel send can suspend until the UI
            // collects, and the caller must not block.
            viewModelScope.launch {
                when (event) {
                    is VehicleNavEvents.ShowHideBottomNav -> {
                        // Bottom-nav visibility is kept as state only and never reaches the event
                        // channel.
                        _uiState.update { it.copy(showBottomNav = event.show) }
                    }

                    else -> _events.send(event)
                }
            }
        }

        fun onMessage(message: String) {
            viewModelScope.launch {
                _snackBarMessage.emit(message)
            }
        }

        /**
         * Searches for a vehicle based on the given barcode text. If the text is a valid integer,
         * the search is performed on the vehicle ID or VIN, otherwise the search is performed on the
         * sanitized vehicle VIN.
         *
         * @param scannedBarcode The barcode text to search for.
         */
        fun searchForBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
            viewModelScope.launch {
                val text = scannedBarcode.text
                val queries =
                    if (text.toIntOrNull() != null) {
                        mapOf("q[id_or_vin_eq]" to text)
                    } else {
                        mapOf("q[vin_eq]" to text.sanitizedBarcode())
                    }

                vehicleUseCases.getVehicle.invoke(queries).collect {
                    when (it) {
                        is Resource.Empty -> {
                            _uiState.update { current -> current.copy(isLoading = false) }
                            // The not-found event carries the raw scanned text, not the sanitized
                            // value that was queried.
                            onEvent(VehicleNavEvents.VehicleNotFound(text))
                        }

                        is Resource.Error -> {
                            _uiState.update { current -> current.copy(isLoading = false) }
                            onEvent(VehicleNavEvents.VehicleNotFoundErrorMessage)
                        }

                        is Resource.Loading -> {
                            // Each terminal branch below resets isLoading to false before it emits
                            // its event, so the spinner clears on every outcome except Loading.
                            _uiState.update { current -> current.copy(isLoading = true) }
                        }

                        is Resource.Success -> {
                            _uiState.update { current -> current.copy(isLoading = false) }
                            onEvent(
                                VehicleNavEvents.NavigateToDetail(
                                    vehicle = it.data.toUiState(),
                                ),
                            )
                        }
                    }
                }
            }
        }

        fun updateSelectedVehicle(
            barcode: String,
            vehicle: Vehicle,
        ) {
            viewModelScope.launch {
                val vehicleId = vehicle.id
                // A vehicle without an id fails before any network call, and isLoading is left
                // untouched.
                if (vehicleId == null) {
                    Timber.e("Selected vehicle id is null....Vehicle Name:${vehicle.name}")
                    onEvent(VehicleNavEvents.VehicleNotFoundErrorMessage)
                    return@launch
                }

                vehicleUseCases.updateVehicleVin(
                    vehicleId,
                    UpdateVehicleVin(barcode),
                ).collect {
                    when (it) {
                        is Resource.Loading -> {
                            _uiState.update { current -> current.copy(isLoading = true) }
                        }

                        is Resource.Error -> {
                            _uiState.update { current -> current.copy(isLoading = false) }
                            // The failure event carries both the barcode and the vehicle that were
                            // attempted.
                            onEvent(
                                VehicleNavEvents.VehicleVinNotUpdated(
                                    barcode,
                                    vehicle,
                                ),
                            )
                        }

                        is Resource.Success -> {
                            _uiState.update { current -> current.copy(isLoading = false) }
                            onEvent(VehicleNavEvents.VehicleVinUpdated)
                        }

                        is Resource.Empty -> {}
                    }
                }
            }
        }
    }
