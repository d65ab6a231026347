/*
 * Describes the issue endpoints as Ktor type-safe resources, which are serialized into request
 * URLs.
 */
package com.norletix.fleetiomultiplatform.feature.issue.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class IssuesApi {

    /**
     * Because page and per do not appear in the path template, they are sent as query parameters.
     */
    @Serializable
    @Resource("api/v2/issues")
    data class List(
        val page: Int,
        val per: Int,
    )

    /**
     * The id value fills the {id} path segment.
     */
    @Serializable
    @Resource("api/v2/issues/{id}")
    data class Get(
        val id: Long,
    )
}
