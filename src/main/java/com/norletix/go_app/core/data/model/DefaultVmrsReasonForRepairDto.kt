/*
 * Gson model of a reason-for-repair entry; each field is nullable with a null default, so missing
 * JSON keys leave it null.
 */
package com.norletix.go_app.core.data.model

import com.google.gson.annotations.SerializedName

data class DefaultVmrsReasonForRepairDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("repair_type") val repairType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
)
