package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any absent value stays null. Timestamps remain unparsed strings.
 */
data class ServiceTaskDto(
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
