/*
 * Stacks a composable slot above an optional error line, both start-aligned in a top-arranged
 * column; the preview shows a field with and without an error.
 */
package com.norletix.go.common.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import app.theme.ThemeAccessor
import androidx.compose.material3.Text

/**
 * The default style is the theme's copy typography recolored with the error role color.
 */
@Composable
fun InlineError(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = ThemeAccessor.typography.copy.copy(color = ThemeAccessor.colors.roles.error),
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content is emitted first, so the error text always sits beneath it; a null text adds
        // nothing after it.
        content()
        // The modifier applies to the error text, not to the surrounding column
        text?.let { Text(text = it, modifier = modifier, style = style) }
    }
}

@Preview
@Composable
private fun PreviewInlineError() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InlineError(
            text = "Oh no!",
            content = { FLTextField(value = "") }
        )
        InlineError(
            content = { FLTextField(value = "") }
        )
    }
}
