/*
 * Backs the approved-vehicles screen. It reads the card id from saved state, builds a paged
 * vehicle flow filtered to that card, and forwards UI actions as one-off view events. Property
 * initializers run in declaration order, so cardId must stay above _uiState because
 * createVehicleFlow reads it.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import javax.inject.Inject

class ApprovedVehiclesScreenViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle,
    sessionService: SessionService
) : ViewModel(), EventFlowEmitter<ApprovedVehiclesViewEvent> by EventFlowViewModel() {

    /**
     * Construction fails unless a positive card_id is present: a missing key or a null value
     * throws, and so does 0 or a negative number, because takeIf yields null for them.
     */
    private val cardId = savedStateHandle.get<Int>("card_id")
        .takeIf { it != null && it > 0 }
        ?: throw IllegalStateException("cardId is required")

    private val _uiState = MutableStateFlow(
        ApprovedVehiclesUiState(
            vehicles = createVehicleFlow(),
            preferences = sessionService.account.getPreferences()
        )
    )
    /**
     * Exposed read-only; this class sets the state once at construction and never updates it
     * afterwards.
     */
    val uiState: StateFlow<ApprovedVehiclesUiState> = _uiState

    private fun createVehicleFlow(): Flow<PagingData<Vehicle>> {
        // For cardId 42 the single filter value is the string "42".
        val params = mapOf("q[payment_cards_vehicles_payment_card_id_in]" to cardId.toString())
        // cachedIn keeps loaded pages in viewModelScope, so a collector that re-subscribes, for
        // example after a configuration change, reuses them instead of reloading.
        return vehicleRepository.getVehiclesPaged(params).cachedIn(viewModelScope)
    }

    fun onEvent(event: ApprovedVehiclesEvent) {
        when (event) {
            is ApprovedVehiclesEvent.ShowVehicleDetails -> {
                sendEvent(ApprovedVehiclesViewEvent.ShowVehicleDetails(
                    vehicleId = event.vehicle.id?.toInt() ?: return,
                    name = event.vehicle.name
                ))
            }
            ApprovedVehiclesEvent.BackClicked -> {
                sendEvent(ApprovedVehiclesViewEvent.BackClicked)
            }
        }
    }
}
