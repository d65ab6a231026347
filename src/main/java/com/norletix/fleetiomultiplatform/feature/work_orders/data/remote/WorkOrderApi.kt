/*
 * Describes the paged work-order list endpoint as a typed Ktor resource, sending page and per as
 * query parameters.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("api/v2/work_orders")
@Serializable
data class WorkOrderApi(
    val page: Int,
    val per: Int,
)
