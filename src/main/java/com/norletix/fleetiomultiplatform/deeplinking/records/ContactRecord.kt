/*
 * Serializable contact record keyed by a required id; all other fields are optional.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import app.meter.HasId
import kotlinx.serialization.Serializable

/**
 * Fields absent from input decode to null through their defaults, but id must be present.
 */
@Serializable
data class ContactRecord(
    override val id: Long,
    val name: String? = null,
    val imageUrl: String? = null,
    val email: String? = null,
    val homePhoneNumber: String? = null,
    val mobilePhoneNumber: String? = null,
    val workPhoneNumber: String? = null,
    val otherPhoneNumber: String? = null
) : HasId
