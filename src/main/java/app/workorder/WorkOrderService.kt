/*
 * Suspending contract for loading one work order by id, wrapped in ApiResult.
 */
package app.workorder

import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto

interface WorkOrderService {
    suspend fun getWorkOrder(id: Int): ApiResult<KWorkOrderDto>
}
