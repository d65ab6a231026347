package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenEvent
import com.norletix.go_app.usecase.LinkSubLineItemUseCase
import kotlinx.coroutines.flow.update

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.linkSubLineItemsForEvent(
  event: AverageUnitCostWorkOrderSubLineItemFormScreenEvent
) {
  val editableInventorySet = state.value.editableInventorySet
  // Callers must pass a ChangeLinkedServiceTask event; the cast throws for any other type.
  val linkedServiceTask = (event as AverageUnitCostWorkOrderSubLineItemFormScreenEvent.ChangeLinkedServiceTask).lineItem
  // A null selection clears workOrderLineItemId on the copy.
  val updatedLineItem = editableInventorySet.copy(workOrderLineItemId = linkedServiceTask?.id)

  // A missing id returns from run only. It skips the server calls, but the local update below
  // still runs.
  run {
    val workOrderId = state.value.workOrder.id ?: return@run
    val previousLineItem = state.value.editableInventorySet.lineItem
    // The selection was cleared while a link existed, so the previous line item gets unlinkAll.
    val wasLinked = linkedServiceTask == null && previousLineItem.workOrderLineItemId != null
    val isNewlyLinked = linkedServiceTask != null && previousLineItem.workOrderLineItemId == null
    // Compares the currently linked line item id with the selected task's id.
    val hasDifferentLineItemId = linkedServiceTask != null
      && previousLineItem.workOrderLineItemId != linkedServiceTask.id

    if (wasLinked) {
      // The service task was removed: update the links on the previously linked line item
      val previousLinkedServiceTaskId = previousLineItem.workOrderLineItemId ?: return@run
      // Ids that give no Int skip the call. The same mapNotNull drops such ids from the linked
      // list.
      val previousLineItemId = previousLinkedServiceTaskId.intValue() ?: return@run
      workOrderRepository.linkSubLineItems(
        workOrderId,
        previousLineItemId,
        LinkSubLineItemsRequest(workOrderSubLineItemIds = updatedLineItem.ids.mapNotNull { it.intValue() }, unlink = true)
      )
    } else if (isNewlyLinked) {
      // Link the sub-line items and link the work order line item to the linked LineItem
      val savedLineItemId = previousLineItem.id.intValue() ?: return@run
      val newLineItemId = linkedServiceTask?.id?.intValue() ?: return@run
      workOrderRepository.linkSubLineItems(workOrderId, newLineItemId, LinkSubLineItemsRequest(workOrderSubLineItemIds = updatedLineItem.ids.mapNotNull { it.intValue() }))
      LinkSubLineItemUseCase(
        workOrderId = workOrderId,
        subLineItemId = savedLineItemId,
        linkedLineItemId = newLineItemId,
        workOrderRepository = workOrderRepository,
      ).invoke()
    } else if (hasDifferentLineItemId) {
      // Link the sub-line items to the linked LineItem
      val newLineItem = linkedServiceTask?.id?.intValue()
      // Falls back to unlinking from the previously linked line item.
      if (newLineItem != null) {
        workOrderRepository.linkSubLineItems(workOrderId, newLineItem, LinkSubLineItemsRequest(workOrderSubLineItemIds = updatedLineItem.ids.mapNotNull { it.intValue() }))
      } else {
        val previousLinkedServiceTaskId = previousLineItem.workOrderLineItemId?.intValue()
        // Without a usable id for the new line item, update the links on the previously linked line item
        if (previousLinkedServiceTaskId != null) {
          workOrderRepository.linkSubLineItems(workOrderId, previousLinkedServiceTaskId, LinkSubLineItemsRequest(workOrderSubLineItemIds = updatedLineItem.ids.mapNotNull { it.intValue() }, unlink = true))
        }
      }
    }
  }

  // Link each sub-line item to the selected line item
  updatedLineItem.items.forEach { editableSubLineItem ->
    editableSubLineItem.linkLineItem(event.lineItem)
  }

  // Applied after the server calls, whether or not any of them ran.
  _state.update {
    it.copy(editableInventorySet = updatedLineItem, didEditForm = true)
  }
}
