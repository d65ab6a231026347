/*
 * Links a sub line item to another line item of a work order by sending the target line item id in
 * a request to the work order repository.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

class LinkSubLineItemUseCase(
    private val workOrderId: Int,
    private val subLineItemId: Int,
    private val linkedLineItemId: Int,

    private val workOrderRepository: WorkOrderRepository
): SuspendingUseCase<Unit> {

    override suspend fun invoke() {
        workOrderRepository.linkSubLineItem(
            workOrderId = workOrderId, subLineItemId = subLineItemId,
            linkSubLineItemRequest = LinkSubLineItemRequest(workOrderLineItemId = linkedLineItemId)
        )
    }
}
