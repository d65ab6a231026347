/*
 * Clears the loading flag in the view model's state, leaving other fields unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.resetStateAfterEvent() {
  _state.update { it.copy(isLoading = false) }
}
