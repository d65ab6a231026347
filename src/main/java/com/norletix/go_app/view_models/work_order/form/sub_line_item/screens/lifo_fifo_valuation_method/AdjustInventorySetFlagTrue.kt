/*
 * Marks an inventory adjustment as in progress by setting isLoading, which
 * adjustInventoryClearFlags later clears.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import kotlinx.coroutines.flow.update

suspend fun LifoFifoWorkOrderSubLineItemFormScreenViewModel.adjustInventorySetFlagTrue() {
  _state.update { it.copy(isLoading = true) }
}
