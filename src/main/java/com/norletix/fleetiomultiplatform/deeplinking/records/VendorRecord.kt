/*
 * Serializable vendor whose id and name both default to null.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable

@Serializable
data class VendorRecord(
    val id: Int? = null,
    val name: String? = null,
)
