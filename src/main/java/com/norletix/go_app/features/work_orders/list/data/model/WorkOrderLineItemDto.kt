package com.norletix.go_app.features.work_orders.list.data.model

import O8.c
import com.norletix.go_app.core.data.model.VmrsCommonDto
import com.norletix.go_app.features.issues.data.IssueDto

/**
 * Every property defaults to null, so callers must handle null for each. The VMRS ids and the
 * three attributes lists are var while the matching VMRS objects are val, so reassigning an id
 * leaves its object unchanged and the two can disagree. As a data class, equals and hashCode cover
 * the var properties too, so avoid mutating an instance used as a hash key.
 */
data class WorkOrderLineItemDto(
    @c("id")
    val id: Int? = null,
    @c("description")
    val description: String? = null,
    @c("item_id")
    val itemId: Int? = null,
    @c("item_type")
    val itemType: String? = null,
    @c("work_order_line_item_id")
    val workOrderLineItemId: Int? = null,
    @c("item_name")
    val itemName: String? = null,
    @c("position")
    val position: Int? = null,
    @c("labor_cost")
    val laborCost: Double? = null,
    @c("parts_cost")
    val partsCost: Double? = null,
    @c("subtotal")
    val subtotal: Double? = null,
    @c("created_at")
    val createdAt: String? = null,
    @c("updated_at")
    val updatedAt: String? = null,
    @c("issues")
    val issues: List<IssueDto>? = null,
    @c("vmrs_reason_for_repair_id")
    var vmrsReasonForRepairId: Int? = null,
    @c("vmrs_reason_for_repair")
    val vmrsReasonForRepair: VmrsCommonDto? = null,
    @c("vmrs_system_group_id")
    var vmrsSystemGroupId: Int? = null,
    @c("vmrs_system_group")
    val vmrsSystemGroup: VmrsCommonDto? = null,
    @c("vmrs_system_id")
    var vmrsSystemId: Int? = null,
    @c("vmrs_system")
    val vmrsSystem: VmrsCommonDto? = null,
    @c("vmrs_assembly_id")
    var vmrsAssemblyId: Int? = null,
    @c("vmrs_assembly")
    val vmrsAssembly: VmrsCommonDto? = null,
    @c("vmrs_component_id")
    var vmrsComponentId: Int? = null,
    @c("vmrs_component")
    val vmrsComponent: VmrsCommonDto? = null,
    @c("work_order_sub_line_items")
    val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
    @c("work_order_labor_line_items_attributes")
    var workOrderLaborLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @c("work_order_part_line_items_attributes")
    var workOrderPartLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @c("work_order_sub_line_items_attributes")
    var workOrderSubLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null
)
