/*
 * Unlinks a sub-line item from its work order line item by sending a link request whose line item
 * id is null.
 */
package com.norletix.go_app.usecase

import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.repositories.work_order.WorkOrderRepository

class UnLinkSubLineItemUseCase(
    private val workOrderId: Int,
    private val subLineItemId: Int,
    private val workOrderRepository: WorkOrderRepository
) : SuspendingUseCase<Unit> {

    override suspend operator fun invoke() {
        // Reuses the link call, and the null workOrderLineItemId is what turns it into an unlink.
        workOrderRepository.linkSubLineItem(
            workOrderId = workOrderId,
            subLineItemId = subLineItemId,
            linkSubLineItemRequest = LinkSubLineItemRequest(
                workOrderLineItemId = null
            )
        )
    }
}
