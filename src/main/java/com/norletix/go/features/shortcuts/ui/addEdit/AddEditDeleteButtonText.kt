/*
 * Shows the localized delete label inside a Row.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import app.theme.ThemeAccessor

@Composable
internal fun RowScope.AddEditDeleteButtonText() {
    // The style matches the cancel text: the theme's copy style with its color swapped for the
    // primary link-button color.
    Text(
        text = stringResource(id = R.string.delete),
        style = ThemeAccessor.typography.copy.copy(
            color = ThemeAccessor.colors.text.button.link.primary
        )
    )
}
