/*
 * Serializable fuel type whose id and name both default to null when absent.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable

@Serializable
data class FuelType(
    val id: Long? = null,
    val name: String? = null,
)
