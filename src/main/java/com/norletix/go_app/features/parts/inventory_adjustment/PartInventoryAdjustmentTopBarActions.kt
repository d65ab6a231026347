/*
 * Puts a Save text button in the top bar's action row, and a click sends the Save event. Both the
 * button's enabled flag and its label colour follow isSaveEnabled from the current state.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import app.theme.ThemeAccessor
import app.compose.wrappers.Material3TextButtonHeapWrapper

// Save action of the top bar; the label is dimmed while saving is disabled.
internal class PartInventoryAdjustmentTopBarActions(
    private val viewModel: PartInventoryAdjustmentViewModel,
    private val state: State<PartInventoryAdjustmentState>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Any state other than Display yields false, so Save stays disabled until a Display state
        // allows it.
        val isSaveEnabled = (state.value as? PartInventoryAdjustmentState.Display)?.isSaveEnabled ?: false

        Material3TextButtonHeapWrapper(
            onClick = { viewModel.onEvent(PartInventoryAdjustmentEvent.Save) },
            enabled = isSaveEnabled
        ) {
            val primaryButtonText = ThemeAccessor.colors.text.button.default.primary
            // The label is upper-cased in code, so the string resource itself need not be
            // capitalised.
            val buttonLabel = stringResource(R.string.menu_save)

            Text(
                text = buttonLabel.uppercase(),
                color = if (isSaveEnabled) primaryButtonText else primaryButtonText.copy(alpha = 0.3f)
            )
        }
    }
}
