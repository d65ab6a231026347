package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Mirrors ServiceTaskDto's fields, but subtasks refers back to this type, so nesting can go to any
 * depth. Generated equals and hashCode walk the whole nested tree.
 */
data class SubServiceTaskDto(
    @c("id")
    val id: Int? = null,
    @c("name")
    val name: String? = null,
    @c("description")
    val description: String? = null,
    @c("created_at")
    val createdAt: String? = null,
    @c("updated_at")
    val updatedAt: String? = null,
    @c("subtasks")
    val subtasks: List<SubServiceTaskDto>? = null,
    @c("default_vmrs_reason_for_repair")
    val defaultVmrsReasonForRepair: DefaultVmrsReasonForRepairDto? = null,
    @c("default_vmrs_system_group")
    val defaultVmrsSystemGroup: VmrsCommonDto? = null,
    @c("default_vmrs_system")
    val defaultVmrsSystem: VmrsCommonDto? = null,
    @c("default_vmrs_assembly")
    val defaultVmrsAssembly: VmrsCommonDto? = null,
    @c("default_vmrs_component")
    val defaultVmrsComponent: VmrsCommonDto? = null,
)
