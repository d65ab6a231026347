/*
 * Screen state pairing the lazily loaded vehicle pages with the account preferences read once at
 * view-model construction.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import kotlinx.coroutines.flow.Flow

import androidx.paging.PagingData

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.vehicle.Vehicle

data class ApprovedVehiclesUiState(
    val vehicles: Flow<PagingData<Vehicle>>,
    val preferences: List<Preference<String>>
)
