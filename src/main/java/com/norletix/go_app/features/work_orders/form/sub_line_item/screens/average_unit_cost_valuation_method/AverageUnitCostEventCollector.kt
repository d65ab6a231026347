/*
 * Receives view events from a flow and turns each ShowToast event into a long Android toast,
 * resolving its UiText with the held Context; all other events are ignored.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

class AverageUnitCostEventCollector(private val context: Context): FlowCollector<AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent>{
    override suspend fun emit(event: AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent) {
        // A new event type needs its own branch here, because the else branch drops it without any
        // effect.
        when (event) {
            is AverageUnitCostWorkOrderSubLineItemFormScreenViewEvent.ShowToast -> showToast(event.text)
            else -> Unit
        }
    }

    private fun showToast(text: UiText) {
        Toast.makeText(context, text.asString(context), Toast.LENGTH_LONG).show()
    }
}
