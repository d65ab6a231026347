/*
 * Adapts the generic SearchViewModel to work orders by passing the optional vehicle id to the base
 * and using the given WorkOrderRepository as the source for searches.
 */
package com.norletix.go_app.views.dialog.search.types.work_order

import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.SearchableRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.views.dialog.search.SearchViewModel

class WorkOrderSearchViewModel(
    vehicleId: Int?,
    workOrderRepository: WorkOrderRepository
) : SearchViewModel<WorkOrder>(vehicleId) {

    override val searchableRepository: SearchableRepository<WorkOrder> = workOrderRepository

}
