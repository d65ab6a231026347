/*
 * Supplies the save icon button for a row of actions, as an object usable wherever a composable
 * lambda taking a RowScope is expected. It reads the screen state it was built with and, on tap,
 * sends a Save event through the given callback; no saving happens here.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

internal class SaveButtonAction(
    private val state: LifoFifoWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Saving is allowed only when the state marks the button enabled and nothing is loading;
        // for example, saveButtonEnabled true with isLoading true gives false, which disables both
        // the button and the icon tint.
        val saveEnabled = state.saveButtonEnabled && !state.isLoading
        IconButton(
            onClick = {
                onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.Save)
            },
            modifier = Modifier.tag("save_button"),
            enabled = saveEnabled,
            content = {
                // The check icon is dimmed while saving is not possible
                Icon(painter = painterResource(id = R.drawable.ic_check), contentDescription = stringResource(id = R.string.cd_check_icon), modifier = Modifier.size(24.dp), tint = NorletixTheme.color.green.core.takeIf { saveEnabled } ?: NorletixTheme.color.green.core.copy(alpha = 0.3f))
            }
        )
    }
}
