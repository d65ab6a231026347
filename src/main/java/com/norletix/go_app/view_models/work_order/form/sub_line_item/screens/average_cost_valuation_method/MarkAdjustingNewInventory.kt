package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

/**
 * Updates the screen state to indicate that new inventory is being adjusted.
 */
internal fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.markAdjustingNewInventory() {
    // Sets the same isLoading flag as existing-inventory adjustment.
    _state.update { it.copy(isLoading = true) }
}
