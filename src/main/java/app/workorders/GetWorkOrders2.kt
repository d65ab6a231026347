/*
 * Holds a WorkOrderService as this use case's private data source.
 */
package app.workorders

import app.workorder.WorkOrderService

class GetWorkOrders2(
    private val dataSource: WorkOrderService,
)
