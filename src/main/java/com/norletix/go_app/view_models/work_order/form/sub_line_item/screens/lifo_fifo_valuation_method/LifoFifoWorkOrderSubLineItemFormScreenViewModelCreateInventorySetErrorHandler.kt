/*
 * Any failure while creating the inventory set becomes a toast saying the adjustment quantities
 * could not be retrieved, sent through the view model's sendEvent.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import kotlinx.coroutines.CoroutineScope

internal class LifoFifoWorkOrderSubLineItemFormScreenViewModelCreateInventorySetErrorHandler(
    private val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {
  /**
   * The scope and the throwable are both ignored, so every failure shows the same fixed message.
   */
  suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
    viewModel.sendEvent(
        LifoFifoWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
            UiText.StringResource(
                R.string.fragment_work_order_sub_line_item_details_form_failed_to_retrieve_adjustment_quantities,
            ),
        ),
    )
  }
}
