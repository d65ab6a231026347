/*
 * Asks the work order repository to stop the work in progress and returns nothing.
 */
package com.norletix.go_app.view_models.work_order.detail

import com.norletix.go_app.repositories.work_order.WorkOrderRepository

suspend fun stopInProgressWork(
    workOrderRepository: WorkOrderRepository
) {
    workOrderRepository.stopInProgress()
}
