/*
 * Holds one meter entry decoded with kotlinx.serialization, where SerialName maps the JSON's
 * snake_case keys onto camelCase properties.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null instead of failing; the value
 * and timestamps stay unparsed strings.
 */
@Serializable
data class KMeterEntryDto(
    val id: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("account_id") val accountId: Int? = null,
    @SerialName("auto_voided_at") val autoVoidedAt: String? = null,
    val category: String? = null,
    @SerialName("meterable_id") val meterableId: Int? = null,
    @SerialName("meterable_type") val meterableType: String? = null,
    val value: String? = null,
    @SerialName("vehicle_id") val vehicleId: Int? = null,
    val void: Boolean? = null,
    val date: String? = null,
)
