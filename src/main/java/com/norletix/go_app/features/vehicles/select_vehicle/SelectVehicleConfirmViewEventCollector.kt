/*
 * Reacts to the confirmation screen's view events on the UI side. Only ShowMessage has an effect:
 * the message is turned into text and shown as a short toast. For load failures, it reads the
 * preferences from the shared compose state when the event arrives, not when the collector is
 * built.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.globals.ComposeNetworkState
import kotlinx.coroutines.flow.FlowCollector

class SelectVehicleConfirmViewEventCollector(
    private val context: Context,
    private val uiState: State<ComposeNetworkState<SelectVehicleConfirmViewState>>
) : FlowCollector<SelectVehicleConfirmViewEvent> {

    override suspend fun emit(value: SelectVehicleConfirmViewEvent) {
        when (value) {
            is SelectVehicleConfirmViewEvent.ShowMessage -> {
                val message = when (value.message) {
                    is SelectVehicleConfirmViewEvent.Message.Info ->
                        context.getString(value.message.stringId)
                    is SelectVehicleConfirmViewEvent.Message.FailedToLoad -> {
                        val content = context.getString(
                            R.string.fragment_select_confirm_vehicle_load_failed,
                            value.message.error.message,
                        )

                        // Only the failure text goes through applyPreferences, using the latest
                        // view state's preferences. Info strings are shown as fetched.
                        content.applyPreferences(
                            preferences = uiState.value.viewState.preferences,
                        )
                    }
                }

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }
}
