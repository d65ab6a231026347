package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import kotlinx.coroutines.flow.update

/**
 * Clears the loading flag set while existing inventory is being adjusted.
 */
internal fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.clearAdjustingExistingInventory() {
    // Resets only isLoading; the quantity error flag keeps its value.
    _state.update {
        it.copy(
            isLoading = false,
        )
    }
}
