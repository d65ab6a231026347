/*
 * Declares the contract for fetching one page of work orders filtered by params.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto

interface WorkOrderDataSource{
    /**
     * The result is wrapped in KResource, and the list type allows null entries.
     */
    suspend fun getWorkOrders(params: Map<String,String>,page:Int,loadSize:Int):KResource<List<KWorkOrderDto?>>
}
