/*
 * Shows the localized cancel label inside a Row.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import app.theme.ThemeAccessor

@Composable
internal fun RowScope.AddEditCancelButtonText() {
    // The style is the theme's copy text style with only its color replaced by the primary
    // link-button color, the same style the delete button text uses.
    Text(
        text = stringResource(id = R.string.cancel),
        style = ThemeAccessor.typography.copy.copy(
            color = ThemeAccessor.colors.text.button.link.primary
        )
    )
}
