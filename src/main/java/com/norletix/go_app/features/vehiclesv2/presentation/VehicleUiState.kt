/*
 * Display-ready fields for one vehicle and its driver; only the two image URLs may be null, and
 * both default to null.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

data class VehicleUiState(
    val id: Int,
    val displayName: String,
    val subTitle: String,
    val defaultImageUrl: String? = null,
    val hasAssignedDriver: Boolean,
    val description: String,
    val driverDefaultImageUrl: String? = null,
    val driverName: String,
    val vehicleStatusColor: Int,
    val statusName: String,
    val groupName: String,
    val typeName: String
)
