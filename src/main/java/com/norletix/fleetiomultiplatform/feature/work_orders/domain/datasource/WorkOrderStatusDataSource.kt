/*
 * Declares the contract for fetching one page of work-order status records.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderStatusDto

interface WorkOrderStatusDataSource {
    /**
     * Implementations get the filter params along with page and loadSize, and the list type allows
     * null elements.
     */
    suspend fun getWorkOrdersStatus(params: Map<String,String>,page:Int,loadSize:Int):KResource<List<KWorkOrderStatusDto?>>
}
