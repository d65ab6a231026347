/*
 * Renders the done-status label in a row as the localized done text, uppercased, in the theme's
 * core green with callout2 typography.
 */
package com.norletix.go_app.features.work_orders.status

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun RowScope.DoneButtonLabel() {
    // uppercase() uses the root locale rather than the device locale.
    val label = stringResource(R.string.done_plain_text).uppercase()
    Text(
        text = label,
        color = NorletixTheme.color.green.core,
        style = NorletixTheme.typography.callout2,
    )
}
