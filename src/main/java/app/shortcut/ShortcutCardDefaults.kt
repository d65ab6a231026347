/*
 * Collects the sizes, spacing, colors and shape used to draw shortcut cards and their icons. Plain
 * dimension values are fixed when the object is created. The color, shape and border getters are
 * @Composable because they read the current theme through ThemeAccessor, so they must be called
 * during composition and may change with the theme.
 */
package app.shortcut

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.CornerRadius
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeAccessor

object ShortcutCardDefaults {

    /**
     * The start padding is narrower than the other three sides.
     */
    val contentPadding = PaddingValues(
        start = Spacing2.six,
        top = Spacing2.eight,
        end = Spacing2.eight,
        bottom = Spacing2.eight
    )
    val cardWidth = 186.dp
    val cardHeight = 96.dp
    val iconSpacing = Spacing2.four
    val textSpacing = Spacing2.four
    /**
     * This is also the default icon size used by ShortcutIcon.
     */
    val minHeight = IconSpacing.twentyFour

    val cardColors: CardColors
        @Composable get() = CardDefaults.cardColors(
            containerColor = ThemeAccessor.colors.fills.background.default.paper
        )
    /**
     * This matches cardColors but uses the tap fill instead of the default fill, for a selected
     * card.
     */
    val selectedCardColors: CardColors
        @Composable get() = CardDefaults.cardColors(
            containerColor = ThemeAccessor.colors.fills.background.tap.paper
        )

    val cardShape: Shape
        @Composable get() = RoundedCornerShape(CornerRadius.twelve)
    val borderStrokeWidth
        @Composable get() = 0.5.dp
    val borderColor
        @Composable get() = ThemeAccessor.colors.stroke.default
    val iconTint
        @Composable get() = ThemeAccessor.colors.icon.ink
    val primaryTextColor
        @Composable get() = ThemeAccessor.colors.text.copy.ink
    val secondaryTextColor
        @Composable get() = ThemeAccessor.colors.text.copy.pencilOnPaper
    val auxiliaryTextColor
        @Composable get() = ThemeAccessor.colors.text.copy.placeholder
}
