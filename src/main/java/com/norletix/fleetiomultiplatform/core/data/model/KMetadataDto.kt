/*
 * Serializable pair of optional strings; each stays null when absent from decoded input.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KMetadataDto(
    val foo: String? = null,
    val baz: String? = null,
)
