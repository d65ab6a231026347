/*
 * Holds one work order line item as Gson maps it to and from JSON, with each property tied to a
 * snake_case key through SerializedName. It carries costs, timestamps, linked issues and VMRS
 * codes, with each code given both as a plain id and as a nested VmrsCommonDto. It also holds
 * lists of WorkOrderSubLineItemDto, one read under work_order_sub_line_items and three under keys
 * ending in _attributes.
 */
package com.norletix.go_app.features.work_ordersv2.data.model

import com.norletix.go_app.core.data.model.VmrsCommonDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderSubLineItemDto
import com.norletix.go_app.features.issues.data.IssueDto
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON stays null. The VMRS ids and the three attribute lists are var
 * and can be reassigned on an existing instance. The nested VMRS objects, issues and
 * workOrderSubLineItems are val.
 */
data class WorkOrderLineItemDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("item_id") val itemId: Int? = null,
    @SerializedName("item_type") val itemType: String? = null,
    @SerializedName("work_order_line_item_id") val workOrderLineItemId: Int? = null,
    @SerializedName("item_name") val itemName: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("labor_cost") val laborCost: Double? = null,
    @SerializedName("parts_cost") val partsCost: Double? = null,
    @SerializedName("subtotal") val subtotal: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("issues") val issues: List<IssueDto>? = null,
    @SerializedName("vmrs_reason_for_repair_id") var vmrsReasonForRepairId: Int? = null,
    @SerializedName("vmrs_reason_for_repair") val vmrsReasonForRepair: VmrsCommonDto? = null,
    @SerializedName("vmrs_system_group_id") var vmrsSystemGroupId: Int? = null,
    @SerializedName("vmrs_system_group") val vmrsSystemGroup: VmrsCommonDto? = null,
    @SerializedName("vmrs_system_id") var vmrsSystemId: Int? = null,
    @SerializedName("vmrs_system") val vmrsSystem: VmrsCommonDto? = null,
    @SerializedName("vmrs_assembly_id") var vmrsAssemblyId: Int? = null,
    @SerializedName("vmrs_assembly") val vmrsAssembly: VmrsCommonDto? = null,
    @SerializedName("vmrs_component_id") var vmrsComponentId: Int? = null,
    @SerializedName("vmrs_component") val vmrsComponent: VmrsCommonDto? = null,
    @SerializedName("work_order_sub_line_items") val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_labor_line_items_attributes") var workOrderLaborLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_part_line_items_attributes") var workOrderPartLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
    @SerializedName("work_order_sub_line_items_attributes") var workOrderSubLineItemsAttributes: List<WorkOrderSubLineItemDto>? = null,
)
