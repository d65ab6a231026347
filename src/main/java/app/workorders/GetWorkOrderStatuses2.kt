package app.workorders

import app.workorder.WorkOrderStatusService

/**
 * Holds the WorkOrderStatusService that this use case reads statuses from.
 */
class GetWorkOrderStatuses2(
    private val dataSource: WorkOrderStatusService,
)
