/*
 * Serializable equipment record keyed by a required id, with optional descriptive fields.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import app.meter.HasId
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to null.
 */
@Serializable
data class EquipmentRecord(
    override val id: Long,
    val name: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val imageUrl: String? = null
) : HasId
