package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class VmrsCommonDto(
    @c("id") val id: Int? = null,
    @c("system_group_code") val systemGroupCode: String? = null,
    @c("system_group_name") val systemGroupName: String? = null,
    @c("system_code") val systemCode: String? = null,
    @c("assembly_code") val assemblyCode: String? = null,
    @c("component_code") val componentCode: String? = null,
    @c("enabled") val enabled: Boolean? = null,
)
