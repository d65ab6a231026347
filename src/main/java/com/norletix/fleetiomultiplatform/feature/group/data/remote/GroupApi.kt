/*
 * Ktor typed resource for the groups endpoint, sending page and per as query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.group.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/groups")
data class GroupApi(
    val page: String,
    val per: String,
)
