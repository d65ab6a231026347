/*
 * Clears the loading flag on the screen state by copying it with isLoading false and leaving every
 * other field unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.adjustNewInventoryDone() {
    val state = this._state
    state.update { state ->
        state.copy(
            isLoading = false,
        )
    }
}
