/*
 * Carries a VIN, which Gson maps to the JSON key vin.
 */
package com.norletix.go_app.features.vehicles.list.domain.model

import com.google.gson.annotations.SerializedName

data class UpdateVehicleVin(
    @SerializedName("vin")
    val vin: String,
)
