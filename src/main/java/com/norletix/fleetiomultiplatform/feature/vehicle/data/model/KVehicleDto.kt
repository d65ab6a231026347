package com.norletix.fleetiomultiplatform.feature.vehicle.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic POJO for KVehicle response DTO
 */
@Serializable
public data class KVehicleDto(
    @SerialName("id") public val id: Int? = null,
    @SerialName("account_id") public val accountId: Int? = null,
    @SerialName("name") public val name: String? = null,
    @SerialName("vin") public val vin: String? = null,
    @SerialName("default_image_url") public val defaultImageUrl: String? = null,
    @SerialName("permissions") public val permissions: HashMap<String, HashMap<String, Boolean>?>? = null,
)
