package com.norletix.go_app.features.vehiclesv2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both coordinates are nullable and default to null, so either may be absent.
 */
data class GeolocationDto(
	@SerializedName("latitude") val latitude: Double? = null,
	@SerializedName("longitude") val longitude: Double? = null
)
