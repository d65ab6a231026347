/*
 * Any failure while linking to a service becomes a toast with a fixed failed-to-link message, sent
 * through the view model's sendEvent.
 */
package com.norletix.go_app.view_models.work_order.form.sub_line_item.screens.lifo_fifo_valuation_method

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method.LifoFifoWorkOrderSubLineItemFormScreenViewEvent
import kotlinx.coroutines.CoroutineScope

internal class LifoFifoWorkOrderSubLineItemFormScreenViewModelOnEventLinkErrorHandler(
    private val viewModel: LifoFifoWorkOrderSubLineItemFormScreenViewModel,
) {
  /**
   * The scope and the throwable go unused, so every link error gives the same message whatever its
   * cause.
   */
  suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
    viewModel.sendEvent(
        LifoFifoWorkOrderSubLineItemFormScreenViewEvent.ShowToast(
            UiText.StringResource(
                R.string.fragment_work_order_sub_line_item_details_form_failed_to_link_to_service,
            ),
        ),
    )
  }
}
