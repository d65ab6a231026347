/*
 * Shows the top bar's back button. When there are unsaved edits, a click only sets the shared
 * showConfirmation flag, and nothing here navigates in that case.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.wrappers.Material3IconButtonHeapWrapper

// Back button: asks for confirmation first when the form has unsaved edits.
internal class PartInventoryAdjustmentNavigationIcon(
    private val hasBeenEdited: Boolean,
    private val viewModel: PartInventoryAdjustmentViewModel,
    private val showConfirmation: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Material3IconButtonHeapWrapper(
            onClick = {
                if (hasBeenEdited) {
                    // The flag is a MutableState passed in by the caller, so setting it recomposes
                    // whatever reads it.
                    showConfirmation.value = true
                } else {
                    viewModel.onEvent(PartInventoryAdjustmentEvent.NavigateBack())
                }
            },
            content = partInventoryAdjustmentScreenLambda6
        )
    }
}
