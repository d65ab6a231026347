package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

/**
 * Updates the screen state to indicate that existing inventory is being adjusted.
 */
internal fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.markAdjustingExistingInventory() {
    // Shares the isLoading flag with new-inventory adjustment; clearAdjustingExistingInventory
    // resets it.
    _state.update { it.copy(isLoading = true) }
}
