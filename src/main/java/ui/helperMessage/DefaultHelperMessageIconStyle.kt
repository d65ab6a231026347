/*
 * Supplies HelperMessage's icon size and its fallback tint, which is read from the theme's chevron
 * icon color during composition.
 */
package ui.helperMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.IconSpacing
import app.theme.ThemeAccessor
import ui.style.ThemeValues

object DefaultHelperMessageIconStyle : ThemeValues {

    @Composable
    override fun size(): Dp = IconSpacing.twentyFour

    @Composable
    override fun tint(): Color = ThemeAccessor.colors.icon.chevron
}
