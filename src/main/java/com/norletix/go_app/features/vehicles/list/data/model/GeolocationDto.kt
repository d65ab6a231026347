package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * Both coordinates are nullable and default to null, so either may be absent.
 */
data class GeolocationDto(
	@c("latitude") val latitude: Double? = null,
	@c("longitude") val longitude: Double? = null
)
