/*
 * Flat vehicle record whose status is held as separate id, colour and name fields instead of a
 * nested VehicleStatus; driver and image may be null.
 */
package com.norletix.go_app.features.vehicles.list.domain.model

import com.norletix.go_app.features.vehicles.label.domain.Label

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
    val vin: String,
    val labels: List<Label>,
)
