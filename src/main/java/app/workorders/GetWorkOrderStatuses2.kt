package app.workorders

import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderStatusDataSource

/**
 * Holds the WorkOrderStatusDataSource that this use case reads statuses from.
 */
class GetWorkOrderStatuses2(
    private val dataSource: WorkOrderStatusDataSource,
)
