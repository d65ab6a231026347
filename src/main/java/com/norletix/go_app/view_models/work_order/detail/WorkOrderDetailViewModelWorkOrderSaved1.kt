/*
 * Saves the given order with the view model's vehicle, fetches the saved order again, stores it as
 * the view model's editable order and returns it.
 */
package com.norletix.go_app.view_models.work_order.detail

import androidx.lifecycle.LiveDataScope
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

internal class WorkOrderDetailViewModelWorkOrderSaved1(private val repository: WorkOrderRepository, private val order: WorkOrder, private val viewModel: WorkOrderDetailViewModel) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<NetworkState<WorkOrder>>): WorkOrder {

                    val workOrder = repository.saveWorkOrder(order, viewModel.vehicle, false)
                    // The order returned by the save, not the input order, is what gets fetched.
                    viewModel.editableWorkOrder = repository.getWorkOrder(workOrder)
                    // This relinks the new instance held by the view model, which is also the
                    // returned value.
                    viewModel.editableWorkOrder.relinkLineItems()

        return viewModel.editableWorkOrder
    }
}
