/*
 * Holds a decoded issue with its nested AssetDto; absent keys give null, and only model can be
 * reassigned.
 */
package com.norletix.fleetiomultiplatform.feature.issue.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IssueDto(
    val id: Int? = null,
    val name: String? = null,
    val number: String? = null,
    var model: String? = null,
    val asset: AssetDto? = null
)
