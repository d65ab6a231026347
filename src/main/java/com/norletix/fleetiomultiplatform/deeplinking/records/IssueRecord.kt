/*
 * Serializable issue record whose id satisfies HasId, while every other detail may be absent.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable
import app.meter.HasId

/**
 * Null defaults let decoding succeed when those keys are missing, but id is required.
 */
@Serializable
data class IssueRecord(
    override val id: Long,
    val name: String? = null,
    val number: String? = null,
    val assetName: String? = null,
    val assetId: Int? = null,
    val assetType: String? = null,
    val imageUrl: String? = null,
) : HasId
