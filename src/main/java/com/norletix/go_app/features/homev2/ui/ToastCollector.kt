/*
 * Collects view-model events and acts only on ShowToast. It shows a short toast and then asks the
 * view model to refresh the home content.
 */
package com.norletix.go_app.features.homev2.ui

import android.content.Context
import android.widget.Toast

import com.norletix.go_app.features.homev2.HomeEvent
import com.norletix.go_app.features.homev2.HomeViewModel
import com.norletix.go_app.features.homev2.ViewModelEvents

import kotlinx.coroutines.flow.FlowCollector

internal class ToastCollector(
    private val context: Context,
    private val viewModel: HomeViewModel,
) : FlowCollector<ViewModelEvents> {
    override suspend fun emit(value: ViewModelEvents) {
        // Any other event type is ignored with no effect.
        if (value is ViewModelEvents.ShowToast) {
            // The text is resolved against the given context before it is displayed.
            Toast.makeText(context, value.text.asString(context), Toast.LENGTH_SHORT).show()
            // Refresh home content after showing the toast
            viewModel.onEvent(HomeEvent.Refresh)
        }
    }
}
