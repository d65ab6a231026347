/*
 * Collects one-off view events from a flow and shows each ShowToast event as a long Android toast
 * using the held Context; every other event type is ignored.
 */
package com.norletix.go_app.features.inspections.list

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class InspectionsListScreenEventCollector(
    private val context: Context,
) : FlowCollector<InspectionsListScreenViewEvent> {
    override suspend fun emit(value: InspectionsListScreenViewEvent) {
        when (value) {
            is InspectionsListScreenViewEvent.ShowToast -> {
                Toast.makeText(context, value.text.asString(context), Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
}
