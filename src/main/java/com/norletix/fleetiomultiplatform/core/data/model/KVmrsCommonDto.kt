/*
 * Holds one serializable record whose snake_case JSON keys map to camelCase properties through
 * @SerialName, with the permissions nested as KPermissionsDto; every property is nullable and
 * defaults to null, so a missing key decodes to null instead of failing.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVmrsCommonDto(
    @SerialName("account_id")
    val accountId: Int? = null,
    @SerialName("assembly_code")
    val assemblyCode: String? = null,
    @SerialName("assembly_name")
    val assemblyName: String? = null,
    @SerialName("code_type")
    val codeType: String? = null,
    @SerialName("component_code")
    val componentCode: String? = null,
    @SerialName("component_name")
    val componentName: String? = null,
    val enabled: Boolean? = null,
    val id: Int? = null,
    val permissions: KPermissionsDto? = null,
    val standard: Boolean? = null,
    @SerialName("system_code")
    val systemCode: String? = null,
    @SerialName("system_group")
    val systemGroup: String? = null,
    @SerialName("system_group_code")
    val systemGroupCode: String? = null,
    @SerialName("system_name")
    val systemName: String? = null,
    val type: String? = null
)
