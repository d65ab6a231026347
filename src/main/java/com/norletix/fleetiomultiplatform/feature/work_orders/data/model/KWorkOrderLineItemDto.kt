/*
 * Holds one work order line item as JSON carries it, with its labor, parts and subtotal costs,
 * linked issues, VMRS classification objects and nested sub-line items, so kotlinx.serialization
 * can map it to and from that JSON.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import com.norletix.fleetiomultiplatform.core.data.model.KIssueDto
import com.norletix.fleetiomultiplatform.core.data.model.KVmrsCommonDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that leaves out a key or sends
 * JSON null still decodes. SerialName maps the snake_case keys to camelCase properties, and the
 * unannotated ones, such as subtotal, use their own names.
 */
@Serializable
data class KWorkOrderLineItemDto(
    val id: Int? = null,
    val description: String? = null,
    @SerialName("item_id") val itemId: Int? = null,
    @SerialName("item_type") val itemType: String? = null,
    @SerialName("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    @SerialName("item_name") val itemName: String? = null,
    val position: Int? = null,
    @SerialName("labor_cost") val laborCost: Double? = null,
    @SerialName("parts_cost") val partsCost: Double? = null,
    val subtotal: Double? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    val issues: List<KIssueDto>? = null,
    @SerialName("vmrs_reason_for_repair") val vmrsReasonForRepair: KVmrsCommonDto? = null,
    @SerialName("vmrs_system_group") val vmrsSystemGroup: KVmrsCommonDto? = null,
    @SerialName("vmrs_system") val vmrsSystem: KVmrsCommonDto? = null,
    @SerialName("vmrs_assembly") val vmrsAssembly: KVmrsCommonDto? = null,
    @SerialName("vmrs_component") val vmrsComponent: KVmrsCommonDto? = null,
    @SerialName("work_order_sub_line_items") val workOrderSubLineItems: List<KWorkOrderSubLineDto>? = null,
)
