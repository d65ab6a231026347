/*
 * Sends a one-off toast event saying adjustment quantities could not be retrieved; it leaves the
 * screen state, including isLoading, unchanged.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent

/**
 * Emits an error toast when adjustment quantities cannot be retrieved in average cost mode.
 */
internal fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.showExistingInventoryAdjustmentFailedToast() {
    // The message goes out as a string resource id wrapped in UiText, not as an already resolved
    // string.
    sendEvent(
        AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
            text = UiText.StringResource(
                R.string.fragment_work_order_sub_line_item_details_form_failed_to_retrieve_adjustment_quantities,
            ),
        ),
    )
}
