/*
 * Draws a check-mark save button inside a `RowScope` and sends `Save` to `onEvent` when it is
 * pressed. The button is enabled and the icon is fully opaque only when saving is allowed and
 * nothing is loading.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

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

class SaveButtonContent(
    private val state: LaborWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

    @Composable
    fun RowScope.Content() {
        // Both flags must agree. If `saveButtonEnabled` is true but `isLoading` is also true, the
        // button is disabled, so no `Save` event can be sent while `isLoading` holds.
        val isEnabled = state.saveButtonEnabled && !state.isLoading
        IconButton(
            modifier = Modifier.tag("save_button"),
            onClick = {
                onEvent.invoke(LaborWorkOrderSubLineItemFormScreenEvent.Save)
            },
            enabled = isEnabled,
        ) {
            val tint = NorletixTheme.color.green.core
            // When the button is disabled, the icon keeps its green color at 30% alpha.
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.cd_check_icon),
                modifier = Modifier.size(24.dp),
                tint = if (isEnabled) tint else tint.copy(alpha = 0.3f),
            )
        }
    }
}
