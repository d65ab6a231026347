/*
 * Holds one sub line item that Gson reads from JSON and links to a work order line item through
 * workOrderLineItemId, along with its quantity, unit cost and optional nested part, contact and
 * labor time entries.
 */
package com.norletix.go_app.features.work_orders.list.data.model

import com.google.gson.annotations.SerializedName
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.features.contacts.data.model.ContactDto
import com.norletix.go_app.features.parts.list.data.model.PartDto

/**
 * Every property is nullable and defaults to null, so callers must check each one; the nested
 * part, contact and laborTimeEntries are filled only when the JSON includes those keys.
 */
data class WorkOrderSubLineItemDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("item_id") val itemId: Int? = null,
    @SerializedName("item_type") val itemType: String? = null,
    @SerializedName("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("part_location_detail_id") val partLocationDetailId: Int? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("item_name") val itemName: String? = null,
    @SerializedName("unit_cost") val unitCost: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("part") val part: PartDto? = null,
    @SerializedName("contact") val contact: ContactDto? = null,
    @SerializedName("labor_time_entries") val laborTimeEntries: List<LaborTimeEntryDto>? = null,
)
