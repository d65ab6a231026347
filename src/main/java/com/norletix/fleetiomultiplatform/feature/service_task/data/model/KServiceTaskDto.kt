/*
 * Describes a service task record exchanged as JSON through kotlinx.serialization, with
 * @SerialName mapping snake_case keys onto camelCase properties. Every property is nullable and
 * has a default, so a payload missing any key still decodes; isGroup and standard default to
 * false, all others to null. VMRS references appear twice, as nested KVmrsCommonDto objects and as
 * separate integer id fields, and the two are decoded independently with no check that they agree.
 */
package com.norletix.fleetiomultiplatform.feature.service_task.data.model

import com.norletix.fleetiomultiplatform.core.data.model.KSubtaskDto
import com.norletix.fleetiomultiplatform.core.data.model.KVmrsCommonDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover all listed properties, and a key
 * absent from the payload takes the default declared here.
 */
@Serializable
data class KServiceTaskDto(
    val id: Int? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("account_id")
    val accountId: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val subtasks: List<KSubtaskDto>? = null,
    @SerialName("default_vmrs_reason_for_repair")
    val defaultVmrsReasonForRepair: KVmrsCommonDto? = null,
    @SerialName("default_vmrs_system_group")
    val defaultVmrsSystemGroup: KVmrsCommonDto? = null,
    @SerialName("default_vmrs_system")
    val defaultVmrsSystem: KVmrsCommonDto? = null,
    @SerialName("default_vmrs_assembly")
    val defaultVmrsAssembly: KVmrsCommonDto? = null,
    @SerialName("default_vmrs_component")
    val defaultVmrsComponent: KVmrsCommonDto? = null,
    @SerialName("is_group")
    val isGroup: Boolean? = false,
    @SerialName("archived_at")
    val archivedAt: String? = null,
    val standard: Boolean? = false,
    @SerialName("category_hierarchy")
    val categoryHierarchy: String? = null,
    @SerialName("service_task_category_id")
    val serviceTaskCategoryId: Int? = null,
    @SerialName("standard_service_task_id")
    val standardServiceTaskId: Int? = null,
    @SerialName("default_vmrs_reason_for_repair_id")
    val defaultVmrsReasonForRepairId: Int? = null,
    @SerialName("default_vmrs_system_id")
    val defaultVmrsSystemId: Int? = null,
    @SerialName("default_vmrs_assembly_id")
    val defaultVmrsAssemblyId: Int? = null,
    @SerialName("default_vmrs_component_id")
    val defaultVmrsComponentId: Int? = null,
    @SerialName("default_vmrs_system_group_id")
    val defaultVmrsSystemGroupId: Int? = null,
    @SerialName("merged_service_task_id")
    val mergedServiceTaskId: Int? = null,
)
