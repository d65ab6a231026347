/*
 * Provides a label style through LabelTextStyleProvider: the metaMediumAlt typography with only
 * its colour changed, to the pencilOnPaper shade that ShortcutSettingsTextStyle's description also
 * uses.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.label.LabelTextStyleProvider
import app.theme.ThemeAccessor

object AddShortcutLabelStyle : LabelTextStyleProvider {

    @Composable
    override fun label(): TextStyle {
        return ThemeAccessor.typography.metaMediumAlt.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
    }
}
