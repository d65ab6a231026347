/*
 * Links a sub line item of a work order to another line item by sending the target line item id
 * through the work order repository.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

class ChangeLinkedSubLineItemUseCase(
    private val workOrderId: Int,
    private val subLineItemId: Int,
    private val linkedLineItemId: Int,
    private val workOrderRepository: WorkOrderRepository
) : SuspendingUseCase<Unit> {

    override suspend fun invoke() {
        // Only the target line item id goes in the payload; the other two ids are passed
        // separately.
        val payload = LinkSubLineItemRequest(
            workOrderLineItemId = linkedLineItemId
        )

        workOrderRepository.linkSubLineItem(
            workOrderId = workOrderId,
            subLineItemId = subLineItemId,
            linkSubLineItemRequest = payload
        )
    }
}
