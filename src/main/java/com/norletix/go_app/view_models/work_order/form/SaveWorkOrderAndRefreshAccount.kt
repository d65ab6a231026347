/*
 * Saves the work order with the current vehicle and new-entry flag, then refetches the account and
 * posts it, and returns the saved work order.
 */
package com.norletix.go_app.view_models.work_order.form

import com.norletix.go_app.models.work_order.WorkOrder

internal suspend fun WorkOrderFormViewModel.saveWorkOrderAndRefreshAccount(
    workOrder: WorkOrder?
): WorkOrder {
    val workOrderResponse = workOrderRepository
        .saveWorkOrder(
            workOrder!!,
            vehicle,
            isNewEntry
        )

    // The argument is the view model's account property, since the local is not in scope in its
    // own initializer. If the save throws, this line never runs.
    val account = accountRepository.getAccount(account)
    refreshedAccount.postValue(account)

    return workOrderResponse
}
