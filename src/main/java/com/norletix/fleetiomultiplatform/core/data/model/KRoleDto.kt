/*
 * Serializable id-and-name pair; either field decodes as null when its key is absent.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KRoleDto (
    val id: Int? = null,
    val name: String? = null
)
