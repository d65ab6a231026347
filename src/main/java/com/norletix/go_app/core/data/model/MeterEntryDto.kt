/*
 * Carries one meter entry for Gson: a category, date and value tied to a meterable record by type
 * and id, plus a vehicle id and a void flag.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other ids, meterableId is a Long; any JSON key that is absent leaves its field null.
 */
data class MeterEntryDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("meterable_id")
    val meterableId: Long? = null,
    @SerializedName("meterable_type")
    val meterableType: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("void")
    val void: Boolean? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
)
