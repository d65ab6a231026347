/*
 * Holds screen state; bottom navigation starts visible while every permission flag starts false.
 */
package com.norletix.go_app.features.vehicles

data class VehicleNavUiState(
    val isLoading: Boolean = false,
    val showBottomNav: Boolean = true,
    val canCreateVehicle: Boolean = false,
    val canUpdateVehicle: Boolean = false,
    val canScanVehicle: Boolean = false,
)
