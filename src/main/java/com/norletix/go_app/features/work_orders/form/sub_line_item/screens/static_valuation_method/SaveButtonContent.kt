/*
 * Draws the save icon button for the sub-line-item form, enabled from the screen state. A tap
 * sends Save through onEvent. It implements a composable function that takes a RowScope, so an
 * instance fits a slot that expects row content.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

internal class SaveButtonContent(
    private val state: StaticWorkOrderSubLineItemFormScreenState,
    private val onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The button is disabled whenever a load is running, even if saveButtonEnabled is true.
        // For example, saveButtonEnabled true with isLoading true gives false, so a tap sends no
        // Save.
        val isEnabled = state.saveButtonEnabled && !state.isLoading

        androidx.compose.material.IconButton(
            onClick = { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.Save) },
            modifier = Modifier.tag("save_button"),
            enabled = isEnabled,
        ) {
            androidx.compose.material.Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = stringResource(id = R.string.cd_check_icon),
                tint =
                    if (isEnabled) {
                        NorletixTheme.color.green.core
                    } else {
                        NorletixTheme.color.green.core
                            .copy(alpha = 0.3F)
                    },
                modifier = Modifier.size(size = 24.dp),
            )
        }
    }
}
