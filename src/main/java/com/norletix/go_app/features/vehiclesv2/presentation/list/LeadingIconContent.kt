/*
 * Draws the app bar's leading back button, labelled with text. Its click runs BackNavigationAction
 * with the state and callbacks given to this class, so one press either closes search or calls
 * onBackSelected.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents

internal class LeadingIconContent(
    private val state: VehicleListState,
    private val event: (VehicleListEvent) -> Unit,
    private val navEvent: (VehicleNavEvents) -> Unit,
    private val onBackSelected: () -> Unit,
) {

    @Composable
    fun Content() {
        // A new action is built each time Content composes, and it captures the state passed at
        // construction.
        IconButton(
            onClick = BackNavigationAction(
                state,
                event,
                navEvent,
                onBackSelected
            ),
            enabled = true,
            content = { Text(stringResource(R.string.back)) },
        )
    }
}
