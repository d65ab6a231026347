/*
 * Renders a text button for an app bar, or nothing when hidden. By default the text uses the
 * theme's callout2 style tinted with textColor, and a disabled button keeps that style but fades
 * its color.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography

@Composable
fun AppBarButton(
    text: String,
    textColor: Color = LocalNorletixColor.current.green.core,
    textStyle: TextStyle = LocalNorletixTypography.current.callout2.copy(color = textColor),
    visible: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // When visible is false nothing is emitted, so the button takes up no space.
    if (visible) {
        TextButton(
            onClick = onClick,
            enabled = enabled
        ) {
            // The faded color comes from textColor at 30% alpha, not from textStyle, so a custom
            // textStyle with its own color still fades toward textColor when disabled.
            Text(text, style = if (enabled) textStyle else textStyle.copy(color = textColor.copy(alpha = 0.3f)))
        }
    }
}
