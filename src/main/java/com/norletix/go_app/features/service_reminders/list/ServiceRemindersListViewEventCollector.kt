/*
 * Collects list view events from a flow and turns each ShowToast event into an Android toast.
 * Every other event passes through without any effect.
 */
package com.norletix.go_app.features.service_reminders.list

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

class ServiceRemindersListViewEventCollector(private val context: Context) : FlowCollector<ServiceRemindersListViewEvent> {
    override suspend fun emit(event: ServiceRemindersListViewEvent) {
        when (event) {
            is ServiceRemindersListViewEvent.ShowToast -> {
                // The UiText message is resolved with the collector's context, and event.length is
                // used as the toast duration.
                Toast.makeText(context, event.message.asString(context), event.length).show()
            }
            // The other events are handled by the screen that collects them.
            else -> Unit
        }
    }
}
