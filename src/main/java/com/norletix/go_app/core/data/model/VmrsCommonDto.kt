/*
 * Holds one Gson-decoded record keyed by the snake_case names in its SerializedName annotations;
 * every field is nullable with a null default, so absent or null JSON keys stay null.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

data class VmrsCommonDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("system_group_code") val systemGroupCode: String? = null,
    @SerializedName("system_group_name") val systemGroupName: String? = null,
    @SerializedName("system_code") val systemCode: String? = null,
    @SerializedName("assembly_code") val assemblyCode: String? = null,
    @SerializedName("component_code") val componentCode: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
)
