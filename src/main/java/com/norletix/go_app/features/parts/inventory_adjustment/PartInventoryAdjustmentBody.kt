/*
 * Renders the display state as the adjustment form and passes each event from the form straight to
 * the view model's onEvent.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.runtime.Composable

internal class PartInventoryAdjustmentBody(
    private val display: PartInventoryAdjustmentState.Display,
    private val viewModel: PartInventoryAdjustmentViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PartInventoryAdjustmentContent(
            state = display,
            onEvent = { event -> viewModel.onEvent(event) }
        )
    }
}
