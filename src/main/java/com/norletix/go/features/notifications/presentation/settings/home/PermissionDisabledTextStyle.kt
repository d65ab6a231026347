/*
 * Supplies a label text style from the theme: the metaMediumAlt typography recoloured with the
 * inactive text colour, read fresh on each composition.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor
import app.ui.label.LabelTextStyleProvider

internal object PermissionDisabledTextStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle {
        val typography = ThemeAccessor.typography
        val colors = ThemeAccessor.colors
        // copy keeps every other attribute of metaMediumAlt and replaces only the colour.
        return typography.metaMediumAlt.copy(color = colors.text.copy.inactive)
    }
}
