/*
 * Wraps WorkOrderStatusDataSource as a use case that callers invoke like a function.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case

import com.norletix.fleetiomultiplatform.core.domain.util.KResource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderStatusDto
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderStatusDataSource

class GetWorkOrderStatus(private val dataSource: WorkOrderStatusDataSource) {

    /**
     * Passes params, page and loadSize straight through and returns the data source's KResource as
     * is, with no mapping, filtering or error handling here.
     */
    suspend operator fun invoke(params: Map<String, String>,page: Int,loadSize: Int): KResource<List<KWorkOrderStatusDto?>> {
        return dataSource.getWorkOrdersStatus(params,page,loadSize)
    }
}
