/*
 * Shows a confirmation dialog for dropping unsaved edits and reports the choice through two
 * callbacks; a preview renders it in light and dark themes.
 */
package com.norletix.go.features.shortcuts.ui

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme.ThemeSchemes.AppTheme
import app.theme.ThemeAccessor

@Composable
public fun DiscardDialog(onCancel: () -> Unit, onDiscard: () -> Unit) {
    // The paper background from the app theme is used so the dialog surface matches the themed
    // screens instead of the Material default.
    val containerColor = ThemeAccessor.colors.fills.background.default.paper
    // Back presses and taps outside go to onCancel, so a dismissal keeps the edits just as Cancel
    // does.
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = {
            TextButton(onClick = onDiscard) {
                Text(text = "Discard")
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(text = "Cancel")
            }
        },
        title = { Text(text = "Discard changes?") },
        text = { Text(text = "Your unsaved changes will be lost.") },
        containerColor = containerColor,
    )
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DiscardDialogPreview() {
    AppTheme(isSystemInDarkTheme()) {
        DiscardDialog(onCancel = {}, onDiscard = {})
    }
}
