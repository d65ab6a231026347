/*
 * Holds one service task as Gson reads it from JSON, with each property bound to the snake_case
 * key named in its annotation. Subtasks and the default VMRS classification fields are carried as
 * further DTO types.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key that is missing or null in the JSON
 * leaves that property null; the created and updated timestamps stay unparsed strings.
 */
data class ServiceTaskDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("subtasks")
    val subtasks: List<SubServiceTaskDto>? = null,
    @SerializedName("default_vmrs_reason_for_repair")
    val defaultVmrsReasonForRepair: DefaultVmrsReasonForRepairDto? = null,
    @SerializedName("default_vmrs_system_group")
    val defaultVmrsSystemGroup: VmrsCommonDto? = null,
    @SerializedName("default_vmrs_system")
    val defaultVmrsSystem: VmrsCommonDto? = null,
    @SerializedName("default_vmrs_assembly")
    val defaultVmrsAssembly: VmrsCommonDto? = null,
    @SerializedName("default_vmrs_component")
    val defaultVmrsComponent: VmrsCommonDto? = null,
)
