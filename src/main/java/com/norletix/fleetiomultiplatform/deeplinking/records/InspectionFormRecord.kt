/*
 * Serializable form record: required id fulfils HasId; title and description default to null.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import app.meter.HasId
import kotlinx.serialization.Serializable

@Serializable
data class InspectionFormRecord(
    override val id: Long,
    val title: String? = null,
    val description: String? = null
) : HasId
