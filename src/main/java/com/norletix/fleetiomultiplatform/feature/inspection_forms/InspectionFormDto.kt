/*
 * Inspection form payload whose nullable, null-defaulted fields let JSON that lacks any key still
 * decode.
 */
package com.norletix.fleetiomultiplatform.feature.inspection_forms

import kotlinx.serialization.Serializable

@Serializable
data class InspectionFormDto(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
)
