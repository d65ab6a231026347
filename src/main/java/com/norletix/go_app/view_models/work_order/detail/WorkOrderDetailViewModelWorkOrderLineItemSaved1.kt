/*
 * Updates one line item on the view model's editable work order, then fetches that order again
 * from the repository, stores it back on the view model and relinks its line items before
 * returning it. The steps must run in this order: the id check guards the update, and the fetch
 * replaces the edited instance.
 */
package com.norletix.go_app.view_models.work_order.detail

import androidx.lifecycle.LiveDataScope
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

internal class WorkOrderDetailViewModelWorkOrderLineItemSaved1(private val repository: WorkOrderRepository, private val viewModel: WorkOrderDetailViewModel, private val lineItem: WorkOrderLineItem) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<NetworkState<WorkOrder>>): WorkOrder {

                    // An order without an id cannot have line items updated, so this throws
                    // IllegalStateException before the repository is called.
                    val id = viewModel.editableWorkOrder.id ?: throw java.lang.IllegalStateException("Work order id is null")
                    repository.updateLineItem(id, lineItem.id, lineItem)
                    viewModel.editableWorkOrder =
                        repository.getWorkOrder(viewModel.editableWorkOrder)
                    // Relinking runs on the freshly fetched instance, because the assignment above
                    // replaced the previous object.
                    viewModel.editableWorkOrder.relinkLineItems()

        return viewModel.editableWorkOrder
    }
}
