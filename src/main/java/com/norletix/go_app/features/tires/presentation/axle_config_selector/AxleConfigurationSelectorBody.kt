/*
 * Renders the screen body as a top-aligned column inside the given padding, showing either the
 * axle count list or the axle configuration list depending on a single state flag; each list
 * reports user actions back through onEvent.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AxleConfigurationSelectorBody(
    private val state: AxleConfigurationSelectorScreenContract.State,
    private val onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when {
                // When the flag is false, the configuration list is shown and receives the full
                // state, while the count list gets only the event callback.
                state.showSelectAxleCountScreen -> {
                    AxleConfigAxleCountList(onEvent)
                }

                else -> {
                    AxleConfigList(state, onEvent)
                }
            }
        }
    }
}
