/*
 * Renders a Material3 snackbar from the given SnackbarData, with the app's theme colours and small
 * shape as defaults that callers may override.
 */
package com.norletix.go.common.ui.views

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme.ThemeAccessor

@Composable
fun FLSnackbar3(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    contentColor: Color = ThemeAccessor.colors.text.copy.reversed,
    actionColor: Color = ThemeAccessor.colors.text.button.link.primaryReversed,
    containerColor: Color = ThemeAccessor.colors.fills.background.default.reversed,
) {
    // The message, action label and dismissal all come from `snackbarData`; this call only sets
    // styling and whether the action sits on its own line.
    Snackbar(
        modifier = modifier,
        snackbarData = snackbarData,
        containerColor = containerColor,
        contentColor = contentColor,
        actionColor = actionColor,
        actionOnNewLine = actionOnNewLine,
        shape = shape,
    )
}
