package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A work order status of the account, with its display color. Fields default to null.
 */
@Serializable
data class KWorkOrderStatusDto(
    val id: Int? = null,
    val name: String? = null,
    val number: String? = null,
    val description: String? = null,
    @SerialName("status_color") val statusColor: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
