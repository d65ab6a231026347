/*
 * Ktor typed resource for the work order statuses endpoint, whose page and per fields become query
 * parameters.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("api/v1/work_order_statuses")
data class WorkOrderStatusApi(val page: Int, val per: Int)
