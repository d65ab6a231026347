/*
 * Handles changing the service task that an inventory set's sub line items are linked to. invoke
 * first sends the link change to the work order repository, then links each sub line item to the
 * event's line item, then stores the updated set in state with didEditForm set. If a repository
 * call throws, the later steps do not run and state is left unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.usecase.LinkSubLineItemUseCase
import kotlinx.coroutines.flow.update

internal class LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventLinkLineItem(
    private val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
    private val event: LifoFifoWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask,
) {
  suspend operator fun invoke() {
    val old = viewModel.state.value
    val inventorySet = old.editableInventorySet
    val lineItem = event.lineItem
    // A null event line item leaves workOrderLineItemId null, which stands for no link.
    val updated = inventorySet.copy(workOrderLineItemId = lineItem?.id)
    // This runs before the state update, so linkSubLineItems still compares the new choice against
    // the link already in state.
    linkSubLineItems(updated)
    updated.items.forEach { subLineItem -> subLineItem.linkLineItem(event.lineItem) }
    viewModel._state.update { old ->
      old.copy(
          didEditForm = true,
          editableInventorySet = updated,
      )
    }
  }

  private suspend fun linkSubLineItems(inventorySet: InventorySet) {
    val viewModel = viewModel
    // Without a work order id no request is sent, but invoke still updates local state.
    val workOrderId = viewModel.state.value.workOrder.id ?: return
    val currentLineItem = viewModel.state.value.editableInventorySet.lineItem
    val linkedTaskToLineItem = event.lineItem
    val shouldUnlink = linkedTaskToLineItem == null && currentLineItem.workOrderLineItemId != null
    val shouldLink = linkedTaskToLineItem != null && currentLineItem.workOrderLineItemId == null
    // For example, current link 5 and new task 7 make only shouldRelink true. Current null and new
    // 7 make both shouldLink and shouldRelink true, and the else-if order runs only the link
    // branch.
    val shouldRelink = linkedTaskToLineItem != null && currentLineItem.workOrderLineItemId != linkedTaskToLineItem.id
    if (shouldUnlink) {
      val lineItemId = currentLineItem.workOrderLineItemId?.intValue() ?: return
      // Ids whose intValue is null are dropped from the request.
      val ids = inventorySet.ids.mapNotNull { it.intValue() }
      // The flag true is passed only on the unlinking paths, and it targets the previously linked
      // line item id.
      val params = LinkSubLineItemsRequest(ids, true)
      viewModel.workOrderRepository.linkSubLineItems(workOrderId, lineItemId, params)
    } else if (shouldLink) {
      val id = currentLineItem.id.intValue() ?: return
      val linkedLineItemId = linkedTaskToLineItem?.id?.intValue() ?: return
      val ids = inventorySet.ids.mapNotNull { it.intValue() }
      val params = LinkSubLineItemsRequest(ids)
      viewModel.workOrderRepository.linkSubLineItems(workOrderId, linkedLineItemId, params)
      // The link branch makes two calls: the batch request for the set's ids, then the use case
      // with the current line item's own id.
      LinkSubLineItemUseCase(workOrderId, id, linkedLineItemId, viewModel.workOrderRepository)
          .invoke()
    } else if (shouldRelink) {
      // linkedTaskToLineItem is non-null here, so only a null id leads to the else path, which
      // sends the same flagged request as the unlink branch.
      val id = linkedTaskToLineItem?.id?.intValue()
      if (id != null) {
        val ids = inventorySet.ids.mapNotNull { it.intValue() }
        val params = LinkSubLineItemsRequest(ids)
        viewModel.workOrderRepository.linkSubLineItems(workOrderId, id, params)
      } else {
        currentLineItem.workOrderLineItemId?.intValue()?.let { lineItemId ->
          val ids = inventorySet.ids.mapNotNull { it.intValue() }
          val params = LinkSubLineItemsRequest(ids, true)
          viewModel.workOrderRepository.linkSubLineItems(workOrderId, lineItemId, params)
        }
      }
    }
  }
}
