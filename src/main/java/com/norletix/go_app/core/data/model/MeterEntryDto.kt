package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * date and value are kept as unparsed strings; meterableId is a Long, while id and vehicleId are
 * Int.
 */
data class MeterEntryDto(
    @c("id")
    val id: Int? = null,
    @c("category")
    val category: String? = null,
    @c("date")
    val date: String? = null,
    @c("meterable_id")
    val meterableId: Long? = null,
    @c("meterable_type")
    val meterableType: String? = null,
    @c("value")
    val value: String? = null,
    @c("vehicle_id")
    val vehicleId: Int? = null,
    @c("void")
    val void: Boolean? = null,
    @c("created_at")
    val createdAt: String? = null,
    @c("updated_at")
    val updatedAt: String? = null,
)
