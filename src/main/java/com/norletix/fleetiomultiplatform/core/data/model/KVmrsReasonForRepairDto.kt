/*
 * Carries one reason-for-repair record through kotlinx.serialization, mapping snake_case keys such
 * as account_id onto camelCase properties.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so an absent key decodes as null instead of failing.
 */
@Serializable
data class KVmrsReasonForRepairDto(
    @SerialName("account_id") val accountId: Int? = null,
    val alias: String? = null,
    val code: String? = null,
    val enabled: Boolean? = null,
    val id: Int? = null,
    val name: String? = null,
    @SerialName("repair_type") val repairType: String? = null,
    val standard: Boolean? = null,
    @SerialName("standard_name") val standardName: String? = null,
    val type: String? = null
)
