/*
 * Drives the service-instructions screen. It holds a network-aware view state seeded with the
 * session's account and user, loads the vehicle the instructions refer to, and maps user events to
 * one-shot view events. On creation it fetches the vehicle whose id came through the saved state.
 * When no id was passed, it instead looks for the single vehicle whose driver is the current
 * user's contact. onEvent turns each ShopServiceInstructionsEvent into a
 * ShopServiceInstructionViewEvent emitted on uiEvents, formatting phone numbers for the device
 * locale first.
 */
package com.norletix.go_app.view_models.shop_directory.instructions

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.shop_directory.instructions.ShopServiceInstructionViewEvent
import com.norletix.go_app.features.shop_directory.instructions.ShopServiceInstructionsEvent
import com.norletix.go_app.features.shop_directory.instructions.ShopServiceInstructionsViewState
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class ShopServiceInstructionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val vehicleRepository: VehicleRepository,
    sessionService: SessionService,
) : ViewModel() {

    /**
     * Account and user are captured from the session only here. The init block and the
     * CallOrgContact handler later read them from this state, not from the session.
     */
    private val _viewState = MutableStateFlow(
        ComposeNetworkState(
            viewState = ShopServiceInstructionsViewState(
                account = sessionService.account,
                user = sessionService.user
            )
        )
    )
    val uiState: StateFlow<ComposeNetworkState<ShopServiceInstructionsViewState>> = _viewState

    /**
     * Created with no replay buffer, so an event emitted while nothing collects uiEvents is
     * dropped rather than delivered later.
     */
    private val _uiEvents = MutableSharedFlow<ShopServiceInstructionViewEvent>()
    val uiEvents: SharedFlow<ShopServiceInstructionViewEvent> = _uiEvents

    // -1 stands for "no vehicle passed"
    private val vehicleId: Int? = savedStateHandle.get<Int>("vehicle_id").run {
        // A missing key makes get return null, so an absent id and -1 both leave vehicleId null
        // and send init down the contact-based lookup.
        if (this == -1) {
            null
        } else {
            this
        }
    }

    init {
        if (vehicleId != null) {
            val id = vehicleId
            makeSafeApiRequest(_viewState) {
                // The fetched vehicle is written in through copy, so the other view-state fields,
                // such as the seeded account and user, stay as they were.
                vehicleRepository.getVehicle(id).also { vehicle ->
                    _viewState.value = _viewState.value.mutateViewState {
                        it.copy(vehicle = vehicle)
                    }
                }
            }
        } else {
            // If the user or its contactId is null, no request is made and the vehicle keeps its
            // initial value.
            _viewState.value.viewState.user?.contactId?.toInt()?.let { contactId ->
                makeSafeApiRequest(_viewState) {
                    // Filters vehicles by driver id. singleOrNull keeps a vehicle only when
                    // exactly one matches, so zero matches or two matches both store null.
                    vehicleRepository.getVehicles(
                        mapOf("q[driver_id_eq]" to contactId.toString())
                    )?.singleOrNull().also { vehicle ->
                        _viewState.value = _viewState.value.mutateViewState {
                            it.copy(vehicle = vehicle)
                        }
                    }
                }
            }
        }
    }

    private fun sendUiEvent(event: ShopServiceInstructionViewEvent) {
        // emit suspends, so it runs in viewModelScope. The launch is cancelled with the ViewModel,
        // which can drop an event sent just before it is cleared.
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    fun onEvent(
        event: ShopServiceInstructionsEvent,
    ) {
        when (event) {
            is ShopServiceInstructionsEvent.SelectVehicle -> sendUiEvent(
                ShopServiceInstructionViewEvent.ShowSelectVehicle
            )

            is ShopServiceInstructionsEvent.CallNorletixShopHotline -> sendUiEvent(
                ShopServiceInstructionViewEvent.CallNumber(
                    AlviVioApplication.applicationContext().getString(R.string.norletix_hotline_number).let {
                        // formatNumber returns null when it cannot format the number, and in that
                        // case the raw resource string is sent unchanged.
                        PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it
                    }
                )
            )

            is ShopServiceInstructionsEvent.ShowAutoIntegrateInstructions -> sendUiEvent(
                ShopServiceInstructionViewEvent.ShowAutoIntegrateInstructions(
                    vehicleId
                )
            )

            is ShopServiceInstructionsEvent.CallOrgContact -> {
                // Reads the phone number from the current account. If any link in the chain is
                // null, no event is sent and the tap does nothing.
                _viewState.value.viewState.account?.autoIntegrateSettings?.autoIntegrateContactPhone?.let { number ->
                    sendUiEvent(
                        ShopServiceInstructionViewEvent.CallNumber(
                            PhoneNumberUtils.formatNumber(
                                number,
                                Locale.getDefault().country
                            ) ?: number
                        )
                    )
                }
            }
        }
    }
}
