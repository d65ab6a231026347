/*
 * Serializable repair priority class record; each of its four fields decodes as null when its key
 * is absent.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KVmrsRepairPriorityClassDto(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val color: String? = null
)
