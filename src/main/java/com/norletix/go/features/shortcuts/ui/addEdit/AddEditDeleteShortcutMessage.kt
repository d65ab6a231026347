/*
 * Shows the localized delete-shortcut message in the theme's copy text style, with only its color
 * changed to the copy ink color; it sets no line limit.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import app.theme.ThemeAccessor

@Composable
internal fun AddEditDeleteShortcutMessage() {
    Text(
        text = stringResource(id = R.string.delete_shortcut_message),
        style = ThemeAccessor.typography.copy.copy(
            color = ThemeAccessor.colors.text.copy.ink,
        )
    )
}
