/*
 * Sets isLoading to true once inventory-set creation is done, the opposite of what
 * adjustNewInventoryDone writes.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.createInventorySetDone() {
    val state = this._state
    state.update { state ->
        state.copy(
            isLoading = true,
        )
    }
}
