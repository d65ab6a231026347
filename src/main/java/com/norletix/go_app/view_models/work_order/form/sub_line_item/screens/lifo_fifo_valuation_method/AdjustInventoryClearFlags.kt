/*
 * Ends the adjustment's loading phase by resetting isLoading, leaving every other state field
 * unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import kotlinx.coroutines.flow.update

suspend fun LifoFifoWorkOrderSubLineItemFormScreenViewModel.adjustInventoryClearFlags() {
  _state.update {
    it.copy(
      isLoading = false,
    )
  }
}
