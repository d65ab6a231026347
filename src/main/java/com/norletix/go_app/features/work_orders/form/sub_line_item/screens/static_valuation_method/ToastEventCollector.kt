/*
 * Collects the screen's view events and shows ShowToast events as long Android toasts. The message
 * comes from UiText resolved with the same context that shows the toast.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal class ToastEventCollector(
    private val context: Context,
) : FlowCollector<StaticWorkOrderSubLineItemFormScreenViewEvent> {
    override suspend fun emit(
        value: StaticWorkOrderSubLineItemFormScreenViewEvent,
    ) {
        // Only ShowToast has an effect here. Every other view event falls into the empty branch,
        // so the whole event flow can be collected safely.
        when (value) {
            is StaticWorkOrderSubLineItemFormScreenViewEvent.ShowToast -> {
                Toast.makeText(
                    context,
                    value.text.asString(context = context),
                    Toast.LENGTH_LONG,
                ).show()
            }
            else -> {}
        }
    }
}
