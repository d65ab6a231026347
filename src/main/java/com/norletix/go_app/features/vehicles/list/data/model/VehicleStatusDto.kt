/*
 * Status record read from JSON whose snake_case keys map to fields through @SerializedName. Every
 * field is nullable and defaults to null, so a missing key reads as null.
 */
package com.norletix.go_app.features.vehicles.list.data.model

import com.google.gson.annotations.SerializedName

data class VehicleStatusDto(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("account_id") val accountId: Int? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("default") val default: Boolean? = null,
	@SerializedName("created_at") val createdAt: String? = null,
	@SerializedName("updated_at") val updatedAt: String? = null,
	@SerializedName("color") val color: String? = null,
	@SerializedName("position") val position: Int? = null
)
