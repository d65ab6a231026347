/*
 * Clears the loading flag exactly as resetStateAfterEvent does, leaving every other state field
 * unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.resetStateAfterInventoryLoad() {
  _state.update { it.copy(isLoading = false) }
}
