package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import kotlinx.coroutines.flow.update

internal class LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventResetState(
    private val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {
  suspend operator fun invoke() {
    // Only the isLoading flag is set here; every other state field keeps its value.
    viewModel._state.update { old ->
      old.copy(
          isLoading = true,
      )
    }
  }
}
