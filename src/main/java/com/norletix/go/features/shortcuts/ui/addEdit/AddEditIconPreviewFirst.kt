/*
 * Draws the field icon tinted with the theme's pencilOnPaper color, with the same body as
 * AddEditIconPreviewSecond.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import icons.IconResources
import app.theme.ThemeAccessor

@Composable
internal fun AddEditIconPreviewFirst() {
    Icon(
        painter = painterResource(IconResources.fieldIcon),
        contentDescription = null,
        tint = ThemeAccessor.colors.icon.pencilOnPaper,
    )
}
