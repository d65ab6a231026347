/*
 * Draws the back arrow of the add/edit shortcut top bar, tinted according to the isSaveEnabled
 * flag given at construction.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import icons.IconResources
import app.theme.ThemeAccessor

internal class AddEditShortcutTopBarIcon(private val isSaveEnabled: Boolean) {
    @Composable
    fun Content() {
        // Uses the ink tint when isSaveEnabled is true and the inactive tint otherwise. The flag
        // changes only the colour, since this Icon takes no click handler.
        Icon(
            painter = painterResource(IconResources.iconBack),
            contentDescription = stringResource(R.string.cd_back_button),
            tint = if (isSaveEnabled) ThemeAccessor.colors.icon.ink else ThemeAccessor.colors.icon.inactive
        )
    }
}
