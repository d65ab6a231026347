/*
 * Shows the fixed label "Select All" in the theme's core green.
 */
package com.norletix.go_app.features.service_reminders.selector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

/**
 * It can only be called inside a Row, though it uses no RowScope member.
 */
@Composable
internal fun RowScope.SelectAllLabel() {
    Text(
        text = "Select All",
        color = NorletixTheme.color.green.core
    )
}
