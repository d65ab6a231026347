package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time a technician logged against a work order. Times stay raw strings; fields default to null.
 */
@Serializable
data class KLaborTimeEntryDto(
    val id: Int? = null,
    @SerialName("work_order_id") val workOrderId: Int? = null,
    @SerialName("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    @SerialName("contact_id") val contactId: Int? = null,
    @SerialName("contact_full_name") val contactFullName: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("ended_at") val endedAt: String? = null,
    val duration: Double? = null,
    @SerialName("labor_rate") val laborRate: Double? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
