/*
 * Screen-wide flags; the defaults mean not loading, bottom bar shown and every vehicle action
 * allowed.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

data class VehicleNavUiState(
    val isLoading: Boolean = false,
    val showBottomNav: Boolean = true,
    val canCreateVehicle: Boolean = true,
    val canUpdateVehicle: Boolean = true,
    val canScanVehicle: Boolean = true
)
