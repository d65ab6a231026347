package com.norletix.go_app.features.vehicles.list.data.model

import O8.c

/**
 * All fields are nullable and default to null. Timestamps stay as unparsed strings.
 */
data class VehicleStatusDto(
	@c("id") val id: Int? = null,
	@c("account_id") val accountId: Int? = null,
	@c("name") val name: String? = null,
	@c("default") val default: Boolean? = null,
	@c("created_at") val createdAt: String? = null,
	@c("updated_at") val updatedAt: String? = null,
	@c("color") val color: String? = null,
	@c("position") val position: Int? = null
)
