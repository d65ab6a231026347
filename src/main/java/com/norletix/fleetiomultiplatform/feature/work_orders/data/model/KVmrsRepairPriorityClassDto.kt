/*
 * Decodes a repair priority class object with kotlinx.serialization, where all four properties are
 * nullable and default to null, so missing keys decode without error.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVmrsRepairPriorityClassDto(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("code")
    val code: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("color")
    val color: String? = null
)
