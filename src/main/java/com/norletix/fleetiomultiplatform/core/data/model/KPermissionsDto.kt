/*
 * Decodes a permissions object whose only field, destroy, may be absent.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KPermissionsDto(
    val destroy: Boolean? = null,
)
