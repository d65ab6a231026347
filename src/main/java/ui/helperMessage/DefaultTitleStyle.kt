/*
 * Builds the HelperMessage title style from the theme's metaMedium typography, keeping its font
 * attributes and replacing only the color with the ink text color.
 */
package ui.helperMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import app.theme.ThemeAccessor
import ui.style.TextStyleProvider

object DefaultTitleStyle : TextStyleProvider {

    @Composable
    override fun textStyle(): TextStyle {
        val typography = AppTypography.appTypography.metaMedium
        val colorOverride = ThemeAccessor.colors.text.copy.ink
        return typography.copy(color = colorOverride)
    }
}
