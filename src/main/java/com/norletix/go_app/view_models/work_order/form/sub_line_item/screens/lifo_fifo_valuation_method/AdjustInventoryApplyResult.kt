/*
 * Runs the LIFO/FIFO quantity adjustment on the screen's current editable inventory set and stores
 * the result in state. It raises a toast when the adjusted set still holds less than the requested
 * quantity.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import com.norletix.go_app.usecase.AdjustLifoFifoInventorySetQuantityUseCase
import kotlinx.coroutines.flow.update

suspend fun LifoFifoWorkOrderSubLineItemFormScreenViewModel.adjustInventoryApplyResult(
  adjustmentQuantity: Double,
  requestedQuantity: Double,
) {
  // A new use case is built on every call, so it reads editableInventorySet as it stands in state
  // at this moment, together with originalInventorySet.
  val adjustedInventorySet =
    AdjustLifoFifoInventorySetQuantityUseCase(
      adjustmentQuantity = adjustmentQuantity,
      originalInventorySet = originalInventorySet,
      currentInventorySet = state.value.editableInventorySet,
      partSetRepository = partSetRepository,
      quantityAdjustmentTracker = quantityAdjustmentTracker,
    ).invoke()

  _state.update {
    it.copy(
      editableInventorySet = adjustedInventorySet,
      exceededLocationQuantity = adjustedInventorySet.quantity < requestedQuantity,
    )
  }

  // This repeats the comparison behind exceededLocationQuantity above. For example, an adjusted
  // quantity of 3.0 against a requested 5.0 sets the flag and shows the toast, while 5.0 against
  // 5.0 does neither.
  if (adjustedInventorySet.quantity < requestedQuantity) {
    sendEvent(
      LifoFifoWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
        UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_requested_quantity_not_available),
      ),
    )
  }
}
