/*
 * Draws the marker for a required form field as one line of text.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norletix.go_app.theme.NorletixTheme

/**
 * By default this is a red asterisk; callers can change the text or color, but the body1 style is
 * fixed.
 */
@Composable
fun RequiredIcon(
    modifier: Modifier = Modifier,
    text: String = "*",
    color: Color = NorletixTheme.color.red.red700
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = NorletixTheme.typography.body1
    )
}
