/*
 * Wraps WorkOrderDataSource as a use case that callers invoke like a function.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderDataSource

class GetWorkOrders(private val dataSource: WorkOrderDataSource) {

    /**
     * Forwards all three arguments unchanged, so paging and filtering depend on the injected data
     * source and any null list entries reach the caller.
     */
    suspend operator fun invoke(params: Map<String, String>,page:Int,loadSize:Int): KResource<List<KWorkOrderDto?>> {
        return dataSource.getWorkOrders(params,page,loadSize)
    }
}
