/*
 * Creates an inventory set for the given part location detail, starting from the current editable
 * set. It stores the new set in state with its quantity formatted as text for the form, and flags
 * the location as exhausted when nothing is available.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.usecase.CreateLifoFifoInventorySetUseCase
import kotlinx.coroutines.flow.update

suspend fun LifoFifoWorkOrderSubLineItemFormScreenViewModel.createInventorySetApply(partLocationDetailId: Int) {
  val createdInventorySet =
    CreateLifoFifoInventorySetUseCase(
      partLocationDetailId = partLocationDetailId,
      currentInventorySet = state.value.editableInventorySet,
      partSetRepository = partSetRepository,
      quantityAdjustmentTracker = quantityAdjustmentTracker,
    ).invoke()

  _state.update {
    it.copy(
      editableInventorySet = createdInventorySet,
      quantity = createdInventorySet.quantity.formatNumber(),
      exceededLocationQuantity = createdInventorySet.availableQuantity == 0.0,
    )
  }

  // Unlike the adjustment path, which compares against a requested quantity, this only checks
  // whether availableQuantity is exactly 0.0. For example, 0.5 available raises no toast and
  // leaves the flag false.
  if (createdInventorySet.availableQuantity == 0.0) {
    sendEvent(
      LifoFifoWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
        UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_requested_quantity_not_available),
      ),
    )
  }
}
