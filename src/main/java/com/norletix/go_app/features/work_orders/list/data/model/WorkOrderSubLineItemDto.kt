package com.norletix.go_app.features.work_orders.list.data.model

import O8.c
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.features.contacts.data.model.ContactDto
import com.norletix.go_app.features.parts.list.data.model.PartDto

/**
 * Every property defaults to null, so callers must handle any missing value. Data class equality
 * compares all properties, including updatedAt and laborTimeEntries, so items differing only in
 * timestamps are unequal.
 */
data class WorkOrderSubLineItemDto(
    @c("id") val id: Int? = null,
    @c("description") val description: String? = null,
    @c("item_id") val itemId: Int? = null,
    @c("item_type") val itemType: String? = null,
    @c("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    @c("quantity") val quantity: Double? = null,
    @c("part_location_detail_id") val partLocationDetailId: Int? = null,
    @c("position") val position: Int? = null,
    @c("item_name") val itemName: String? = null,
    @c("unit_cost") val unitCost: Double? = null,
    @c("created_at") val createdAt: String? = null,
    @c("updated_at") val updatedAt: String? = null,
    @c("part") val part: PartDto? = null,
    @c("contact") val contact: ContactDto? = null,
    @c("labor_time_entries") val laborTimeEntries: List<LaborTimeEntryDto>? = null,
)
