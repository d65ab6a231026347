/*
 * Holds one vehicle's details. The driver and image URL may be null, and the status is stored as
 * separate id, name and color fields rather than a VehicleStatus.
 */
package com.norletix.go_app.features.vehiclesv2.domain.model

data class Vehicle(
    val id: Int,
    val defaultImageUrl: String?,
    val driver: Driver?,
    val name: String,
    val year: Int,
    val make: String,
    val model: String,
    val typeName: String,
    val groupName: String,
    val vehicleStatusId: Int,
    val vehicleStatusColor: String,
    val vehicleStatusName: String,
    val vin: String
)
