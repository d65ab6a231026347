/*
 * Serializable subtask record; id, name and description default to null when absent.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KSubtaskDto(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
)
