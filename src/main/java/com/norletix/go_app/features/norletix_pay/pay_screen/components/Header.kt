/*
 * Renders a heading in the theme's heading style and ink color with 24dp side insets, then adds an
 * 8dp spacer after it.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun Header(text: String) {
    Text(
        text = text,
        style = ThemeAccessor.typography.heading,
        color = ThemeAccessor.colors.text.copy.ink,
        modifier = Modifier.padding(horizontal = 24.dp)
    )
    // The spacer is a sibling of the Text, so it only makes a vertical gap when the caller places
    // both in a column.
    Spacer(modifier = Modifier.height(8.dp))
}
