/*
 * Resets isLoading after an inventory set has been created, leaving all other state fields as they
 * were.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import kotlinx.coroutines.flow.update

suspend fun LifoFifoWorkOrderSubLineItemFormScreenViewModel.createInventorySetClearFlags() {
  _state.update {
    it.copy(
      isLoading = false,
    )
  }
}
