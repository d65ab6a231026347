package app.features.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.IconSpacing
import app.theme.ThemeAccessor
import ui.style.ThemeValues

object DefaultIconListItemStyle : ThemeValues {
    override val size: Dp
        @Composable
        get() = IconSpacing.twentyFour

    /**
     * Read in composition, so the tint follows the current theme's primary content color.
     */
    override val tint: Color
        @Composable
        get() = ThemeAccessor.colors.content.primary.color
}
