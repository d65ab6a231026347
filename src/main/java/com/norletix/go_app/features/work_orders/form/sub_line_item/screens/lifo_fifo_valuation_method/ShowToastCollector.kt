/*
 * Collects view events from the form screen and shows each ShowToast event as a long Android
 * toast, resolving its text with the given context; all other event types are ignored.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal class ShowToastCollector<T>(private val context: Context) :
    FlowCollector<LifoFifoWorkOrderSubLineItemFormScreenViewEvent> {
    override suspend fun emit(event: LifoFifoWorkOrderSubLineItemFormScreenViewEvent) {
        if (event is LifoFifoWorkOrderSubLineItemFormScreenViewEvent.ShowToast) {
            Toast.makeText(context, event.text.asString(context), Toast.LENGTH_LONG).show()
        }
    }
}
