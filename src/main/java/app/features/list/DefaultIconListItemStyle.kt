package app.features.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.IconSpacing
import app.theme.ThemeAccessor
import ui.style.ThemeValues

object DefaultIconListItemStyle : ThemeValues {
    @Composable
    override fun size(): Dp = IconSpacing.twentyFour

    /**
     * Read in composition, so the tint follows the current theme's ink icon color.
     */
    @Composable
    override fun tint(): Color = ThemeAccessor.colors.icon.ink
}
