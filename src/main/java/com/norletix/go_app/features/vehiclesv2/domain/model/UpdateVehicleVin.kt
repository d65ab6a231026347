/*
 * Wraps a VIN that Gson serializes under the JSON key vin.
 */
package com.norletix.go_app.features.vehiclesv2.domain.model

import com.google.gson.annotations.SerializedName

data class UpdateVehicleVin(
    @SerializedName("vin")
    val vin: String
)
