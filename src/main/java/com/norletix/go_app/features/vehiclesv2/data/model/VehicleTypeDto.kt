package com.norletix.go_app.features.vehiclesv2.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves null, and
 * callers must check before use.
 */
data class VehicleTypeDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("account_id")
    val accountId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("default")
    val default: Boolean? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("unarchived_vehicles_count")
    val unarchivedVehiclesCount: Int? = null,
    @SerializedName("vehicles_count")
    val vehiclesCount: Int? = null,
)
