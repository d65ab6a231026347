/*
 * Draws the IconResources.back icon, tinted with the theme's ink icon color.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import icons.IconResources
import app.theme.ThemeAccessor

@Composable
internal fun AddEditBackButtonIcon() {
    // This icon sets a content description, unlike the other icons in this package, so screen
    // readers announce it.
    Icon(
        painter = painterResource(IconResources.back),
        contentDescription = stringResource(id = R.string.cd_back_button),
        tint = ThemeAccessor.colors.icon.ink,
    )
}
