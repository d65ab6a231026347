/*
 * Collects view events from a flow and shows each `ShowToast` event as a long toast, with its text
 * resolved against the held context. Other event types are ignored.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ShowToastCollector(private val context: Context) : FlowCollector<LaborWorkOrderSubLineItemFormScreenViewEvent> {

    override suspend fun emit(event: LaborWorkOrderSubLineItemFormScreenViewEvent) {
        if (event is LaborWorkOrderSubLineItemFormScreenViewEvent.ShowToast) {
            Toast.makeText(context, event.text.asString(context), Toast.LENGTH_LONG).show()
        }
    }
}
