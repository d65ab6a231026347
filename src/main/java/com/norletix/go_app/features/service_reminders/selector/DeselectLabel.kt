/*
 * Shows the fixed label "Deselect" in the theme's core green.
 */
package com.norletix.go_app.features.service_reminders.selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

/**
 * As a RowScope extension it can only be called inside a Row.
 */
@Composable
internal fun RowScope.DeselectLabel() {
    Text(
        text = "Deselect",
        color = NorletixTheme.color.green.core
    )
}
