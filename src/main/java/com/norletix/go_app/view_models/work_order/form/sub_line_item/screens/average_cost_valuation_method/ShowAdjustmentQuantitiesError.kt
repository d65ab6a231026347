/*
 * Asks the screen, through a view event, to show a toast saying adjustment quantities could not be
 * retrieved.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent

internal suspend fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.showAdjustmentQuantitiesError() {
  // Passed as a UiText string resource, not text, so the receiver resolves it.
  sendEvent(
    AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
      UiText.StringResource(
        R.string.fragment_work_order_sub_line_item_details_form_failed_to_retrieve_adjustment_quantities,
      )
    )
  )
}
