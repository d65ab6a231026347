package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A labor or part line under a work order line item. Fields default to null.
 */
@Serializable
data class KWorkOrderSubLineDto(
    val id: Int? = null,
    val type: String? = null,
    val description: String? = null,
    @SerialName("item_type") val itemType: String? = null,
    @SerialName("item_id") val itemId: Int? = null,
    @SerialName("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    val quantity: Double? = null,
    @SerialName("unit_cost") val unitCost: Double? = null,
    @SerialName("total_amount") val totalAmount: Double? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
