package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import kotlinx.coroutines.flow.update

internal class LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventResetFlags(
    private val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {
  suspend operator fun invoke() {
    // Only the isLoading flag is cleared; other state fields stay as they were.
    viewModel._state.update { old ->
      old.copy(
          isLoading = false,
      )
    }
  }
}
