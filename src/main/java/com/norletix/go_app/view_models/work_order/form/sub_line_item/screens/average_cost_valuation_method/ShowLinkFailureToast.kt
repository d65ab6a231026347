package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.average_cost_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method.AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent

// Tells the screen that linking the sub line item to a service failed.
internal fun AverageUnitCostWorkOrderSubLineItemFormScreenViewModel.showLinkFailureToast() {
    // The message is passed as a string resource id rather than finished text, so no Context is
    // needed in this view model.
    sendEvent(AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast(UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_failed_to_link_to_service)))
}
