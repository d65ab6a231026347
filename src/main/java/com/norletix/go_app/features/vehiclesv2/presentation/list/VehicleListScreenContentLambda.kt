/*
 * Composable content that passes its stored permissions, list state, event handler and callbacks
 * into VehicleScreenContent on each invocation. Every reference is fixed at construction, so
 * showing a different state or navUiState needs a new instance.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavUiState
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import com.norletix.go_app.views.compose.FabItem

private class VehicleListScreenContentLambda(
    private val canCreateVehicle: Boolean,
    private val canScanVehicle: Boolean,
    private val state: VehicleListState,
    private val event: (VehicleListEvent) -> Unit,
    private val onVehicleSelected: (VehicleUiState) -> Unit,
    private val onAddVehicleSelected: (FabItem) -> Unit,
    private val onScanVehicleSelected: () -> Unit,
    private val navUiState: VehicleNavUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only navUiState.isLoading reaches the content, as isLoading. Other navUiState
        // fields are ignored here.
        VehicleScreenContent(
            canCreateVehicle = canCreateVehicle,
            canScanVehicle = canScanVehicle,
            state = state,
            event = event,
            onVehicleSelected = onVehicleSelected,
            onAddVehicle = onAddVehicleSelected,
            onScanVehicle = onScanVehicleSelected,
            isLoading = navUiState.isLoading,
        )
    }
}
