/*
 * Holds one work order line item as read from or written to JSON through Gson, with each property
 * bound to a snake_case key by its annotation. Every property is nullable and defaults to null, so
 * a key missing from the JSON leaves its property null, and callers must null-check before use.
 * The VMRS data comes in pairs: a plain id next to a nested VmrsCommonDto object for the same
 * level.
 */
package com.norletix.go_app.features.work_orders.list.data.model

import com.google.gson.annotations.SerializedName
import com.norletix.go_app.core.data.model.VmrsCommonDto
import com.norletix.go_app.features.issues.data.IssueDto

/**
 * Only the five VMRS ids and the three attributes lists are declared var, so they are the only
 * properties that can be reassigned after the object is built. The nested VMRS objects and
 * workOrderSubLineItems cannot be reassigned. All four list properties share the
 * WorkOrderSubLineItemDto element type, and only their JSON keys tell them apart.
 */
data class WorkOrderLineItemDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("work_order_line_item_id")
    val workOrderLineItemId: Int? = null,
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("labor_cost")
    val laborCost: Double? = null,
    @SerializedName("parts_cost")
    val partsCost: Double? = null,
    @SerializedName("subtotal")
    val subtotal: Double? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("issues")
    val issues: List<IssueDto>? = null,
    @SerializedName("vmrs_reason_for_repair_id")
    var vmrsReasonForRepairId: Int? = null,
    @SerializedName("vmrs_reason_for_repair")
    val vmrsReasonForRepair: VmrsCommonDto? = null,
    @SerializedName("vmrs_system_group_id")
    var vmrsSystemGroupId: Int? = null,
    @SerializedName("vmrs_system_group")
    val vmrsSystemGroup: VmrsCommonDto? = null,
    @SerializedName("vmrs_system_id")
    var vmrsSystemId: Int? = null,
    @SerializedName("vmrs_system")
    val vmrsSystem: VmrsCommonDto? = null,
    @SerializedName("vmrs_assembly_id")
    var vmrsAssemblyId: Int? = null,
    @SerializedName("vmrs_assembly")
    val vmrsAssembly: VmrsCommonDto? = null,
    @SerializedName("vmrs_component_id")
    var vmrsComponentId: Int? = null,
    @SerializedName("vmrs_component")
    val vmrsComponent: VmrsCommonDto? = null,
    @SerializedName("work_order_sub_line_items")
    val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_labor_line_items_attributes")
    var workOrderLaborLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_part_line_items_attributes")
    var workOrderPartLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_sub_line_items_attributes")
    var workOrderSubLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null
)
